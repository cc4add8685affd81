/*
 * Binds one list-item layout to an Attention model, filling two text views from its id, name and
 * price and using its nodeSource flag to choose which of two views is visible. The constructor
 * captures the inflated views into fields and then marks everything dirty. setMyattention sets its
 * own dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock and rewrites the views when bit 0x2 or 0x4 is set. The static inflate and bind methods are
 * the ways in, and bind rejects any root whose tag is not this layout's tag.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.Attention;

public class MyAttentionItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView attentionGoodsIcon;
    public final TextView attentionGoodsName;
    public final Button attentionGoodsOrderBtn;
    public final TextView attentionGoodsPrice;
    public final Button attentionGoodsRemoveAttentionBtn;
    public final Button attentionGoodsSameKindGoodsBtn;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x4. Bit 0x2 means myattention changed, and executeBindings acts when either bit matches the
     * mask 0x6.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    private final ImageView sourceIcon;
    private final View sourceBadge;
    public final RelativeLayout rllayoutImage;
    @Nullable
    private View mView;
    @Nullable
    private Attention mMyattention;

    static {
        sViewsWithIds.put(R.id.rllayout_image, 5);
        sViewsWithIds.put(R.id.attention_goods_icon, 6);
        sViewsWithIds.put(R.id.attention_goods_same_kind_goods_btn, 7);
        sViewsWithIds.put(R.id.attention_goods_order_btn, 8);
        sViewsWithIds.put(R.id.attention_goods_remove_attention_btn, 9);
    }

    public MyAttentionItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 10 slots: 0 is the root, 1–4 are views with expressions, and 5–9 are the
        // id-only views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.attentionGoodsIcon = (ImageView) bindings[6];
        this.attentionGoodsName = (TextView) bindings[2];
        // Slots 0–4 have their tags cleared once captured; the id-only views at 5–9 keep theirs.
        this.attentionGoodsName.setTag(null);
        this.attentionGoodsOrderBtn = (Button) bindings[8];
        this.attentionGoodsPrice = (TextView) bindings[3];
        this.attentionGoodsPrice.setTag(null);
        this.attentionGoodsRemoveAttentionBtn = (Button) bindings[9];
        this.attentionGoodsSameKindGoodsBtn = (Button) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceIcon = (ImageView) bindings[1];
        this.sourceIcon.setTag(null);
        this.sourceBadge = (View) bindings[4];
        this.sourceBadge.setTag(null);
        this.rllayoutImage = (RelativeLayout) bindings[5];
        // Records this binding on the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so the initial -1 is dropped; 0x4 alone is enough to pass
            // the 0x6 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example right after construction or after
            // setMyattention, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unmatched id returns false, telling the caller this binding has no such variable; 31
        // is the same id that setMyattention passes to notifyPropertyChanged.
        if (48 == variableId) {
            setView((View) variable);
        } else if (31 == variableId) {
            setMyattention((Attention) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setView(@Nullable View view) {
        // Only stores the reference; unlike setMyattention it sets no dirty bit and requests no
        // rebind.
        this.mView = view;
    }

    @Nullable
    public View getView() {
        return mView;
    }

    public void setMyattention(@Nullable Attention myattention) {
        this.mMyattention = myattention;
        synchronized (this) {
            // Setting the bit under the lock means a concurrent executeBindings either takes it
            // now or leaves it for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Nullable
    public Attention getMyattention() {
        return mMyattention;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change made while the views are being
            // written sets fresh bits for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean myattentionIsNodeSource = false;
        int myattentionGoodsid = 0;
        int sourceIconAndroidVisibility = 0;
        int sourceBadgeAndroidVisibility = 0;
        java.lang.String myattentionGoodsPrice = null;
        java.lang.String attentionGoodsNameText = null;
        java.lang.String myattentionGoodsName = null;
        lin.buyers.model.Attention myattention = mMyattention;
        java.lang.String attentionGoodsPriceText = null;

        if ((dirtyFlags & 0x6L) != 0) {

            // With a null myattention the locals keep their defaults: goodsid 0, nodeSource false,
            // strings null. Java concatenation then writes the text "null", so the price shows the
            // yuan string followed by "null".
            if (myattention != null) {
                // read myattention.nodeSource
                myattentionIsNodeSource = myattention.isNodeSource();
                // read myattention.goodsid
                myattentionGoodsid = myattention.getGoodsid();
                // read myattention.goodsPrice
                myattentionGoodsPrice = myattention.getGoodsPrice();
                // read myattention.goodsName
                myattentionGoodsName = myattention.getGoodsName();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (myattentionIsNodeSource) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read !myattention.nodeSource
            boolean myattentionIsNotNodeSource = !myattentionIsNodeSource;
            // read myattention.nodeSource ? View.GONE : View.VISIBLE
            sourceIconAndroidVisibility = (myattentionIsNodeSource) ? (View.GONE) : (View.VISIBLE);
            // read getResources().getString(R.string.left_qjf) + myattention.goodsid
            java.lang.String attentionGoodsNamePrefix = attentionGoodsName.getResources().getString(R.string.left_qjf) + myattentionGoodsid;
            // read getResources().getString(R.string.yuan) + myattention.goodsPrice
            attentionGoodsPriceText = attentionGoodsPrice.getResources().getString(R.string.yuan) + myattentionGoodsPrice;
            if ((dirtyFlags & 0x6L) != 0) {
                if (myattentionIsNotNodeSource) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read !myattention.nodeSource ? View.GONE : View.VISIBLE
            sourceBadgeAndroidVisibility = (myattentionIsNotNodeSource) ? (View.GONE) : (View.VISIBLE);
            // read getResources().getString(R.string.left_qjf) + myattention.goodsid + getResources().getString(R.string.right_qjf)
            java.lang.String attentionGoodsNameIdPart = attentionGoodsNamePrefix + attentionGoodsName.getResources().getString(R.string.right_qjf);
            // read getResources().getString(R.string.left_qjf) + myattention.goodsid + getResources().getString(R.string.right_qjf) + myattention.goodsName
            attentionGoodsNameText = attentionGoodsNameIdPart + myattentionGoodsName;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The views are written only when the mask matched, so a pass without bit 0x2 or 0x4
            // leaves them as they were.
            TextViewBindingAdapter.setText(this.attentionGoodsName, attentionGoodsNameText);
            TextViewBindingAdapter.setText(this.attentionGoodsPrice, attentionGoodsPriceText);
            this.sourceIcon.setVisibility(sourceIconAndroidVisibility);
            this.sourceBadge.setVisibility(sourceBadgeAndroidVisibility);
        }
    }

    @NonNull
    public static lin.buyers.databinding.MyAttentionItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static lin.buyers.databinding.MyAttentionItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns this
        // binding type for it.
        return (lin.buyers.databinding.MyAttentionItemViewBinding) DataBindingUtil.<lin.buyers.databinding.MyAttentionItemViewBinding>inflate(inflater, lin.buyers.R.layout.my_attention_item_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static lin.buyers.databinding.MyAttentionItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static lin.buyers.databinding.MyAttentionItemViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then runs through
        // bind and its tag check.
        return bind(inflater.inflate(lin.buyers.R.layout.my_attention_item_view, null, false), bindingComponent);
    }

    @NonNull
    public static lin.buyers.databinding.MyAttentionItemViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static lin.buyers.databinding.MyAttentionItemViewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout was built with. A view from another layout, or
        // one whose tag was already cleared, fails with a RuntimeException naming the tag it
        // found.
        if (!"layout/my_attention_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, capturing the views again and scheduling a full bind.
        return new lin.buyers.databinding.MyAttentionItemViewBinding(bindingComponent, view);
    }
}
