/*
 * Has the same fields as GetOrderAllPackage but is posted to
 * /newwsorder/getnoconfirmnwomlist.action, again typed as a DefaultPage of OrderBig. A field whose
 * setter is never called stays null.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.DefaultPage;
import lin.buyers.model.OrderBig;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 待确认(待收货)订单
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = OrderBig.class)
@HttpPackageUrl("/newwsorder/getnoconfirmnwomlist.action")
public class GetOrderNoconfirmPackage extends BuyersHttpPackage {
    /**
     * Spelled username in lower case, so its accessors are getUsername and setUsername.
     * AddAttentionPackage uses getUserName instead, so code copying values between the two must
     * map the names by hand.
     */
    @HttpParamName
    private String username;
    @HttpParamName
    private String currentPage;
    @HttpParamName
    private String seach;// 商品名称

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getSeach() {
        return seach;
    }

    public void setSeach(String seach) {
        this.seach = seach;
    }
}
