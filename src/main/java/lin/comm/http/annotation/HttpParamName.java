/*
 * Marks a field of a request package as a parameter and can rename it.
 */
package lin.comm.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记为请求参数的字段, value为参数名, 为空时用字段名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpParamName {
    /**
     * Empty means the field name is used.
     */
    String value() default "";
}
