/*
 * Custom view base that inflates a data-binding layout into itself during construction. Each
 * constructor runs its superclass constructor and then init, which takes the binding class from a
 * protected constructor or from BindCls, calls its static inflate, passes the root to
 * Views.process and adds the root as a child.
 */
package lin.core;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Method;

import lin.core.annotation.BindCls;

public abstract class BindView<T extends ViewDataBinding> extends ResView {

    private T binding = null;

    /**
     * Protected constructors let a subclass name the binding class directly, skipping the
     * annotation lookup.
     */
    protected BindView(Class<T> cls, Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        init(cls);
    }

    protected BindView(Class<T> cls, Context context, AttributeSet attrs) {
        super(context, attrs);
        init(cls);
    }

    protected BindView(Class<T> cls, Context context) {
        super(context);
        init(cls);
    }

    public BindView(Context context) {
        super(context);
        init(null);
    }

    public BindView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    public BindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public T getBinding() {
        return binding;
    }

    @SuppressWarnings("unchecked")
    private void init(Class<T> cls) {
        // A class passed explicitly wins over any BindCls annotation.
        if (cls == null) {
            BindCls bindCls = getClass().getAnnotation(BindCls.class);
            if (bindCls != null) {
                cls = (Class<T>) bindCls.value();
            }
        }
        // Any failure in this block is rethrown, so construction fails with its cause.
        try {
            Method method = cls.getMethod("inflate", LayoutInflater.class,
                    ViewGroup.class, boolean.class);
            // this serves as parent only for layout parameters; attach is false so the root is
            // added once, by addView below, after Views.process.
            binding = (T) method.invoke(null,
                    LayoutInflater.from(getContext()), this, false);
            Views.process(this, binding.getRoot());
            addView(binding.getRoot());
        } catch (Throwable e) {
            throw new IllegalStateException("Cannot inflate binding for "
                    + getClass().getName(), e);
        }
    }
}
