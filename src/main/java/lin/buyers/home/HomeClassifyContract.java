/*
 * Holds the view/presenter interface pairs for two category screens: a category list
 * (ClassifyView, ClassifyPresenter) and the filter values for a category id (ShowClassifyView,
 * ShowClassifyPresenter).
 */
package lin.buyers.home;

import android.content.Context;

import java.util.List;

import lin.buyers.model.ClassifyScreenValue;
import lin.buyers.model.GoodsClassName;
import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

public class HomeClassifyContract {

    /**
     * This pair is package-private, so only lin.buyers.home can use it, unlike the public
     * ShowClassify pair.
     */
    interface ClassifyView extends BaseView<ClassifyPresenter>{
        void setClassifyList(List<GoodsClassName> classify);
        Context getContext();
    }

    interface ClassifyPresenter extends BasePresenter<ClassifyView>{
        void getClassifyList();
    }

    public interface ShowClassifyView extends BaseView<ShowClassifyPresenter>{
        void setClassifyScreenValue(List<ClassifyScreenValue> values);
    }

    public interface ShowClassifyPresenter extends BasePresenter<ShowClassifyView>{
        void getClassifyScreenValue(long id);
    }
}
