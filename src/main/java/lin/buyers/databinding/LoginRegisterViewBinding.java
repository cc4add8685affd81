/*
 * Binds a registration form to a RegisterViewModel and a RegisterHandler. The form is a scroll
 * view holding phone, code, password, confirm-password and recommend fields, a send-code link and
 * a submit button. Text flows both ways: executeBindings copies view-model strings into the
 * EditTexts, and one inverse listener per field writes typed text back through the matching
 * setter. A long bitmask, mDirtyFlags, is guarded by synchronized(this); setVm, setHandler,
 * onChangeVm and invalidateAll set bits in it and request a rebind, and executeBindings takes and
 * clears those bits, then touches only the views they cover. Clicks reach the handler through
 * _internalCallbackOnClick, and instances come from the static inflate and bind methods.
 */
package lin.buyers.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import lin.buyers.R;
import lin.buyers.login.register.RegisterHandler;
import lin.buyers.login.register.RegisterViewModel;

/**
 * Acts as the click listener for both wrapped click callbacks, which call back into
 * _internalCallbackOnClick with their source id.
 */
public class LoginRegisterViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of the seven views that carry no binding to their slots 8 to 14 in
        // the array that mapBindings fills. Slots 0 to 7 hold the tagged views: the root, the five
        // EditTexts, the send-code TextView and the submit button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.register_phone_layout, 8);
        sViewsWithIds.put(R.id.register_configcode_layout, 9);
        sViewsWithIds.put(R.id.register_configcode_img, 10);
        sViewsWithIds.put(R.id.register_configcode_title, 11);
        sViewsWithIds.put(R.id.register_password_layout, 12);
        sViewsWithIds.put(R.id.register_comfirm_layout, 13);
        sViewsWithIds.put(R.id.register_recommend_layout, 14);
    }
    // views
    @NonNull
    private final lin.core.ptr.PtrScrollView boundView0;
    @NonNull
    public final android.widget.LinearLayout registerComfirmLayout;
    @NonNull
    public final android.widget.EditText registerComfirmPassword;
    @NonNull
    public final android.widget.EditText registerConfigcode;
    @NonNull
    public final android.widget.TextView registerConfigcodeClick;
    @NonNull
    public final android.widget.ImageView registerConfigcodeImg;
    @NonNull
    public final android.widget.RelativeLayout registerConfigcodeLayout;
    @NonNull
    public final android.widget.TextView registerConfigcodeTitle;
    @NonNull
    public final android.widget.EditText registerPassword;
    @NonNull
    public final android.widget.LinearLayout registerPasswordLayout;
    @NonNull
    public final android.widget.EditText registerPhone;
    @NonNull
    public final android.widget.LinearLayout registerPhoneLayout;
    @NonNull
    public final android.widget.EditText registerRecommend;
    @NonNull
    public final android.widget.LinearLayout registerRecommendLayout;
    @NonNull
    public final android.widget.Button registerSubmitButton;
    // variables
    @Nullable
    private RegisterViewModel mVm;
    @Nullable
    private RegisterHandler mHandler;
    // listeners
    @Nullable
    private final View.OnClickListener mRegisterCallback;
    @Nullable
    private final View.OnClickListener mSendCodeCallback;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener registerComfirmPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the confirm-password text changes and pushes the new text into the view model.
        // If no view model is set yet, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of vm.confirmPassword is vm.setConfirmPassword(newConfirmPassword)
            java.lang.String newConfirmPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerComfirmPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            RegisterViewModel vm = mVm;



            // mVm is read once into a local, so the null check and the setter call act on the same
            // object even if setVm runs on another thread in between.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setConfirmPassword(((java.lang.String) (newConfirmPassword)));
            }
        }
    };
    private android.databinding.InverseBindingListener registerConfigcodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for the code field: its typed text goes to vm.setConfigCode only when a
        // view model is present.
        @Override
        public void onChange() {
            // Inverse of vm.configCode is vm.setConfigCode(newConfigCode)
            java.lang.String newConfigCode = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerConfigcode);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            RegisterViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setConfigCode(((java.lang.String) (newConfigCode)));
            }
        }
    };
    private android.databinding.InverseBindingListener registerPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Writes the password field's text back through vm.setPassword, and does nothing while mVm
        // is null.
        @Override
        public void onChange() {
            // Inverse of vm.password is vm.setPassword(newPassword)
            java.lang.String newPassword = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerPassword);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            RegisterViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setPassword(((java.lang.String) (newPassword)));
            }
        }
    };
    private android.databinding.InverseBindingListener registerPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Writes the phone field's text back through vm.setPhoneNumber, and does nothing while mVm
        // is null.
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumber is vm.setPhoneNumber(newPhoneNumber)
            java.lang.String newPhoneNumber = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerPhone);
            // localize variables for thread safety
            // vm
            RegisterViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vm.setPhoneNumber(((java.lang.String) (newPhoneNumber)));
            }
        }
    };
    private android.databinding.InverseBindingListener registerRecommendandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Writes the recommend field's text back through vm.setRecommend, and does nothing while
        // mVm is null.
        @Override
        public void onChange() {
            // Inverse of vm.recommend is vm.setRecommend(newRecommend)
            java.lang.String newRecommend = android.databinding.adapters.TextViewBindingAdapter.getTextString(registerRecommend);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            RegisterViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.setRecommend(((java.lang.String) (newRecommend)));
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super is the number of observed objects; only the view model is observed, as
     * local field id 0. mapBindings fills 15 slots from the root, and the bound views have their
     * tags cleared once they are found.
     */
    public LoginRegisterViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.boundView0 = (lin.core.ptr.PtrScrollView) bindings[0];
        this.boundView0.setTag(null);
        this.registerComfirmLayout = (android.widget.LinearLayout) bindings[13];
        this.registerComfirmPassword = (android.widget.EditText) bindings[5];
        this.registerComfirmPassword.setTag(null);
        this.registerConfigcode = (android.widget.EditText) bindings[2];
        this.registerConfigcode.setTag(null);
        this.registerConfigcodeClick = (android.widget.TextView) bindings[3];
        this.registerConfigcodeClick.setTag(null);
        this.registerConfigcodeImg = (android.widget.ImageView) bindings[10];
        this.registerConfigcodeLayout = (android.widget.RelativeLayout) bindings[9];
        this.registerConfigcodeTitle = (android.widget.TextView) bindings[11];
        this.registerPassword = (android.widget.EditText) bindings[4];
        this.registerPassword.setTag(null);
        this.registerPasswordLayout = (android.widget.LinearLayout) bindings[12];
        this.registerPhone = (android.widget.EditText) bindings[1];
        this.registerPhone.setTag(null);
        this.registerPhoneLayout = (android.widget.LinearLayout) bindings[8];
        this.registerRecommend = (android.widget.EditText) bindings[6];
        this.registerRecommend.setTag(null);
        this.registerRecommendLayout = (android.widget.LinearLayout) bindings[14];
        this.registerSubmitButton = (android.widget.Button) bindings[7];
        this.registerSubmitButton.setTag(null);
        setRootTag(root);
        // listeners
        mRegisterCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 must match the cases in _internalCallbackOnClick: 1 sends the code
        // and 2 registers.
        mSendCodeCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x80, so the first executeBindings attaches the watchers and click listeners
        // and also sets every text, because 0x80 is part of each text mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Nothing is lost, because 0x80 appears in every mask
                // that executeBindings tests, so a full pass runs all branches anyway.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings, which resets the field to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 50 and 19 are the ids of the vm and handler variables, the same ids these setters pass
        // to notifyPropertyChanged. Any other id gives false. A value of the wrong type fails at
        // the cast with ClassCastException.
        boolean variableSet = true;
        // vm
        if (50 == variableId) {
            setVm((RegisterViewModel) variable);
        }
        // handler
        else if (19 == variableId) {
            setHandler((RegisterHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable RegisterViewModel vm) {
        // Registers the view model as observed object 0, so its property changes arrive in
        // onFieldChange. Bit 0x1 appears in every text mask, so a new view model refreshes all
        // five fields.
        updateRegistration(0, vm);
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public RegisterViewModel getVm() {
        return mVm;
    }
    public void setHandler(@Nullable RegisterHandler handler) {
        // The handler is not observed, and its bit 0x2 is outside every mask in executeBindings,
        // so the rebind this triggers changes no view. Clicks read mHandler when they happen.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public RegisterHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed, so every other id yields false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((RegisterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into a dirty bit. Field id 0 means "all properties" and sets 0x1, which
     * refreshes every text. 38, 11, 37, 12 and 41 set the single bits for phone, code, password,
     * confirm and recommend. A true result makes the base class schedule a rebind, and an unknown
     * id gives false.
     */
    private boolean onChangeVm(RegisterViewModel Vm, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // phoneNumber
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // configCode
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // password
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // confirmPassword
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // recommend
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configCodeVm = null;
        java.lang.String confirmPasswordVm = null;
        // Both variables are read once, so the whole pass works on the same pair of objects.
        lin.buyers.login.register.RegisterViewModel Vm = mVm;
        java.lang.String recommendVm = null;
        java.lang.String passwordVm = null;
        java.lang.String phoneNumberVm = null;
        lin.buyers.login.register.RegisterHandler handler = mHandler;

        // 0xfd is every bit except the handler's 0x2, so a pass caused only by setHandler skips
        // all getter calls.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each text mask is its property bit, plus 0x1 for the whole view model, plus 0x80 for
            // a full pass. For example, 0x8 | 0x1 | 0x80 gives 0x89 for the code field. If only
            // phoneNumber changed (0x4), only the 0x85 branch matches and only the phone text is
            // read.
            if ((dirtyFlags & 0x89L) != 0) {

                    // With no view model the value stays null and is still passed to setText
                    // below, so the field is refreshed with null rather than skipped.
                    if (Vm != null) {
                        // read Vm.configCode
                        configCodeVm = Vm.getConfigCode();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (Vm != null) {
                        // read Vm.recommend
                        recommendVm = Vm.getRecommend();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (Vm != null) {
                        // read Vm.confirmPassword
                        confirmPasswordVm = Vm.getConfirmPassword();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (Vm != null) {
                        // read Vm.password
                        passwordVm = Vm.getPassword();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (Vm != null) {
                        // read Vm.phoneNumber
                        phoneNumberVm = Vm.getPhoneNumber();
                    }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
        // current one. Because of that, a value that an inverse listener just wrote back does not
        // rewrite the field and loop.
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerComfirmPassword, confirmPasswordVm);
        }
        // Listeners are attached only when 0x80 is set, after construction or invalidateAll, not
        // when the view model or handler changes. They read mVm and mHandler at event time.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerComfirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerComfirmPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerConfigcode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerConfigcodeandroidTextAttrChanged);
            this.registerConfigcodeClick.setOnClickListener(mSendCodeCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.registerRecommend, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, registerRecommendandroidTextAttrChanged);
            this.registerSubmitButton.setOnClickListener(mRegisterCallback);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerConfigcode, configCodeVm);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerPassword, passwordVm);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerPhone, phoneNumberVm);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.registerRecommend, recommendVm);
        }
    }
    /**
     * Receives the clicks from both callbacks. mHandler is read at click time, and a null handler
     * makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                lin.buyers.login.register.RegisterHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Source id 1 comes from mSendCodeCallback, which is attached to the send-code
                    // TextView.
                    handler.sendCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                lin.buyers.login.register.RegisterHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {




                    // Source id 2 comes from mRegisterCallback, which is attached to the submit
                    // button.
                    handler.register();
                }
                break;
            }
        }
    }
    /**
     * The overloads without a binding component use DataBindingUtil's default component.
     */
    @NonNull
    public static LoginRegisterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRegisterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns this binding
        // type for it.
        return (LoginRegisterViewBinding)android.databinding.DataBindingUtil.<LoginRegisterViewBinding>inflate(inflater, lin.buyers.R.layout.login_register_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginRegisterViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRegisterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root has no parent layout parameters, then
        // binds it.
        return bind(inflater.inflate(lin.buyers.R.layout.login_register_view, null, false), bindingComponent);
    }
    @NonNull
    public static LoginRegisterViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginRegisterViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag. A view inflated from any other layout throws
        // instead of being bound.
        if (!"layout/login_register_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginRegisterViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): handler
        flag 2 (0x4L): vm.phoneNumber
        flag 3 (0x8L): vm.configCode
        flag 4 (0x10L): vm.password
        flag 5 (0x20L): vm.confirmPassword
        flag 6 (0x40L): vm.recommend
        flag 7 (0x80L): null
        flag mapping end*/
}
