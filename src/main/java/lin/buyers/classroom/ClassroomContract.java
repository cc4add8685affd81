/*
 * Pairs the view and presenter for the classroom screens. A view supplies its context, its period
 * or period-item adapter, and hooks to end a pull-to-refresh and show a playing item. The
 * presenter pages and refreshes periods and period items, and fetches items by class type or by
 * id.
 */
package lin.buyers.classroom;

import android.content.Context;

import lin.buyers.model.ClassPeriodItem;
import lin.core.mvvm.BaseBindView;
import lin.core.mvvm.BasePresenter;

public interface ClassroomContract {
    public interface ClassroomView extends BaseBindView<ClassroomPresenter, ClassroomViewModel, ClassroomHandler> {
        void recyclerCompleted();

        Context getContext();

        public ClassroomAdapter getClassroomAdapter();

        public ClassroomDetailAdapter getClassroomDetailAdapter();

        public void showPlayingItem(ClassPeriodItem data);
    }

    public interface ClassroomPresenter extends BasePresenter<ClassroomView> {
        void loadMorePeriod();

        void refreshPeriod();

        void loadMorePeriodItem();

        void refreshPeriodItem();

        void getPeriodItemFirst(String classType);

        void getPlayingPeriodItem(String id);
    }
}
