/*
 * Builds the request for the shared home-page goods lists: a jade list when the name type is "翡翠",
 * otherwise a general list filtered either by category id or by recommend flag. NormalView calls
 * setHttpPackage on every refresh and load-more, so changes to gcId, recommend or nameType take
 * effect on the next request.
 */
package lin.buyers.home.view;

import android.content.Context;
import android.util.AttributeSet;

import lin.buyers.pack.HomeFeicuiPackage;
import lin.buyers.pack.HomeSelectPackage;
import lin.comm.http.HttpPackage;

/**
 * 首页共用列表
 */

public class HomeListView extends NormalView{
    private int gcId = 0;
    private int recommend = 0;

    public int getGcId() {
        return gcId;
    }

    public void setGcId(int gcId) {
        this.gcId = gcId;
    }
    //翡翠标识
    private String nameType = "";

    public HomeListView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public HomeListView(Context context) {
        this(context,null);
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public String getNameType() {
        return nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    protected HttpPackage setHttpPackage(){
        HttpPackage pack;
        // Only the exact string "翡翠" selects the jade builder; every other value, including the
        // default empty string, falls to the common list.
        switch (nameType){
            case "翡翠":
                pack = feiCuiPackage();
                break;
            default:
                pack = commonPackage();
                break;
        }
        return pack;
    }

    /**
     * 普通列表
     */
    private HttpPackage commonPackage(){
        HomeSelectPackage pack = new HomeSelectPackage();
        pack.setContext(mContext);
        pack.setOrderBy(itemName);
        pack.setOrderType(order);
        // A non-zero gcId wins: with gcId 5 the request carries gc_id "5" and no recommend, and
        // with gcId 0 it carries recommend instead.
        if(gcId!=0) {
            pack.setGc_id("" + gcId);
        }else{
            pack.setRecommend("" + recommend);
        }
        pack.setCurrentPage("" + clickPage);
        return pack;
    }

    /**
     * 翡翠
     */
    private HttpPackage feiCuiPackage(){
        HomeFeicuiPackage pack = new HomeFeicuiPackage();
        pack.setContext(mContext);
        // Unlike the common list, gc_id is always sent here, as "0" when unset.
        pack.setGc_id("" + gcId);
        pack.setOrderBy(itemName);
        pack.setOrderType(order);
        pack.setCurrentPage("" + clickPage);
        return pack;
    }
}
