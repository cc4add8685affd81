/*
 * Posts an id and a sale_price to /newwsorder/updatenwomprice.action and expects a String back.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 修改订单价格
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/newwsorder/updatenwomprice.action")
public class OrderUpdatePricePackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;
    /**
     * The price travels as a String, so 99.9 is sent as "99.9" exactly as the caller formatted it,
     * with no decimal scaling or validation here.
     */
    @HttpParamName
    private String sale_price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }
}
