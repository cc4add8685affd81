/*
 * Binds the views of the order_return layout to typed public fields and holds five nullable
 * variables for that layout. A static inflate or bind method builds the view tree and checks its
 * root tag. It then hands the tree to the constructor, which casts each view out of an array slot
 * given by the static id table and marks everything dirty. Pending state lives in one long of bit
 * flags guarded by the instance lock. invalidateAll and the two field-change callbacks set bits,
 * and executeBindings clears them.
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.Nwom;
import lin.buyers.model.Order;
import lin.buyers.order.OrderHandler;
import lin.buyers.order.OrderPresenter;
import lin.buyers.order.OrderViewModel;

public class OrderReturnBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, which has no entry
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes: 1 is the presenter, 2 the view model and 32 a full invalidation.
     * It starts with every bit set until the constructor's invalidateAll narrows it to 32.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout orderReturnBtn;
    @NonNull
    public final RadioButton orderReturnGroupEMS;
    @NonNull
    public final RadioButton orderReturnGroupFacuo;
    @NonNull
    public final RadioButton orderReturnGroupQita;
    @NonNull
    public final RadioButton orderReturnGroupQitawenti;
    @NonNull
    public final RadioButton orderReturnGroupQuexian;
    @NonNull
    public final RadioButton orderReturnGroupSecha;
    @NonNull
    public final RadioButton orderReturnGroupShentong;
    @NonNull
    public final RadioButton orderReturnGroupShunfeng;
    @NonNull
    public final RadioButton orderReturnGroupYuantong;
    @NonNull
    public final RadioGroup orderReturnGroupkd;
    @NonNull
    public final RadioGroup orderReturnGroupyy;
    @NonNull
    public final TextView orderReturnOrdernumber;
    @NonNull
    public final Button orderReturnPost;
    @NonNull
    public final TextView orderReturnReasonTitle;
    @NonNull
    public final EditText orderReturnThkdnumber;
    @NonNull
    public final EditText orderReturnWhy;
    /**
     * The root RelativeLayout from slot 0, kept private.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private OrderPresenter mPresenter;
    @Nullable
    private Nwom mNwom;
    @Nullable
    private OrderHandler mHandler;
    @Nullable
    private OrderViewModel mViewmodel;
    @Nullable
    private Order mOrder;

    public OrderReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tells the base class to track two observable local fields, matching cases 0 and 1
        // of onFieldChange.
        super(bindingComponent, root, 2);
        // There are 18 slots: the root at 0 plus the 17 ids registered in the static block. Each
        // cast below reads a fixed slot, so these indexes must stay in step with that table.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the layout tag that bind checked, now that the root is mapped.
        this.mboundView0.setTag(null);
        this.orderReturnBtn = (RelativeLayout)bindings[16];
        this.orderReturnGroupEMS = (RadioButton)bindings[4];
        this.orderReturnGroupFacuo = (RadioButton)bindings[13];
        this.orderReturnGroupQita = (RadioButton)bindings[7];
        this.orderReturnGroupQitawenti = (RadioButton)bindings[14];
        this.orderReturnGroupQuexian = (RadioButton)bindings[12];
        this.orderReturnGroupSecha = (RadioButton)bindings[11];
        this.orderReturnGroupShentong = (RadioButton)bindings[6];
        this.orderReturnGroupShunfeng = (RadioButton)bindings[3];
        this.orderReturnGroupYuantong = (RadioButton)bindings[5];
        this.orderReturnGroupkd = (RadioGroup)bindings[2];
        this.orderReturnGroupyy = (RadioGroup)bindings[10];
        this.orderReturnOrdernumber = (TextView)bindings[1];
        this.orderReturnPost = (Button)bindings[17];
        this.orderReturnReasonTitle = (TextView)bindings[9];
        this.orderReturnThkdnumber = (EditText)bindings[8];
        this.orderReturnWhy = (EditText)bindings[15];
        this.setRootTag(root);
        // Schedules the first binding pass with every binding stale.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since 32 alone marks every binding stale; for example, a
            // pending 1 from a presenter change becomes 32.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        // True until executeBindings zeros the flags; right after construction the flags are 32,
        // so this returns true.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches a numeric variable id to its setter. The cast throws ClassCastException if the
     * value has the wrong type, and an unknown id returns false without storing anything.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            this.setPresenter((OrderPresenter)variable);
        } else if (32 == variableId) {
            this.setNwom((Nwom)variable);
        } else if (19 == variableId) {
            this.setHandler((OrderHandler)variable);
        } else if (49 == variableId) {
            this.setViewmodel((OrderViewModel)variable);
        } else if (33 == variableId) {
            this.setOrder((Order)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresenter(@Nullable OrderPresenter Presenter) {
        // Stores the reference only; like the other setters, it sets no dirty bit and requests no
        // rebind.
        this.mPresenter = Presenter;
    }

    @Nullable
    public OrderPresenter getPresenter() {
        return this.mPresenter;
    }

    public void setNwom(@Nullable Nwom Nwom) {
        this.mNwom = Nwom;
    }

    @Nullable
    public Nwom getNwom() {
        return this.mNwom;
    }

    public void setHandler(@Nullable OrderHandler Handler) {
        this.mHandler = Handler;
    }

    @Nullable
    public OrderHandler getHandler() {
        return this.mHandler;
    }

    public void setViewmodel(@Nullable OrderViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Nullable
    public OrderViewModel getViewmodel() {
        return this.mViewmodel;
    }

    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
    }

    @Nullable
    public Order getOrder() {
        return this.mOrder;
    }

    /**
     * Routes observable change callbacks by local field index: 0 is the presenter and 1 the view
     * model. Any other index reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangePresenter((OrderPresenter)object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewmodel((OrderViewModel)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangePresenter(OrderPresenter Presenter, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; a change reported for any other field id
        // returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewmodel(OrderViewModel Viewmodel, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                // Bit 2 is kept apart from the presenter's bit 1, so both can be pending at once,
                // giving 3.
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static OrderReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, so the new root can be attached to the given parent
        // when attachToRoot is true.
        return (OrderReturnBinding)DataBindingUtil.inflate(inflater, R.layout.order_return, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderReturnBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag-checking bind path.
        return bind(inflater.inflate(R.layout.order_return, null, false), bindingComponent);
    }

    @NonNull
    public static OrderReturnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderReturnBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag exactly. A view from another layout throws,
        // and so does a view already bound once, because the constructor cleared its tag.
        if (!"layout/order_return_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OrderReturnBinding(bindingComponent, view);
        }
    }

    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_return_ordernumber, 1);
        sViewsWithIds.put(R.id.order_return_groupkd, 2);
        sViewsWithIds.put(R.id.order_return_group_shunfeng, 3);
        sViewsWithIds.put(R.id.order_return_group_EMS, 4);
        sViewsWithIds.put(R.id.order_return_group_yuantong, 5);
        sViewsWithIds.put(R.id.order_return_group_shentong, 6);
        sViewsWithIds.put(R.id.order_return_group_qita, 7);
        sViewsWithIds.put(R.id.order_return_thkdnumber, 8);
        sViewsWithIds.put(R.id.order_return_reason_title, 9);
        sViewsWithIds.put(R.id.order_return_groupyy, 10);
        sViewsWithIds.put(R.id.order_return_group_secha, 11);
        sViewsWithIds.put(R.id.order_return_group_quexian, 12);
        sViewsWithIds.put(R.id.order_return_group_facuo, 13);
        sViewsWithIds.put(R.id.order_return_group_qitawenti, 14);
        sViewsWithIds.put(R.id.order_return_why, 15);
        sViewsWithIds.put(R.id.order_return_btn, 16);
        sViewsWithIds.put(R.id.order_return_post, 17);
    }
}
