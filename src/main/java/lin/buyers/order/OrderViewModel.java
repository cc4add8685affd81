/*
 * Empty view model shared by the order screens and presenter.
 */
package lin.buyers.order;

import lin.core.mvvm.BaseViewModel;

public class OrderViewModel extends BaseViewModel {

}
