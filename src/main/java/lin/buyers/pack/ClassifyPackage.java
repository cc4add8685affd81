/*
 * Query for a paged goods listing, posted to /goods/goodsgclist.action and typed as a DefaultPage
 * of Goods. The caller sets gc_id, currentPage, orderBy, orderType and property. Every value is
 * held as a String, so a page index of 2 is set as "2".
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
 * 分类商品
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = Goods.class)
@HttpPackageUrl("/goods/goodsgclist.action")
public class ClassifyPackage extends BuyersHttpPackage {
    @HttpParamName
    private String gc_id;
    /**
     * Kept as a String rather than an int, so a page that is never set stays null instead of
     * defaulting to 0.
     */
    @HttpParamName
    private String currentPage;
    @HttpParamName
    private String orderBy;
    @HttpParamName
    private String orderType;
    @HttpParamName
    private String property;// 属性值

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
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
