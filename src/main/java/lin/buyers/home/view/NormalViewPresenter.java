/*
 * Fetches goods pages for a NormalView: each trigger asks the view for a fresh package, sends it,
 * and hands the result back tagged with its load type. Type 1 makes the view replace its list,
 * type 2 makes it append.
 */
package lin.buyers.home.view;

import java.util.List;

import lin.buyers.model.Goods;
import lin.buyers.model.Page;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.HttpPackage;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class NormalViewPresenter extends AbsBasePresenter<NormalViewContract.NormalBaseView> implements NormalViewContract.NormalPresenter {

    @Override
    public void onRefresh() {
        getDatas(1);
    }

    @Override
    public void onLoadMore() {
        getDatas(2);
    }

    private void getDatas(final int loadType) {
        HttpPackage httpPackage = mView.getHttpPackage();
        HttpCommunicate.request(httpPackage, new ResultListener() {
            @Override
            public void result(Object obj, List warning) {
                // The response is cast to a page of goods; setData runs before notifyViewComplete
                // so the data is in place when loading ends.
                Page<Goods> datas = (Page<Goods>) obj;
                mView.setData(datas, loadType);
                mView.notifyViewComplete();
            }

            @Override
            public void fault(lin.comm.http.Error error) {
                // On failure no data changes, but completion is still signalled.
                mView.notifyViewComplete();
            }
        });
    }
}
