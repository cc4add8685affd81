/*
 * Carries the fields of one order record as a plain mutable bean: text for identifiers, names,
 * addresses and remarks, int amounts, boolean flags, and times held as strings. Each accessor only
 * reads or writes its own field, so no method depends on another and calls may come in any order.
 * Nothing is parsed, checked or derived here; an unset String reads as null, an unset int as 0 and
 * an unset boolean as false.
 */
package lin.buyers.model;

public class Nwom {

    /**
     * id is a long while goods_id and gc_id are int, so only id can hold values above 2147483647.
     */
    private long id;
    /**
     * Text fields, stored exactly as given.
     */
    private String orderType, serial;
    private int goods_id;
    /**
     * All of these are raw strings kept without trimming or validation; status is among them, held
     * as text unlike the int deleteStatus and confirm_flag.
     */
    private String store_name, order_product, main_order_number, order_number,
            main_photo_url, other_photo_url, area, img_remark,
            user_name, user_truename, send_phone, send_name,
            cs_phone, cs_name, cs_address, cs_remark, kd, kd_no,
            kd_imgpath, kd_imgmd5, th_kd, th_kdno, store_username,
            store_wx, nh_username, price_desc, payment, remark, dz_remark, th_reason, relationship, status;
    /**
     * Amounts are int, so no fractional part survives: a value such as 12.5 cannot be held here,
     * unlike the double prices in HomeGoodsDetail.
     */
    private int goods_price, store_price, other_price, sale_price, dj_price, gc_id, confirm_flag;
    /**
     * These default to false, and their accessors use the is prefix rather than get.
     */
    private boolean th_flag, nhyd_flag, mcyd_flag, pay_flag, send_flag, commit_flag;
    /**
     * Times stay strings exactly as set; no format or order between them is enforced, so payTime
     * may be null while shipTime is set.
     */
    private String addTime, nhTime, shipTime, payTime, backTime, payOverTime, dealTime, dealOverTime;
    /**
     * Plain int, 0 until set; no meanings are attached to its values here.
     */
    private int deleteStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    /**
     * Accepts any int, including negatives.
     */
    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_truename() {
        return user_truename;
    }

    public void setUser_truename(String user_truename) {
        this.user_truename = user_truename;
    }

    public String getOrder_product() {
        return order_product;
    }

