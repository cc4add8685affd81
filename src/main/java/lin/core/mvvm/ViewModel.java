/*
 * Runtime, inherited type annotation naming the BaseViewModel class that Utils.processViewModel
 * creates and shares between a binding presenter and view.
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
public @interface ViewModel {
    Class<? extends BaseViewModel> value();
}
