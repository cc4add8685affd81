/*
 * Declares the presenter and view pair shared by the pay and collect commission screens: the
 * presenter fetches four status lists, pages them, filters and settles single rows, and the view
 * exposes its adapter plus callbacks for load end and settle results.
 */
package lin.buyers.mine.Commission;

import lin.core.mvvm.BaseBindView;
import lin.core.mvvm.BasePresenter;

public class CommissionContract {
    interface CommissionPresenter extends BasePresenter<CommissionView> {
        void getCommissionNoPay();
        void getCommissionPayed();
        void getCommissionNoGet();
        void getCommissionGetted();
        void refresh();
        void loadMore();
        void payCommission(String id);
        void getCommission(String id);
        void shaiXuan(String userName);
    }
    interface CommissionView extends BaseBindView<CommissionPresenter, CommissionViewModel, CommissionHandler> {
        CommissionPayAdapter getPayAdapter();
        CommissionGetAdapter getGetAdapter();
        void recyclerCompleted();
        void payResult();
        void getResult();
    }
}
