/*
 * Connects the forget-password screen's views to a view model and a click handler. Four EditTexts
 * (phone, code, password, confirm) stay in two-way sync with the view model's string properties,
 * and two clickable views pass taps to the handler's sendCode and resetPassword. Setters and
 * view-model notifications set bits in a dirty mask and request a rebind; executeBindings later
 * reads and clears that mask under the instance lock and pushes the view model's strings into the
 * fields. Text the user types flows back through inverse listeners into the view model's setters.
 * Static inflate and bind factories create instances.
 */
package lin.buyers.databinding;

import android.databinding.InverseBindingListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lin.buyers.R;

/**
 * Implementing the click Listener lets both click callbacks route into _internalCallbackOnClick,
 * which tells them apart by the integer id each was created with.
 */
public class LoginForgetPasswordViewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts take part in binding, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have ids but no binding expressions; mapBindings stores them at indices 7 to
        // 12, after the seven bound views at 0 to 6.
        sViewsWithIds.put(R.id.forget_password_phone_layout, 7);
        sViewsWithIds.put(R.id.forget_password_configcode_layout, 8);
        sViewsWithIds.put(R.id.forget_password_configcode_img, 9);
        sViewsWithIds.put(R.id.forget_password_configcode_title, 10);
        sViewsWithIds.put(R.id.forget_password_password_layout, 11);
        sViewsWithIds.put(R.id.forget_password_comfirm_layout, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout forgetPasswordComfirmLayout;
    @NonNull
    public final android.widget.EditText forgetPasswordComfirmPassword;
    @NonNull
    public final android.widget.EditText forgetPasswordConfigcode;
    @NonNull
    public final android.widget.TextView forgetPasswordConfigcodeClick;
    @NonNull
    public final android.widget.ImageView forgetPasswordConfigcodeImg;
    @NonNull
    public final android.widget.RelativeLayout forgetPasswordConfigcodeLayout;
    @NonNull
    public final android.widget.TextView forgetPasswordConfigcodeTitle;
    @NonNull
    public final android.widget.EditText forgetPasswordPassword;
    @NonNull
    public final android.widget.LinearLayout forgetPasswordPasswordLayout;
    @NonNull
    public final android.widget.EditText forgetPasswordPhone;
    @NonNull
    public final android.widget.LinearLayout forgetPasswordPhoneLayout;
    @NonNull
    public final android.widget.Button forgetPasswordSubmitButton;
    // variables
    @Nullable
    private lin.buyers.login.forgetpassword.ForgetPasswordHandler mHandler;
    @Nullable
    private lin.buyers.login.forgetpassword.ForgetPasswordViewModel mVm;
    // Inverse Binding Event Handlers
    private InverseBindingListener forgetPasswordComfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the confirm field's current text into the view model. When no view model is set,
        // the typed text stays only in the EditText and is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.confimPassword
            //         is vm.setConfimPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPasswordComfirmPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            lin.buyers.login.forgetpassword.ForgetPasswordViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            // vm != null
            if (vmJavaLangObjectNull) {


                vm.setConfimPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same as the confirm listener, but for the verification-code field and setConfigCode.
     */
    private InverseBindingListener forgetPasswordConfigcodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.configCode
            //         is vm.setConfigCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPasswordConfigcode);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            lin.buyers.login.forgetpassword.ForgetPasswordViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            // vm != null
            if (vmJavaLangObjectNull) {


                vm.setConfigCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the password field; setPassword is skipped while mVm is null.
     */
    private InverseBindingListener forgetPasswordPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password
            //         is vm.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPasswordPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            lin.buyers.login.forgetpassword.ForgetPasswordViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            // vm != null
            if (vmJavaLangObjectNull) {


                vm.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the phone field. Like the other three, it reads mVm at the time of the
     * edit, so a later setVm redirects typed text to the new view model.
     */
    private InverseBindingListener forgetPasswordPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phone
            //         is vm.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(forgetPasswordPhone);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            lin.buyers.login.forgetpassword.ForgetPasswordViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            // vm != null
            if (vmJavaLangObjectNull) {


                vm.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * All bits start set, but the constructor's invalidateAll replaces the mask with 0x4 before
     * any binding pass can read it.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root scroll view, at index 0 of the bindings array; it is kept only to clear its tag.
     */
    @NonNull
    private final lin.core.ptr.PtrScrollView mboundView0;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    /**
     * mCallback20 carries id 1 (send code) and mCallback21 carries id 2 (reset password);
     * _internalCallbackOnClick switches on these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Prefer the static inflate and bind methods; bind checks the root's tag before this
     * constructor runs.
     */
    public LoginForgetPasswordViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, which setVm fills at local field id 0 with the
        // view model.
        super(bindingComponent, root, 1);
        // Walks the view tree once and collects 13 views. Tagged bound views land at their tag
        // indices and untagged views are placed through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.forgetPasswordComfirmLayout = (android.widget.LinearLayout) bindings[12];
        this.forgetPasswordComfirmPassword = (android.widget.EditText) bindings[5];
        // Clearing the tags that the bind lookup used leaves them free for other use once the
        // views are found.
        this.forgetPasswordComfirmPassword.setTag(null);
        this.forgetPasswordConfigcode = (android.widget.EditText) bindings[2];
        this.forgetPasswordConfigcode.setTag(null);
        this.forgetPasswordConfigcodeClick = (android.widget.TextView) bindings[3];
        this.forgetPasswordConfigcodeClick.setTag(null);
        this.forgetPasswordConfigcodeImg = (android.widget.ImageView) bindings[9];
        this.forgetPasswordConfigcodeLayout = (android.widget.RelativeLayout) bindings[8];
        this.forgetPasswordConfigcodeTitle = (android.widget.TextView) bindings[10];
        this.forgetPasswordPassword = (android.widget.EditText) bindings[4];
        this.forgetPasswordPassword.setTag(null);
        this.forgetPasswordPasswordLayout = (android.widget.LinearLayout) bindings[11];
        this.forgetPasswordPhone = (android.widget.EditText) bindings[1];
        this.forgetPasswordPhone.setTag(null);
        this.forgetPasswordPhoneLayout = (android.widget.LinearLayout) bindings[7];
        this.forgetPasswordSubmitButton = (android.widget.Button) bindings[6];
        this.forgetPasswordSubmitButton.setTag(null);
        this.mboundView0 = (lin.core.ptr.PtrScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback20 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, which attaches every watcher and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set, yet executeBindings tests 0x5 for text, so a full pass
                // also pushes view-model text. For example, dirty = 0x4 gives 0x4 & 0x5 = 4, which
                // is nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidation until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can tell the variable was
        // ignored.
        boolean variableSet = true;
        if (50 == variableId) {
            setVm((lin.buyers.login.forgetpassword.ForgetPasswordViewModel) variable);
        }
        else if (19 == variableId) {
            setHandler((lin.buyers.login.forgetpassword.ForgetPasswordHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable lin.buyers.login.forgetpassword.ForgetPasswordViewModel Vm) {
        // Stops observing the previous view model and observes this one in slot 0. From then on,
        // its change notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 triggers only the text refresh in the next pass; watchers and listeners stay
            // as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public lin.buyers.login.forgetpassword.ForgetPasswordViewModel getVm() {
        return mVm;
    }

    public void setHandler(@Nullable lin.buyers.login.forgetpassword.ForgetPasswordHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings. The handler is read from mHandler at click
            // time, so changing it needs no rebind of the views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public lin.buyers.login.forgetpassword.ForgetPasswordHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((lin.buyers.login.forgetpassword.ForgetPasswordViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(lin.buyers.login.forgetpassword.ForgetPasswordViewModel Vm, int fieldId) {
        // field id 0 stands for "all properties changed"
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
        // Taking a snapshot and clearing the mask under the lock means a setter called during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmConfigCode = null;
        java.lang.String vmPhone = null;
        java.lang.String vmConfimPassword = null;
        java.lang.String vmPassword = null;
        lin.buyers.login.forgetpassword.ForgetPasswordViewModel vm = mVm;
        lin.buyers.login.forgetpassword.ForgetPasswordHandler handler = mHandler;

        // With vm null, the four strings stay null, and the fields are then set from null values.
        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm.configCode
                    vmConfigCode = vm.getConfigCode();
                    // read vm.phone
                    vmPhone = vm.getPhone();
                    // read vm.confimPassword
                    vmConfimPassword = vm.getConfimPassword();
                    // read vm.password
                    vmPassword = vm.getPassword();
                }
        }
        // This block runs on a view-model change (0x1) or on a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches. This
            // keeps a value that arrived through an inverse listener from being written back and
            // moving the cursor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPasswordComfirmPassword, vmConfimPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPasswordConfigcode, vmConfigCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPasswordPassword, vmPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.forgetPasswordPhone, vmPhone);
        }
        // Watchers and click listeners are attached only on a full invalidation. Their targets are
        // fixed fields, so a view-model or handler change does not need to attach them again.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the inverse listener is given. Each text change then calls it, and it pushes
            // the new text into the view model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPasswordComfirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPasswordComfirmPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPasswordConfigcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPasswordConfigcodeandroidTextAttrChanged);
            this.forgetPasswordConfigcodeClick.setOnClickListener(mCallback20);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPasswordPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPasswordPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.forgetPasswordPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, forgetPasswordPhoneandroidTextAttrChanged);
            this.forgetPasswordSubmitButton.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        lin.buyers.login.forgetpassword.ForgetPasswordHandler handler = mHandler;
        // If the handler is null, a tap does nothing; ids other than 1 and 2 are ignored.
        switch(sourceId) {
            case 1: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.sendCode();
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.resetPassword();
                }
                break;
            }
        }
    }

    @NonNull
    public static LoginForgetPasswordViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginForgetPasswordViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with the given parent and attach flag, and DataBindingUtil
        // creates the binding for its root.
        return android.databinding.DataBindingUtil.<LoginForgetPasswordViewBinding>inflate(inflater, lin.buyers.R.layout.login_forget_password_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginForgetPasswordViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginForgetPasswordViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds through the tag check in bind.
        return bind(inflater.inflate(lin.buyers.R.layout.login_forget_password_view, null, false), bindingComponent);
    }
    @NonNull
    public static LoginForgetPasswordViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginForgetPasswordViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's expected tag string. A view from another layout fails
        // this check and throws a RuntimeException showing its actual tag.
        if (!"layout/login_forget_password_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginForgetPasswordViewBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
