/*
 * Wraps the mine_tinghua_view layout, a PtrScrollView holding two images, each with save and copy
 * text views. It binds no variables, so it only exposes those views as fields for callers to use.
 * Its binding pass clears the dirty flag without touching any view.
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
import android.widget.ImageView;
import android.widget.TextView;

import lin.buyers.R;
import lin.core.ptr.PtrScrollView;

public class MineTinghuaViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_tinghua_image1, 1);
        sViewsWithIds.put(R.id.mine_tinghua_save1, 2);
        sViewsWithIds.put(R.id.mine_tinghua_copy1, 3);
        sViewsWithIds.put(R.id.mine_tinghua_image2, 4);
        sViewsWithIds.put(R.id.mine_tinghua_save2, 5);
        sViewsWithIds.put(R.id.mine_tinghua_copy2, 6);
    }
    // views
    @NonNull
    private final PtrScrollView mboundView0;
    @NonNull
    public final TextView mineTinghuaCopy1;
    @NonNull
    public final TextView mineTinghuaCopy2;
    @NonNull
    public final ImageView mineTinghuaImage1;
    @NonNull
    public final ImageView mineTinghuaImage2;
    @NonNull
    public final TextView mineTinghuaSave1;
    @NonNull
    public final TextView mineTinghuaSave2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MineTinghuaViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (PtrScrollView) bindings[0];
        // Only the root carries a binding tag, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.mineTinghuaCopy1 = (TextView) bindings[3];
        this.mineTinghuaCopy2 = (TextView) bindings[6];
        this.mineTinghuaImage1 = (ImageView) bindings[1];
        this.mineTinghuaImage2 = (ImageView) bindings[4];
        this.mineTinghuaSave1 = (TextView) bindings[2];
        this.mineTinghuaSave2 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit 0x1 is enough to mark a full invalidate here, since no variable has a
            // flag of its own.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags under the lock. After one pass, hasPendingBindings
        // returns false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MineTinghuaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineTinghuaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MineTinghuaViewBinding>inflate(inflater, R.layout.mine_tinghua_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineTinghuaViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineTinghuaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.mine_tinghua_view, null, false), bindingComponent);
    }
    @NonNull
    public static MineTinghuaViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineTinghuaViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from mine_tinghua_view fails this root tag check and causes a
        // RuntimeException.
        if (!"layout/mine_tinghua_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineTinghuaViewBinding(bindingComponent, view);
    }
}
