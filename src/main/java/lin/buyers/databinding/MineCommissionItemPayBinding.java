/*
 * Binds one commission row (layout mine_commission_item_pay) to a Commission record, writing the
 * order number, the payee's two names, the fee and two status labels. The row button calls the
 * VmHandler's pay action. Setters OR bits into a shared dirty mask and request a rebind;
 * executeBindings takes and clears the mask under the object lock and rewrites only the groups
 * those bits select. Here the handler drives no text, so the view updates depend only on the
 * Commission bit and the full-refresh bit. The constructor maps the views, builds the click
 * callback and calls invalidateAll so the first pass fills every bound view.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.mine.Commission.CommissionHandler;
import lin.buyers.mine.Commission.CommissionPresenter;
import lin.buyers.mine.Commission.CommissionViewModel;
import lin.buyers.model.Commission;
import lin.buyers.order.VmHandler;

/**
 * Receives clicks through OnClickListener.Listener; the constructor builds the only callback, with
 * source id 1.
 */
public class MineCommissionItemPayBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.textView2 takes slot 8, which is why mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.textView2, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button mineCommissionPayBtnpay;
    @NonNull
    public final TextView mineCommissionPayGetter;
    @NonNull
    public final TextView mineCommissionPayGettername;
    @NonNull
    public final TextView mineCommissionPayGetterstatus;
    @NonNull
    public final TextView mineCommissionPayOrdernumber;
    @NonNull
    public final TextView mineCommissionPayPayerstatus;
    @NonNull
    public final TextView mineCommissionPayPaynumber;
    @NonNull
    public final TextView textView2;
    @Nullable
    private CommissionPresenter mPresenter;
    @Nullable
    private VmHandler mVmhandler;
    @Nullable
    private CommissionHandler mHandler;
    @Nullable
    private CommissionViewModel mViewmodel;
    @Nullable
    private Commission mCommission;
    /**
     * Pending-work bits: 0x1 and 0x2 for field changes on the presenter and viewmodel, 0x4 for a
     * new VmHandler, 0x10 for a new Commission and 0x20 for a full refresh. After construction,
     * each access is synchronized on this.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener clickCallback;

    public MineCommissionItemPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observed-field slots, which correspond to localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Collects slots 0 to 7 from the layout's binding tags and slot 8 from sViewsWithIds in
        // one walk of the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears each view's locating tag once the view is held in its field.
        this.rootLayout.setTag(null);
        this.mineCommissionPayBtnpay = (Button) bindings[7];
        this.mineCommissionPayBtnpay.setTag(null);
        this.mineCommissionPayGetter = (TextView) bindings[4];
        this.mineCommissionPayGetter.setTag(null);
        this.mineCommissionPayGettername = (TextView) bindings[5];
        this.mineCommissionPayGettername.setTag(null);
        this.mineCommissionPayGetterstatus = (TextView) bindings[3];
        this.mineCommissionPayGetterstatus.setTag(null);
        this.mineCommissionPayOrdernumber = (TextView) bindings[1];
        this.mineCommissionPayOrdernumber.setTag(null);
        this.mineCommissionPayPayerstatus = (TextView) bindings[2];
        this.mineCommissionPayPayerstatus.setTag(null);
        this.mineCommissionPayPaynumber = (TextView) bindings[6];
        this.mineCommissionPayPaynumber.setTag(null);
        this.textView2 = (TextView) bindings[8];
        // Registers this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        // Comes after clickCallback is assigned, because the requested full-refresh pass attaches
        // that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites instead of ORing, dropping the initial -1L and any pending bits. 0x20
                // is inside both masks used in executeBindings, so all views are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches each declared variable id to its setter and returns false for any other id. A
        // mismatched object type throws ClassCastException at the cast.
        if (39 == variableId) {
            setPresenter((CommissionPresenter) variable);
        }
        else if (51 == variableId) {
            setVmhandler((VmHandler) variable);
        }
        else if (19 == variableId) {
            setHandler((CommissionHandler) variable);
        }
        else if (49 == variableId) {
            setViewmodel((CommissionViewModel) variable);
        }
        else if (10 == variableId) {
            setCommission((Commission) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable CommissionPresenter Presenter) {
        // Stores the value only; it neither marks anything dirty nor requests a rebind.
        this.mPresenter = Presenter;
    }
    @Nullable
    public CommissionPresenter getPresenter() {
        return mPresenter;
    }

    public void setVmhandler(@Nullable VmHandler Vmhandler) {
        this.mVmhandler = Vmhandler;
        synchronized(this) {
            // In this row, bit 0x4 matches neither mask in executeBindings; the handler matters
            // only when the button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        // Schedules a later executeBindings instead of running it now, so back-to-back setters
        // share one pass through the ORed bits.
        super.requestRebind();
    }
    @Nullable
    public VmHandler getVmhandler() {
        return mVmhandler;
    }

    public void setHandler(@Nullable CommissionHandler Handler) {
        this.mHandler = Handler;
    }
    @Nullable
    public CommissionHandler getHandler() {
        return mHandler;
    }

    public void setViewmodel(@Nullable CommissionViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    @Nullable
    public CommissionViewModel getViewmodel() {
        return mViewmodel;
    }

    public void setCommission(@Nullable Commission Commission) {
        this.mCommission = Commission;
        synchronized(this) {
            // Bit 0x10 lies in mask 0x30, so the next pass rewrites all six commission texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public Commission getCommission() {
        return mCommission;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns true, after setting bit 0x1 or 0x2, only when fieldId is 0, meaning the whole
        // observed object changed. Every other case returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((CommissionPresenter) object, fieldId);
            case 1 :
                return onChangeViewmodel((CommissionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(CommissionPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(CommissionViewModel Viewmodel, int fieldId) {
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
        // Snapshots and zeroes the bits under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commissionNwomId = 0;
        // Local copies keep the pass consistent if a setter swaps the handler or record mid-pass.
        lin.buyers.order.VmHandler vmhandler = mVmhandler;
        java.lang.String commissionUserName = null;
        boolean commissionPayDealStatus = false;
        lin.buyers.model.Commission commission = mCommission;
        java.lang.String commissionNwomIdStr = null;
        java.lang.String commissionPayDealStatusLinPayDealedLinNotPayDealed = null;
        java.lang.String commissionUserTrueName = null;
        boolean commissionDealStatus = false;
        int commissionFee = 0;
        java.lang.String commissionDealStatusLinGetFMTisDealStatusedElseNotDealStatus = null;
        java.lang.String commissionFeeFMT = null;
        java.lang.String commissionFeeStr = null;

        // Runs on a new Commission or a full refresh. With a null record, the names stay null and
        // the views show empty, while the number and fee show "0" and "￥0".
        if ((dirtyFlags & 0x30L) != 0) {
                if (commission != null) {
                    commissionNwomId = commission.getNwomId();
                    commissionUserName = commission.getUserName();
                    commissionUserTrueName = commission.getUserTrueName();
                    commissionPayDealStatus = commission.isPayDealStatus();
                    commissionFee = commission.getFee();
                    commissionDealStatus = commission.isDealStatus();
                }
            // Marks the chosen label branches in the local copy only; mDirtyFlags is unaffected.
            if((dirtyFlags & 0x30L) != 0) {
                if(commissionPayDealStatus) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(commissionDealStatus) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Example: nwomId 1042 gives "1042".
                commissionNwomIdStr = java.lang.String.valueOf(commissionNwomId);
                commissionPayDealStatusLinPayDealedLinNotPayDealed = commissionPayDealStatus ? "已付佣金" : "未付款";
                commissionFeeStr = java.lang.String.valueOf(commissionFee);
                commissionDealStatusLinGetFMTisDealStatusedElseNotDealStatus = commissionDealStatus ? "已收佣金" : "未收款";
                // The fee goes through String.valueOf before the prefix, so 150 gives "150" and
                // then "￥150", with no decimal places.
                commissionFeeFMT = "￥" + commissionFeeStr;
        }
        // Attached only on a full refresh. Swapping the VmHandler later needs no reattachment,
        // because the click reads mVmhandler when it fires.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mineCommissionPayBtnpay.setOnClickListener(clickCallback);
        }
        // All six texts in this row come from the Commission; none come from the handler.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.mineCommissionPayGetter,
                commissionUserName);
            TextViewBindingAdapter.setText(this.mineCommissionPayGettername,
                commissionUserTrueName);
            TextViewBindingAdapter.setText(this.mineCommissionPayGetterstatus,
                commissionDealStatusLinGetFMTisDealStatusedElseNotDealStatus);
            TextViewBindingAdapter.setText(this.mineCommissionPayOrdernumber,
                commissionNwomIdStr);
            TextViewBindingAdapter.setText(this.mineCommissionPayPayerstatus,
                commissionPayDealStatusLinPayDealedLinNotPayDealed);
            TextViewBindingAdapter.setText(this.mineCommissionPayPaynumber,
                commissionFeeFMT);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        lin.buyers.order.VmHandler vmhandler = mVmhandler;
        // Ignores the click while no VmHandler is set. sourceId is not checked, since only
        // callback id 1 exists.
        boolean vmhandlerJavaLangObjectNull = (vmhandler) != (null);
        if (vmhandlerJavaLangObjectNull) {
            // The pay row calls btnCommissionPayClick.
            vmhandler.btnCommissionPayClick();
        }
    }
    @NonNull
    public static MineCommissionItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates mine_commission_item_pay, attaches it to root if asked, and
        // returns its binding.
        return (MineCommissionItemPayBinding)DataBindingUtil.<MineCommissionItemPayBinding>inflate(inflater, R.layout.mine_commission_item_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCommissionItemPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.mine_commission_item_pay, null, false), bindingComponent);
    }
    @NonNull
    public static MineCommissionItemPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionItemPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the expected tag. Any other view, including a
        // get-row root, throws a RuntimeException that reports the tag it has.
        if (!"layout/mine_commission_item_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCommissionItemPayBinding(bindingComponent, view);
    }
}
