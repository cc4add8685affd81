/*
 * Pairs the view and presenter interfaces used by both MineFragment and MineProxyListFragment: the
 * presenter drives paged proxy and cuiyou loading, counts and deletion, and reaches its view only
 * through these callbacks.
 */
package lin.buyers.mine;

import android.content.Context;
import android.widget.Button;

import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

public class MineProxyListContract {

    interface MineProxyListView extends BaseView<MineProxyListPresenter> {
        void recyclerCompleted();

        ProxyListAdapter getAdapter();

        void showText(String text);

        Button getButton();

        @Override
        Context getContext();
    }

    interface MineProxyListPresenter extends BasePresenter<MineProxyListView> {
        void onRefresh();

        void onLordMore();

        void onCuiYouRefresh();

        void onCuiYouMore();

        void getProxySize();

        void getCuiyouSize();

        void deleteItem();
    }
}
