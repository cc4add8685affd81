/*
 * Empty view model that adds nothing to BaseViewModel.
 */
package lin.buyers.classroom;

import lin.core.mvvm.BaseViewModel;

public class ClassroomViewModel extends BaseViewModel {
}
