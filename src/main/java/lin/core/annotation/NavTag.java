/*
 * Read at runtime and inherited, so subclasses of a tagged fragment carry the same tag.
 */
package lin.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tag of a pushed fragment, for Nav.popToTag.
 */
@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface NavTag {
    String value();
}
