/*
 * Binds the company profile list item layout so that its single text view shows the title of a
 * CompanyProfileModel. The root and the title view are found by position, since no view is looked
 * up by id. setModel marks bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads the title when either bit is set and passes it to the text adapter, giving
 * null when there is no model.
 */
package lin.buyers.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.mine.CompanyProfileModel;

public class MineCompanyProfileItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so mapBindings fills only the two tagged slots: the root and
     * the title.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit starts set, so the binding is reported as pending before its first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CompanyProfileModel mModel;
    @NonNull
    public final TextView companyTitleItem;
    @NonNull
    private final LinearLayout mboundView0;

    public MineCompanyProfileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields means that no field-change callbacks are routed here and
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.companyTitleItem = (TextView) bindings[1];
        // The title view and the root have their tags cleared once mapBindings has picked them up.
        this.companyTitleItem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only the invalidation bit 0x2, which the 0x3 mask in executeBindings treats
                // like a model change.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 24; any other id leaves the model untouched and returns false.
        if (24 == variableId) {
            setModel((CompanyProfileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CompanyProfileModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records a new model under the lock that executeBindings reads and clears.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public CompanyProfileModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        CompanyProfileModel model = mModel;


        // Mask 0x3 matches either bit. After invalidateAll the flags are 0x2, 0x2 & 0x3 is
        // nonzero, and the title is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, modelTitle stays null and setText receives null.
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.companyTitleItem, modelTitle);
        }
    }
    @NonNull
    public static MineCompanyProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCompanyProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineCompanyProfileItemBinding)DataBindingUtil.<MineCompanyProfileItemBinding>inflate(inflater, lin.buyers.R.layout.mine_company_profile_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCompanyProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCompanyProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks the layout tag.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_company_profile_item, null, false), bindingComponent);
    }
    @NonNull
    public static MineCompanyProfileItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCompanyProfileItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this item layout is accepted; any other tag throws a
        // RuntimeException that names the tag it found.
        if (!"layout/mine_company_profile_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCompanyProfileItemBinding(bindingComponent, view);
    }
}
