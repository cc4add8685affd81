/*
 * Declares a POST to /newwsorder/ordersuc.action whose reply is read as a String. It holds an id
 * and a payment-method code as request parameter fields.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/**
 * 付款成功
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/newwsorder/ordersuc.action")
public class PaySuccessPackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;
    @HttpParamName
    private String payment;// 3 支付方式 3：支付宝 8：微信
}
