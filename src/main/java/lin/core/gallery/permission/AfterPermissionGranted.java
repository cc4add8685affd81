package lin.core.gallery.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * For asking runtime permissions.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {

    /**
     * Flag to identify requested permissions.
     *
     * @return requested permission code.
     */
    int value();

}
