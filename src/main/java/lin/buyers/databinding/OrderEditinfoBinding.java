/*
 * Binds the order-edit layout to Java fields. A static table gives each view with an id a slot in
 * the array that mapBindings fills, and the constructor copies every slot into a final view field.
 * Five nullable variables can be attached by numeric id or by setter. Pending work is a bit word
 * guarded by this object's lock: invalidateAll and change reports for the two observed slots
 * (presenter, viewmodel) set bits, and executeBindings takes and clears them. Callers enter
 * through the static inflate and bind methods, and bind rejects any view that lacks this layout's
 * marker tag.
 */
package lin.buyers.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lin.buyers.R;
import lin.buyers.model.Nwom;
import lin.buyers.model.Order;
import lin.buyers.order.OrderHandler;
import lin.buyers.order.OrderPresenter;
import lin.buyers.order.OrderViewModel;

public class OrderEditinfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * No nested layouts are included, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings. Slot 0 is reserved for
        // the root, so the ids take slots 1 through 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_edit_ordernumber, 1);
        sViewsWithIds.put(R.id.order_edit_orderimage, 2);
        sViewsWithIds.put(R.id.order_edit_llsendername, 3);
        sViewsWithIds.put(R.id.order_edit_sendername, 4);
        sViewsWithIds.put(R.id.order_edit_llsenderphone, 5);
        sViewsWithIds.put(R.id.order_edit_senderphone, 6);
        sViewsWithIds.put(R.id.order_edit_receivername, 7);
        sViewsWithIds.put(R.id.order_edit_receiverphone, 8);
        sViewsWithIds.put(R.id.order_edit_receiveraddress, 9);
        sViewsWithIds.put(R.id.order_edit_remark, 10);
        sViewsWithIds.put(R.id.order_edit_group, 11);
        sViewsWithIds.put(R.id.order_edit_group_shunfeng, 12);
        sViewsWithIds.put(R.id.order_edit_group_EMS, 13);
        sViewsWithIds.put(R.id.order_edit_group_yuantong, 14);
        sViewsWithIds.put(R.id.order_edit_group_zhongtong, 15);
        sViewsWithIds.put(R.id.order_edit_group_shentong, 16);
        sViewsWithIds.put(R.id.order_edit_group_qita, 17);
        sViewsWithIds.put(R.id.order_edit_btn, 18);
        sViewsWithIds.put(R.id.order_edit_post, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each public view field is final and is filled once in the constructor from the slot given in
     * the table above, for example orderEditBtn from slot 18.
     */
    @NonNull
    public final android.widget.RelativeLayout orderEditBtn;
    @NonNull
    public final android.widget.RadioGroup orderEditGroup;
    @NonNull
    public final android.widget.RadioButton orderEditGroupEMS;
    @NonNull
    public final android.widget.RadioButton orderEditGroupQita;
    @NonNull
    public final android.widget.RadioButton orderEditGroupShentong;
    @NonNull
    public final android.widget.RadioButton orderEditGroupShunfeng;
    @NonNull
    public final android.widget.RadioButton orderEditGroupYuantong;
    @NonNull
    public final android.widget.RadioButton orderEditGroupZhongtong;
    @NonNull
    public final android.widget.LinearLayout orderEditLlsendername;
    @NonNull
    public final android.widget.LinearLayout orderEditLlsenderphone;
    @NonNull
    public final android.widget.ImageView orderEditOrderimage;
    @NonNull
    public final android.widget.TextView orderEditOrdernumber;
    @NonNull
    public final android.widget.Button orderEditPost;
    @NonNull
    public final android.widget.EditText orderEditReceiveraddress;
    @NonNull
    public final android.widget.EditText orderEditReceivername;
    @NonNull
    public final android.widget.EditText orderEditReceiverphone;
    @NonNull
    public final android.widget.EditText orderEditRemark;
    @NonNull
    public final android.widget.EditText orderEditSendername;
    @NonNull
    public final android.widget.EditText orderEditSenderphone;
    // variables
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
    // bits of pending bindings
    private long mDirtyFlags = -1L;

    public OrderEditinfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, which onFieldChange receives as localFieldId 0 and
        // 1.
        super(bindingComponent, root, 2);
        // 20 is the array size: the root at index 0 plus the 19 slots from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind() checked. setRootTag below then associates the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.orderEditBtn = (android.widget.RelativeLayout) bindings[18];
        this.orderEditGroup = (android.widget.RadioGroup) bindings[11];
        this.orderEditGroupEMS = (android.widget.RadioButton) bindings[13];
        this.orderEditGroupQita = (android.widget.RadioButton) bindings[17];
        this.orderEditGroupShentong = (android.widget.RadioButton) bindings[16];
        this.orderEditGroupShunfeng = (android.widget.RadioButton) bindings[12];
        this.orderEditGroupYuantong = (android.widget.RadioButton) bindings[14];
        this.orderEditGroupZhongtong = (android.widget.RadioButton) bindings[15];
        this.orderEditLlsendername = (android.widget.LinearLayout) bindings[3];
        this.orderEditLlsenderphone = (android.widget.LinearLayout) bindings[5];
        this.orderEditOrderimage = (android.widget.ImageView) bindings[2];
        this.orderEditOrdernumber = (android.widget.TextView) bindings[1];
        this.orderEditPost = (android.widget.Button) bindings[19];
        this.orderEditReceiveraddress = (android.widget.EditText) bindings[9];
        this.orderEditReceivername = (android.widget.EditText) bindings[7];
        this.orderEditReceiverphone = (android.widget.EditText) bindings[8];
        this.orderEditRemark = (android.widget.EditText) bindings[10];
        this.orderEditSendername = (android.widget.EditText) bindings[4];
        this.orderEditSenderphone = (android.widget.EditText) bindings[6];
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the word rather than ORing into it, so bits set earlier are replaced by 0x20
        // alone, which is still non-zero and counts as pending.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, for example 0x2 after a viewmodel change. Only executeBindings
            // resets the word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (39 == variableId) {
            setPresenter((OrderPresenter) variable);
        }
        else if (32 == variableId) {
            setNwom((Nwom) variable);
        }
        else if (19 == variableId) {
            setHandler((OrderHandler) variable);
        }
        else if (49 == variableId) {
            setViewmodel((OrderViewModel) variable);
        }
        else if (33 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * This setter and the four that follow only store the reference. Nothing is marked dirty, so
     * the new value causes no binding pass by itself.
     */
    public void setPresenter(@Nullable OrderPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public OrderPresenter getPresenter() {
        return mPresenter;
    }
    public void setNwom(@Nullable Nwom Nwom) {
        this.mNwom = Nwom;
    }
    @Nullable
    public Nwom getNwom() {
        return mNwom;
    }
    public void setHandler(@Nullable OrderHandler Handler) {
        this.mHandler = Handler;
    }
    @Nullable
    public OrderHandler getHandler() {
        return mHandler;
    }
    public void setViewmodel(@Nullable OrderViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    @Nullable
    public OrderViewModel getViewmodel() {
        return mViewmodel;
    }
    public void setOrder(@Nullable Order Order) {
        this.mOrder = Order;
    }
    @Nullable
    public Order getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((OrderPresenter) object, fieldId);
            case 1 :
                return onChangeViewmodel((OrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(OrderPresenter Presenter, int fieldId) {
        // Only field id 0 sets bit 0x1. A report for any other field id returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(OrderViewModel Viewmodel, int fieldId) {
        // Same rule with bit 0x2. For example, if the word still holds 0x20 from invalidateAll, it
        // becomes 0x22.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static OrderEditinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderEditinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns the binding, which is cast to this class.
        return (OrderEditinfoBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lin.buyers.R.layout.order_editinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderEditinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderEditinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then passes the new root through bind() for
        // the tag check.
        return bind(inflater.inflate(lin.buyers.R.layout.order_editinfo, null, false), bindingComponent);
    }
    @NonNull
    public static OrderEditinfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderEditinfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout, or one with no
        // tag (reported as null), throws RuntimeException before any binding is created.
        if (!"layout/order_editinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderEditinfoBinding(bindingComponent, view);
    }
}
