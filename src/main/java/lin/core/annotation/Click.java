package lin.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method called when one of the views is clicked; it takes no parameter or the clicked View.
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Click {
    int[] value() default {};

    /** Resource names, looked up in the R class given by ResCls. */
    String[] id() default {};
}
