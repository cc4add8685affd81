/*
 * Posts to /newwsorder/commitnwom.action with a String result, carrying order_id, send_name,
 * send_phone, cs_name, cs_phone, cs_address, cs_remark and kd. Its fields match
 * PostOrderPackage's, except that order_id replaces goods_ids, user_name and sale_prices. A change
 * to a shared field must therefore be made in both classes.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 填写订单信息
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/newwsorder/commitnwom.action")
public class OrderCommitPackage extends BuyersHttpPackage {
    @HttpParamName
    private String order_id;
    @HttpParamName
    private String send_phone;
    @HttpParamName
    private String send_name;
    @HttpParamName
    private String cs_name;
    @HttpParamName
    private String cs_phone;
    @HttpParamName
    private String cs_address;
    @HttpParamName
    private String cs_remark;
    /**
     * Held as a String, and this class accepts any value for it without checking.
     */
    @HttpParamName
    private String kd;

    /**
     * order_id has a setter only, so callers cannot read it back from this object, and it stays
     * null unless set.
     */
    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSend_phone() {
        return send_phone;
    }

    public void setSend_phone(String send_phone) {
        this.send_phone = send_phone;
    }

    public String getSend_name() {
        return send_name;
    }

    public void setSend_name(String send_name) {
        this.send_name = send_name;
    }

    public String getCs_name() {
        return cs_name;
    }

    public void setCs_name(String cs_name) {
        this.cs_name = cs_name;
    }

    public String getCs_phone() {
        return cs_phone;
    }

    public void setCs_phone(String cs_phone) {
        this.cs_phone = cs_phone;
    }

    public String getCs_address() {
        return cs_address;
    }

    public void setCs_address(String cs_address) {
        this.cs_address = cs_address;
    }

    public String getCs_remark() {
        return cs_remark;
    }

    public void setCs_remark(String cs_remark) {
        this.cs_remark = cs_remark;
    }

    public String getKd() {
        return kd;
    }

    public void setKd(String kd) {
        this.kd = kd;
    }
}
