/*
 * Declares the two sides of the goods detail screen: the presenter takes follow, unfollow,
 * detail-loading and URL-shortening requests, and the view receives each outcome through its
 * callbacks, with follow changes reported as a code plus message pair.
 */
package lin.buyers.home;

import android.content.Context;

import java.util.List;

import lin.buyers.model.HomeGoodsDetail;
import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

/**
 * 首页商品详情契约类
 */

public class HomeGoodsDetailContract {

    interface HomeGoodsDetailView extends BaseView<HomeGoodsDetailPresenter> {
        void showGoodsDetail(HomeGoodsDetail detail);

        void notifyAttentionChangeResult(String code, String message);

        Context getContext();

        void setShortUrl(List<String> urls);
    }

    interface HomeGoodsDetailPresenter extends BasePresenter<HomeGoodsDetailView> {
        void addToAttentionList(String username, int goodId);

        void removeFromAttentionList(String cartId);

        void getGoodsDetail(int goodid, String username);

        void getShortUrl(String... urls);
    }


}
