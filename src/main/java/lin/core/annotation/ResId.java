package lin.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Layout inflated by a ResFragment / ResView.
 */
@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ResId {
    int value() default 0;

    /** Layout name, looked up in the R class given by ResCls. */
    String id() default "";
}
