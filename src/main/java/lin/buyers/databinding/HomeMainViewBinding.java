/*
 * Connects the home main layout to a HomePresenter, so that pull-to-refresh and load-more on the
 * homeWenan PtrRecyclerView call into the presenter. The constructor maps seven views, creates one
 * refresh callback and one load-more callback that route back to this object, and marks everything
 * dirty. The first executeBindings pass then attaches both callbacks to homeWenan. setPresenter
 * registers the presenter for change notifications and requests a rebind. The callbacks read
 * mPresenter at the moment they fire, so replacing the presenter takes effect without re-attaching
 * them.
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
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lin.buyers.R;
import lin.buyers.home.ActionBarView;
import lin.buyers.home.main.HomePresenter;
import lin.buyers.home.view.HomeListView;

public class HomeMainViewBinding extends ViewDataBinding implements OnRefreshListener.Listener, OnLoadMoreListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 are not listed because the root and homeWenan are found through their
        // binding tags, not ids, so the ids start at slot 2.
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.home_select_classify, 3);
        sViewsWithIds.put(R.id.main_view, 4);
        sViewsWithIds.put(R.id.wenan_view, 5);
        sViewsWithIds.put(R.id.wenan_search_keyword, 6);
    }

    // views
    @NonNull
    public final ActionBarView homeSelectClassify;
    @NonNull
    public final lin.core.ptr.PtrRecyclerView homeWenan;
    @NonNull
    public final HomeListView mainView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final HorizontalScrollView topLayout;
    @NonNull
    public final EditText wenanSearchKeyword;
    @NonNull
    public final RelativeLayout wenanView;
    // variables
    @Nullable
    private HomePresenter mPresenter;

    /**
     * All bits are set at first; the constructor's invalidateAll then narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeMainViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one local observable field, index 0, which setPresenter and onFieldChange
        // use for the presenter.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.homeSelectClassify = (ActionBarView) bindings[3];
        this.homeWenan = (lin.core.ptr.PtrRecyclerView) bindings[1];
        // homeWenan carries a binding tag during mapping; clearing it leaves the view's tag free
        // once bound.
        this.homeWenan.setTag(null);
        this.mainView = (HomeListView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLayout = (HorizontalScrollView) bindings[2];
        this.wenanSearchKeyword = (EditText) bindings[6];
        this.wenanView = (RelativeLayout) bindings[5];
        setRootTag(root);
        // listeners
        mCallback13 = new OnRefreshListener(this, 2);
        mCallback12 = new OnLoadMoreListener(this, 1);
        // Sets bit 0x2, the only bit executeBindings acts on, so the first pass attaches the
        // callbacks created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which is what makes the next executeBindings
            // attach the listeners again.
            mDirtyFlags = 0x2L;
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
        // Id 39 is the same id that setPresenter announces through notifyPropertyChanged; any
        // other id returns false.
        if (39 == variableId) {
            setPresenter((HomePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable HomePresenter Presenter) {
        // Moves the change observer at local field 0 from any previous presenter to this one; a
        // null presenter just removes the registration.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks a presenter change; executeBindings does not test it, so the attached
            // listeners stay and simply see the new mPresenter when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public HomePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter registered in setPresenter; no other index is ever
        // registered.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((HomePresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(HomePresenter Presenter, int fieldId) {
        // fieldId 0 signals that the whole object changed, which sets the presenter bit and
        // returns true to schedule a rebind; a change to a single property returns false.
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
        synchronized (this) {
            // Reads and clears under the lock so that bits set while the pass runs are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomePresenter mPresenter = this.mPresenter;
        // Only a full refresh (0x2) attaches the listeners; a presenter change alone (0x1) does
        // not, since the callbacks look the presenter up on every call.
        if ((dirtyFlags & 0x2L) != 0) {
            this.homeWenan.setOnLoadMoreListener(mCallback12);
            this.homeWenan.setOnRefreshListener(mCallback13);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        HomePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter set, a refresh gesture does nothing; otherwise the presenter's
        // loadWenanDatas runs.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.loadWenanDatas();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        HomePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The same null guard applies to load-more, which calls loadWenanMore instead.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.loadWenanMore();
        }
    }
    // Listeners
    @Nullable
    private final lin.core.ptr.PtrView.OnLoadMoreListener mCallback12;
    @Nullable
    private final lin.core.ptr.PtrView.OnRefreshListener mCallback13;
    @NonNull
    public static HomeMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeMainViewBinding>inflate(inflater, R.layout.home_main_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeMainViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeMainViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.home_main_view, null, false), bindingComponent);
    }
    @NonNull
    public static HomeMainViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeMainViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated as this layout's root, including one with a null tag, raises a
        // RuntimeException before construction.
        if (!"layout/home_main_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeMainViewBinding(bindingComponent, view);
    }
}
