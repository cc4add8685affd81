/*
 * Field-level annotation with an optional String value, retained at runtime so reflection can read
 * it.
 */
package lin.comm.tcp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Param {
    String value() default "";
}
