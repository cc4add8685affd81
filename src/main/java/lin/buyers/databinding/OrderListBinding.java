/*
 * Binds the order-list layout and connects its pull-to-refresh list to a handler. The constructor
 * maps the views into fields and creates two callback objects that report back into this class.
 * The first binding pass, triggered by the invalidateAll bit 0x8, installs these callbacks as the
 * list's load-more and refresh listeners. When the list fires, the callback reads whichever
 * handler is current and calls its loadMore or refresh, so a handler set later is still used.
 * Presenter and viewmodel are kept as references, and their change reports only mark dirty bits.
 */
package lin.buyers.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnLoadMoreListener;
import android.databinding.generated.callback.OnRefreshListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lin.buyers.R;
import lin.buyers.order.OrderHandler;
import lin.buyers.order.OrderPresenter;
import lin.buyers.order.OrderViewModel;

public class OrderListBinding extends android.databinding.ViewDataBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 14 come from ids, and slot 0 is the root. Slot 1, the list, has no entry
        // here; mapBindings locates it without an id, and the constructor then clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.order_list_edtsearch, 2);
        sViewsWithIds.put(R.id.order_list_btnsearch, 3);
        sViewsWithIds.put(R.id.order_orderGroup, 4);
        sViewsWithIds.put(R.id.order_radioall, 5);
        sViewsWithIds.put(R.id.order_radionoconfirm, 6);
        sViewsWithIds.put(R.id.order_radionopay, 7);
        sViewsWithIds.put(R.id.order_radionodeal, 8);
        sViewsWithIds.put(R.id.order_radioreturning, 9);
        sViewsWithIds.put(R.id.order_list_tv1, 10);
        sViewsWithIds.put(R.id.order_list_tv2, 11);
        sViewsWithIds.put(R.id.order_list_tv3, 12);
        sViewsWithIds.put(R.id.order_list_tv4, 13);
        sViewsWithIds.put(R.id.order_list_tv5, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.Button orderListBtnsearch;
    @NonNull
    public final android.widget.EditText orderListEdtsearch;
    @NonNull
    public final android.widget.TextView orderListTv1;
    @NonNull
    public final android.widget.TextView orderListTv2;
    @NonNull
    public final android.widget.TextView orderListTv3;
    @NonNull
    public final android.widget.TextView orderListTv4;
    @NonNull
    public final android.widget.TextView orderListTv5;
    @NonNull
    public final android.widget.RadioGroup orderOrderGroup;
    /**
     * Filled from slot 1. It is the only child view whose listeners this class installs.
     */
    @NonNull
    public final lin.core.ptr.PtrRecyclerView orderOrderlist;
    @NonNull
    public final android.widget.RadioButton orderRadioall;
    @NonNull
    public final android.widget.RadioButton orderRadionoconfirm;
    @NonNull
    public final android.widget.RadioButton orderRadionodeal;
    @NonNull
    public final android.widget.RadioButton orderRadionopay;
    @NonNull
    public final android.widget.RadioButton orderRadioreturning;
    // variables
    @Nullable
    private OrderPresenter mPresenter;
    @Nullable
    private OrderHandler mHandler;
    @Nullable
    private OrderViewModel mViewmodel;
    // listeners
    private final lin.core.ptr.PtrView.OnLoadMoreListener mCallback43;
    private final lin.core.ptr.PtrView.OnRefreshListener mCallback44;
    // bits of pending bindings
    private long mDirtyFlags = -1L;

    public OrderListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, matching localFieldId 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // 15 slots: the root at 0, the list at 1, and slots 2 to 14 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderListBtnsearch = (android.widget.Button) bindings[3];
        this.orderListEdtsearch = (android.widget.EditText) bindings[2];
        this.orderListTv1 = (android.widget.TextView) bindings[10];
        this.orderListTv2 = (android.widget.TextView) bindings[11];
        this.orderListTv3 = (android.widget.TextView) bindings[12];
        this.orderListTv4 = (android.widget.TextView) bindings[13];
        this.orderListTv5 = (android.widget.TextView) bindings[14];
        this.orderOrderGroup = (android.widget.RadioGroup) bindings[4];
        this.orderOrderlist = (lin.core.ptr.PtrRecyclerView) bindings[1];
        // Clears the tag the list was located by, as was done for the root above.
        this.orderOrderlist.setTag(null);
        this.orderRadioall = (android.widget.RadioButton) bindings[5];
        this.orderRadionoconfirm = (android.widget.RadioButton) bindings[6];
        this.orderRadionodeal = (android.widget.RadioButton) bindings[8];
        this.orderRadionopay = (android.widget.RadioButton) bindings[7];
        this.orderRadioreturning = (android.widget.RadioButton) bindings[9];
        setRootTag(root);
        // listeners
        mCallback43 = new OnLoadMoreListener(this, 1);
        mCallback44 = new OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that makes executeBindings install the list listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example 0x4 after setHandler until the next pass.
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
            setPresenter((OrderPresenter) variable);
        }
        else if (19 == variableId) {
            setHandler((OrderHandler) variable);
        }
        else if (49 == variableId) {
            setViewmodel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only. No bit is set and no rebind is requested.
     */
    public void setPresenter(@Nullable OrderPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Nullable
    public OrderPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Stores the handler, sets bit 0x4, notifies observers of property 19 and requests a rebind.
     * The pass sees 0x4 without 0x8, so the listeners are left as they were. Because they read
     * mHandler at call time, the new handler still takes effect on the next load-more or refresh.
     */
    public void setHandler(@Nullable OrderHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public OrderHandler getHandler() {
        return mHandler;
    }
    /**
     * Like setPresenter, this only keeps the reference.
     */
    public void setViewmodel(@Nullable OrderViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }
    @Nullable
    public OrderViewModel getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenter((OrderPresenter) object, fieldId);
            case 1 :
                return onChangeViewmodel((OrderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenter(OrderPresenter Presenter, int fieldId) {
        // Only field id 0 sets bit 0x1 and asks for a rebind. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(OrderViewModel Viewmodel, int fieldId) {
        // Same rule with bit 0x2 for the viewmodel.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.orderOrderlist.setOnLoadMoreListener(this.mCallback43);
            this.orderOrderlist.setOnRefreshListener(this.mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        OrderHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.loadMore();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId , lin.core.ptr.PtrView callbackArg_0) {
        OrderHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.refresh();
        }
    }
    @NonNull
    public static OrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates order_list into root, attaching only when attachToRoot is true,
        // and the result is cast to this class.
        return (OrderListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, lin.buyers.R.layout.order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Single-argument form that uses the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then validates the new root through bind().
        return bind(inflater.inflate(lin.buyers.R.layout.order_list, null, false), bindingComponent);
    }
    @NonNull
    public static OrderListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the order_list marker tag. Otherwise a RuntimeException naming the
        // tag found (possibly null) is thrown and no binding is built.
        if (!"layout/order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderListBinding(bindingComponent, view);
    }
}