    /**
     * Stores the text as given; no product lookup happens here.
     */
    public void setOrder_product(String order_product) {
        this.order_product = order_product;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getMain_photo_url() {
        return main_photo_url;
    }

    public void setMain_photo_url(String main_photo_url) {
        this.main_photo_url = main_photo_url;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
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

    public String getCs_phone() {
        return cs_phone;
    }

    public void setCs_phone(String cs_phone) {
        this.cs_phone = cs_phone;
    }

    public String getCs_name() {
        return cs_name;
    }

    public void setCs_name(String cs_name) {
        this.cs_name = cs_name;
    }

    public String getCs_address() {
        return cs_address;
    }

    public void setCs_address(String cs_address) {
        this.cs_address = cs_address;
    }

    public String getImg_remark() {
        return img_remark;
    }

    public void setImg_remark(String img_remark) {
        this.img_remark = img_remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Boolean accessors here use the is prefix, while HomeGoodsDetail's flags use get, so code
     * reading both must call different method names.
     */
    public boolean isCommit_flag() {
        return commit_flag;
    }

    public void setCommit_flag(boolean commit_flag) {
        this.commit_flag = commit_flag;
    }

    public boolean isSend_flag() {
        return send_flag;
    }

    public void setSend_flag(boolean send_flag) {
        this.send_flag = send_flag;
    }

    public boolean isNhyd_flag() {
        return nhyd_flag;
    }

    public void setNhyd_flag(boolean nhyd_flag) {
        this.nhyd_flag = nhyd_flag;
    }

    public boolean isMcyd_flag() {
        return mcyd_flag;
    }

    public void setMcyd_flag(boolean mcyd_flag) {
        this.mcyd_flag = mcyd_flag;
    }

    public boolean isTh_flag() {
        return th_flag;
    }

    /**
     * Setting this flag changes no other field; th_reason and th_kd are set separately.
     */
    public void setTh_flag(boolean th_flag) {
        this.th_flag = th_flag;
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

    public String getKd_no() {
        return kd_no;
    }

    public void setKd_no(String kd_no) {
        this.kd_no = kd_no;
    }

    public String getKd_imgpath() {
        return kd_imgpath;
    }

    public void setKd_imgpath(String kd_imgpath) {
        this.kd_imgpath = kd_imgpath;
    }

    /**
     * Returned exactly as stored; no digest is computed in this class.
     */
    public String getKd_imgmd5() {
        return kd_imgmd5;
    }

    public void setKd_imgmd5(String kd_imgmd5) {
        this.kd_imgmd5 = kd_imgmd5;
    }

    public String getTh_kd() {
        return th_kd;
    }

    public void setTh_kd(String th_kd) {
        this.th_kd = th_kd;
    }

    public String getTh_kdno() {
        return th_kdno;
    }

    public void setTh_kdno(String th_kdno) {
        this.th_kdno = th_kdno;
    }

    public boolean isPay_flag() {
        return pay_flag;
    }

    public void setPay_flag(boolean pay_flag) {
        this.pay_flag = pay_flag;
    }

    /**
     * Returns the status text exactly as set, or null if never set.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getGoods_price() {
        return goods_price;
    }

    /**
     * Stores the whole-number amount as given; zero or negative is not rejected, and no total with
     * store_price or other_price is formed.
     */
    public void setGoods_price(int goods_price) {
        this.goods_price = goods_price;
    }

    public int getStore_price() {
        return store_price;
    }

    public void setStore_price(int store_price) {
        this.store_price = store_price;
    }

    public int getOther_price() {
        return other_price;
    }

    public void setOther_price(int other_price) {
        this.other_price = other_price;
    }

    public int getSale_price() {
        return sale_price;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }

    public int getDj_price() {
        return dj_price;
    }

    /**
     * Stored as given, like the other int amounts.
     */
    public void setDj_price(int dj_price) {
        this.dj_price = dj_price;
    }

    public String getMain_order_number() {
        return main_order_number;
    }

    public void setMain_order_number(String main_order_number) {
        this.main_order_number = main_order_number;
    }

    public String getOther_photo_url() {
        return other_photo_url;
    }

    public void setOther_photo_url(String other_photo_url) {
        this.other_photo_url = other_photo_url;
    }

    public String getShipTime() {
        return shipTime;
    }

    public void setShipTime(String shipTime) {
        this.shipTime = shipTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getNhTime() {
        return nhTime;
    }

    public void setNhTime(String nhTime) {
        this.nhTime = nhTime;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public String getStore_name() {
        return store_name;
    }

    /**
     * Stored as given; no link to store_username or store_wx is enforced.
     */
    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_username() {
        return store_username;
    }

    public void setStore_username(String store_username) {
        this.store_username = store_username;
    }

    public String getStore_wx() {
        return store_wx;
    }

    public void setStore_wx(String store_wx) {
        this.store_wx = store_wx;
    }

    public String getDz_remark() {
        return dz_remark;
    }

    public void setDz_remark(String dz_remark) {
        this.dz_remark = dz_remark;
    }

    public String getTh_reason() {
        return th_reason;
    }

    public void setTh_reason(String th_reason) {
        this.th_reason = th_reason;
    }

    public int getGc_id() {
        return gc_id;
    }

    public void setGc_id(int gc_id) {
        this.gc_id = gc_id;
    }

    public String getNh_username() {
        return nh_username;
    }

    public void setNh_username(String nh_username) {
        this.nh_username = nh_username;
    }

    public String getPrice_desc() {
        return price_desc;
    }

    public void setPrice_desc(String price_desc) {
        this.price_desc = price_desc;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    /**
     * An int, unlike the boolean *_flag fields, so it can carry values other than 0 and 1; it
     * reads 0 when unset.
     */
    public int getConfirm_flag() {
        return confirm_flag;
    }

    public void setConfirm_flag(int confirm_flag) {
        this.confirm_flag = confirm_flag;
    }

    public String getPayOverTime() {
        return payOverTime;
    }

    /**
     * Stored as text with no check against payTime.
     */
    public void setPayOverTime(String payOverTime) {
        this.payOverTime = payOverTime;
    }

    public String getDealOverTime() {
        return dealOverTime;
    }

    /**
     * Stored as text with no check against dealTime.
     */
    public void setDealOverTime(String dealOverTime) {
        this.dealOverTime = dealOverTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getRelationship() {
        return relationship;
    }

    /**
     * Free text kept as given.
     */
    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * orderType is plain text, so any value is accepted and nothing here restricts it to a fixed
     * set.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
