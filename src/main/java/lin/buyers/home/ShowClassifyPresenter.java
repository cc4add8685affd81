/*
 * Presenter for the classify screen that loads the filter values of one category by id through
 * GetClassifyScreenValuePackage and hands them to the view's setClassifyScreenValue. On failure it
 * shows a short toast using the view's context instead.
 */
package lin.buyers.home;

import android.widget.Toast;

import java.util.List;

import lin.buyers.model.ClassifyScreenValue;
import lin.buyers.pack.GetClassifyScreenValuePackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class ShowClassifyPresenter extends AbsBasePresenter<HomeClassifyContract.ShowClassifyView> implements HomeClassifyContract.ShowClassifyPresenter {

    @Override
    public void getClassifyScreenValue(long id) {
        getScreenValues(id);
    }

    private void getScreenValues(long id) {
        final GetClassifyScreenValuePackage pack = new GetClassifyScreenValuePackage();
        // The id is sent as its decimal string, e.g. 42 becomes "42".
        pack.setId(id + "");
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warning) {
                // The result is cast unchecked to a list of ClassifyScreenValue.
                List<ClassifyScreenValue> values = (List<ClassifyScreenValue>) o;
                ((HomeClassifyContract.ShowClassifyView) mView).setClassifyScreenValue(values);
            }

            @Override
            public void fault(Error error) {
                Toast.makeText(((HomeClassifyContract.ShowClassifyView) mView).getContext(), "数据请求失败", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
