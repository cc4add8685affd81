/*
 * Maps the home goods list layout into public fields and holds an optional Goods variable. The
 * layout is a LinearLayout root with three relative layouts, three buttons, two images, a text
 * view and a PtrRecyclerView. The static inflate and bind methods reach the constructor after
 * checking the root's layout tag. The constructor collects all eleven views in one mapBindings
 * pass and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings share the
 * dirty-flag word under the object lock, and the Goods value is stored without updating any view.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.Goods;

public class HomeGoodsListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot in the mapBindings array; slot 0 is the root, so these ten ids
        // fill slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.home_goods_list_btn_defalut, 2);
        sViewsWithIds.put(R.id.goods_list_price_layout, 3);
        sViewsWithIds.put(R.id.home_goods_list_btn_price, 4);
        sViewsWithIds.put(R.id.sort_by_price_image, 5);
        sViewsWithIds.put(R.id.goods_list_buzz_layout, 6);
        sViewsWithIds.put(R.id.home_goods_list_btn_renqi, 7);
        sViewsWithIds.put(R.id.sort_by_buzz_image, 8);
        sViewsWithIds.put(R.id.screen_condition_tv, 9);
        sViewsWithIds.put(R.id.home_view_Rcv_goodsshow, 10);
    }

    // views
    @NonNull
    public final RelativeLayout goodsListBuzzLayout;
    @NonNull
    public final RelativeLayout goodsListPriceLayout;
    @NonNull
    public final Button homeGoodsListBtnDefalut;
    @NonNull
    public final Button homeGoodsListBtnPrice;
    @NonNull
    public final Button homeGoodsListBtnRenqi;
    @NonNull
    public final lin.core.ptr.PtrRecyclerView homeViewRcvGoodsshow;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView screenConditionTv;
    @NonNull
    public final ImageView sortByBuzzImage;
    @NonNull
    public final ImageView sortByPriceImage;
    // variables
    @Nullable
    private Goods mGoods;

    /**
     * All bits are set initially, so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public HomeGoodsListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 11 covers the root at slot 0 plus the ten mapped ids in slots 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout declares for that id; for example, slot 6
        // (goods_list_buzz_layout) has to be a RelativeLayout or the constructor throws
        // ClassCastException.
        this.goodsListBuzzLayout = (RelativeLayout) bindings[6];
        this.goodsListPriceLayout = (RelativeLayout) bindings[3];
        this.homeGoodsListBtnDefalut = (Button) bindings[2];
        this.homeGoodsListBtnPrice = (Button) bindings[4];
        this.homeGoodsListBtnRenqi = (Button) bindings[7];
        this.homeViewRcvGoodsshow = (lin.core.ptr.PtrRecyclerView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.screenConditionTv = (TextView) bindings[9];
        this.sortByBuzzImage = (ImageView) bindings[8];
        this.sortByPriceImage = (ImageView) bindings[5];
        setRootTag(root);
        // Sets the full-refresh bit and schedules one executeBindings pass for the new binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any other pending bit is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the only variable id this binding recognises; other ids return false and are left
        // to the caller.
        if (18 == variableId) {
            setGoods((Goods) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit, requests no rebind, and executeBindings
     * does not read it.
     */
    public void setGoods(@Nullable Goods Goods) {
        this.mGoods = Goods;
    }

    @Nullable
    public Goods getGoods() {
        return mGoods;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step so that bits raised during a pass are kept
        // for the next one; no view expressions follow.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HomeGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeGoodsListBinding>inflate(inflater, R.layout.home_goods_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeGoodsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.home_goods_list, null, false), bindingComponent);
    }
    @NonNull
    public static HomeGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeGoodsListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, a null tag included, raises a
        // RuntimeException before any mapping.
        if (!"layout/home_goods_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGoodsListBinding(bindingComponent, view);
    }
}
