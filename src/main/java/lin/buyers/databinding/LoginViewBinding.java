/*
 * Binds the login layout's views to a LoginViewModel and a LoginHandler. Setting either variable
 * sets bits in a dirty mask and asks for a rebind. executeBindings later takes the mask once,
 * reads only the view-model values whose bits are set, and pushes them into the two text fields
 * and two check boxes. Four inverse listeners copy user edits from those widgets back into the
 * view model, and three click callbacks send taps on the two option rows and the login button to
 * the handler. Instances come from the inflate and bind factories, which check the root view's tag
 * before construction.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.login.LoginHandler;
import lin.buyers.login.LoginViewModel;

public class LoginViewBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are found by resource id. Each value is the view's slot in
     * the bindings array, so slots 8 to 11 hold these and slots 0 to 7 hold the tagged views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_name_layout, 8);
        sViewsWithIds.put(R.id.passwd_layout, 9);
        sViewsWithIds.put(R.id.login_radio_btn_2_text, 10);
        sViewsWithIds.put(R.id.forget_password, 11);
    }

    /**
     * Runs when the name text changes and stores the current string as the view model's username.
     * With no view model set, the edit is not copied anywhere.
     */
    private InverseBindingListener loginNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginName);
            LoginViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm != null) ? true : false;
            if (vmJavaLangObjectNull) {
                vm.setUsername(callbackArg_0);
            }
        }
    };
    /**
     * Copies the password text into the view model the same way, and drops it when no view model
     * is set.
     */
    private InverseBindingListener loginPasswdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPasswd);
            LoginViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm != null) ? true : false;
            if (vmJavaLangObjectNull) {
                vm.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Copies loginRadioBtn1's checked state into the view model's rememberMe flag.
     */
    private InverseBindingListener loginRadioBtn1androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = loginRadioBtn1.isChecked();
            LoginViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm != null) ? true : false;
            if (vmJavaLangObjectNull) {
                vm.setRememberMe(callbackArg_0);
            }
        }
    };
    /**
     * Copies loginRadioBtn2's checked state into the view model's autoLogin flag.
     */
    private InverseBindingListener loginRadioBtn2androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean callbackArg_0 = loginRadioBtn2.isChecked();
            LoginViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm != null) ? true : false;
            if (vmJavaLangObjectNull) {
                vm.setAutoLogin(callbackArg_0);
            }
        }
    };
    /**
     * Dirty bits as executeBindings uses them: 0x1 marks a new or wholly changed vm, 0x2 the
     * handler, 0x4 username, 0x8 password, 0x10 rememberMe, 0x20 autoLogin, and 0x40 a full
     * rebind. The starting value -1 has every bit set until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView forgetPassword;
    @NonNull
    public final RelativeLayout loginAutologinBtnLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText loginName;
    @NonNull
    public final LinearLayout loginNameLayout;
    @NonNull
    public final EditText loginPasswd;
    @NonNull
    public final CheckBox loginRadioBtn1;
    @NonNull
    public final CheckBox loginRadioBtn2;
    @NonNull
    public final TextView loginRadioBtn2Text;
    @NonNull
    public final RelativeLayout loginRemembermeBtnLayout;
    /**
     * Root LinearLayout of the layout, taken from slot 0.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout passwdLayout;
    @Nullable
    private LoginViewModel mVm;
    @Nullable
    private LoginHandler mHandler;
    /**
     * The three click callbacks are built once in the constructor. The number each one gets there
     * comes back as sourceId in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;

    /**
     * The 1 passed to super is one observable local field: the view model, watched under local id
     * 0. mapBindings fills 12 slots from the view tree.
     */
    public LoginViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        forgetPassword = (TextView) bindings[11];
        loginAutologinBtnLayout = (RelativeLayout) bindings[5];
        // Clears the lookup tag on each tagged view once it has been found.
        loginAutologinBtnLayout.setTag(null);
        loginButton = (Button) bindings[7];
        loginButton.setTag(null);
        loginName = (EditText) bindings[1];
        loginName.setTag(null);
        loginNameLayout = (LinearLayout) bindings[8];
        loginPasswd = (EditText) bindings[2];
        loginPasswd.setTag(null);
        loginRadioBtn1 = (CheckBox) bindings[4];
        loginRadioBtn1.setTag(null);
        loginRadioBtn2 = (CheckBox) bindings[6];
        loginRadioBtn2.setTag(null);
        loginRadioBtn2Text = (TextView) bindings[10];
        loginRemembermeBtnLayout = (RelativeLayout) bindings[3];
        loginRemembermeBtnLayout.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        passwdLayout = (LinearLayout) bindings[9];
        setRootTag(root);
        mCallback37 = new OnClickListener(this, 3);
        mCallback35 = new OnClickListener(this, 1);
        mCallback36 = new OnClickListener(this, 2);
        // Forces the first executeBindings pass to run every step, including the one-time listener
        // wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with 0x40 alone. Every test in
            // executeBindings includes 0x40, so everything rebinds.
            mDirtyFlags = 0x40L;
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

    /**
     * Returns false for ids other than 50 and 19, so the caller can tell this layout does not use
     * the variable. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setVm((LoginViewModel) variable);
        } else if (19 == variableId) {
            setHandler((LoginHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable LoginViewModel Vm) {
        // Moves the property-change observation under local id 0 to the new view model. Bit 0x1
        // then rereads all four values. With a null view model they read as null or false, so the
        // fields clear and both boxes uncheck.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Nullable
    public LoginViewModel getVm() {
        return mVm;
    }

    public void setHandler(@Nullable LoginHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // No block in executeBindings tests 0x2 alone. Clicks read mHandler when they fire, so
            // a new handler takes effect on the next click either way.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Nullable
    public LoginHandler getHandler() {
        return mHandler;
    }

    /**
     * Called when the watched view model reports a change. Local id 0 is the only watched field,
     * so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((lin.buyers.login.LoginViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x1 and rereads every value, while each listed id sets a single property bit.
     * Unknown ids return false and mark nothing. For example, 47 sets 0x4, and only the name field
     * is refreshed.
     */
    private boolean onChangeVm(lin.buyers.login.LoginViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 37) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lin.buyers.login.LoginViewModel vm = mVm;
        java.lang.String vmUsername = null;
        boolean vmRememberMe = false;
        java.lang.String vmPassword = null;
        boolean vmAutoLogin = false;
        lin.buyers.login.LoginHandler mHandler = this.mHandler;

        // 0x7d is 0x40|0x20|0x10|0x8|0x4|0x1, which is every bit except the handler's 0x2. A
        // handler-only change therefore skips all view-model reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            // 0x51 is 0x40|0x10|0x1: a full rebind, a new view model, or a rememberMe change.
            if ((dirtyFlags & 0x51L) != 0) {
                if (vm != null) {
                    // read vm.rememberMe
                    vmRememberMe = vm.isRememberMe();
                }
            }
            // 0x61 is 0x40|0x20|0x1, the autoLogin bit plus the full-rebind and new-view-model
            // bits.
            if ((dirtyFlags & 0x61L) != 0) {
                if (vm != null) {
                    // read vm.autoLogin
                    vmAutoLogin = vm.isAutoLogin();
                }
            }
            // 0x45 is 0x40|0x4|0x1. For a mask of 0x4, 0x4 & 0x45 is nonzero, but 0x4 & 0x49 is
            // zero, so username is read and password is left alone.
            if ((dirtyFlags & 0x45L) != 0) {
                if (vm != null) {
                    // read vm.username
                    vmUsername = vm.getUsername();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
            }
        }
        // Listeners and click callbacks are installed only when 0x40 is set, which happens at
        // construction or on invalidateAll. They need no reinstalling on later vm or handler
        // changes, because they read mVm and mHandler when they fire.
        if ((dirtyFlags & 0x40L) != 0) {
            this.loginAutologinBtnLayout.setOnClickListener(mCallback36);
            this.loginButton.setOnClickListener(mCallback37);
            TextViewBindingAdapter.setTextWatcher(this.loginName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.loginPasswd, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, loginPasswdandroidTextAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.loginRadioBtn1, (CompoundButton.OnCheckedChangeListener)null, loginRadioBtn1androidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.loginRadioBtn2, (CompoundButton.OnCheckedChangeListener)null, loginRadioBtn2androidCheckedAttrChanged);
            this.loginRemembermeBtnLayout.setOnClickListener(mCallback35);
        }
        // These setter guards reuse the same masks as the reads above, so a widget is only updated
        // in a pass where its value was fetched.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.loginName, vmUsername);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.loginPasswd, vmPassword);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.loginRadioBtn1, vmRememberMe);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.loginRadioBtn2, vmAutoLogin);
        }
    }

    /**
     * sourceId is the number given in the constructor: 3 is the login button, 1 the remember-me
     * row and 2 the auto-login row. With no handler set, the click is ignored. The rows call the
     * handler and never touch the check boxes, which change only through a view-model rebind or
     * their own taps.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 3: {
                lin.buyers.login.LoginHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler != null) ? true : false;
                if (handlerJavaLangObjectNull) {
                    handler.login();
                }
                break;
            }
            case 1: {
                lin.buyers.login.LoginHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler != null) ? true : false;
                if (handlerJavaLangObjectNull) {
                    handler.changeRememberMe();
                }
                break;
            }
            case 2: {
                lin.buyers.login.LoginHandler handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler != null) ? true : false;
                if (handlerJavaLangObjectNull) {
                    handler.changeAutoLogin();
                }
                break;
            }
        }
    }

    /**
     * Uses the default binding component and lets DataBindingUtil inflate and bind the layout.
     */
    @NonNull
    public static LoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoginViewBinding) DataBindingUtil.inflate(inflater, R.layout.login_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through bind so the root tag is
     * checked.
     */
    @NonNull
    public static LoginViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.login_view, null, false), bindingComponent);
    }

    @NonNull
    public static LoginViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag "layout/login_view_0". Any other view throws a RuntimeException
     * that names the tag it found.
     */
    @NonNull
    public static LoginViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/login_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginViewBinding(bindingComponent, view);
    }

}
