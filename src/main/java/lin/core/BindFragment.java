/*
 * Fragment base whose view comes from a data-binding class invoked by reflection. The class is
 * given to the protected constructor or read from a BindCls annotation on the concrete subclass,
 * and getFragmentView calls its static inflate and keeps the result for getBinding.
 */
package lin.core;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import lin.core.annotation.BindCls;

public class BindFragment<T extends ViewDataBinding> extends AbsFragment {
    private T binding;
    /**
     * Null means resolve from BindCls on first view creation; once set it is reused for later
     * views.
     */
    private Class<T> cls = null;

    public BindFragment() {
    }

    protected BindFragment(Class<T> cls) {
        this.cls = cls;
    }

    @Override
    @Nullable
    public final View onCreateViewInternal(LayoutInflater inflater,
                                           @Nullable ViewGroup container,
                                           @Nullable Bundle savedInstanceState) {
        return getFragmentView(inflater, container);
    }

    public View getFragmentView(LayoutInflater inflater, ViewGroup parent) {
        if (cls == null) {
            @SuppressWarnings("unchecked") BindCls bindCls = getClass()
                    .getAnnotation(BindCls.class);
            if (bindCls != null) {
                cls = (Class<T>) bindCls.value();
            }
        }
        try {
            // If neither a constructor nor BindCls supplied a class, cls is still null here and
            // the NullPointerException is wrapped below.
            Method method = cls.getMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class);
            // Static method, so the receiver is null; false uses parent only for layout parameters
            // and leaves attaching to the caller.
            binding = (T) method.invoke(null, inflater, parent, false);
            View view = binding.getRoot();
            return view;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Null until getFragmentView has run; each later call replaces it.
     */
    public T getBinding() {
        return binding;
    }
}
