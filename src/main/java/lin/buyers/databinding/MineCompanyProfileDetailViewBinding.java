/*
 * Binds the company profile detail layout so that its first text view shows the content of a
 * CompanyProfileModel; the other views are exposed as fields for callers to wire up. setModel
 * marks bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. When executeBindings sees
 * either bit, it reads the model's content and writes it to that text view. A null model leads to
 * null being passed to the text adapter.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.mine.CompanyProfileModel;

public class MineCompanyProfileDetailViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the view ids to slots 2 through 6; slot 0 is the root and slot 1 is the content
        // text view, both taken by position in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_images, 2);
        sViewsWithIds.put(R.id.layout_share, 3);
        sViewsWithIds.put(R.id.mine_share_to_moment, 4);
        sViewsWithIds.put(R.id.share_to_moments, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }

    /**
     * Every bit starts set, so the binding counts as pending until the first executeBindings
     * clears the flags.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CompanyProfileModel mModel;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final LinearLayout layoutImages;
    @NonNull
    public final RelativeLayout layoutShare;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RelativeLayout mineShareToMoment;
    @NonNull
    public final ImageView shareToMoments;

    public MineCompanyProfileDetailViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, which is why onFieldChange can simply return
        // false.
        super(bindingComponent, root, 0);
        // Seven slots: the root, the text view, and the five views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[6];
        this.layoutImages = (LinearLayout) bindings[2];
        this.layoutShare = (RelativeLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The two views mapped by position have their tags cleared once they have been found.
        this.mboundView1.setTag(null);
        this.mineShareToMoment = (RelativeLayout) bindings[4];
        this.shareToMoments = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 24 is accepted; any other id returns false, and no model is stored.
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
            // Bit 0x1 marks a new model; executeBindings tests it together with the invalidation
            // bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 24, the same id that setVariable routes here, and then asks for a
        // rebind so the text follows the new model.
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
        java.lang.String modelContent = null;
        CompanyProfileModel model = mModel;


        // Mask 0x3 covers both the model bit and the invalidation bit. For example, after setModel
        // alone the flags are 0x1, 0x1 & 0x3 is nonzero, and the content is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves modelContent as null, which is what setText then receives.
                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelContent);
        }
    }
    @NonNull
    public static MineCompanyProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCompanyProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MineCompanyProfileDetailViewBinding)DataBindingUtil.<MineCompanyProfileDetailViewBinding>inflate(inflater, lin.buyers.R.layout.mine_company_profile_detail_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineCompanyProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCompanyProfileDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the tag check in bind before the binding is
        // constructed.
        return bind(inflater.inflate(lin.buyers.R.layout.mine_company_profile_detail_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineCompanyProfileDetailViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineCompanyProfileDetailViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, quoting the tag it found, when the view's tag is not this
        // layout's tag.
        if (!"layout/mine_company_profile_detail_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineCompanyProfileDetailViewBinding(bindingComponent, view);
    }
}
