/*
 * Binds a form layout, which holds one EditText and one save Button, to a ModifyInfoViewModel and
 * a ModifyInfoHandler. Setting the view model, or a change that it reports, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, copies the
 * view model's id name into the EditText, and on the first pass attaches a text watcher and the
 * click listener. Edits flow back through mboundView1androidTextAttrChanged into setId_name.
 * Clicks reach _internalCallbackOnClick, which calls savePersonal on whichever handler is set at
 * that moment.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MineIndentityPersonalViewBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final lin.core.form.Form mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    public final android.widget.Button mineSavePersonButton;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.idName
            //         is vm.setId_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            // When no view model is set, the edited text is dropped, not buffered for a later vm.
            if (vmJavaLangObjectNull) {


                vm.setId_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x8. That bit
     * makes the first executeBindings attach the listeners. The bits follow the flag mapping at
     * the end of the class.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private lin.buyers.mine.modify.ModifyInfoViewModel mVm;
    @Nullable
    private lin.buyers.mine.modify.ModifyInfoHandler mHandler;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public MineIndentityPersonalViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot. setVm registers the view model in slot
        // 0, the only case onFieldChange handles.
        super(bindingComponent, root, 1);
        // Fills an array of three bound views: index 0 is the root Form, 1 the EditText and 2 the
        // save Button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (lin.core.form.Form) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mineSavePersonButton = (android.widget.Button) bindings[2];
        this.mineSavePersonButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, the EditText shows no view model text and
        // the button has no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the init bit 0x8. Both 0x8 checks in
            // executeBindings include it, so the next pass rewrites the text and reattaches the
            // watcher and click listener.
            mDirtyFlags = 0x8L;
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
        // 50 and 19 are the same ids that setVm and setHandler pass to notifyPropertyChanged. Any
        // other id returns false, so a caller can tell this layout does not use that variable.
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
        // Moves observation from the old view model to the new one, or drops it when Vm is null,
        // so later changes from the new model arrive in onFieldChange as slot 0.
        this.updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is inside the 0xd mask, so the next pass rereads getId_name. For example,
            // with flags 0x1, 0x1 & 0xd = 0x1 and the text is set, while 0x1 & 0x8 = 0 skips the
            // listener block.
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
        // Bit 0x2 lies outside every mask in executeBindings. The handler is read only when a
        // click arrives, so replacing it costs no view work.
        this.mHandler = Handler;
        synchronized(this) {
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
        // A catch-all change notice is handled like replacing the view model, by setting 0x1.
        if (fieldId == lin.buyers.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            // Field 22 sets 0x4, the flag mapping's vm.idName. That bit is in mask 0xd, so only
            // the text refresh reruns.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A change that arrives during this
            // pass therefore sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIdName = null;
        lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
        lin.buyers.mine.modify.ModifyInfoHandler handler = mHandler;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a new view model, an idName change or a full invalidate.
        // If vm is null, vmIdName stays null and the EditText is set from null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.idName
                    vmIdName = vm.getId_name();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmIdName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the init bit 0x8, so the watcher and click listener are attached once
            // per invalidateAll, not on every text refresh.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            this.mineSavePersonButton.setOnClickListener(mCallback39);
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



        // A click that arrives while no handler is set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.savePersonal();
        }
    }
    @NonNull
    public static MineIndentityPersonalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityPersonalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout through DataBindingUtil, which creates this binding for the new root
        // view.
        return (MineIndentityPersonalViewBinding)android.databinding.DataBindingUtil.<MineIndentityPersonalViewBinding>inflate(inflater, lin.buyers.R.layout.mine_indentity_personal_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineIndentityPersonalViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityPersonalViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then binds the resulting root through
        // the tag check below.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_indentity_personal_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineIndentityPersonalViewBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityPersonalViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's marker string. A view from any other
        // layout, or one whose tag was replaced, fails here before any view is cast.
        if (!"layout/mine_indentity_personal_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineIndentityPersonalViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): handler
        flag 2 (0x4L): vm.idName
        flag 3 (0x8L): null
    flag mapping end*/
}
