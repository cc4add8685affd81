/*
 * Class-level runtime annotation naming a response class; the bounded Class type accepts only
 * ResponseTcpPackage or its subtypes, checked at compile time.
 */
package lin.comm.tcp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lin.comm.tcp.ResponseTcpPackage;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RespType {
    Class<? extends ResponseTcpPackage> value();
}
