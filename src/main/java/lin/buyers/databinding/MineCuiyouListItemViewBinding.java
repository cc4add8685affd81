/*
 * Binds one User to a row of four views: a LinearLayout root and three TextViews that show, in
 * order, the true name, the user name and wxno. setUser stores the User, sets dirty bit 0x1 and
 * asks for a rebind. setVariable reaches setUser only for id 46. invalidateAll sets bit 0x2
 * instead. executeBindings later takes and clears the bits under the lock. If either bit was set,
 * it rewrites all three texts in one pass.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.User;

/**
 * Shows one cuiyou User as a list row: true name, user name and WeChat number. The User is not
 * observed, so only setUser refreshes the texts.
 */
public class MineCuiyouListItemViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private User mUser;

    /**
     * Dirty bits: 0x1 means the user changed and 0x2 means a full rebind was asked for. The field
     * starts at -1, with all bits set, so the first executeBindings writes the texts. Every read
     * and write of it goes through synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public MineCuiyouListItemViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 4 views numbered 0 to 3 in the layout into an array indexed by that number.
        // The casts below depend on that numbering matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills in the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 bit is dropped. This loses nothing,
                // because the 0x3 mask in executeBindings treats both bits alike.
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
        // Only variable id 46 is taken here; any other id returns false, so the caller can tell
        // the variable was not accepted. A non-User value for id 46 throws ClassCastException.
        if (46 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 46 that setVariable accepts.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots the flags and clears them under the lock. A setUser that arrives during
            // this pass then sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userTrueName = null;
        java.lang.String userUserName = null;
        java.lang.String userWxno = null;
        // Reads mUser once into a local, so all three texts come from the same User even if
        // setUser runs in the meantime.
        User user = mUser;

        // 0x3 covers both dirty bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 != 0,
        // so the texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null user clears all three texts.
                if (user != null) {
                    // read user.trueName
                    userTrueName = user.getTrueName();
                    // read user.userName
                    userUserName = user.getUserName();
                    // read user.wxno
                    userWxno = user.getWxno();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, userTrueName);
            TextViewBindingAdapter.setText(this.mboundView2, userUserName);
            TextViewBindingAdapter.setText(this.mboundView3, userWxno);
        }
    }

    @NonNull
    public static MineCuiyouListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCuiyouListItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MineCuiyouListItemViewBinding>inflate(inflater, R.layout.mine_cuiyou_list_item_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCuiyouListItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string. Any other tag,
        // including null, throws RuntimeException before a binding is built.
        if (!"layout/mine_cuiyou_list_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCuiyouListItemViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
