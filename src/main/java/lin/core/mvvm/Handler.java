/*
 * Runtime, inherited type annotation naming the ActionHandler class that Utils.processViewModel
 * creates and hands the view's presenter to.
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
public @interface Handler {
    Class<? extends ActionHandler> value();
}
