/*
 * Request posted to /goods/goodsdetail.action carrying id and userName, with HomeGoodsDetail as
 * the declared result type. The type parameter T is passed straight through to BuyersHttpPackage,
 * while the annotation fixes the result type as HomeGoodsDetail whatever T is.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.HomeGoodsDetail;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 商品详情
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(HomeGoodsDetail.class)
@HttpPackageUrl("/goods/goodsdetail.action")
public class GoodsDetailPackage<T> extends BuyersHttpPackage<T> {
    @HttpParamName
    private String id;
    @HttpParamName
    private String userName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
