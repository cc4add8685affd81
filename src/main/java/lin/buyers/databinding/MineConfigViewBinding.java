/*
 * Maps the root, four Switch views and the logout button, and copies four boolean settings from
 * the Global variable onto the switches in executeBindings. setGlobal marks bit 0x1 and
 * invalidateAll marks bit 0x2. Either bit makes the next pass read all four settings and write all
 * four switches, so no switch is updated alone.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.model.User;
import lin.core.form.Switch;

/**
 * Binds mine_config_view. The four switches show the settings that global holds; loginUser is
 * kept but no view reads it.
 */
public class MineConfigViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The logout button has only an id, so it is found through this table at index 5, and no
        // tag is cleared on it.
        sViewsWithIds.put(R.id.mine_config_logout_button, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final Switch mineConfigJoinUserExperience;
    @NonNull
    public final Switch mineConfigCostprice;
    @NonNull
    public final Switch mineConfigWithprice;
    @NonNull
    public final Switch mineConfigWithvideo;
    @NonNull
    public final Button mineConfigLogoutButton;
    // variables
    @Nullable
    private Global mGlobal;
    @Nullable
    private User mLoginUser;

    private long mDirtyFlags = -1L;

    public MineConfigViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Global is not observable, so there is nothing to observe: a setting changed elsewhere
        // shows only after setGlobal or invalidateAll.
        super(bindingComponent, root, 0);
        // The count 6 sizes the array: index 0 is the root, 1 to 4 are the switches in settings
        // order, and 5 is the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mineConfigJoinUserExperience = (Switch) bindings[1];
        this.mineConfigJoinUserExperience.setTag(null);
        this.mineConfigCostprice = (Switch) bindings[2];
        this.mineConfigCostprice.setTag(null);
        this.mineConfigWithprice = (Switch) bindings[3];
        this.mineConfigWithprice.setTag(null);
        this.mineConfigWithvideo = (Switch) bindings[4];
        this.mineConfigWithvideo.setTag(null);
        this.mineConfigLogoutButton = (Button) bindings[5];
        setRootTag(root);
        // Flags start at -1 and become 0x2 here, so the first pass always sets the switches, all
        // off while global is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 is dropped; both bits lead to the
                // same full update.
                mDirtyFlags = 0x2L;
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
        // 16 is the id setGlobal reports and 23 belongs to loginUser; an unknown id returns false
        // so the caller knows it was not applied.
        if (16 == variableId) {
            setGlobal((Global) variable);
        }
        else if (23 == variableId) {
            setLoginUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGlobal(@Nullable Global Global) {
        this.mGlobal = Global;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setLoginUser(@Nullable User LoginUser) {
        // Stores the user without setting a dirty bit or requesting a rebind, since no view reads
        // it.
        this.mLoginUser = LoginUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is registered, so no field change reaches this switch.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setGlobal call during the pass marks 0x1 again
            // and gets its own pass.
            mDirtyFlags = 0;
        }
        boolean globalJoinUserExperience = false;
        boolean globalDisplayCostPrice = false;
        boolean globalShareWithPrice = false;
        boolean globalShareWithVideo = false;
        // Read once into a local, so the whole pass uses one Global even if setGlobal runs
        // meanwhile.
        Global global = mGlobal;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null global leaves every switch off.
                if (global != null) {
                    // read global.joinUserExperience
                    globalJoinUserExperience = global.isJoinUserExperience();
                    // read global.displayCostPrice
                    globalDisplayCostPrice = global.isDisplayCostPrice();
                    // read global.shareWithPrice
                    globalShareWithPrice = global.isShareWithPrice();
                    // read global.shareWithVideo
                    globalShareWithVideo = global.isShareWithVideo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mineConfigJoinUserExperience.setSwitch(globalJoinUserExperience);
            this.mineConfigCostprice.setSwitch(globalDisplayCostPrice);
            this.mineConfigWithprice.setSwitch(globalShareWithPrice);
            this.mineConfigWithvideo.setSwitch(globalShareWithVideo);
        }
    }

    @NonNull
    public static MineConfigViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineConfigViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MineConfigViewBinding>inflate(inflater, R.layout.mine_config_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineConfigViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that lacks this layout's root tag.
        if (!"layout/mine_config_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineConfigViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): global
        flag 1 (0x2L): null
    flag mapping end*/
}
