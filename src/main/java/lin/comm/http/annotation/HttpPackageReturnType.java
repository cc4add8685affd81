/*
 * Declares, on a request package type, the class that the response's result is parsed into.
 */
package lin.comm.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 回应中result的类型: value, 带泛型时为 value&lt;parameterizedType...&gt; (如 DefaultPage&lt;Address&gt;)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpPackageReturnType {
    /**
     * The raw class, such as DefaultPage.
     */
    Class<?> value();

    /**
     * Type arguments in order. Empty means value is not generic.
     */
    Class<?>[] parameterizedType() default {};
}
