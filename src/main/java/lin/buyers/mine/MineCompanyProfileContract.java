/*
 * Pairs the company profile view with its presenter: the presenter loads page one or the next
 * page, and reports back through the view's adapter, refreshComplete and showText.
 */
package lin.buyers.mine;

import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

public class MineCompanyProfileContract {

    interface  CompanyProfileViewModel extends BaseView<CompanyProfilePresenter> {

        MineCompanyProfileAdapter getAdapter();

        void refreshComplete();

        void showText(String text);
    }

    interface CompanyProfilePresenter extends BasePresenter<CompanyProfileViewModel> {
        void loadDatas();
        void loadMore();
    }
}
