/*
 * Binds one list row to a ClassPeriod and shows the period's name in the row's only bound
 * TextView. The inflate and bind factories check the root's layout tag and then call the
 * constructor, which maps the three views and marks everything dirty through invalidateAll.
 * setClassperiod stores the item, sets dirty bit 1 and asks for a rebind. executeBindings later
 * reads and clears the flags under the lock and writes the name only when bit 1 or bit 2 is
 * present.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import lin.buyers.R;
import lin.buyers.model.ClassPeriod;

public class ClassroomListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View classroomListItemLine;
    @NonNull
    public final RelativeLayout classroomPeriodBg;
    @NonNull
    private final TextView mboundView1;
    /**
     * Pending-update bits: 1 means a new class period was set, 2 means a full refresh. Every read
     * and write of it happens inside synchronized (this), so a setter running while a binding pass
     * runs is not mixed into that pass.
     */
    private long mDirtyFlags;
    @Nullable
    private ClassPeriod mClassperiod;

    public ClassroomListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // mapBindings fills a 3-slot array. Slot 2 is found through the id registered in
        // sViewsWithIds; slots 0 and 1 are the root layout and the name TextView, whose tags are
        // cleared right after mapping.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.classroomListItemLine = (View) bindings[2];
        this.classroomPeriodBg = (RelativeLayout) bindings[0];
        this.classroomPeriodBg.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 2 alone is enough, because executeBindings tests mask
            // 3, which covers any bit 1 already pending.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until the next executeBindings
            // resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is recognised, the same id setClassperiod passes to
        // notifyPropertyChanged. Any other id returns false, and a value that is not a ClassPeriod
        // throws ClassCastException at the cast.
        if (8 == variableId) {
            this.setClassperiod((ClassPeriod) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setClassperiod(@Nullable ClassPeriod Classperiod) {
        this.mClassperiod = Classperiod;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Observers of property 8 are told first. The TextView itself changes only when the
        // requested rebind runs executeBindings.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public ClassPeriod getClassperiod() {
        return this.mClassperiod;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable slots (0 passed to super), so no field change
        // ever marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and zeroed in one locked step, so a setter called during the
            // rest of this pass leaves its bit for the next pass.
            this.mDirtyFlags = 0L;
        }

        String classperiodName = null;
        ClassPeriod classperiod = this.mClassperiod;
        // Mask 3 is bit 1 (setClassperiod) plus bit 2 (invalidateAll). For example, right after
        // construction with no item the flags are 2, 2 & 3 = 2, the item is null, so setText
        // receives null.
        if ((dirtyFlags & 3L) != 0L && classperiod != null) {
            classperiodName = classperiod.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, classperiodName);
        }

    }

    @NonNull
    public static ClassroomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ClassroomListItemBinding) DataBindingUtil.<ClassroomListItemBinding>inflate(inflater, R.layout.classroom_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ClassroomListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to check that the root carries this
        // layout's tag.
        return bind(inflater.inflate(R.layout.classroom_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static ClassroomListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ClassroomListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails here with a RuntimeException that
        // shows the tag it found.
        if (!"layout/classroom_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ClassroomListItemBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        // Only the divider line is looked up by R.id, into slot 2, matching the cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classroom_list_item_line, 2);
    }
}
