/*
 * Binds a commission screen whose pull-to-refresh list forwards refresh and load-more gestures to
 * a CommissionHandler. The constructor finds seven views, five of them by resource id through
 * sViewsWithIds, and creates both list listeners. executeBindings attaches them on the
 * full-invalidation bit 0x8. Each gesture reads mHandler when it fires, so replacing the handler
 * needs no rebind. The presenter and view model are only stored and exposed through getters and
 * setVariable, and instances come from the inflate and bind helpers after a root-tag check.
 */
package lin.buyers.databinding;

import android.databinding.generated.callback.OnLoadMoreListener;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lin.buyers.mine.Commission.CommissionHandler;
import lin.buyers.mine.Commission.CommissionPresenter;
import lin.buyers.mine.Commission.CommissionViewModel;

public class MineCommissionGetBinding extends android.databinding.ViewDataBinding  implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(lin.buyers.R.id.mine_commission_get_group, 2);
        sViewsWithIds.put(lin.buyers.R.id.mine_commission_get_noget, 3);
        sViewsWithIds.put(lin.buyers.R.id.mine_commission_get_getted, 4);
        sViewsWithIds.put(lin.buyers.R.id.mine_commission_get_list_tv1, 5);
        sViewsWithIds.put(lin.buyers.R.id.mine_commission_get_list_tv2, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.RadioButton mineCommissionGetGetted;
    @NonNull
    public final android.widget.RadioGroup mineCommissionGetGroup;
    @NonNull
    public final lin.core.ptr.PtrRecyclerView mineCommissionGetList;
    @NonNull
    public final android.widget.TextView mineCommissionGetListTv1;
    @NonNull
    public final android.widget.TextView mineCommissionGetListTv2;
    @NonNull
    public final android.widget.RadioButton mineCommissionGetNoget;
    // variables
    @Nullable
    private CommissionViewModel mViewmodel;
    @Nullable
    private CommissionPresenter mPresenter;
    @Nullable
    private CommissionHandler mHandler;
    @Nullable
    private final lin.core.ptr.PtrView.OnLoadMoreListener mineCommissionGetListOnLoadMoreListener;
    @Nullable
    private final lin.core.ptr.PtrView.OnRefreshListener mineCommissionGetListOnRefreshListener;
    /**
     * Bits: 0x1 for a presenter change, 0x2 for a view model change, 0x4 for the handler and 0x8
     * for full invalidation. executeBindings tests only 0x8.
     */
    private long mDirtyFlags = -1L;

    public MineCommissionGetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Reserves two observable slots, 0 for the presenter and 1 for the view model, matching
        // the cases in onFieldChange. Only the root and the list have their tags cleared; the five
        // views found by id are left as they are.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.mineCommissionGetGetted = (android.widget.RadioButton) bindings[4];
        this.mineCommissionGetGroup = (android.widget.RadioGroup) bindings[2];
        this.mineCommissionGetList = (lin.core.ptr.PtrRecyclerView) bindings[1];
        this.mineCommissionGetList.setTag(null);
        this.mineCommissionGetListTv1 = (android.widget.TextView) bindings[5];
        this.mineCommissionGetListTv2 = (android.widget.TextView) bindings[6];
        this.mineCommissionGetNoget = (android.widget.RadioButton) bindings[3];
        setRootTag(root);
        // listeners
        mineCommissionGetListOnLoadMoreListener = new OnLoadMoreListener(this, 1);
        mineCommissionGetListOnRefreshListener = new OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings looks at, so this call is what installs the
                // list listeners on the first bind.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    public void setPresenter(@Nullable CommissionPresenter Presenter) {
        // Only stores the reference: no dirty bit, observation or rebind follows.
        this.mPresenter = Presenter;
    }
    @Nullable
    public CommissionPresenter getPresenter() {
        return mPresenter;
    }
    public void setHandler(@Nullable CommissionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings, so this rebind changes no view. The
            // callbacks pick up the new handler on the next gesture.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public CommissionHandler getHandler() {
        return mHandler;
    }
    public void setViewmodel(@Nullable CommissionViewModel Viewmodel) {
        // Like setPresenter, this only stores the reference.
        this.mViewmodel = Viewmodel;
    }
    @Nullable
    public CommissionViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Flags are swapped to zero under the lock, so changes made during this pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lin.buyers.mine.Commission.CommissionHandler handler = mHandler;

        // Listeners are set once per full invalidation. A handler change never needs them
        // reattached, because they reach the handler through mHandler.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mineCommissionGetList.setOnLoadMoreListener(mineCommissionGetListOnLoadMoreListener);
            this.mineCommissionGetList.setOnRefreshListener(mineCommissionGetListOnRefreshListener);
        }
    }

    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        CommissionHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.loadMore();
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        CommissionHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.refresh();
        }
    }
    @NonNull
    public static MineCommissionGetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionGetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MineCommissionGetBinding)android.databinding.DataBindingUtil.<MineCommissionGetBinding>inflate(inflater, lin.buyers.R.layout.mine_commission_get, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCommissionGetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionGetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lin.buyers.R.layout.mine_commission_get, null, false), bindingComponent);
    }
    @NonNull
    public static MineCommissionGetBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCommissionGetBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag before building the binding.
        if (!"layout/mine_commission_get_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCommissionGetBinding(bindingComponent, view);
    }
}
