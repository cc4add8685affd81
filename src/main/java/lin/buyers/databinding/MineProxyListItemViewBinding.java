/*
 * Shows one User in a list row. The three text views get the true name joined with the login
 * count, the user name and the wxno value. setUser marks bit 0x1 and requests a rebind;
 * executeBindings then reads the user and writes all three texts together. The user object is not
 * observed, so changes inside the same User appear only after another setUser or invalidateAll.
 * The radio button and the level text are looked up by id but receive no values here.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.User;

public class MineProxyListItemViewBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without binding expressions go to slots 4 and 5, after the bound views in slots 0
        // to 3.
        sViewsWithIds.put(R.id.rb_is_checked, 4);
        sViewsWithIds.put(R.id.tx_ws_level, 5);
    }

    @Nullable
    private User mUser;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout layoutProxy;
    @NonNull
    private final TextView tvTrueName;
    @NonNull
    private final TextView tvUserName;
    @NonNull
    private final TextView  tvWxno;
    @NonNull
    public final RadioButton rbIsChecked;
    @NonNull
    public final TextView txWsLevel;

    public MineProxyListItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed objects, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings;
        bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.layoutProxy = (LinearLayout) bindings[0];
        this.layoutProxy.setTag(null);
        this.tvTrueName = (TextView) bindings[1];
        this.tvTrueName.setTag(null);
        this.tvUserName = (TextView) bindings[2];
        this.tvUserName.setTag(null);
        this.tvWxno = (TextView) bindings[3];
        this.tvWxno.setTag(null);
        this.rbIsChecked = (RadioButton) bindings[4];
        this.txWsLevel = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 falls inside the 0x3 mask, so the first pass writes the texts even before a
                // user is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 46 is the only one this row accepts; any other id returns false.
        if (46 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        // The user is stored without any registration, so only this setter or invalidateAll
        // refreshes the row.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed, so this always returns false.
        switch (localFieldId) {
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
        int userLoginCount = 0;
        java.lang.String userTrueNameSlash = null;
        java.lang.String userTrueNameSlashLoginCount =null;
        java.lang.String userUserName = null;
        java.lang.String userWxno = null;
        java.lang.String userTrueName = null;
        lin.buyers.model.User user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null user, the login count stays 0 and the three strings stay null.
                if (user != null) {
                    // read user.loginCount
                    userLoginCount = user.getLoginCount();
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.wxno
                    userWxno = user.getWxno();
                    // read user.trueName
                    userTrueName = user.getTrueName();
                }


                // read (user.trueName) + "/" + (user.loginCount)
                userTrueNameSlash = (userTrueName) + "/";
                // Example: true name "abc" with login count 3 gives "abc/3". A null user gives
                // "null/0", because string concatenation turns the null name into "null".
                userTrueNameSlashLoginCount = userTrueNameSlash + (userLoginCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts share the same mask, so they are always written together.
            TextViewBindingAdapter.setText(this.tvTrueName, userTrueNameSlashLoginCount);
            TextViewBindingAdapter.setText(this.tvUserName, userUserName);
            TextViewBindingAdapter.setText(this.tvWxno, userWxno);
        }
    }
    @NonNull
    public static MineProxyListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineProxyListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineProxyListItemViewBinding)DataBindingUtil.inflate(inflater, R.layout.mine_proxy_list_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineProxyListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineProxyListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.mine_proxy_list_item_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineProxyListItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineProxyListItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag does not match this layout makes bind throw instead of returning a
        // binding.
        if (!"layout/mine_proxy_list_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineProxyListItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
