/*
 * Submits a return for one order by POST to /newwsorder/thnwom.action, with a String reply.
 * Besides the order id, it carries the return's waybill number, courier name and reason. All of
 * these are plain Strings, stored and returned as given.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 订单退货
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/newwsorder/thnwom.action")
public class OrderReturnPackage extends BuyersHttpPackage {
    /**
     * The th_ fields describe the return of this order. Nothing here rejects an empty reason or
     * waybill number.
     */
    @HttpParamName
    private String id;
    @HttpParamName
    private String th_kdno;// 退货运单号
    @HttpParamName
    private String th_kd;// 退货快递名称
    @HttpParamName
    private String th_reason;// 退货原因




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getTh_kdno() {
        return th_kdno;
    }

    public void setTh_kdno(String th_kdno) {
        this.th_kdno = th_kdno;
    }

    public String getTh_kd() {
        return th_kd;
    }

    public void setTh_kd(String th_kd) {
        this.th_kd = th_kd;
    }

    public String getTh_reason() {
        return th_reason;
    }

    public void setTh_reason(String th_reason) {
        this.th_reason = th_reason;
    }

}
