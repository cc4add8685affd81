/*
 * Empty view model that both commission fragments bind into their layouts.
 */
package lin.buyers.mine.Commission;

import lin.core.mvvm.BaseViewModel;

public class CommissionViewModel extends BaseViewModel {
}
