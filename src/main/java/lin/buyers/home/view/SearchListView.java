/*
 * Keyword search list built on NormalView, with the sort bar hidden. Each request sends the
 * current page, the keyword and recommend fixed at "0"; no sort fields are set, so itemName and
 * order have no effect here.
 */
package lin.buyers.home.view;

import android.content.Context;
import android.util.AttributeSet;

import lin.buyers.pack.HomeSearchPackage;
import lin.comm.http.HttpPackage;

/**
 * 搜索界面，，没有排序等
 */

public class SearchListView extends NormalView{
    private String keyword = "";

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeSortLayoutGone(true);
    }


    @Override
    protected HttpPackage setHttpPackage() {
        HomeSearchPackage pack = new HomeSearchPackage();
        pack.setContext(mContext);
        pack.setCurrentPage("" + clickPage);
        pack.setRecommend(""+0);
        pack.setKeyword(keyword);
        return pack;
    }


    /**
     * Takes effect on the next refresh, since the package is built per request.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
