/*
 * Binds a password-change form to a ModifyInfoViewModel and a ModifyInfoHandler. Setters and
 * observed view-model changes set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, reads only the view-model values whose bits are set, and writes
 * them into the two EditTexts. Text the user types flows back into the view model through the two
 * InverseBindingListeners, and the submit button's click reaches the handler's modifyPassword.
 * Listeners are attached only on a pass where the full-invalidate bit is set, which first happens
 * right after construction.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.mine.modify.ModifyInfoHandler;
import lin.buyers.mine.modify.ModifyInfoViewModel;
import lin.core.form.Form;

/**
 * Implementing OnClickListener.Listener lets mCallback route button clicks back into
 * _internalCallbackOnClick.
 */
public class MineInfoUpdatePasswordViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array (4
     * and 5), after the four bound views in slots 0 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_user_password_update, 4);
        sViewsWithIds.put(R.id.tv_user_password_confirm, 5);
    }

    @NonNull
    public final Button btnMineInfoSubmit;
    @NonNull
    public final EditText etUserPasswordConfirm;
    @NonNull
    public final EditText etUserPasswordUpdate;
    @NonNull
    private final Form formRoot;
    @Nullable
    private ModifyInfoHandler mHandler;
    /**
     * Write-back path for the confirm field: it copies the field's current text into the view
     * model, and it drops the edit while no view model is set.
     */
    private InverseBindingListener etUserPasswordConfirmTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String vmModifyconfimPasswordGet = TextViewBindingAdapter.getTextString(etUserPasswordConfirm);
            ModifyInfoViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setModifyconfimPassword(vmModifyconfimPasswordGet);
            }
        }
    };
    /**
     * Same write-back for the new-password field, which goes through setModifyPassword instead.
     */
    private InverseBindingListener etUserPasswordUpdateTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String vmModifyPasswordGet = TextViewBindingAdapter.getTextString(etUserPasswordUpdate);
            ModifyInfoViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setModifyPassword(vmModifyPasswordGet);
            }
        }
    };
    /**
     * Pending-work bits, named in the flag mapping at the end of the class. The starting value -1
     * has every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ModifyInfoViewModel mVm;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public MineInfoUpdatePasswordViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 matches the single observed object, the view model at local field id 0
        // (see setVm).
        super(bindingComponent, root, 1);
        Object[] bindings;
        // mapBindings walks the view tree and fills 6 slots: the tagged bound views plus the two
        // ids listed in sViewsWithIds.
        bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnMineInfoSubmit = (Button) bindings[3];
        // Each captured bound view has its layout tag cleared once it is stored in its field.
        this.btnMineInfoSubmit.setTag(null);
        this.etUserPasswordConfirm = (EditText) bindings[2];
        this.etUserPasswordConfirm.setTag(null);
        this.etUserPasswordUpdate = (EditText) bindings[1];
        this.etUserPasswordUpdate.setTag(null);
        this.formRoot = (Form) bindings[0];
        this.formRoot.setTag(null);
        this.tvUserPasswordConfirm = (TextView) bindings[5];
        this.tvUserPasswordUpdate = (TextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Queues the first pass, which attaches the listeners and fills both fields.
        invalidateAll();
    }

    @NonNull
    public final TextView tvUserPasswordConfirm;
    @NonNull
    public final TextView tvUserPasswordUpdate;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x10 passes every mask in executeBindings (0x1d, 0x19,
                // 0x15 and 0x10), so one full invalidate refreshes both texts and attaches the
                // listeners.
                mDirtyFlags = 0x10L;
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
     * Only ids 50 (view model) and 19 (handler) are accepted. Any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setVm((ModifyInfoViewModel) variable);
        }
        else if (19 == variableId) {
            setHandler((ModifyInfoHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ModifyInfoViewModel Vm) {
        // Registers the new view model as local field 0, so its property changes come back through
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is inside both text masks, so replacing the view model rereads and rewrites
            // both passwords.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public ModifyInfoViewModel getVm() {
        return mVm;
    }

    /**
     * The handler is not observed, and bit 0x2 is in none of executeBindings' masks, so setting it
     * updates no view. Clicks read mHandler at click time instead.
     */
    public void setHandler(@Nullable ModifyInfoHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public ModifyInfoHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ModifyInfoViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 sets the same bit as replacing the whole view model. Field 26 marks only the
     * new-password text (0x4) and field 30 only the confirm text (0x8). Returning true asks the
     * base class for a rebind, and any other field is ignored.
     */
    private boolean onChangeVm(ModifyInfoViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under one lock means a change that arrives during this
        // pass sets fresh bits and is picked up by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmModifyconfimPassword = null;
        java.lang.String vmModifyPassword = null;
        lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
        lin.buyers.mine.modify.ModifyInfoHandler handler = mHandler;

        // Example: if only 0x8 is pending, the 0x19 test passes and the 0x15 test fails, so only
        // the confirm text is read and written.
        if ((dirtyFlags & 0x1dL) != 0) {


                // With no view model, both values stay null and are still written to the fields
                // below.
                if ((dirtyFlags & 0x19L) != 0 && vm != null) {
                    // read vm.modifyconfimPassword
                    vmModifyconfimPassword = vm.getModifyconfimPassword();
                }
                if ((dirtyFlags & 0x15L) != 0 && vm != null) {
                    // read vm.modifyPassword
                    vmModifyPassword = vm.getModifyPassword();
                }
        }
        // Runs only when a full invalidate is pending, which happens once after construction
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnMineInfoSubmit.setOnClickListener(mCallback);
            // Only the inverse listener is passed, so each text change just pushes the typed text
            // back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.etUserPasswordConfirm, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserPasswordConfirmTextChanged);
            TextViewBindingAdapter.setTextWatcher(this.etUserPasswordUpdate, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUserPasswordUpdateTextChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.etUserPasswordConfirm, vmModifyconfimPassword);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.etUserPasswordUpdate, vmModifyPassword);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because this binding creates only one callback, with id 1. A
        // click made while no handler is set does nothing.
        lin.buyers.mine.modify.ModifyInfoHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.modifyPassword();
        }
    }
    @NonNull
    public static MineInfoUpdatePasswordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoUpdatePasswordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineInfoUpdatePasswordViewBinding)DataBindingUtil.inflate(inflater, R.layout.mine_info_update_password_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineInfoUpdatePasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoUpdatePasswordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.mine_info_update_password_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineInfoUpdatePasswordViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoUpdatePasswordViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not match this layout's tag makes bind throw a RuntimeException
        // instead of building a binding.
        if (!"layout/mine_info_update_password_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineInfoUpdatePasswordViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): handler
        flag 2 (0x4L): vm.modifyPassword
        flag 3 (0x8L): vm.modifyconfimPassword
        flag 4 (0x10L): null
    flag mapping end*/
}
