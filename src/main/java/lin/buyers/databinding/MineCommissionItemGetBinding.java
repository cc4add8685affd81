/*
 * Binds one commission row (layout mine_commission_item_get) to a Commission record and a
 * VmHandler. It writes the order number, the fee and two status labels from the record, writes the
 * payer texts from the handler, and sends the button's click to the handler. Setters OR bits into
 * a shared dirty mask and request a rebind; executeBindings takes and clears that mask under the
 * object lock and refreshes only the view groups whose bits are set. The constructor maps the
 * views, builds the click callback and then calls invalidateAll, so the first pass writes every
 * bound view and attaches the listener.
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
 * Implements OnClickListener.Listener so that the single callback built in the constructor with
 * source id 1 reports clicks to _internalCallbackOnClick.
 */
public class MineCommissionItemGetBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts R.id.textView2 in slot 8 of the bindings array, which is why the constructor asks
        // for 9 slots although only slots 0 to 7 get values written.
        sViewsWithIds.put(R.id.textView2, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button mineCommissionGetBtnGet;
    @NonNull
    public final TextView mineCommissionGetGetnumber;
    @NonNull
    public final TextView mineCommissionGetGetterstatus;
    @NonNull
    public final TextView mineCommissionGetOrdernumber;
    @NonNull
    public final TextView mineCommissionGetPayer;
    @NonNull
    public final TextView mineCommissionGetPayername;
    @NonNull
    public final TextView mineCommissionGetPayerstatus;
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
     * Pending-work bits: 0x1 and 0x2 mark field changes on the presenter and viewmodel, 0x4 a new
     * VmHandler, 0x10 a new Commission and 0x20 a full refresh. After construction, each read and
     * write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener clickCallback;

    public MineCommissionItemGetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observed-field slots, matching localFieldId 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Walks the root view once and fills a 9-slot array: slots 0 to 7 from the layout's
        // binding tags, slot 8 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the locating tag on each bound view once it has been captured into its field.
        this.rootLayout.setTag(null);
        this.mineCommissionGetBtnGet = (Button) bindings[7];
        this.mineCommissionGetBtnGet.setTag(null);
        this.mineCommissionGetGetnumber = (TextView) bindings[6];
        this.mineCommissionGetGetnumber.setTag(null);
        this.mineCommissionGetGetterstatus = (TextView) bindings[3];
        this.mineCommissionGetGetterstatus.setTag(null);
        this.mineCommissionGetOrdernumber = (TextView) bindings[1];
        this.mineCommissionGetOrdernumber.setTag(null);
        this.mineCommissionGetPayer = (TextView) bindings[4];
        this.mineCommissionGetPayer.setTag(null);
        this.mineCommissionGetPayername = (TextView) bindings[5];
        this.mineCommissionGetPayername.setTag(null);
        this.mineCommissionGetPayerstatus = (TextView) bindings[2];
        this.mineCommissionGetPayerstatus.setTag(null);
        this.textView2 = (TextView) bindings[8];
        // Stores this binding on the root view so DataBindingUtil can later return it for that
        // view.
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        // Runs after clickCallback is assigned, because the full-refresh pass it requests attaches
        // that listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment, not OR: it replaces the initial -1L and any pending bits with
                // 0x20. The masks 0x20, 0x24 and 0x30 in executeBindings all contain 0x20, so
                // every view group is rewritten.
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
        // Routes a variable id to its typed setter and returns false for ids this layout does not
        // declare. A known id with an object of the wrong type fails the cast with
        // ClassCastException.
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
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mPresenter.
        this.mPresenter = Presenter;
    }
    @Nullable
    public CommissionPresenter getPresenter() {
        return mPresenter;
    }

    public void setVmhandler(@Nullable VmHandler Vmhandler) {
        this.mVmhandler = Vmhandler;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x24, so the next pass recomputes both payer texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        // Only schedules executeBindings. Because flags accumulate by OR, several setter calls
        // before the pass are all handled in that one pass.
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
            // Bit 0x10 falls inside mask 0x30, so the next pass rewrites the four commission
            // views.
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
        // Only fieldId 0, a change of the whole observed object, sets bit 0x1 or 0x2 and returns
        // true. Other field ids and any other localFieldId return false.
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
        // Takes the bits and clears them under the lock, so a setter running during this pass sets
        // fresh bits for the next pass and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commissionNwomId = 0;
        int commissionFee = 0;
        java.lang.String vmhandlerShowCommissionPayer = null;
        boolean commissionDealStatus = false;
        java.lang.String vmhandlerShowCommissionPayerName = null;
        java.lang.String commissionPayDealStatusLinPayDealedLinNotPayDealed = null;
        // Copies the fields into locals so the whole pass works with one handler and one record
        // even if a setter runs meanwhile.
        lin.buyers.order.VmHandler vmhandler = mVmhandler;
        lin.buyers.model.Commission commission = mCommission;
        java.lang.String commissionDealStatusLinGetFMTisDealStatusedElseNotDealStatus = null;
        java.lang.String commissionFeeFMT = null;
        boolean commissionPayDealStatus = false;
        java.lang.String nwomId = null;

        // Runs on a new VmHandler or a full refresh. A null handler leaves both strings null, and
        // the payer views end up empty.
        if ((dirtyFlags & 0x24L) != 0) {
                if (vmhandler != null) {
                    vmhandlerShowCommissionPayer = vmhandler.showCommissionPayer();
                    vmhandlerShowCommissionPayerName = vmhandler.showCommissionPayerName();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // A null record keeps the defaults 0 and false, so the row shows "0", "￥0" and the
                // two not-yet-done labels.
                if (commission != null) {
                    commissionNwomId = commission.getNwomId();
                    commissionPayDealStatus = commission.isPayDealStatus();
                    commissionFee = commission.getFee();
                    commissionDealStatus = commission.isDealStatus();
                }
            // Sets bits only in the local copy, recording which branch each status label takes;
            // mDirtyFlags is not touched.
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

                // An nwomId of 1042 becomes the text "1042".
                nwomId = java.lang.String.valueOf(commissionNwomId);
                commissionPayDealStatusLinPayDealedLinNotPayDealed = commissionPayDealStatus ? "已付佣金" : "未付款";
                // The int fee is concatenated without decimal formatting: a fee of 150 shows as
                // "￥150".
                commissionFeeFMT = "￥" + commissionFee;
                commissionDealStatusLinGetFMTisDealStatusedElseNotDealStatus = commissionDealStatus ? "已收佣金" : "未收款";
        }
        // The listener is attached only on a full refresh. A later VmHandler swap needs no
        // reattachment, because the callback reads mVmhandler at click time.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mineCommissionGetBtnGet.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // These four texts come only from the Commission; the payer texts at the next block
            // come from the handler.
            TextViewBindingAdapter.setText(this.mineCommissionGetGetnumber,
                commissionFeeFMT);
            TextViewBindingAdapter.setText(this.mineCommissionGetGetterstatus,
                commissionDealStatusLinGetFMTisDealStatusedElseNotDealStatus);
            TextViewBindingAdapter.setText(this.mineCommissionGetOrdernumber,
                nwomId);
            TextViewBindingAdapter.setText(this.mineCommissionGetPayerstatus,
                commissionPayDealStatusLinPayDealedLinNotPayDealed);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mineCommissionGetPayer,
                vmhandlerShowCommissionPayer);
            TextViewBindingAdapter.setText(this.mineCommissionGetPayername,
                vmhandlerShowCommissionPayerName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        lin.buyers.order.VmHandler vmhandler = mVmhandler;
        // A click that arrives before any VmHandler is set, or after it is set to null, does
        // nothing. sourceId is not checked, since id 1 is the only callback here.
        boolean vmhandlerJavaLangObjectNull = (vmhandler) != (null);
        if (vmhandlerJavaLangObjectNull) {
            vmhandler.btnCommissionGetClick();
        }
    }
    @NonNull
    public static MineCommissionItemGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionItemGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding it builds for that layout.
        return (MineCommissionItemGetBinding)DataBindingUtil.<MineCommissionItemGetBinding>inflate(inflater, R.layout.mine_commission_item_get, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCommissionItemGetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionItemGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(R.layout.mine_commission_item_get, null, false), bindingComponent);
    }
    @NonNull
    public static MineCommissionItemGetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionItemGetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag of this layout's root. Any other view, including one from
        // the pay-row layout, throws a RuntimeException that shows the tag it found.
        if (!"layout/mine_commission_item_get_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCommissionItemGetBinding(bindingComponent, view);
    }
}
