/*
 * Binds one nullable User to a layout with a scroll container and four text views, and shows one
 * pair of text views or the other depending on user.isDL(). The constructor maps the five views,
 * tags the root and marks everything dirty. setUser stores the user, sets a dirty bit and requests
 * a rebind. executeBindings later takes and clears the dirty bits under the object's lock and
 * applies the visibilities. The user is not observed, so changes made inside a User after setUser
 * show up only when setUser is called again.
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

import lin.buyers.model.User;

public class MineInfoAboutFcbbViewBinding extends ViewDataBinding {
    /**
     * Both are null because this layout has no included layouts and no view is located by id
     * alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final lin.core.ptr.PtrScrollView scrollView;
    @NonNull
    private final android.widget.TextView textView1;
    @NonNull
    private final android.widget.TextView textView2;
    @NonNull
    private final android.widget.TextView textView3;
    @NonNull
    private final android.widget.TextView textView4;
    // variables
    @Nullable
    private User mUser;

    // runtime flags
    private long mDirtyFlags = -1L;

    
    /**
     * mapBindings returns the five views in layout order, with index 0 being the scroll root. Each
     * setTag(null) clears the tag that was used to find the view.
     */
    public MineInfoAboutFcbbViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.scrollView = (lin.core.ptr.PtrScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView1 = (android.widget.TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        // setRootTag attaches this binding to the root view. invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 is the full-rebind bit and 0x1 is the user bit. Replacing the flags instead of
        // OR-ing them loses nothing, because either bit alone leads to the same visibility update.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed. The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 46, the id that setUser notifies, is accepted. Any other id returns false and
        // leaves the value unused.
        if (46 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The user is stored without registering it for observation, and it is read only at the next
     * executeBindings. A later call replaces it.
     */
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setUser that arrives during this
        // pass sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        boolean userIsDl = false;
        int userIsDlViewVISIBLEViewGONE = 0;
        int userIsDlViewGONEViewVISIBLE = 0;
        User user = mUser;


        // Mask 0x3 covers the user bit and the full-rebind bit. When neither is set, no view is
        // touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null user leaves userIsDl false, so it shows the same views as isDL() returning
            // false.
            if (user != null) {
                // read User.isDL()
                userIsDl = user.isDL();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userIsDl) {
                    dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // For example, isDL() true gives VISIBLE for textView1 and textView3 and GONE for
            // textView2 and textView4. false or a null user gives the reverse, so exactly two of
            // the four are shown after each pass.
            if(userIsDl) {
                    userIsDlViewVISIBLEViewGONE = android.view.View.VISIBLE;
            } else {
                    userIsDlViewVISIBLEViewGONE = android.view.View.GONE;
            }
            if(userIsDl) {
                    userIsDlViewGONEViewVISIBLE = android.view.View.GONE;
            } else {
                    userIsDlViewGONEViewVISIBLE = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView1.setVisibility(userIsDlViewVISIBLEViewGONE);
            this.textView2.setVisibility(userIsDlViewGONEViewVISIBLE);
            this.textView3.setVisibility(userIsDlViewVISIBLEViewGONE);
            this.textView4.setVisibility(userIsDlViewGONEViewVISIBLE);
        }
    }
    
    @NonNull
    public static MineInfoAboutFcbbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. root and attachToRoot are passed through to inflation
        // unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoAboutFcbbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MineInfoAboutFcbbViewBinding>inflate(inflater, lin.buyers.R.layout.mine_info_about_fcbb_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineInfoAboutFcbbViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoAboutFcbbViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the resulting root.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_info_about_fcbb_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineInfoAboutFcbbViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineInfoAboutFcbbViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout, or one with no
        // tag, throws RuntimeException before any binding is built.
        if (!"layout/mine_info_about_fcbb_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineInfoAboutFcbbViewBinding(bindingComponent, view);
    }

}
