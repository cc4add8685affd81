/*
 * Gives a request package type its path, which is joined to the communication address.
 */
package lin.comm.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求包的地址, 相对于通信地址(commUrl)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface HttpPackageUrl {
    /**
     * Path relative to commUrl.
     */
    String value();
}
