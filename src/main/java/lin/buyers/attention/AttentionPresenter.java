/*
 * Loads the user's followed goods page by page and sends removal requests, reporting each outcome
 * back to the view. currentPage and userName are shared by the first load, refresh and load-more.
 * The first load and refresh reset to page 1. Load-more advances first, and rollBackPage undoes
 * that step if the page fails. getMineAttentionList has to run before refresh or load-more,
 * because they reuse the user name it stores.
 */
package lin.buyers.attention;

import java.util.List;

import lin.buyers.model.Attention;
import lin.buyers.model.Page;
import lin.buyers.pack.GetMineAttentionPack;
import lin.buyers.pack.RemoveAttentionPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class AttentionPresenter extends AbsBasePresenter<AttentionContract.AttentionFragmentView>
        implements AttentionContract.AttentionFragmentPresenter {


    private int currentPage = 1;
    private String userName;

    @Override
    public void getMineAttentionList(String userName) {
        this.userName = userName;
        currentPage = 1;
        getAttentionList(userName, "" + currentPage);
    }

    @Override
    public void removeAttentionGoodsById(int id) {
        removeAttentionGoods(id);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getAttentionList(userName, "" + currentPage);
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        getAttentionList(userName, "" + currentPage);
    }

    /**
     * Steps back only when the failed page is still the current one and above 1. Example: a
     * load-more to page 3 fails, so currentPage goes from 3 to 2 and the next load-more asks for 3
     * again. If a refresh has meanwhile reset the page to 1, 3 no longer matches and nothing
     * changes.
     */
    private void rollBackPage(String page) {
        int requested = Integer.valueOf(page);
        if (requested > 1 && this.currentPage == requested) {
            this.currentPage--;
        }
    }

    /**
     * The result callback reports "ok" without reading the returned object or the error list. Only
     * fault reports "no".
     */
    private void removeAttentionGoods(int id) {
        RemoveAttentionPackage pack = new RemoveAttentionPackage();
        pack.setContext(mView.getContext());
        pack.setId("" + id);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                mView.notifyRemoveResult("ok");
            }

            @Override
            public void fault(Error error) {
                mView.notifyRemoveResult("no");
            }
        });
    }

    /**
     * The requested page is captured as a final string that shadows the field. Its callbacks
     * therefore judge the page they answer, not whatever page is current when the reply arrives.
     */
    private void getAttentionList(String userName, final String currentPage) {
        GetMineAttentionPack pack = new GetMineAttentionPack();
        pack.setContext(getContext());
        pack.setUserName(userName);
        pack.setCurrentPage(currentPage);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                if (o != null) {
                    // A non-null result is taken as a Page of Attention. A null result is handled
                    // the same way as a fault.
                    Page<Attention> attentionList = (Page<Attention>) o;
                    List<Attention> datas = attentionList.getList();
                    // The first page replaces whatever was loaded before
                    if (Integer.valueOf(currentPage) == 1) {
                        mView.getAdapter().clearData();
                    }
                    mView.notifyResult(datas);
                } else {
                    rollBackPage(currentPage);
                    mView.dealFaultResult();
                }
            }

            @Override
            public void fault(Error error) {
                rollBackPage(currentPage);
                mView.dealFaultResult();
            }
        });
    }


}
