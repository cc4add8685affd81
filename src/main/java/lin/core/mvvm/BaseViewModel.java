/*
 * Observable data-binding base for view models; Utils creates subclasses via their no-arg
 * constructor.
 */
package lin.core.mvvm;

import android.databinding.BaseObservable;

public abstract class BaseViewModel<T extends BasePresenter> extends BaseObservable {
}
