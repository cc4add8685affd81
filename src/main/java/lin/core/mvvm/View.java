/*
 * Runtime, inherited marker annotation that makes Utils.processViewModel process a class, which
 * must still implement BaseView.
 */
package lin.core.mvvm;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface View {
}
