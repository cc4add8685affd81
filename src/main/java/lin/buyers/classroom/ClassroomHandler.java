/*
 * Turns each UI action into the matching presenter call on mPresenter, taken from
 * AbsActionHandler; the two string arguments pass through unchanged as a class type or an item id.
 */
package lin.buyers.classroom;

import lin.core.mvvm.AbsActionHandler;

public class ClassroomHandler extends AbsActionHandler<ClassroomContract.ClassroomPresenter> {
    public void onLoadMorePeriod() {
        mPresenter.loadMorePeriod();
    }

    public void onRefreshPeriod() {
        mPresenter.refreshPeriod();
    }

    public void onLoadMorePeriodItem() {
        mPresenter.loadMorePeriodItem();
    }

    public void onRefreshPeriodItem() {
        mPresenter.refreshPeriodItem();
    }

    public void loadPeriodItemFirst(String classType) {
        mPresenter.getPeriodItemFirst(classType);
    }

    public void getPlayingPeriodItem(String id) {
        mPresenter.getPlayingPeriodItem(id);
    }
}
