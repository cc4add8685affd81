/*
 * Loads company profile pages over HTTP and adds them to the view's adapter. loadDatas clears the
 * list and restarts at page 1, while loadMore advances the page counter before requesting.
 */
package lin.buyers.mine;

import java.util.List;

import lin.buyers.model.Page;
import lin.buyers.pack.MineCompanyProfilePackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class MineCompanyProfilePresenter extends AbsBasePresenter<MineCompanyProfileContract.CompanyProfileViewModel>
    implements MineCompanyProfileContract.CompanyProfilePresenter{

    /**
     * The last page received, overwritten on each success.
     */
    Page<CompanyProfileModel> pag;

    private int currentPage = 1;

    @Override
    public void loadDatas() {
        mView.getAdapter().getData().clear();
        currentPage =1;
        getCompanyProfileDatas(currentPage);
    }

    @Override
    public void loadMore() {
        currentPage++;
        getCompanyProfileDatas(currentPage);
    }

    public void getCompanyProfileDatas(final int currentPage) {
        MineCompanyProfilePackage pack = new MineCompanyProfilePackage();
        pack.setCurrentPage(""+currentPage);
        pack.setContext(mView.getContext());
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object obj, List<lin.comm.http.Error> warning) {
                pag = (Page<CompanyProfileModel>)obj;
                mView.getAdapter().setDatas(pag.getList());
                mView.refreshComplete();
            }

            @Override
            public void fault(lin.comm.http.Error error) {
                // Rolls the counter back only when a later page fails while it is still the
                // current one. If loadMore moved to page 3 and page 3 fails, currentPage returns
                // to 2 so the next loadMore asks for 3 again. A failed page 1, or a failure of an
                // older request, leaves the counter alone.
                if (currentPage > 1 && MineCompanyProfilePresenter.this.currentPage == currentPage) {
                    MineCompanyProfilePresenter.this.currentPage--;
                }
                mView.showText("数据加载失败");
                mView.refreshComplete();
            }
        });
    }
}
