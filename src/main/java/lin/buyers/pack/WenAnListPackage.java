/*
 * Describes one POST request for a paged article list. The default request handle reads each field
 * marked HttpParamName by reflection and sends it as a form parameter. The reply's result is
 * parsed as a DefaultPage of WenAn. String fields left null are dropped from the request, while
 * the int fields are always sent.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.DefaultPage;
import lin.buyers.model.WenAn;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 文案列表
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = WenAn.class)
@HttpPackageUrl("/wssharearticle/getarticlelist.action")
public class WenAnListPackage extends BuyersHttpPackage {
    @HttpParamName
    private int currentPage;
    @HttpParamName
    private String gc_id;
    @HttpParamName
    private String orderBy;
    @HttpParamName
    private String orderType;
    @HttpParamName
    private String user_id;
    @HttpParamName
    private String keyword;
    @HttpParamName
    private int status;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
