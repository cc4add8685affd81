/*
 * Collects the fields posted to /newwsorder/addnwom.action, whose result is typed as String. The
 * fields are goods_ids, user_name, send_name, send_phone, cs_name, cs_phone, cs_address,
 * cs_remark, kd and sale_prices. Each is a String set through its setter, and goods_ids and
 * sale_prices have setters only.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 生成订单
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/newwsorder/addnwom.action")
public class PostOrderPackage extends BuyersHttpPackage {
    /**
     * Though named in the plural, goods_ids is one String. Any list must be packed into it by the
     * caller, because this class does no joining or splitting.
     */
    @HttpParamName
    private String goods_ids;
    /**
     * Uses an underscore, unlike userName and username elsewhere, so its accessors are
     * getUser_name and setUser_name.
     */
    @HttpParamName
    private String user_name;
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
    @HttpParamName
    private String kd;// 快递
    /**
     * sale_prices is not checked against goods_ids, so if the two disagree in count, nothing in
     * this class notices.
     */
    @HttpParamName
    private String sale_prices;

    public void setGoods_ids(String goods_ids) {
        this.goods_ids = goods_ids;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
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

    public void setSale_prices(String sale_prices) {
        this.sale_prices = sale_prices;
    }
}
