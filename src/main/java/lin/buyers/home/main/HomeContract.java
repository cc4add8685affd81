/*
 * Declares the contract between the home view and its presenter: the presenter loads, pages and
 * searches 文案 entries, and the view clears, fills and finishes the refreshing list.
 */
package lin.buyers.home.main;

import java.util.List;

import lin.buyers.model.WenAn;
import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

public class HomeContract {

    public interface HomePresenter extends BasePresenter<HomeView>{

         void loadWenanDatas();
         void loadWenanMore();

         void searchWanAn(String s);
    }

    public interface HomeView extends BaseView<HomePresenter>{
       void wenAnComplete();

       void setAdapterData(List<WenAn> wenAns);

        void clearAdapterData();
    }

}
