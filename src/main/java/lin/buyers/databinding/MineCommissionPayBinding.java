/*
 * Binds the commission payment layout to a CommissionHandler, so that the pull-to-refresh list
 * passes refresh and load-more gestures on to that handler. The constructor finds the views
 * through mapBindings and creates two callback objects that call back into this binding. It then
 * calls invalidateAll, which queues a rebind, and executeBindings attaches those callbacks to the
 * PtrRecyclerView. Between rebinds, bits in mDirtyFlags record what changed: 0x1 and 0x2 for field
 * changes of the presenter and viewmodel, 0x4 for a new handler, and 0x8 for a full invalidation.
 * The callbacks read mHandler only when a gesture arrives, so the handler can be set before or
 * after the listeners are attached.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnLoadMoreListener;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.mine.Commission.CommissionHandler;
import lin.buyers.mine.Commission.CommissionPresenter;
import lin.buyers.mine.Commission.CommissionViewModel;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;

public class MineCommissionPayBinding extends ViewDataBinding implements OnRefreshListener.Listener, OnLoadMoreListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry gives the slot in the bindings array that mapBindings fills for the view with
        // that id. Slots 0 and 1 are not listed here, because the constructor takes them as the
        // root layout and the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_commission_pay_group, 2);
        sViewsWithIds.put(R.id.mine_commission_pay_nopay, 3);
        sViewsWithIds.put(R.id.mine_commission_pay_payed, 4);
        sViewsWithIds.put(R.id.mine_commission_pay_list_tv1, 5);
        sViewsWithIds.put(R.id.mine_commission_pay_list_tv2, 6);
        sViewsWithIds.put(R.id.mine_commission_edit, 7);
        sViewsWithIds.put(R.id.mine_commission_shaixuan, 8);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CommissionPresenter mPresenter;
    @Nullable
    private CommissionHandler mHandler;
    /**
     * The listener objects get source ids 2 and 1, which come back as sourceId in the matching
     * _internalCallback method; neither callback method reads that id.
     */
    @Nullable
    private final PtrView.OnRefreshListener mCallback2;
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText mineCommissionEdit;
    @NonNull
    public final RadioGroup mineCommissionPayGroup;
    @NonNull
    public final PtrRecyclerView mineCommissionPayList;
    @NonNull
    public final TextView mineCommissionPayListTv1;
    @NonNull
    public final TextView mineCommissionPayListTv2;
    @NonNull
    public final RadioButton mineCommissionPayNopay;
    @NonNull
    public final RadioButton mineCommissionPayPayed;
    @NonNull
    public final TextView mineCommissionShaixuan;
    @Nullable
    private CommissionViewModel mViewmodel;

    public MineCommissionPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of local observable field ids, which matches cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Nine slots: the root and the list at 0 and 1, plus the seven views numbered 2 to 8 in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root and the list are mapped by position rather than by id, and their tags are
        // cleared once they have been picked up.
        this.mboundView0.setTag(null);
        this.mineCommissionEdit = (EditText) bindings[7];
        this.mineCommissionPayGroup = (RadioGroup) bindings[2];
        this.mineCommissionPayList = (PtrRecyclerView) bindings[1];
        this.mineCommissionPayList.setTag(null);
        this.mineCommissionPayListTv1 = (TextView) bindings[5];
        this.mineCommissionPayListTv2 = (TextView) bindings[6];
        this.mineCommissionPayNopay = (RadioButton) bindings[3];
        this.mineCommissionPayPayed = (RadioButton) bindings[4];
        this.mineCommissionShaixuan = (TextView) bindings[8];
        setRootTag(root);
        // listeners
        this.mCallback2 = new OnRefreshListener(this, 2);
        this.mCallback1 = new OnLoadMoreListener(this, 1);
        // Runs last, after every final field is assigned, so the first executeBindings sees bit
        // 0x8 and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, leaving only 0x8 set; executeBindings tests that bit to
                // attach the listeners.
                mDirtyFlags = 0x8L;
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
        // Known ids go to the matching setter: 39 to the presenter, 19 to the handler and 49 to
        // the viewmodel. Any other id returns false, so the caller can tell that this layout has
        // no such variable.
        if (39 == variableId) {
            setPresenter((CommissionPresenter) variable);
        }
        else if (19 == variableId) {
            setHandler((CommissionHandler) variable);
        }
        else if (49 == variableId) {
            setViewmodel((CommissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested, which differs from
     * setHandler.
     */
    public void setPresenter(@Nullable CommissionPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public CommissionPresenter getPresenter() {
        return mPresenter;
    }
    public void setHandler(@Nullable CommissionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets the handler bit under the same lock that executeBindings uses, so the flag is
            // not lost while a binding pass is running.
            mDirtyFlags |= 0x4L;
        }
        // Notifies with id 19, the same id that setVariable routes to this setter. The new handler
        // takes effect on the next gesture, because the callbacks read mHandler when they fire.
        notifyPropertyChanged(19);
        super.requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the presenter and 1 is the viewmodel. Returning true reports a change that
        // needs a rebind; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((CommissionPresenter) object, fieldId);
            case 1 :
                return onChangeViewmodel((CommissionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(CommissionPresenter Presenter, int fieldId) {
        // Only fieldId 0 counts, and it marks bit 0x1; any other field id is reported as no
        // change.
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
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommissionHandler handler = mHandler;
        // Only a full invalidation attaches the listeners. For example, after setHandler alone the
        // flags are 0x4, 0x4 & 0x8 is 0, and this block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mineCommissionPayList.setOnLoadMoreListener(this.mCallback1);
            this.mineCommissionPayList.setOnRefreshListener(this.mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        // localize instance field access
        CommissionHandler handler = mHandler;

        boolean handlerJavaLangObjectNull = false;



        // With no handler set, the refresh gesture is dropped with no error.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.refresh();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        // localize instance field access
        CommissionHandler handler = mHandler;

        boolean handlerJavaLangObjectNull = false;



        // Same guard as the refresh path: a load-more gesture with no handler does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.loadMore();
        }
    }
    @NonNull
    public static MineCommissionPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for it, attached to root
        // only when attachToRoot is true.
        return (MineCommissionPayBinding)DataBindingUtil.<MineCommissionPayBinding>inflate(inflater, lin.buyers.R.layout.mine_commission_pay, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCommissionPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root's tag is checked before
        // the binding is built.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_commission_pay, null, false), bindingComponent);
    }
    @NonNull
    public static MineCommissionPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag does not match this layout, throwing a RuntimeException
        // that includes the tag it found.
        if (!"layout/mine_commission_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCommissionPayBinding(bindingComponent, view);
    }
}
