/*
 * Requests one page of all goods from /goods/goodslist.action by POST and reads the reply as a
 * DefaultPage of Goods. It takes the same six String parameters as HomeFeicuiPackage, and only the
 * URL differs. The getters return exactly what the setters stored; nothing is checked or converted
 * here.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.DefaultPage;
import lin.buyers.model.Goods;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 所有商品
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = Goods.class)
@HttpPackageUrl("/goods/goodslist.action")
public class HomeSelectPackage extends BuyersHttpPackage {
    /**
     * Each value here is text, so a page, category or sort code is set as a string such as "1". A
     * value never set stays null.
     */
    @HttpParamName
    private String currentPage;// 1
    @HttpParamName
    private String gc_id;// 178
    @HttpParamName
    private String recommend;// 1 找最新 0 推荐
    @HttpParamName
    private String orderBy;// 1 银行
    @HttpParamName
    private String orderType;// 2 0:升序 1:降序
    @HttpParamName
    private String property;// 1 盘次

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

}
