/*
 * Binds one classroom_list_detail_item row to a ClassPeriodItem, putting its title in mboundView1
 * and its training date in mboundView2. setClassperioditem stores the item, sets bit 0x1 and
 * requests a rebind; executeBindings then reads both values when 0x1 or the full-invalidate bit
 * 0x2 is set and writes them through TextViewBindingAdapter. A null item gives null for both
 * texts. The views at slots 3 to 5 are found by id and exposed as fields but get no data. Nothing
 * is observed, so changes inside the item are shown only when the item is set again.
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

import lin.buyers.model.ClassPeriodItem;

public class ClassroomListDetailItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The views are looked up by resource id and stored in slots 3, 4 and 5 of the bindings
        // array; slots 0 to 2 are found by their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lin.buyers.R.id.tv_classtitle, 3);
        sViewsWithIds.put(lin.buyers.R.id.tv_trainingdate, 4);
        sViewsWithIds.put(lin.buyers.R.id.classroom_itemtext, 5);
    }
    // views
    @NonNull
    public final android.widget.Button classroomItemtext;
    @NonNull
    public final android.widget.RelativeLayout classroomPerioditemBg;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView tvClasstitle;
    @NonNull
    public final android.widget.TextView tvTrainingdate;
    // variables
    @Nullable
    private ClassPeriodItem mClassperioditem;

    /**
     * All bits are set until invalidateAll in the constructor narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ClassroomListDetailItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 and 2 are the bound texts, and 3 to 5 are the id-mapped
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.classroomItemtext = (android.widget.Button) bindings[5];
        this.classroomPerioditemBg = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared only on the slot 0 to 2 views found by tag; the id-mapped views keep
        // theirs.
        this.classroomPerioditemBg.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvClasstitle = (android.widget.TextView) bindings[3];
        this.tvTrainingdate = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the full-invalidate bit; it lies inside the 0x3 mask, so the first pass
                // writes both texts.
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
        // Only id 9 is accepted; any other returns false and leaves the item unchanged.
        if (9 == variableId) {
            setClassperioditem((ClassPeriodItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassperioditem(@Nullable ClassPeriodItem Classperioditem) {
        this.mClassperioditem = Classperioditem;
        synchronized(this) {
            // 0x1 marks the item as changed, so the next pass rereads its title and date.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ClassPeriodItem getClassperioditem() {
        return mClassperioditem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so an item set while binding raises a new bit and
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classperioditemTitle = null;
        lin.buyers.model.ClassPeriodItem classperioditemValue = mClassperioditem;
        java.lang.String classperioditemTrainingDate = null;

        // The 0x3 mask covers both item change and full invalidation. Example: right after
        // construction the flags are 0x2, so both texts are set, and to null if no item has been
        // given yet.
        if ((dirtyFlags & 0x3L) != 0) {



                // read classperioditem.title
                classperioditemTitle = (classperioditemValue == null) ? null : classperioditemValue.getTitle();
                // read classperioditem.trainingDate
                classperioditemTrainingDate = (classperioditemValue == null) ? null : classperioditemValue.getTrainingDate();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are written on every pass that passes the mask, even if only one value
            // changed.
            TextViewBindingAdapter.setText(this.mboundView1, classperioditemTitle);
            TextViewBindingAdapter.setText(this.mboundView2, classperioditemTrainingDate);
        }
    }
    @NonNull
    public static ClassroomListDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassroomListDetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ClassroomListDetailItemBinding)DataBindingUtil.<ClassroomListDetailItemBinding>inflate(inflater, lin.buyers.R.layout.classroom_list_detail_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ClassroomListDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassroomListDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(lin.buyers.R.layout.classroom_list_detail_item, null, false), bindingComponent);
    }
    @NonNull
    public static ClassroomListDetailItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassroomListDetailItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails this tag check and throws before any binding
        // is built.
        if (!"layout/classroom_list_detail_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassroomListDetailItemBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): classperioditem
        flag 1 (0x2L): null
    flag mapping end*/
}
