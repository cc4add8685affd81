/*
 * Posts an id and a payment string to /newwsorder/paynwom.action, with a String result. Both
 * fields start as null.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 支付成功
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/newwsorder/paynwom.action")
public class OrderPaySuccessPackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;
    /**
     * Stored as whatever string the caller gives, with no parsing or range check in this class.
     */
    @HttpParamName
    private String payment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
}
