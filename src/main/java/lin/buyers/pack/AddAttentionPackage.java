/*
 * Request data for a POST to /ccuser/addgoodscart.action, typed to return a String. The caller
 * fills userName and goodsId through the setters before the request is built.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 关注商品
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/ccuser/addgoodscart.action")
public class AddAttentionPackage extends BuyersHttpPackage {
    @HttpParamName
    private String userName;
    @HttpParamName
    private String goodsId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * goodsId has a setter but no getter, so outside this class its value can be read only by
     * reflection.
     */
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
