package lin.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binding class whose static inflate(LayoutInflater, ViewGroup, boolean) makes the view of a BindFragment / BindView.
 */
@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface BindCls {
    Class<? extends android.databinding.ViewDataBinding> value();
}
