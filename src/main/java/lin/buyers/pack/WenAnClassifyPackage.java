/*
 * Paged goods query posted to /goods/articlegoodslist.action and typed as a DefaultPage of Goods.
 * It shares orderBy and orderType with ClassifyPackage but selects by id instead of gc_id, and it
 * has no property field.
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
 * 文案同款商品
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = Goods.class)
@HttpPackageUrl("/goods/articlegoodslist.action")
public class WenAnClassifyPackage extends BuyersHttpPackage {
    /**
     * The page is a String, for example "1", and stays null until set.
     */
    @HttpParamName
    private String currentPage;
    @HttpParamName
    private String id;// 文案id
    /**
     * orderBy and orderType are free strings. This class lists no allowed values, stores them
     * unchanged, and leaves them null if unset.
     */
    @HttpParamName
    private String orderBy;
    @HttpParamName
    private String orderType;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
