/*
 * Fetches pages of 文案 entries and pushes them into the view, keeping the current page and keyword
 * between calls. loadWenanDatas and searchWanAn restart at page 1, the latter replacing the
 * keyword, while loadWenanMore moves on one page. A successful request reports through
 * clearAdapterData (page 1 only), setAdapterData and wenAnComplete; a failed one reports only
 * through wenAnComplete.
 */
package lin.buyers.home.main;

import java.util.List;

import lin.buyers.model.Page;
import lin.buyers.model.WenAn;
import lin.buyers.pack.WenAnListPackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class HomePresenter extends AbsBasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter {

    private String wenAnKeyword = "";
    private int currentPage = 1;


    @Override
    public void loadWenanMore() {
        currentPage += 1;
        getWenAnList(currentPage,wenAnKeyword);
    }

    @Override
    public void loadWenanDatas() {
        currentPage = 1;
        getWenAnList(currentPage,wenAnKeyword);
    }

    @Override
    public void searchWanAn(String s) {
        currentPage = 1;
        wenAnKeyword = s;
        getWenAnList(currentPage,wenAnKeyword);
    }

    /**
     * The parameters shadow the fields, so the callbacks see the page this request asked for, not
     * any later value of the field.
     */
    private void getWenAnList(final int currentPage, String wenAnKeyword) {
        WenAnListPackage httpPackage = new WenAnListPackage();
        httpPackage.setCurrentPage(currentPage);
        httpPackage.setContext(mView.getContext());
        httpPackage.setGc_id("");
        httpPackage.setOrderBy("");
        httpPackage.setOrderType("");
        httpPackage.setUser_id("");
        httpPackage.setKeyword(wenAnKeyword);
        httpPackage.setStatus(0);
        HttpCommunicate.request(httpPackage, new ResultListener() {
            @Override
            public void result(Object obj, List warning) {
                Page<WenAn> wenanList = (Page<WenAn>) obj;
                List<WenAn> datas = wenanList.getList();
                // Only page 1 clears what is shown before the new entries are set.
                if(currentPage == 1){
                    mView.clearAdapterData();
                }
                mView.setAdapterData(datas);
                mView.wenAnComplete();
            }

            @Override
            public void fault(lin.comm.http.Error error) {
                // A failed later page is requested again on the next load-more.
                if (currentPage > 1 && HomePresenter.this.currentPage == currentPage) {
                    HomePresenter.this.currentPage = currentPage - 1;
                }
                mView.wenAnComplete();
            }
        });
    }
}
