/*
 * Binds one order row layout to data. The constructor maps fourteen views from the inflated root,
 * creates six touch callbacks and then calls invalidateAll so that the first pass fills
 * everything. The setters for nwom, orderbig and vmhandler store the value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock and
 * writes to the text views only the values whose bits are set. All six callbacks feed one
 * dispatcher, which reads mVmhandler when the touch happens and passes the MotionEvent to the
 * handler method for that button.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnTouchListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.Nwom;
import lin.buyers.model.OrderBig;
import lin.buyers.order.OrderHandler;
import lin.buyers.order.OrderPresenter;
import lin.buyers.order.OrderViewModel;
import lin.buyers.order.VmHandler;

/**
 * Implementing OnTouchListener.Listener lets each OnTouchListener built with an id call back into
 * _internalCallbackOnTouch, so one method serves all six buttons.
 */
public class OrderListItemBinding extends ViewDataBinding implements OnTouchListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_list_goodsimage, 12);
        sViewsWithIds.put(R.id.order_list_xiajiorder, 13);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView orderListAddtime;
    @NonNull
    public final Button orderListBtnconfirm;
    @NonNull
    public final Button orderListBtncontact;
    @NonNull
    public final Button orderListBtncopy;
    @NonNull
    public final Button orderListBtnedit;
    @NonNull
    public final Button orderListBtnpay;
    @NonNull
    public final Button orderListBtnreturn;
    @NonNull
    public final TextView orderListGoodsid;
    @NonNull
    public final ImageView orderListGoodsimage;
    @NonNull
    public final TextView orderListOrderid;
    @NonNull
    public final TextView orderListOrderstatus;
    @NonNull
    public final TextView orderListSendflag;
    @NonNull
    public final TextView orderListXiajiorder;
    // variables
    @Nullable
    private OrderPresenter mPresenter;
    @Nullable
    private Nwom mNwom;
    @Nullable
    private OrderBig mOrderbig;
    @Nullable
    private VmHandler mVmhandler;
    @Nullable
    private OrderHandler mHandler;
    @Nullable
    private OrderViewModel mViewmodel;
    /**
     * Bitmask of pending work, decoded in the flag mapping at the end of the class; the -1 start
     * value is replaced by 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnTouchListener mCallback30;
    @Nullable
    private final android.view.View.OnTouchListener mCallback32;
    @Nullable
    private final android.view.View.OnTouchListener mCallback31;
    @Nullable
    private final android.view.View.OnTouchListener mCallback33;
    @Nullable
    private final android.view.View.OnTouchListener mCallback29;
    @Nullable
    private final android.view.View.OnTouchListener mCallback34;

    public OrderListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable local fields, matching the localFieldId cases 0
        // (Presenter) and 1 (Viewmodel) in onFieldChange.
        super(bindingComponent, root, 2);
        // Index 0 of the 14-slot array is the root LinearLayout, and slots 12 and 13 come from
        // sViewsWithIds; the casts below rely on this fixed slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged view has its tag cleared once it is mapped; orderListGoodsimage and
        // orderListXiajiorder were found by id, so their tags are left alone.
        this.mboundView0.setTag(null);
        this.orderListAddtime = (TextView) bindings[3];
        this.orderListAddtime.setTag(null);
        this.orderListBtnconfirm = (Button) bindings[9];
        this.orderListBtnconfirm.setTag(null);
        this.orderListBtncontact = (Button) bindings[11];
        this.orderListBtncontact.setTag(null);
        this.orderListBtncopy = (Button) bindings[10];
        this.orderListBtncopy.setTag(null);
        this.orderListBtnedit = (Button) bindings[7];
        this.orderListBtnedit.setTag(null);
        this.orderListBtnpay = (Button) bindings[6];
        this.orderListBtnpay.setTag(null);
        this.orderListBtnreturn = (Button) bindings[8];
        this.orderListBtnreturn.setTag(null);
        this.orderListGoodsid = (TextView) bindings[2];
        this.orderListGoodsid.setTag(null);
        this.orderListGoodsimage = (ImageView) bindings[12];
        this.orderListOrderid = (TextView) bindings[1];
        this.orderListOrderid.setTag(null);
        this.orderListOrderstatus = (TextView) bindings[4];
        this.orderListOrderstatus.setTag(null);
        this.orderListSendflag = (TextView) bindings[5];
        this.orderListSendflag.setTag(null);
        this.orderListXiajiorder = (TextView) bindings[13];
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback30 = new OnTouchListener(this, 2);
        mCallback32 = new OnTouchListener(this, 4);
        mCallback31 = new OnTouchListener(this, 3);
        mCallback33 = new OnTouchListener(this, 5);
        mCallback29 = new OnTouchListener(this, 1);
        mCallback34 = new OnTouchListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is the only bit that attaches the touch listeners,
                // and it is also inside the 0x44 and 0x48 masks, so a full invalidate refreshes
                // every text view too.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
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
        else if (34 == variableId) {
            setOrderbig((OrderBig) variable);
        }
        else if (51 == variableId) {
            setVmhandler((VmHandler) variable);
        }
        else if (19 == variableId) {
            setHandler((OrderHandler) variable);
        }
        else if (49 == variableId) {
            setViewmodel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    public void setPresenter(@Nullable OrderPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public OrderPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Sets 0x4 so the next executeBindings rereads all four nwom getters. notifyPropertyChanged
     * uses the same id, 32, that setVariable maps to this setter.
     */
    public void setNwom(@Nullable Nwom Nwom) {
        this.mNwom = Nwom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Nullable
    public Nwom getNwom() {
        return mNwom;
    }

    /**
     * Sets 0x8, which under mask 0x48 refreshes only the order status text.
     */
    public void setOrderbig(@Nullable OrderBig Orderbig) {
        this.mOrderbig = Orderbig;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public OrderBig getOrderbig() {
        return mOrderbig;
    }

    /**
     * The callbacks read mVmhandler when a touch happens, so a new handler applies to the next
     * touch whether or not a rebind has run.
     */
    public void setVmhandler(@Nullable VmHandler Vmhandler) {
        this.mVmhandler = Vmhandler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Nullable
    public VmHandler getVmhandler() {
        return mVmhandler;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    public void setHandler(@Nullable OrderHandler Handler) {
        this.mHandler = Handler;
    }
    @Nullable
    public OrderHandler getHandler() {
        return mHandler;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    public void setViewmodel(@Nullable OrderViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    @Nullable
    public OrderViewModel getViewmodel() {
        return mViewmodel;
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
        // Only fieldId 0, a change to the whole object, marks the presenter dirty; a change to a
        // single property returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(OrderViewModel Viewmodel, int fieldId) {
        // Same rule as the presenter, but sets bit 0x2.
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
            // Copying and then clearing inside the lock means that a setter running on another
            // thread during this pass sets its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nwomOrderNumber = null;
        java.lang.String orderbigStateStr = null;
        java.lang.String nwomAddTime = null;
        java.lang.String nwomSendFlagText = null;
        java.lang.String nwomSerial = null;
        lin.buyers.model.Nwom nwom = mNwom;
        lin.buyers.model.OrderBig orderbig = mOrderbig;
        // Defaults to false, so a null nwom leaves the four nwom texts null and the send label on
        // its false branch.
        boolean nwomSendFlag = false;

        // 0x44 is the nwom bit 0x4 together with the invalidate-all bit 0x40.
        if ((dirtyFlags & 0x44L) != 0) {



                if (nwom != null) {
                    // read nwom.order_number
                    nwomOrderNumber = nwom.getOrder_number();
                    // read nwom.addTime
                    nwomAddTime = nwom.getAddTime();
                    // read nwom.serial
                    nwomSerial = nwom.getSerial();
                    // read nwom.send_flag
                    nwomSendFlag = nwom.isSend_flag();
                }
            // Records which send_flag branch applies, 0x100 for true and 0x80 for false, in the
            // local copy only; the label below picks between the two fixed strings on the same
            // flag.
            if((dirtyFlags & 0x44L) != 0) {
                if(nwomSendFlag) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // shipped / not shipped label
                nwomSendFlagText = ((nwomSendFlag) ? ("\u5df2\u53d1\u8d27") : ("\u672a\u53d1\u8d27"));
        }
        // 0x48 is the orderbig bit 0x8 together with 0x40. A null orderbig leaves the status text
        // null.
        if ((dirtyFlags & 0x48L) != 0) {



                if (orderbig != null) {
                    // read orderbig.stateStr
                    orderbigStateStr = orderbig.getStateStr();
                }
        }

        if ((dirtyFlags & 0x44L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderListAddtime, nwomAddTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderListGoodsid, nwomSerial);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderListOrderid, nwomOrderNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderListSendflag, nwomSendFlagText);
        }
        // Runs only on a full invalidate, such as the first bind. The callback fields are final,
        // so attaching them once keeps them valid for the life of the binding.
        if ((dirtyFlags & 0x40L) != 0) {

            this.orderListBtnconfirm.setOnTouchListener(mCallback32);
            this.orderListBtncontact.setOnTouchListener(mCallback34);
            this.orderListBtncopy.setOnTouchListener(mCallback33);
            this.orderListBtnedit.setOnTouchListener(mCallback30);
            this.orderListBtnpay.setOnTouchListener(mCallback29);
            this.orderListBtnreturn.setOnTouchListener(mCallback31);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderListOrderstatus, orderbigStateStr);
        }
    }
    // callback impls
    @Override
    public final boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        // localize variables for thread safety
        // vmhandler
        lin.buyers.order.VmHandler vmhandler = mVmhandler;
        // vmhandler.btnPayClick(event)
        boolean vmhandlerBtnPayClickEvent = false;
        // vmhandler.btnEditClick(event)
        boolean vmhandlerBtnEditClickEvent = false;
        // vmhandler.btnReturnClick(event)
        boolean vmhandlerBtnReturnClickEvent = false;
        // vmhandler.btnConfirmClick(event)
        boolean vmhandlerBtnConfirmClickEvent = false;
        // vmhandler.btnCopyClick(event)
        boolean vmhandlerBtnCopyClickEvent = false;
        // vmhandler.btnContactClick(event)
        boolean vmhandlerBtnContactClickEvent = false;
        // vmhandler != null
        boolean vmhandlerJavaLangObjectNull = false;



        // Each case returns false when vmhandler is null and otherwise returns the handler's
        // boolean as the onTouch result, where true consumes the event. For example, a touch on
        // the pay button arrives with id 1 and calls btnPayClick with the MotionEvent.
        switch(sourceId) {
            case 1: {
                // vmhandler != null
                vmhandlerJavaLangObjectNull = (vmhandler) != (null);
                if (vmhandlerJavaLangObjectNull) {


                    // vmhandler.btnPayClick(event)
                    vmhandlerBtnPayClickEvent = vmhandler.btnPayClick(callbackArg_1);


                    vmhandlerJavaLangObjectNull = vmhandlerBtnPayClickEvent;
                }
                return vmhandlerJavaLangObjectNull;
            }
            case 2: {
                // vmhandler != null
                vmhandlerJavaLangObjectNull = (vmhandler) != (null);
                if (vmhandlerJavaLangObjectNull) {


                    // vmhandler.btnEditClick(event)
                    vmhandlerBtnEditClickEvent = vmhandler.btnEditClick(callbackArg_1);


                    vmhandlerJavaLangObjectNull = vmhandlerBtnEditClickEvent;
                }
                return vmhandlerJavaLangObjectNull;
            }
            case 3: {
                // vmhandler != null
                vmhandlerJavaLangObjectNull = (vmhandler) != (null);
                if (vmhandlerJavaLangObjectNull) {


                    // vmhandler.btnReturnClick(event)
                    vmhandlerBtnReturnClickEvent = vmhandler.btnReturnClick(callbackArg_1);


                    vmhandlerJavaLangObjectNull = vmhandlerBtnReturnClickEvent;
                }
                return vmhandlerJavaLangObjectNull;
            }
            case 4: {
                // vmhandler != null
                vmhandlerJavaLangObjectNull = (vmhandler) != (null);
                if (vmhandlerJavaLangObjectNull) {


                    // vmhandler.btnConfirmClick(event)
                    vmhandlerBtnConfirmClickEvent = vmhandler.btnConfirmClick(callbackArg_1);


                    vmhandlerJavaLangObjectNull = vmhandlerBtnConfirmClickEvent;
                }
                return vmhandlerJavaLangObjectNull;
            }
            case 5: {
                // vmhandler != null
                vmhandlerJavaLangObjectNull = (vmhandler) != (null);
                if (vmhandlerJavaLangObjectNull) {


                    // vmhandler.btnCopyClick(event)
                    vmhandlerBtnCopyClickEvent = vmhandler.btnCopyClick(callbackArg_1);


                    vmhandlerJavaLangObjectNull = vmhandlerBtnCopyClickEvent;
                }
                return vmhandlerJavaLangObjectNull;
            }
            case 6: {
                // vmhandler != null
                vmhandlerJavaLangObjectNull = (vmhandler) != (null);
                if (vmhandlerJavaLangObjectNull) {


                    // vmhandler.btnContactClick(event)
                    vmhandlerBtnContactClickEvent = vmhandler.btnContactClick(callbackArg_1);


                    vmhandlerJavaLangObjectNull = vmhandlerBtnContactClickEvent;
                }
                return vmhandlerJavaLangObjectNull;
            }
        }
        // An id outside 1 to 6 leaves the touch unconsumed.
        return false;
    }
    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot behave as they do for LayoutInflater; the cast is to the type this
        // layout's binding class declares.
        return (OrderListItemBinding)DataBindingUtil.<OrderListItemBinding>inflate(inflater, R.layout.order_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then goes through bind, so the root tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.order_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static OrderListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries the tag "layout/order_list_item_0". Passing any other view, such
        // as a child of the row, throws a RuntimeException that includes the view's tag.
        if (!"layout/order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        0x1L: Presenter
        0x2L: Viewmodel
        0x4L: nwom
        0x8L: orderbig
        0x10L: vmhandler
        0x40L: invalidate all
        0x80L: nwom.send_flag false
        0x100L: nwom.send_flag true
    flag mapping end*/
}
