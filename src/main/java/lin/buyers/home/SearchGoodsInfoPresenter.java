/*
 * Presenter for the search screen that fetches hot keywords with GetHotKeywordsPackage and passes
 * the result, cast to String, to the view's setHotSearchKeywords. A failed request is ignored, so
 * the hot keyword area stays empty.
 */
package lin.buyers.home;

import java.util.List;

import lin.buyers.pack.GetHotKeywordsPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class SearchGoodsInfoPresenter extends AbsBasePresenter<HomeSearchContract.SearchGoodsInfoView> implements HomeSearchContract.SearchGoodsInfoPresenter {

    @Override
    public void getHotSearchKeywords() {
        getHotKeywords();
    }

    private void getHotKeywords() {
        final GetHotKeywordsPackage pack = new GetHotKeywordsPackage();
        // The package receives the presenter's context before the request is sent.
        pack.setContext(getContext());
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warning) {
                ((HomeSearchContract.SearchGoodsInfoView) mView).setHotSearchKeywords((String) o);
            }

            @Override
            public void fault(Error error) {

            }
        });
    }
}
