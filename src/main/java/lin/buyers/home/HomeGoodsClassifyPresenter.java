/*
 * Loads the category list over HTTP. getClassifyList builds a HomeGoodsClassifyPackage carrying
 * the presenter's context and sends it with HttpCommunicate.request. On result, it casts the data
 * to List<GoodsClassName> and hands it to the view's setClassifyList. The errors list is not read,
 * and on fault the view is not called.
 */
package lin.buyers.home;

import java.util.List;

import lin.buyers.model.GoodsClassName;
import lin.buyers.pack.HomeGoodsClassifyPackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class HomeGoodsClassifyPresenter extends AbsBasePresenter<HomeClassifyContract.ClassifyView>
        implements HomeClassifyContract.ClassifyPresenter{

    @Override
    public void getClassifyList() {
        getGoodsClassifyList();
    }


    private void getGoodsClassifyList() {
        HomeGoodsClassifyPackage pack = new HomeGoodsClassifyPackage();
        pack.setContext(getContext());
        HttpCommunicate.request(pack,new ResultListener<Object>() {
            @Override
            public void result(Object data, List<lin.comm.http.Error> errors) {
                // Unchecked cast: data that is not a list throws here. Null passes through, and
                // the fragment's setClassifyList ignores it.
                List<GoodsClassName> classNames = (List<GoodsClassName>) data;
                mView.setClassifyList(classNames);
            }

            @Override
            public void fault(lin.comm.http.Error error) {
            }
        });
    }
}
