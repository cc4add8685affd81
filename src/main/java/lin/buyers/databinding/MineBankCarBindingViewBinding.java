/*
 * Binds a bank-card form layout to a ModifyInfoViewModel and a ModifyInfoHandler. The constructor
 * pulls six views out of the inflated tree, and executeBindings pushes the model's true name and
 * three card strings into the EditTexts. Edits flow back through three InverseBindingListeners
 * that call the matching model setters, and the save button forwards clicks to the handler's
 * bankCardBinding. Pending work is kept as bits in mDirtyFlags, which setters, invalidateAll and
 * onChangeVm set and executeBindings consumes in one pass. Instances come from the static inflate
 * and bind helpers, which check the root view's layout tag first.
 */
package lin.buyers.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import lin.buyers.Global;
import lin.buyers.mine.modify.ModifyInfoHandler;
import lin.buyers.mine.modify.ModifyInfoViewModel;

public class MineBankCarBindingViewBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * There are no included layouts and no views found only by id, so mapBindings locates every
     * view by its binding tag alone.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.EditText bankCardName;
    @NonNull
    public final android.widget.EditText etBankCardChild;
    @NonNull
    public final android.widget.EditText etBankCardNum;
    @NonNull
    public final android.widget.EditText etBankCardParent;
    @NonNull
    private final lin.core.form.Form form;
    @NonNull
    public final android.widget.Button mineSaveBankCarButton;
    // variables
    @Nullable
    private ModifyInfoViewModel mVm;
    @Nullable
    private Global mGlobal;
    @Nullable
    private ModifyInfoHandler mHandler;
    @Nullable
    private final android.view.View.OnClickListener mineSaveBankCarButtonOnClickListener;
    /**
     * Bit layout, as read by executeBindings: 0x1 for the whole view model, 0x4 for the handler,
     * 0x8 for the true name, 0x10 for the card number, 0x20 for the parent field, 0x40 for the
     * child field and 0x80 for full invalidation. The constructor replaces the starting -1 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Two-way path for etBankCardChild: it reads the current text and stores it in the view model.
     * With no model set, the edit is dropped instead of throwing. This listener is attached only
     * in executeBindings, on the 0x80 pass.
     */
    private android.databinding.InverseBindingListener etBankCardChildandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bank_card_child
            //         is vm.setBank_card_child((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBankCardChild);
            ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setBank_card_child(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as the child field, applied to the card number.
     */
    private android.databinding.InverseBindingListener etBankCardNumandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bank_card_num
            //         is vm.setBank_card_num((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBankCardNum);
            ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setBank_card_num(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as the child field, applied to the parent field.
     */
    private android.databinding.InverseBindingListener etBankCardParentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.bank_card_parent
            //         is vm.setBank_card_parent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etBankCardParent);
            ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setBank_card_parent(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Passes 1 as the count of observable slots, and slot 0 is the view model registered in setVm.
     * mapBindings fills six entries with the Form root at index 0. Each view's tag is cleared once
     * the view has been found.
     */
    public MineBankCarBindingViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bankCardName = (android.widget.EditText) bindings[1];
        this.bankCardName.setTag(null);
        this.etBankCardChild = (android.widget.EditText) bindings[4];
        this.etBankCardChild.setTag(null);
        this.etBankCardNum = (android.widget.EditText) bindings[2];
        this.etBankCardNum.setTag(null);
        this.etBankCardParent = (android.widget.EditText) bindings[3];
        this.etBankCardParent.setTag(null);
        this.form = (lin.core.form.Form) bindings[0];
        this.form.setTag(null);
        this.mineSaveBankCarButton = (android.widget.Button) bindings[5];
        this.mineSaveBankCarButton.setTag(null);
        setRootTag(root);
        // listeners
        mineSaveBankCarButtonOnClickListener = new OnClickListener(this, 1);
        // Sets the 0x80 bit so the first executeBindings fills every field and attaches all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them: 0x80 alone is in every mask that
                // executeBindings tests (0xf9, 0xc1, 0xa1, 0x89, 0x91, 0x80), so it triggers every
                // step.
                mDirtyFlags = 0x80L;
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
        if (50 == variableId) {
            setVm((ModifyInfoViewModel) variable);
        }
        else if (16 == variableId) {
            setGlobal((Global) variable);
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
        // Moves the observation of slot 0 to the new model, or drops it on null, so the model's
        // property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every text mask, so a new model reloads all four fields; for example,
            // flags 0x1 match 0xc1, 0xa1, 0x89 and 0x91.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public ModifyInfoViewModel getVm() {
        return mVm;
    }
    public void setGlobal(@Nullable Global Global) {
        // Stored without a dirty bit or a rebind, since executeBindings reads no expression that
        // uses it.
        this.mGlobal = Global;
    }
    @Nullable
    public Global getGlobal() {
        return mGlobal;
    }
    public void setHandler(@Nullable ModifyInfoHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 lies outside the 0xf9 mask, so this rebind updates no view. The click
            // callback reads mHandler at click time, so the new handler applies anyway.
            mDirtyFlags |= 0x4L;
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
     * Maps a model property id to its dirty bit and returns true to schedule a rebind: 27 sets 0x8
     * (true name), 4 sets 0x10 (number), 5 sets 0x20 (parent), 3 sets 0x40 (child) and 0 sets 0x1
     * (all fields). Unknown ids return false and trigger nothing.
     */
    private boolean onChangeVm(ModifyInfoViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so changes that arrive during this pass set
        // fresh bits and get a rebind of their own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmBankCardChild = null;
        java.lang.String vmBankCardParent = null;
        lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
        lin.buyers.mine.modify.ModifyInfoHandler handler = mHandler;
        java.lang.String vmModifyTrueName = null;
        java.lang.String vmBankCardNum = null;

        // 0xf9 is the union of the four read masks, so the model is queried only when at least one
        // text field needs it. A null model leaves the strings null, and those nulls are still
        // passed to setText below.
        if ((dirtyFlags & 0xf9L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.bank_card_child
                        vmBankCardChild = vm.getBank_card_child();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.bank_card_parent
                        vmBankCardParent = vm.getBank_card_parent();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                    if (vm != null) {
                        // read vm.modifyTrueName
                        vmModifyTrueName = vm.getModifyTrueName();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (vm != null) {
                        // read vm.bank_card_num
                        vmBankCardNum = vm.getBank_card_num();
                    }
            }
        }
        // Each mask combines the field's own bit, the whole-model bit 0x1 and the full bit 0x80.
        // For example, a change to property 5 sets only 0x20, so only etBankCardParent (mask 0xa1)
        // is written.
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankCardName, vmModifyTrueName);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBankCardChild, vmBankCardChild);
        }
        // Text watchers and the click listener are attached only on a full invalidation, which the
        // constructor ensures once; later passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankCardChild, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etBankCardChildandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankCardNum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etBankCardNumandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBankCardParent, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , etBankCardParentandroidTextAttrChanged);
            this.mineSaveBankCarButton.setOnClickListener(mineSaveBankCarButtonOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBankCardNum, vmBankCardNum);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etBankCardParent, vmBankCardParent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        ModifyInfoHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.bankCardBinding();
        }
    }
    @NonNull
    public static MineBankCarBindingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineBankCarBindingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MineBankCarBindingViewBinding)android.databinding.DataBindingUtil.<MineBankCarBindingViewBinding>inflate(inflater, lin.buyers.R.layout.mine_bank_car_binding_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineBankCarBindingViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineBankCarBindingViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lin.buyers.R.layout.mine_bank_car_binding_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineBankCarBindingViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineBankCarBindingViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a binding is never built
        // over the views of another layout.
        if (!"layout/mine_bank_car_binding_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineBankCarBindingViewBinding(bindingComponent, view);
    }
}
