/*
 * Binds the classroom list screen, a root RelativeLayout holding a pull-to-refresh
 * PtrRecyclerView. The constructor builds two callback objects that route the recycler's refresh
 * and load-more events back into this binding. _internalCallbackOnRefresh and
 * _internalCallbackOnLoadMore then forward those events to whatever ClassroomHandler is current.
 * executeBindings attaches both listeners only when refresh bit 8 is pending, which the
 * constructor's invalidateAll call sets. Because the handler is read when an event fires,
 * replacing it takes effect on the next event without reattaching anything.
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
import android.widget.RelativeLayout;

import lin.buyers.R;
import lin.buyers.classroom.ClassroomHandler;
import lin.buyers.classroom.ClassroomPresenter;
import lin.buyers.classroom.ClassroomViewModel;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;

public class ClassroomViewBinding extends ViewDataBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PtrRecyclerView classroomClassperiodrecycler;
    /**
     * Load-more callback tagged with source id 2. It is created once in the constructor and reused
     * each time the listeners are attached.
     */
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback23;
    /**
     * Refresh callback tagged with source id 1. Like the load-more one, it calls back into this
     * binding instead of into the handler directly.
     */
    @Nullable
    private final PtrView.OnRefreshListener mCallback22;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bits: 1 is a presenter field change, 2 a view model field change, 4 a new handler, 8 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ClassroomPresenter mPresenter;
    @Nullable
    private ClassroomHandler mHandler;
    @Nullable
    private ClassroomViewModel mViewmodel;

    public ClassroomViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Two slots: 0 is the root layout and 1 is the recycler. sViewsWithIds is null, so no view
        // is looked up by id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.classroomClassperiodrecycler = (PtrRecyclerView) bindings[1];
        this.classroomClassperiodrecycler.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Both callbacks are final and must exist before invalidateAll, because its bit 8 makes
        // executeBindings hand them to the recycler.
        this.mCallback23 = new OnLoadMoreListener(this, 2);
        this.mCallback22 = new OnRefreshListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only bit executeBindings tests, so this is the only path that attaches
            // the listeners.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 39, 19 and 49 select the presenter, the handler and the view model. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (39 == variableId) {
            this.setPresenter((ClassroomPresenter) variable);
        } else if (19 == variableId) {
            this.setHandler((ClassroomHandler) variable);
        } else if (49 == variableId) {
            this.setViewmodel((ClassroomViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPresenter(@Nullable ClassroomPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public ClassroomPresenter getPresenter() {
        return this.mPresenter;
    }

    public void setHandler(@Nullable ClassroomHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 4 is not tested by executeBindings, so this rebind attaches nothing. The new
            // handler reaches the recycler's events because the callbacks read mHandler when they
            // fire.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public ClassroomHandler getHandler() {
        return this.mHandler;
    }

    public void setViewmodel(@Nullable ClassroomViewModel Viewmodel) {
        // Only stores the reference: no dirty bit, no notification and no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Nullable
    public ClassroomViewModel getViewmodel() {
        return this.mViewmodel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the presenter slot and 1 is the view model slot. Other slots return
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return this.onChangePresenter((ClassroomPresenter) object, fieldId);
            case 1:
                return this.onChangeViewmodel((ClassroomViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePresenter(ClassroomPresenter Presenter, int fieldId) {
        // Only property id 0 sets bit 1 and returns true. Other ids leave the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewmodel(ClassroomViewModel Viewmodel, int fieldId) {
        // Same rule as for the presenter, but it sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClassroomHandler Handler = this.mHandler;
        // Tests bit 8 only. For example, flags of 4 after setHandler give 4 & 8 = 0, so the
        // listeners already on the recycler stay as they are.
        if ((dirtyFlags & 8L) != 0L) {
            this.classroomClassperiodrecycler.setOnRefreshListener(this.mCallback22);
            this.classroomClassperiodrecycler.setOnLoadMoreListener(this.mCallback23);
        }

    }

    /**
     * Reached through mCallback23 when the recycler asks for more rows. It reads mHandler at that
     * moment and calls onLoadMorePeriod; if no handler is set, the event is dropped.
     */
    public final void _internalCallbackOnLoadMore(int sourceId, PtrView callbackArg_0) {
        ClassroomHandler Handler = this.mHandler;
        boolean mHandlerJavaLangObjectNull = false;
        mHandlerJavaLangObjectNull = Handler != null;
        if (mHandlerJavaLangObjectNull) {
            Handler.onLoadMorePeriod();
        }

    }

    /**
     * Reached through mCallback22 on a pull-to-refresh. It reads mHandler at that moment and calls
     * onRefreshPeriod; if no handler is set, nothing happens.
     */
    public final void _internalCallbackOnRefresh(int sourceId, PtrView callbackArg_0) {
        ClassroomHandler Handler = this.mHandler;
        boolean mHandlerJavaLangObjectNull = false;
        mHandlerJavaLangObjectNull = Handler != null;
        if (mHandlerJavaLangObjectNull) {
            Handler.onRefreshPeriod();
        }

    }

    @NonNull
    public static ClassroomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ClassroomViewBinding) DataBindingUtil.<ClassroomViewBinding>inflate(inflater, R.layout.classroom_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassroomViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and relies on bind to verify the root's layout tag.
        return bind(inflater.inflate(R.layout.classroom_view, null, false), bindingComponent);
    }

    @NonNull
    public static ClassroomViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws a RuntimeException that shows the
        // tag found.
        if (!"layout/classroom_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ClassroomViewBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // No view is looked up by id. Both mapped views come from the layout's bound slots.
        sViewsWithIds = null;
    }
}
