/*
 * Action handler whose getGoodsClassifyList forwards to the presenter's getClassifyList.
 */
package lin.buyers.home;

import lin.core.mvvm.AbsActionHandler;

public class HomeGoodsClassifyHandler extends AbsActionHandler<HomeClassifyContract.ClassifyPresenter> {

    public void getGoodsClassifyList() {
        mPresenter.getClassifyList();
    }
}
