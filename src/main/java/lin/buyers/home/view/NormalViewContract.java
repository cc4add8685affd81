/*
 * Declares the two sides of the shared list: the view supplies a request package and receives
 * pages with a load type, and the presenter exposes refresh and load-more triggers that drive
 * those calls.
 */
package lin.buyers.home.view;

import lin.buyers.model.Goods;
import lin.buyers.model.Page;
import lin.comm.http.HttpPackage;
import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

/**
 * 共用列表的契约类
 */

public class NormalViewContract {
    interface NormalBaseView extends BaseView<NormalPresenter> {
        HttpPackage getHttpPackage();
        void setData(Page<Goods> datas, int loadType);
        void notifyViewComplete();
    }

    interface NormalPresenter extends BasePresenter<NormalBaseView>{
        public void onRefresh();

        public void onLoadMore();
    }
}
