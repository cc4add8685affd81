/*
 * Posts an id together with the paydealstatus and dealstatus flags to
 * /newwsorder/updatewsreconciliation.action, with a String result. Either status can be set alone,
 * since the class requires neither.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 付出、收取佣金
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/newwsorder/updatewsreconciliation.action")
public class UpdateCommissionPackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;
    /**
     * Both status fields are strings, so the flag is set as "1", not the int 1, and a status that
     * is never set stays null.
     */
    @HttpParamName
    private String paydealstatus;// 1 已付
    @HttpParamName
    private String dealstatus;// 1 已收

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaydealstatus() {
        return paydealstatus;
    }

    public void setPaydealstatus(String paydealstatus) {
        this.paydealstatus = paydealstatus;
    }

    public String getDealstatus() {
        return dealstatus;
    }

    public void setDealstatus(String dealstatus) {
        this.dealstatus = dealstatus;
    }
}
