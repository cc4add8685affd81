/*
 * Binds a small form for editing a nick name. An EditText is kept in sync both ways with
 * ModifyInfoViewModel's modifyNickName, and a submit button's clicks go to
 * ModifyInfoHandler.modifyNickName. The view model is registered for property callbacks in setVm,
 * and onFieldChange converts those callbacks into dirty bits. The handler is only stored and is
 * read at click time. executeBindings takes and clears the bits under the lock, sets the text when
 * the model or its property changed, and attaches the click and text listeners only on a full
 * rebind. Typed text goes back into the model through nickTextListener.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MineInfoNickNameViewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tvUserNickUpdate is the only view found by id, at index 3. It has no binding expression, so
     * its tag is never cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(lin.buyers.R.id.tv_user_nick_update, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnMineInfoSubmit;
    @NonNull
    public final android.widget.EditText etUserNickUpdate;
    @NonNull
    private final lin.core.form.Form form;
    @NonNull
    public final android.widget.TextView tvUserNickUpdate;
    // variables
    @Nullable
    private lin.buyers.mine.modify.ModifyInfoHandler mHandler;
    /**
     * The view model is observed through slot 0 once it is given to setVm. The handler above is
     * read only when the button is clicked.
     */
    @Nullable
    private lin.buyers.mine.modify.ModifyInfoViewModel mVm;
    // listeners
    private android.databinding.InverseBindingListener nickTextListener;
    /**
     * mCallback5 is built once in the constructor with source id 1. It forwards button clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // runtime flags
    private long mDirtyFlags = -1L;

    
    public MineInfoNickNameViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed slots. Slot 0 holds the view model.
        super(bindingComponent, root, 1);
        // nickTextListener is attached on the first full bind. Every text change writes the
        // EditText's current text into the view model.
        nickTextListener = new android.databinding.InverseBindingListener() {

            @Override
            public void onChange() {
                // Inverse of vm.modifyNickName
                //         is vm.setModifyNickName((String) callbackArg_0)
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
                // etUserNickUpdate.getTextString()
                java.lang.String etUserNickUpdateGetTextString = null;


                // etUserNickUpdate.getTextString()
                etUserNickUpdateGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUserNickUpdate);
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                // Without a view model the edit is kept only in the EditText.
                if (vmJavaLangObjectNull) {


                    vm.setModifyNickName(((java.lang.String) (etUserNickUpdateGetTextString)));
                }
            }
        };
        // The four views are: index 0 the form root, 1 the EditText, 2 the submit button and 3 the
        // id-only text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnMineInfoSubmit = (android.widget.Button) bindings[2];
        this.btnMineInfoSubmit.setTag(null);
        this.etUserNickUpdate = (android.widget.EditText) bindings[1];
        this.etUserNickUpdate.setTag(null);
        this.form = (lin.core.form.Form) bindings[0];
        this.form.setTag(null);
        this.tvUserNickUpdate = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The listeners are attached only under bit 0x8, so this first full rebind is where they
        // get wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The bits are: 0x1 new view model or all of its properties changed, 0x2 new handler,
            // 0x4 nick name property changed, 0x8 full rebind.
            mDirtyFlags = 0x8L;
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
        // Id 50 maps to setVm and id 19 to setHandler. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (50 == variableId) {
            setVm((lin.buyers.mine.modify.ModifyInfoViewModel) variable);
        }
        else if (19 == variableId) {
            setHandler((lin.buyers.mine.modify.ModifyInfoHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable lin.buyers.mine.modify.ModifyInfoViewModel Vm) {
        // updateRegistration stops observing the previous view model in slot 0 and starts
        // observing this one. null leaves the slot unobserved.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public lin.buyers.mine.modify.ModifyInfoViewModel getVm() {
        return mVm;
    }

    /**
     * Bit 0x2 is in none of executeBindings' masks, so replacing the handler changes no view. Only
     * later clicks see it.
     */
    public void setHandler(@Nullable lin.buyers.mine.modify.ModifyInfoHandler Handler) {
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
        // Only slot 0, the view model, is handled. Other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((lin.buyers.mine.modify.ModifyInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(lin.buyers.mine.modify.ModifyInfoViewModel Vm, int fieldId) {
        // Field id 0 means every property changed and shares bit 0x1 with replacing the model.
        // Field id 25 sets 0x4. Both return true to ask for a rebind, and any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String vmModifyNickName = null;
        lin.buyers.mine.modify.ModifyInfoViewModel vm = mVm;
        lin.buyers.mine.modify.ModifyInfoHandler handler = mHandler;


        // Mask 0xd is 0x1 | 0x4 | 0x8. For example, a pass with only 0x2 set gives 0x2 & 0xd = 0
        // and leaves the text untouched, while 0x1 gives 0x1 and re-reads modifyNickName.
        if ((dirtyFlags & 0xdL) != 0) {

            // A null view model leaves vmModifyNickName null, and that null is bound to the field.
            if (vm != null) {
                    // read vm.modifyNickName
                    vmModifyNickName = vm.getModifyNickName();
            }
        }
        // Wiring the listeners only on a full rebind keeps model changes from adding the watcher
        // again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnMineInfoSubmit.setOnClickListener(mCallback5);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserNickUpdate, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nickTextListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUserNickUpdate, vmModifyNickName);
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


        // Taking one local copy of mHandler means a handler cleared between the null check and the
        // call cannot cause a NullPointerException. sourceId is ignored because the button is the
        // only click source.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.modifyNickName();
        }
    }
    @NonNull
    public static MineInfoNickNameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root and attachToRoot are passed through to inflation
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoNickNameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MineInfoNickNameViewBinding>inflate(inflater, lin.buyers.R.layout.mine_info_nick_name_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineInfoNickNameViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoNickNameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates and binds the root.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_info_nick_name_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineInfoNickNameViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoNickNameViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the mine_info_nick_name_view marker tag is rejected with
        // RuntimeException, so no binding is built for the wrong layout.
        if (!"layout/mine_info_nick_name_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineInfoNickNameViewBinding(bindingComponent, view);
    }

}
