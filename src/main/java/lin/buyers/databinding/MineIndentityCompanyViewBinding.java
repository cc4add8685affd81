/*
 * Two-way binds the company identity form in mine_indentity_company_view to a ModifyInfoViewModel
 * and sends save-button taps to a ModifyInfoHandler. Model values reach the views in
 * executeBindings: the company name and number fill two EditTexts, and one image list fills all
 * three ImagesViews. Five inverse listeners carry edits back, each calling the matching model
 * setter, so all three image views read and write the same id_image list. Dirty bits record which
 * model property changed, so a pass reads and sets only the affected views, and a full
 * invalidation also attaches the watchers and the click listener.
 */
package lin.buyers.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import java.util.List;

import lin.buyers.mine.modify.ModifyInfoHandler;
import lin.buyers.mine.modify.ModifyInfoViewModel;
import lin.core.ImagesView;
import lin.core.form.Form;

public class MineIndentityCompanyViewBinding extends ViewDataBinding implements OnClickListener.Listener  {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.EditText etCompanyName;
    @NonNull
    public final android.widget.EditText etCompanyNumber;
    @NonNull
    public final ImagesView indentityCompanyImages1;
    @NonNull
    public final ImagesView indentityCompanyImages2;
    @NonNull
    public final ImagesView indentityCompanyImages3;
    @NonNull
    private final Form boundView0;
    @NonNull
    public final Button mineSaveCompanyButton;
    // variables
    @Nullable
    private ModifyInfoViewModel mVm;
    @Nullable
    private ModifyInfoHandler mHandler;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etCompanyNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.id_name
            //         is vm.setId_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyName);
            // localize variables for thread safety
            // vm
            lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setId_name(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same as the name listener, but copies the number field's text into the model's card
     * property.
     */
    private android.databinding.InverseBindingListener etCompanyNumberandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.card
            //         is vm.setCard((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCompanyNumber);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setCard(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Each image view has its own listener, but all three write id_image, so the model holds the
     * list from whichever view changed last, and the next rebind pushes that list into all three.
     */
    private InverseBindingListener indentityCompanyImages1imagesValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.id_image
            //         is vm.setId_image((List<java.lang.String>) callbackArg_0)
            List<java.lang.String> callbackArg_0 = ImagesView.getImages(indentityCompanyImages1);
            // localize variables for thread safety
            // vm
            ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setId_image(((List<java.lang.String>) callbackArg_0));
            }
        }
    };
    private InverseBindingListener indentityCompanyImages2imagesValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.id_image
            //         is vm.setId_image((List<java.lang.String>) callbackArg_0)
            List<java.lang.String> callbackArg_0 = ImagesView.getImages(indentityCompanyImages2);
            // localize variables for thread safety
            // vm
            ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setId_image(((List<java.lang.String>) callbackArg_0));
            }
        }
    };
    private InverseBindingListener indentityCompanyImages3imagesValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.id_image
            //         is vm.setId_image((List<java.lang.String>) callbackArg_0)
            List<java.lang.String> callbackArg_0 = ImagesView.getImages(indentityCompanyImages3);
            // localize variables for thread safety
            // vm
            ModifyInfoViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vm.setId_image(((List<java.lang.String>) callbackArg_0));
            }
        }
    };

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    
    public MineIndentityCompanyViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by the model; the handler is never registered for change
        // notices.
        super(bindingComponent, root, 1);
        // 7 bound views: the Form root at index 0, the two edit texts at 1 and 2, the image views
        // at 3 to 5 and the save button at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etCompanyName = (android.widget.EditText) bindings[1];
        this.etCompanyName.setTag(null);
        this.etCompanyNumber = (android.widget.EditText) bindings[2];
        this.etCompanyNumber.setTag(null);
        this.indentityCompanyImages1 = (ImagesView) bindings[3];
        this.indentityCompanyImages1.setTag(null);
        this.indentityCompanyImages2 = (ImagesView) bindings[4];
        this.indentityCompanyImages2.setTag(null);
        this.indentityCompanyImages3 = (ImagesView) bindings[5];
        this.indentityCompanyImages3.setTag(null);
        this.boundView0 = (Form) bindings[0];
        this.boundView0.setTag(null);
        this.mineSaveCompanyButton = (Button) bindings[6];
        this.mineSaveCompanyButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit that attaches the watchers and the button listener, and it is
                // also part of every read mask (0x25, 0x29, 0x31, 0x3d), so a full invalidation
                // reads and pushes every model value.
                mDirtyFlags = 0x20L;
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
            // Two variable ids are accepted, one for the model and one for the handler; any other
            // id returns false.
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
        // Registering the model in slot 0 routes its property notices to onFieldChange, and bit
        // 0x1 belongs to every read mask, so a new model refreshes every view.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public ModifyInfoViewModel getVm() {
        return mVm;
    }

    public void setHandler(@Nullable ModifyInfoHandler Handler) {
        // The handler is a plain field read at click time; its bit 0x2 is outside every mask in
        // executeBindings, so this requested pass updates no view.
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
    private boolean onChangeVm(ModifyInfoViewModel Vm, int fieldId) {
        // Field id 0 marks the whole model (0x1, in every read mask), while ids 22, 6 and 21 mark
        // only the name, card or image bit. For example, id 6 sets 0x8, which matches 0x29 and
        // 0x3d but not 0x25 or 0x31, so only the number field is set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unknown field id returns false, so that property change triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes that arrive while
            // bindings run set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModifyInfoViewModel vm = mVm;
        ModifyInfoHandler handler = mHandler;
        java.lang.String vmIdName = null;
        List<java.lang.String> vmIdImage = null;
        java.lang.String vmCard = null;

        // 0x3d is the union of the three read masks below; it leaves out 0x2, so a handler change
        // on its own reads nothing from the model.
        if ((dirtyFlags & 0x3dL) != 0) {

            // 0x25 covers a full invalidation, a replaced model or an id_name change.
            if ((dirtyFlags & 0x25L) != 0) {

                    // With no model the value stays null and the view is passed null.
                    if (vm != null) {
                        // read vm.id_name
                        vmIdName = vm.getId_name();
                    }
            }
            // 0x31 covers a full invalidation, a replaced model or an id_image change.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.id_image
                        vmIdImage = vm.getId_image();
                    }
            }
            // 0x29 covers a full invalidation, a replaced model or a card change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (vm != null) {
                        // read vm.card
                        vmCard = vm.getCard();
                    }
            }
        }
        // Uses the same mask as the read, so a view is set only in a pass where its value was
        // read.
        if ((dirtyFlags & 0x25L) != 0) {
            // read etCompanyName.setText(vm.id_name)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyName, vmIdName);
        }
        // Only a full invalidation attaches the watchers and the click listener; they read mVm and
        // mHandler when they fire, so replacing either one never needs them attached again.
        if ((dirtyFlags & 0x20L) != 0) {
            // The null before, on and after callbacks mean the watcher reports changes only
            // through the inverse listener, which feeds the model.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCompanyNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCompanyNumberandroidTextAttrChanged);
            ImagesView.setImagesValueChanged(this.indentityCompanyImages1, indentityCompanyImages1imagesValueAttrChanged);
            ImagesView.setImagesValueChanged(this.indentityCompanyImages2, indentityCompanyImages2imagesValueAttrChanged);
            ImagesView.setImagesValueChanged(this.indentityCompanyImages3, indentityCompanyImages3imagesValueAttrChanged);
            this.mineSaveCompanyButton.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // read etCompanyNumber.setText(vm.card)
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCompanyNumber, vmCard);
        }
        // The one id_image list is given to all three image views.
        if ((dirtyFlags & 0x31L) != 0) {
            // read indentityCompanyImages1.setImages(vm.id_image)
            this.indentityCompanyImages1.setImages(vmIdImage);
            // read indentityCompanyImages2.setImages(vm.id_image)
            this.indentityCompanyImages2.setImages(vmIdImage);
            // read indentityCompanyImages3.setImages(vm.id_image)
            this.indentityCompanyImages3.setImages(vmIdImage);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        ModifyInfoHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // A save tap calls saveCompany on the current handler; with no handler the tap is
            // ignored.
            handler.saveCompany();
        }
    }

    @NonNull
    public static MineIndentityCompanyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityCompanyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (MineIndentityCompanyViewBinding)android.databinding.DataBindingUtil.<MineIndentityCompanyViewBinding>inflate(inflater, lin.buyers.R.layout.mine_indentity_company_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineIndentityCompanyViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityCompanyViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, and then
        // checks the root and binds it.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_indentity_company_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineIndentityCompanyViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineIndentityCompanyViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout gives its root; any other view throws instead of
        // being cast blindly.
        if (!"layout/mine_indentity_company_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineIndentityCompanyViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): handler
        flag 2 (0x4L): vm.id_name
        flag 3 (0x8L): vm.card
        flag 4 (0x10L): vm.id_image
        flag 5 (0x20L): null
    flag mapping end*/
}
