/*
 * Declares the home search view and presenter pair: the presenter fetches hot search keywords and
 * passes them to the view as one string through setHotSearchKeywords, and the view exposes its
 * Context.
 */
package lin.buyers.home;

import android.content.Context;

import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

/**
 * 首页搜索契约类
 */

public class HomeSearchContract {
    /**
     * 首页搜索View契约类
     */
    interface SearchGoodsInfoView extends BaseView<SearchGoodsInfoPresenter>{


        // 获取View的上下文
        Context getcontext();

        void setHotSearchKeywords(String keywords);
    }

    /**
     * 首页搜索Presenter契约类
     */
    interface SearchGoodsInfoPresenter extends BasePresenter<SearchGoodsInfoView>{


        // 获取热搜关键词
        void getHotSearchKeywords();
    }
}
