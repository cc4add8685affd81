/*
 * Binds the classroom_list_detail layout, whose root is a PtrRecyclerView, to a ClassroomHandler
 * so that pull-to-refresh and load-more gestures reach it. The constructor maps the root, creates
 * two callback objects with source ids 1 and 2, and marks everything dirty; the first
 * executeBindings pass installs them on the recycler. When a callback fires, it reads mHandler at
 * that moment and calls onRefreshPeriodItem or onLoadMorePeriodItem, and does nothing when no
 * handler is set. Presenter and viewmodel are only stored here. mDirtyFlags is guarded by
 * synchronized(this), with bits 0x1 presenter, 0x2 viewmodel, 0x4 handler and 0x8 full
 * invalidation.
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

import lin.buyers.classroom.ClassroomHandler;
import lin.buyers.classroom.ClassroomPresenter;
import lin.buyers.classroom.ClassroomViewModel;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;

/**
 * The listener interfaces let the callback objects made in the constructor hand this binding the
 * refresh and load-more events.
 */
public class ClassroomListDetailBinding extends ViewDataBinding implements OnRefreshListener.Listener, OnLoadMoreListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final PtrRecyclerView classroomClassperioditemrecycler;
    // variables
    @Nullable
    private ClassroomPresenter mPresenter;
    @Nullable
    private ClassroomHandler mHandler;
    @Nullable
    private ClassroomViewModel mViewmodel;
    // listeners
    @Nullable
    private final PtrView.OnRefreshListener mCallback15;
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback16;

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ClassroomListDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Only one view slot is mapped, and slot 0 is the recycler at the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.classroomClassperioditemrecycler = (PtrRecyclerView) bindings[0];
        this.classroomClassperioditemrecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnRefreshListener(this, 1);
        // The ids 1 and 2 come back as sourceId, but the callback methods do not test them.
        mCallback16 = new OnLoadMoreListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs, so pending bits are replaced by 0x8, the only bit
                // executeBindings acts on.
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
        // Ids 39, 19 and 49 select presenter, handler and viewmodel; any other id returns false
        // and changes nothing.
        if (39 == variableId) {
            setPresenter((ClassroomPresenter) variable);
        }
        else if (19 == variableId) {
            setHandler((ClassroomHandler) variable);
        }
        else if (49 == variableId) {
            setViewmodel((ClassroomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ClassroomPresenter Presenter) {
        // The presenter is only stored, with no dirty bit and no rebind, because no binding reads
        // it.
        this.mPresenter = Presenter;
    }
    @Nullable
    public ClassroomPresenter getPresenter() {
        return mPresenter;
    }
    public void setHandler(@Nullable ClassroomHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings does not test 0x4, yet a rebind still runs; since the callbacks read
            // mHandler when fired, a new handler takes effect without reinstalling listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public ClassroomHandler getHandler() {
        return mHandler;
    }
    public void setViewmodel(@Nullable ClassroomViewModel Viewmodel) {
        // Like the presenter, the viewmodel is stored without marking anything dirty.
        this.mViewmodel = Viewmodel;
    }
    @Nullable
    public ClassroomViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the presenter and 1 the viewmodel; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((ClassroomPresenter) object, fieldId);
            case 1 :
                return onChangeViewmodel((ClassroomViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(ClassroomPresenter Presenter, int fieldId) {
        // Only fieldId 0 sets a bit and returns true; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(ClassroomViewModel Viewmodel, int fieldId) {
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
        // Copying and clearing under the lock means changes made while binding set new bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lin.buyers.classroom.ClassroomHandler handler = mHandler;

        // Listeners are set only on a full invalidation, so normally once after construction;
        // later handler or field changes do not reinstall them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.classroomClassperioditemrecycler.setOnRefreshListener(mCallback15);
            this.classroomClassperioditemrecycler.setOnLoadMoreListener(mCallback16);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        lin.buyers.classroom.ClassroomHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the refresh gesture is dropped and the recycler is not told.
        if (handlerJavaLangObjectNull) {



            handler.onRefreshPeriodItem();
        }
    }
    public final void _internalCallbackOnLoadMore(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        lin.buyers.classroom.ClassroomHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            // Load-more always goes to onLoadMorePeriodItem, whichever source id arrived.
            handler.onLoadMorePeriodItem();
        }
    }
    @NonNull
    public static ClassroomListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassroomListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, honouring root and attachToRoot, and returns the
        // binding it makes for this layout.
        return (ClassroomListDetailBinding)DataBindingUtil.<ClassroomListDetailBinding>inflate(inflater, lin.buyers.R.layout.classroom_list_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ClassroomListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassroomListDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(lin.buyers.R.layout.classroom_list_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ClassroomListDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassroomListDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails the tag check and throws; a null tag gives
        // "view tag isn't correct on view:null".
        if (!"layout/classroom_list_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassroomListDetailBinding(bindingComponent, view);
    }
}
