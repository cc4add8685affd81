/*
 * Binds the home classify layout (a PtrScrollView root holding one LinearLayout) and holds an
 * optional GoodsClassName variable. The static inflate and bind methods either inflate the layout
 * or take an already inflated root. They check its layout tag and then construct the binding,
 * which maps the views into fields and marks everything dirty. invalidateAll, hasPendingBindings
 * and executeBindings share the dirty-flag word under the object lock. Setting the variable only
 * stores it and updates no view.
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
import android.widget.LinearLayout;

import lin.buyers.R;
import lin.buyers.model.GoodsClassName;

public class HomeClassifyViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets a fixed slot in the array returned by mapBindings; slot 0 is the root, so
        // home_classify_layout takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_classify_layout, 1);
    }

    // views
    @NonNull
    public final LinearLayout homeClassifyLayout;
    @NonNull
    private final lin.core.ptr.PtrScrollView mboundView0;
    // variables
    @Nullable
    private GoodsClassName mClaassify;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeClassifyViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the array: slot 0 for the root view, slot 1 for the layout found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.homeClassifyLayout = (LinearLayout) bindings[1];
        this.mboundView0 = (lin.core.ptr.PtrScrollView) bindings[0];
        // Clears the layout tag that was read while mapping; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any other pending bit is replaced by the full-refresh
            // bit 0x2.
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
        // Only variable id 7 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (7 == variableId) {
            setClaassify((GoodsClassName) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only keeps the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it, so no view changes.
     */
    public void setClaassify(@Nullable GoodsClassName Claassify) {
        this.mClaassify = Claassify;
    }

    @Nullable
    public GoodsClassName getClaassify() {
        return mClaassify;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step so bits raised during a pass survive to
        // the next; no view expressions follow.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HomeClassifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeClassifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HomeClassifyViewBinding>inflate(inflater, R.layout.home_classify_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeClassifyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeClassifyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.home_classify_view, null, false), bindingComponent);
    }
    @NonNull
    public static HomeClassifyViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeClassifyViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from home_classify_view carries this tag; any other view, including
        // one with a null tag, raises a RuntimeException.
        if (!"layout/home_classify_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeClassifyViewBinding(bindingComponent, view);
    }
}
