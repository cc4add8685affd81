/*
 * Holds the list and root of the layout, observes one presenter, and routes list events to it. The
 * constructor creates the two callback adapters, and invalidateAll sets bit 0x2 so the first
 * executeBindings attaches them. After that, each event reads mPresenter when it fires, so a
 * presenter set later takes effect without reattaching anything.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnLoadMoreListener;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import lin.buyers.R;
import lin.buyers.mine.MineCompanyProfilePresenter;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;

/**
 * Binds mine_company_profile_view. Pull-to-refresh reloads the articles from page 1 and
 * load-more asks the presenter for the next page. Dirty bit 0x1 is the presenter, 0x2 the
 * one-time listener setup.
 */
public class MineCompanyProfileViewBinding extends ViewDataBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final PtrRecyclerView companyProfileList;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private MineCompanyProfilePresenter mPresenter;
    // listeners
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback1;
    @Nullable
    private final PtrView.OnRefreshListener mCallback2;

    private long mDirtyFlags = -1L;

    public MineCompanyProfileViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, slot 0, which setPresenter fills.
        super(bindingComponent, root, 1);
        // Indexes 0 and 1 are the root and the list, and their tags are cleared once they are
        // mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.companyProfileList = (PtrRecyclerView) bindings[1];
        this.companyProfileList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnLoadMoreListener(this, 1);
        mCallback2 = new OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, so each full invalidation reattaches both listeners to the list.
                mDirtyFlags = 0x2L;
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
        // 39 is the id setPresenter reports through notifyPropertyChanged; any other id returns
        // false.
        if (39 == variableId) {
            setPresenter((MineCompanyProfilePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable MineCompanyProfilePresenter Presenter) {
        // Registering at slot 0 makes the presenter's changes arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((MineCompanyProfilePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(MineCompanyProfilePresenter Presenter, int fieldId) {
        // fieldId 0 is data binding's id for a change to the whole object; other property ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // The callbacks read mPresenter when an event fires, so only the first pass touches views.
        if ((dirtyFlags & 0x2L) != 0) {
            // The list receives the adapters, which call back into the two methods below.
            this.companyProfileList.setOnLoadMoreListener(mCallback1);
            this.companyProfileList.setOnRefreshListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnLoadMore(int sourceId , PtrView callbackArg_0) {
        // presenter
        MineCompanyProfilePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // A null presenter makes the event a no-op, so pulling before setPresenter does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.loadMore();
        }
    }
    /**
     * sourceId and the PtrView go unused, because each callback method has only one source.
     */
    public final void _internalCallbackOnRefresh(int sourceId , PtrView callbackArg_0) {
        // presenter
        MineCompanyProfilePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.loadDatas();
        }
    }

    @NonNull
    public static MineCompanyProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCompanyProfileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MineCompanyProfileViewBinding>inflate(inflater, R.layout.mine_company_profile_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCompanyProfileViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views without this layout's root tag before constructing the binding.
        if (!"layout/mine_company_profile_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCompanyProfileViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
