/*
 * Defines the two sides of the followed-goods screen. The view receives loaded pages, removal
 * outcomes and load failures. The presenter takes first-load, removal, refresh and load-more
 * requests.
 */
package lin.buyers.attention;

import android.content.Context;

import java.util.List;

import lin.buyers.model.Attention;
import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

public class AttentionContract {

    interface AttentionFragmentView extends BaseView<AttentionFragmentPresenter> {
        Context getContext();

        void notifyResult(List<Attention> myAttention);

        void notifyRemoveResult(String flag);

        void dealFaultResult();

        /**
         * Lets the presenter empty the adapter before a first page is shown.
         */
        AttentionRecyclerAdapter getAdapter();
    }

    interface AttentionFragmentPresenter extends BasePresenter<AttentionFragmentView> {

        void getMineAttentionList(String userName);

        void removeAttentionGoodsById(int id);

        void onRefresh();

        void onLoadMore();
    }
}
