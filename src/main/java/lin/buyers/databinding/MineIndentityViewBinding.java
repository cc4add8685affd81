/*
 * Binds an identity form with a personal section and a company section to a ModifyInfoViewModel
 * and a ModifyInfoHandler. Four EditTexts show the view model's id name, card, company name and
 * company card. Each has an inverse listener that writes edits back through the matching setter.
 * setVm, setHandler, onChangeVm and invalidateAll record changes as bits in mDirtyFlags.
 * executeBindings takes and clears those bits, refreshes only the fields whose bits are set, and
 * on the first pass attaches the four text watchers and the two save-button listeners.
 * _internalCallbackOnClick chooses savePersonal or saveCompany by source id.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MineIndentityViewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Places the views that have ids but no bindings at fixed slots 7 to 19 of the array that
        // mapBindings fills. Slots 0 to 6 hold the root and the bound views.
        sViewsWithIds.put(lin.buyers.R.id.indentity_bar, 7);
        sViewsWithIds.put(lin.buyers.R.id.rb_personal, 8);
        sViewsWithIds.put(lin.buyers.R.id.rb_company, 9);
        sViewsWithIds.put(lin.buyers.R.id.mine_person_line, 10);
        sViewsWithIds.put(lin.buyers.R.id.mine_company_line, 11);
        sViewsWithIds.put(lin.buyers.R.id.view_personal, 12);
        sViewsWithIds.put(lin.buyers.R.id.personal_image1, 13);
        sViewsWithIds.put(lin.buyers.R.id.personal_image2, 14);
        sViewsWithIds.put(lin.buyers.R.id.personal_image3, 15);
        sViewsWithIds.put(lin.buyers.R.id.view_company, 16);
        sViewsWithIds.put(lin.buyers.R.id.company_image1, 17);
        sViewsWithIds.put(lin.buyers.R.id.company_image2, 18);
        sViewsWithIds.put(lin.buyers.R.id.company_image3, 19);
    }
    // views
    @NonNull
    public final android.widget.ImageButton companyImage1;
    @NonNull
    public final android.widget.ImageButton companyImage2;
    @NonNull
    public final android.widget.ImageButton companyImage3;
    @NonNull
    public final android.widget.EditText etCompanyName;
    @NonNull
    public final android.widget.EditText etCompanyNumber;
    @NonNull
    public final android.widget.EditText etPersonalIdNum;
    @NonNull
    public final android.widget.EditText etPersonalName;
    @NonNull
    public final android.widget.RadioGroup indentityBar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mineCompanyLine;
    @NonNull
    public final android.widget.TextView minePersonLine;
    @NonNull
    public final android.widget.Button mineSaveCompanyButton;
    @NonNull
    public final android.widget.Button mineSavePersonButton;
    @NonNull
    public final android.widget.ImageButton personalImage1;
    @NonNull
    public final android.widget.ImageButton personalImage2;
    @NonNull
    public final android.widget.ImageButton personalImage3;
    @NonNull
    public final android.widget.RadioButton rbCompany;
    @NonNull
    public final android.widget.RadioButton rbPersonal;
    @NonNull
    public final android.widget.LinearLayout viewCompany;
    @NonNull
    public final android.widget.LinearLayout viewPersonal;
    // variables
    @Nullable
    private lin.buyers.mine.modify.ModifyInfoHandler mHandler;
    @Nullable
    private lin.buyers.mine.modify.ModifyInfoViewModel mVm;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCompanyNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.companyName
            //         is vm.setCompanyName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyName);
            // localize variables for thread safety
            // vm
            lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setCompanyName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the company number field's text into setCompanyCard. Edits are dropped while vm is
     * null.
     */
    private android.databinding.InverseBindingListener etCompanyNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.companyCard
            //         is vm.setCompanyCard((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyNumber);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setCompanyCard(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the personal id number field's text into setCard. It is the inverse of the refresh
     * gated by bit 0x8.
     */
    private android.databinding.InverseBindingListener etPersonalIdNumandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.card
            //         is vm.setCard((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPersonalIdNum);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setCard(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the personal name field's text into setId_name, the same view model property that the
     * personal-only form edits.
     */
    private android.databinding.InverseBindingListener etPersonalNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.idName
            //         is vm.setId_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPersonalName);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setId_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x10, the init
     * bit in the flag mapping at the end.
     */
    private long mDirtyFlags = -1L;
    /**
     * Wraps this binding with source id 2 for the company save button. mCallback3 below uses id 1
     * for the personal save button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public MineIndentityViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, which setVm fills with the view model as slot 0.
        super(bindingComponent, root, 1);
        // Fills an array of 20 views. Indices 0 to 6 are the tag-bound views (root, personal name,
        // id number, personal save, company name, company number, company save), and 7 to 19 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Views found through sViewsWithIds keep their tags. Only the tag-bound views below have
        // their tags cleared after mapping.
        this.companyImage1 = (android.widget.ImageButton) bindings[17];
        this.companyImage2 = (android.widget.ImageButton) bindings[18];
        this.companyImage3 = (android.widget.ImageButton) bindings[19];
        this.etCompanyName = (android.widget.EditText) bindings[4];
        this.etCompanyName.setTag(null);
        this.etCompanyNumber = (android.widget.EditText) bindings[5];
        this.etCompanyNumber.setTag(null);
        this.etPersonalIdNum = (android.widget.EditText) bindings[2];
        this.etPersonalIdNum.setTag(null);
        this.etPersonalName = (android.widget.EditText) bindings[1];
        this.etPersonalName.setTag(null);
        this.indentityBar = (android.widget.RadioGroup) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mineCompanyLine = (android.widget.TextView) bindings[11];
        this.minePersonLine = (android.widget.TextView) bindings[10];
        this.mineSaveCompanyButton = (android.widget.Button) bindings[6];
        this.mineSaveCompanyButton.setTag(null);
        this.mineSavePersonButton = (android.widget.Button) bindings[3];
        this.mineSavePersonButton.setTag(null);
        this.personalImage1 = (android.widget.ImageButton) bindings[13];
        this.personalImage2 = (android.widget.ImageButton) bindings[14];
        this.personalImage3 = (android.widget.ImageButton) bindings[15];
        this.rbCompany = (android.widget.RadioButton) bindings[9];
        this.rbPersonal = (android.widget.RadioButton) bindings[8];
        this.viewCompany = (android.widget.LinearLayout) bindings[16];
        this.viewPersonal = (android.widget.LinearLayout) bindings[12];
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, no text watcher or click listener is
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x10. That bit is in every mask used in executeBindings, so all four texts
            // refresh and all listeners reattach on the next pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same ids that setVm and setHandler report through notifyPropertyChanged. Any other
        // id returns false.
        if (50 == variableId) {
            setVm((lin.buyers.mine.modify.ModifyInfoViewModel) variable);
        } else if (19 == variableId) {
            setHandler((lin.buyers.mine.modify.ModifyInfoHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable lin.buyers.mine.modify.ModifyInfoViewModel Vm) {
        // Moves observation to the new view model, or drops it when Vm is null, so its change
        // notices reach onFieldChange as slot 0.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is in masks 0x11, 0x15 and 0x19, so replacing the view model refreshes all four
            // texts. It is not in the 0x10 block, so listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public lin.buyers.mine.modify.ModifyInfoViewModel getVm() {
        return mVm;
    }
    public void setHandler(@Nullable lin.buyers.mine.modify.ModifyInfoHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x2. The handler is read at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Nullable
    public lin.buyers.mine.modify.ModifyInfoHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((lin.buyers.mine.modify.ModifyInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(lin.buyers.mine.modify.ModifyInfoViewModel Vm, int fieldId) {
        // A catch-all change notice is handled like a new view model, refreshing all four fields.
        if (fieldId == lin.buyers.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // Field 22 sets 0x4 (vm.idName), which only mask 0x15 contains, so only the personal
            // name field is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // Field 6 sets 0x8 (vm.card), which only mask 0x19 contains, so only the id number
            // field is rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other field id is ignored. The company name and company card have no bit of their
        // own, so they refresh only on 0x1 or 0x10.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the bits under the lock. A change arriving mid-pass sets new bits
            // and leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmCompanyName = null;
        java.lang.String vmCompanyCard = null;
        java.lang.String vmIdName = null;
        java.lang.String vmCard = null;
        lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
        lin.buyers.mine.modify.ModifyInfoHandler handler = mHandler;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10. For example, flags 0x2 give 0x2 & 0x1d = 0, so nothing
        // is read. No later block matches either, and that pass changes no view.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x11 means a new view model or init. Both company values are read together because
            // they share that trigger.
            if ((dirtyFlags & 0x11L) != 0) {

                if (vm != null) {
                    // read vm.companyName
                    vmCompanyName = vm.getCompanyName();
                    // read vm.companyCard
                    vmCompanyCard = vm.getCompanyCard();
                }
            }
            // With flags 0x4, 0x4 & 0x15 = 0x4 and idName is read. Both 0x4 & 0x11 and 0x4 & 0x19
            // are 0, so the other getters are skipped.
            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.idName
                    vmIdName = vm.getId_name();
                }
            }
            // 0x19 means a new view model, a card change or init. If vm is null, vmCard stays
            // null.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.card
                    vmCard = vm.getCard();
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Company fields are rewritten only when their values were read above. Otherwise the
            // texts the user typed stay untouched.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyName, vmCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyNumber, vmCompanyCard);
        }
        // Init only: watchers and click listeners are attached once per invalidateAll, so ordinary
        // field refreshes do not stack duplicate listeners.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyNumberandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPersonalIdNum, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPersonalIdNumandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPersonalName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPersonalNameandroidTextAttrChanged);
            this.mineSaveCompanyButton.setOnClickListener(mCallback4);
            this.mineSavePersonButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same 0x19 mask as the read above, so vmCard is never written here without
            // having been read first.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPersonalIdNum, vmCard);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPersonalName, vmIdName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        lin.buyers.mine.modify.ModifyInfoHandler handler = mHandler;
        // sourceId comes from the wrapper built in the constructor: 1 for the personal save button
        // and 2 for the company save button. Any other id does nothing.
        switch(sourceId) {
            case 1: {



                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, the click is ignored.
                if (handlerJavaLangObjectNull) {


                    handler.savePersonal();
                }
                break;
            }
            case 2: {



                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, the click is ignored.
                if (handlerJavaLangObjectNull) {


                    handler.saveCompany();
                }
                break;
            }
        }
    }
    @NonNull
    public static MineIndentityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which creates this binding for the new root
        // view.
        return (MineIndentityViewBinding)android.databinding.DataBindingUtil.<MineIndentityViewBinding>inflate(inflater, lin.buyers.R.layout.mine_indentity_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineIndentityViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the root through the tag
        // check below.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_indentity_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineIndentityViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's marker string. Views from other layouts fail
        // here before any cast runs.
        if (!"layout/mine_indentity_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineIndentityViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): handler
        flag 2 (0x4L): vm.idName
        flag 3 (0x8L): vm.card
        flag 4 (0x10L): null
    flag mapping end*/
}
