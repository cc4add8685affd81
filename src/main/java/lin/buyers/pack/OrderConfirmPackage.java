/*
 * Sends an order-confirm request by POST to /newwsorder/updatenwomdeal.action and reads the reply
 * as a String. id is its only parameter and stays null until setId runs.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 订单确定
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/newwsorder/updatenwomdeal.action")
public class OrderConfirmPackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
