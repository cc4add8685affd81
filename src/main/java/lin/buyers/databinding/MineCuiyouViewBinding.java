/*
 * Connects the mine_cuiyou_view layout to a MineProxyListPresenter so that a pull-to-refresh
 * recycler and a delete button forward their refresh, load-more and click events to the presenter.
 * The constructor maps the three views, creates one listener wrapper per event and calls
 * invalidateAll. The 0x2 flag that invalidateAll sets makes the first executeBindings attach all
 * three listeners. The presenter is kept in a field and read only when an event fires, so
 * setPresenter works before or after that first pass, and while the presenter is null the events
 * do nothing. Dirty flags are read and written only under this object's monitor.
 */
package lin.buyers.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLoadMoreListener;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import lin.buyers.mine.MineProxyListPresenter;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;

public class MineCuiyouViewBinding extends ViewDataBinding implements OnClickListener.Listener, OnLoadMoreListener.Listener, OnRefreshListener.Listener  {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final PtrRecyclerView mineCuiyouRecycler;
    @NonNull
    public final Button mineDeleteCuiyouButton;
    @NonNull
    private final android.widget.LinearLayout boundView0;
    // variables
    @Nullable
    private MineProxyListPresenter mPresenter;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback17;
    @Nullable
    private final PtrView.OnRefreshListener mCallback18;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public MineCuiyouViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setPresenter fills as slot 0 so that the
        // presenter's change notices reach onFieldChange.
        super(bindingComponent, root, 1);
        // 3 is the count of bound views, and the casts below take the root from index 0, the
        // recycler from 1 and the button from 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.mineCuiyouRecycler = (PtrRecyclerView) bindings[1];
        this.mineCuiyouRecycler.setTag(null);
        this.mineDeleteCuiyouButton = (Button) bindings[2];
        this.mineDeleteCuiyouButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 3);
        mCallback17 = new OnLoadMoreListener(this, 1);
        mCallback18 = new OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 is the only bit executeBindings acts
                // on, so dropping a pending 0x1 loses nothing.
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
            // Only the presenter's variable id is accepted; any other id returns false, so the
            // caller learns that this layout has no such variable.
            if (39 == variableId) {
                setPresenter((MineProxyListPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPresenter(@Nullable MineProxyListPresenter Presenter) {
        // Registers the new presenter in slot 0 in place of any earlier one, so its property
        // changes arrive at onFieldChange.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 schedules a pass, but executeBindings sets listeners only on 0x2, so no view
            // changes; the callbacks pick up the new presenter the next time they run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public MineProxyListPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((MineProxyListPresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the presenter bit; any other property id returns false and schedules no
     * rebind.
     */
    private boolean onChangePresenter(MineProxyListPresenter Presenter, int fieldId) {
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
            // Copying and clearing the flags under the lock means changes that arrive while
            // bindings run set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineProxyListPresenter presenter = mPresenter;
        // After construction the flags are 0x2, 0x2 & 0x2 is non-zero and all three listeners are
        // attached; a later setPresenter leaves only 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mineCuiyouRecycler.setOnLoadMoreListener(mCallback17);
            this.mineCuiyouRecycler.setOnRefreshListener(mCallback18);
            this.mineDeleteCuiyouButton.setOnClickListener(mCallback19);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        MineProxyListPresenter presenter = mPresenter;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // Tapping the delete button asks the presenter to delete; with no presenter the tap is
            // ignored.
            presenter.deleteItem();
        }
    }
    public final void _internalCallbackOnLoadMore(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // presenter
        MineProxyListPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // A load-more gesture on the recycler asks the presenter for the next page; with no
            // presenter it is ignored.
            presenter.onCuiYouMore();
        }
    }
    public final void _internalCallbackOnRefresh(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        // localize variables for thread safety
        // presenter
        MineProxyListPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            // A pull-to-refresh on the recycler asks the presenter to reload; with no presenter it
            // is ignored.
            presenter.onCuiYouRefresh();
        }
    }

    @NonNull
    public static MineCuiyouViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCuiyouViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MineCuiyouViewBinding)android.databinding.DataBindingUtil.<MineCuiyouViewBinding>inflate(inflater, lin.buyers.R.layout.mine_cuiyou_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCuiyouViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCuiyouViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, and then
        // checks the root and binds it.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_cuiyou_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineCuiyouViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCuiyouViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout gives its root; any other view throws instead of
        // being cast blindly.
        if (!"layout/mine_cuiyou_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCuiyouViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
