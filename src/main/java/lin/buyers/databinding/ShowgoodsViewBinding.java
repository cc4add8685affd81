/*
 * Holds references to the five views of the showgoods_view item and accepts goods and view
 * variables, but writes nothing into the views: executeBindings only clears the dirty bits. The
 * constructor looks the views up once through mapBindings, and the static inflate and bind methods
 * create instances after checking the root's layout tag. No field is observed and neither setter
 * marks the binding dirty, so only invalidateAll sets pending work.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.Goods;

public class ShowgoodsViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four child view ids to slots 1 to 4. Slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private Goods mGoods;
    /**
     * The only bit ever set after construction is 4, the all bit written by invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout goodsShowListItemLayout;
    @NonNull
    public final ImageView homeIndexGoodsJieyuanFlag;
    @NonNull
    public final ImageView homeIndexGoodsVideoFlag;
    @NonNull
    public final ImageView ivGoodsshow;
    @Nullable
    private View mView;
    @NonNull
    public final TextView tvPrice;

    static {
        sViewsWithIds = new SparseIntArray();
        ShowgoodsViewBinding.sViewsWithIds.put(R.id.iv_goodsshow, 1);
        ShowgoodsViewBinding.sViewsWithIds.put(R.id.home_index_goods_jieyuan_flag, 2);
        ShowgoodsViewBinding.sViewsWithIds.put(R.id.home_index_goods_video_flag, 3);
        ShowgoodsViewBinding.sViewsWithIds.put(R.id.tv_price, 4);
    }

    public ShowgoodsViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable field slots. mapBindings fills 5 slots, and only the root's tag is
        // cleared because no child view is written by a binding.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ShowgoodsViewBinding.sIncludes, ShowgoodsViewBinding.sViewsWithIds);
        this.goodsShowListItemLayout = (RelativeLayout)bindings[0];
        this.goodsShowListItemLayout.setTag((Object)null);
        this.homeIndexGoodsJieyuanFlag = (ImageView)bindings[2];
        this.homeIndexGoodsVideoFlag = (ImageView)bindings[3];
        this.ivGoodsshow = (ImageView)bindings[1];
        this.tvPrice = (TextView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean b;
            if (this.mDirtyFlags != 0L) {
                b = true;
            }
            else {
                b = false;
            }
            return b;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Id 48 is the view variable and id 18 the goods. Any other id returns false.
        if (48 == n) {
            this.setView((View)o);
        }
        else if (18 == n) {
            this.setGoods((Goods)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Both setters only store their value. They request no rebind, and executeBindings never reads
     * either field.
     */
    public void setView(@Nullable final View mView) {
        this.mView = mView;
    }
    
    @Nullable
    public View getView() {
        return this.mView;
    }
    
    public void setGoods(@Nullable final Goods mGoods) {
        this.mGoods = mGoods;
    }
    
    @Nullable
    public Goods getGoods() {
        return this.mGoods;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock without touching any view. Its only effect is
        // that hasPendingBindings turns false.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ShowgoodsViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ShowgoodsViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ShowgoodsViewBinding)DataBindingUtil.inflate(layoutInflater, R.layout.showgoods_view, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ShowgoodsViewBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ShowgoodsViewBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.showgoods_view, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ShowgoodsViewBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ShowgoodsViewBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root's tag must equal "layout/showgoods_view_0". Any other tag, including null,
        // throws a RuntimeException naming that tag.
        if ("layout/showgoods_view_0".equals(view.getTag())) {
            return new ShowgoodsViewBinding(dataBindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
}
