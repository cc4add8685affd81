/*
 * Connects the mine_proxylist_view layout to a MineProxyListPresenter. The EditText's text is
 * bound both ways to the presenter's condition: executeBindings pushes the condition into the
 * view, and a text-change listener writes user edits back through setCondition. Four listeners
 * each carry a source id and are routed back into the _internalCallback methods. Those methods
 * re-read mPresenter on every event and forward to onRefresh, onLordMore or deleteItem. A two-bit
 * dirty mask records what must be redrawn: 0x1 when the presenter is replaced or reports a change,
 * 0x2 for a full invalidate, which is also the only case that attaches the listeners.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLoadMoreListener;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import lin.buyers.R;
import lin.buyers.mine.MineProxyListPresenter;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;

public class MineProxylistViewBinding extends ViewDataBinding implements OnLoadMoreListener.Listener, OnClickListener.Listener, OnRefreshListener.Listener {
    /**
     * Both static tables are null: this layout includes no other layouts, and every view is
     * reached through its binding tag rather than through an id lookup.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText etCondition;
    // variables
    @Nullable
    private MineProxyListPresenter mPresenter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button mineDeleteProxyButton;
    @NonNull
    public final PtrRecyclerView mineProxyRecycler;
    // listeners
    @Nullable
    private final PtrView.OnLoadMoreListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final PtrView.OnRefreshListener mCallback10;
    // dirty flags
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener etConditionandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of etCondition and copies the current text into
        // presenter.condition. When no presenter is set, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of presenter.condition
            String presenterCondition = TextViewBindingAdapter.getTextString(etCondition);
            // localize variables for thread safety
            // presenter
            MineProxyListPresenter presenter = mPresenter;
            // presenter != null
            boolean presenterJavaLangObjectNull = false;



            presenterJavaLangObjectNull = (presenter) != (null);
            if (presenterJavaLangObjectNull) {

                presenter.setCondition(presenterCondition);
            }
        }
    };

    public MineProxylistViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable slot, slot 0, which setPresenter fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // mapBindings fills five slots from the layout's tags. The root is at index 0 and the four
        // child views are at indexes 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSearch = (Button) bindings[2];
        // Each bound view has its binding tag cleared once it is captured, leaving the tag free
        // for other uses.
        this.btnSearch.setTag(null);
        this.etCondition = (EditText) bindings[1];
        this.etCondition.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mineDeleteProxyButton = (Button) bindings[4];
        this.mineDeleteProxyButton.setTag(null);
        this.mineProxyRecycler = (PtrRecyclerView) bindings[3];
        this.mineProxyRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnLoadMoreListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 4);
        mCallback10 = new OnRefreshListener(this, 3);
        // Schedules the first binding pass with flag 0x2. That pass attaches all listeners and
        // sets the initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so it replaces the initial -1 and any pending 0x1. Nothing
            // is lost, because the 0x3 mask in executeBindings also runs the text update for 0x2.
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
        // Only variable id 39 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (39 == variableId) {
            setPresenter((MineProxyListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable MineProxyListPresenter Presenter) {
        // Registers the presenter in observable slot 0, replacing whatever that slot held. Change
        // notifications from the presenter then arrive through onFieldChange with localFieldId 0.
        updateRegistration(0, Presenter);
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets only bit 0x1, which refreshes the text but does not re-attach listeners.
            // Re-attaching is not needed because the callbacks read mPresenter when they fire.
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
    private boolean onChangePresenter(MineProxyListPresenter Presenter, int fieldId) {
        // Only notifications with field id 0 mark the presenter dirty. Any other field id returns
        // false and causes no rebind.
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
        // Takes the flags and clears them under the lock. A change that arrives while views are
        // being updated sets fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String presenterCondition = null;
        // localize variables for thread safety
        // presenter
        MineProxyListPresenter presenter = mPresenter;

        // Reads the condition for either bit. With a null presenter, presenterCondition stays null
        // and the text set below clears the field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter.condition
                    presenterCondition = presenter.getCondition();
                }
        }
        // Example: after setPresenter alone, dirtyFlags is 0x1, and 0x1 & 0x2 is 0, so this block
        // is skipped and the listeners stay as first attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnSearch.setOnClickListener(mCallback8);
            // Installs only the inverse listener. The before, on and after text hooks are passed
            // as null.
            TextViewBindingAdapter.setTextWatcher(this.etCondition, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConditionandroidTextAttrChanged);
            this.mineDeleteProxyButton.setOnClickListener(mCallback11);
            this.mineProxyRecycler.setOnLoadMoreListener(mCallback9);
            this.mineProxyRecycler.setOnRefreshListener(mCallback10);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.etCondition, presenterCondition);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , PtrView callbackArg_0) {

        // Load-more events from the recycler go to onLordMore, and only when a presenter is set.
        MineProxyListPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onLordMore();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // Source 1, the search button, calls onRefresh, the same call as a pull-to-refresh. Source
        // 4 deletes. Any other id is ignored.
        switch(sourceId) {
            case 1: {

                MineProxyListPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onRefresh();
                }
                break;
            }
            case 4: {

                MineProxyListPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.deleteItem();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , PtrView callbackArg_0) {

        // Refresh events from the recycler, source 3, reach this method, which calls the
        // presenter's onRefresh.
        MineProxyListPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onRefresh();
        }
    }
    @NonNull
    public static MineProxylistViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineProxylistViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MineProxylistViewBinding>inflate(inflater, R.layout.mine_proxylist_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineProxylistViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineProxylistViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.mine_proxylist_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineProxylistViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineProxylistViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from mine_proxylist_view carries this root tag. Any other view
        // makes bind throw a RuntimeException.
        if (!"layout/mine_proxylist_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineProxylistViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
