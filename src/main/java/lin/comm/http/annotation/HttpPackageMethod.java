/*
 * Marks a request package type with the HTTP method to send it with.
 */
package lin.comm.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lin.comm.http.HttpMethod;

/**
 * 请求包的HTTP方法(未标注时为POST)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpPackageMethod {
    /**
     * The method read at runtime from the package class.
     */
    HttpMethod value();
}
