/*
 * Binds the payment selection layout. The constructor maps ten views into public fields, nine of
 * them by view id, and setVariable routes the presenter, handler and viewmodel ids to setters that
 * only store the value. executeBindings takes and clears the dirty flags without writing to any
 * view, so the views are set through their public fields. The static inflate and bind methods
 * create instances after the root tag check.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.order.OrderHandler;
import lin.buyers.order.OrderPresenter;
import lin.buyers.order.OrderViewModel;

public class OrderPayselectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine view ids to slots 1 to 9 of the bindings array, leaving slot 0 for the root, so
     * mapBindings finds every child by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.order_pay_weixin, 1);
        sViewsWithIds.put(R.id.order_pay_zhifubao, 2);
        sViewsWithIds.put(R.id.order_pay_xianxia, 3);
        sViewsWithIds.put(R.id.order_pay_lianjie, 4);
        sViewsWithIds.put(R.id.order_pay_lianjie_content, 5);
        sViewsWithIds.put(R.id.order_pay_lianjie_updateprice, 6);
        sViewsWithIds.put(R.id.order_pay_btnCreate, 7);
        sViewsWithIds.put(R.id.order_pay_lianjie_url, 8);
        sViewsWithIds.put(R.id.order_pay_btncopy, 9);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Button orderPayBtnCreate;
    @NonNull
    public final Button orderPayBtncopy;
    @NonNull
    public final TextView orderPayLianjie;
    @NonNull
    public final LinearLayout orderPayLianjieContent;
    @NonNull
    public final EditText orderPayLianjieUpdateprice;
    @NonNull
    public final TextView orderPayLianjieUrl;
    @NonNull
    public final TextView orderPayWeixin;
    @NonNull
    public final TextView orderPayXianxia;
    @NonNull
    public final TextView orderPayZhifubao;
    // variables
    @Nullable
    private OrderPresenter mPresenter;
    @Nullable
    private OrderHandler mHandler;
    @Nullable
    private OrderViewModel mViewmodel;
    /**
     * Replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OrderPayselectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable local fields, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a tag to clear; the children were found by id and their tags are
        // left alone.
        this.mboundView0.setTag(null);
        this.orderPayBtnCreate = (Button) bindings[7];
        this.orderPayBtncopy = (Button) bindings[9];
        this.orderPayLianjie = (TextView) bindings[4];
        this.orderPayLianjieContent = (LinearLayout) bindings[5];
        this.orderPayLianjieUpdateprice = (EditText) bindings[6];
        this.orderPayLianjieUrl = (TextView) bindings[8];
        this.orderPayWeixin = (TextView) bindings[1];
        this.orderPayXianxia = (TextView) bindings[3];
        this.orderPayZhifubao = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit, and hasPendingBindings reports true until
            // executeBindings clears it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Uses the same variable ids as the order list item binding (39, 19 and 49), so the same
        // setVariable calls can serve both layouts. An unknown id returns false.
        boolean variableSet = true;
        if (39 == variableId) {
            setPresenter((OrderPresenter) variable);
        } else if (19 == variableId) {
            setHandler((OrderHandler) variable);
        } else if (49 == variableId) {
            setViewmodel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * None of the three setters sets a dirty bit or requests a rebind.
     */
    public void setPresenter(@Nullable OrderPresenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Nullable
    public OrderPresenter getPresenter() {
        return mPresenter;
    }

    public void setHandler(@Nullable OrderHandler Handler) {
        this.mHandler = Handler;
    }

    @Nullable
    public OrderHandler getHandler() {
        return mHandler;
    }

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
            case 0:
                return onChangePresenter((OrderPresenter) object, fieldId);
            case 1:
                return onChangeViewmodel((OrderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(OrderPresenter Presenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodel(OrderViewModel Viewmodel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only effect is resetting mDirtyFlags to zero under the lock, which makes
        // hasPendingBindings false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static OrderPayselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderPayselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OrderPayselectBinding) DataBindingUtil.<OrderPayselectBinding>inflate(inflater, R.layout.order_payselect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OrderPayselectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderPayselectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.order_payselect, null, false), bindingComponent);
    }

    @NonNull
    public static OrderPayselectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OrderPayselectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/order_payselect_0" is accepted, and any other view throws
        // with its tag in the message.
        if (!"layout/order_payselect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderPayselectBinding(bindingComponent, view);
    }
    /* flag mapping
        0x1L: Presenter
        0x2L: Viewmodel
        0x8L: invalidate all
    flag mapping end*/
}
