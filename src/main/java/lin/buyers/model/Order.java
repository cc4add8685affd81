/*
 * Mutable bean for one order: buyer and customer contact text, product and order numbers, boolean
 * progress flags, courier and image data, whole-number prices and time stamps. It holds no logic;
 * each getter returns its field and each setter overwrites it with no check, so keeping flags,
 * status and times consistent is left to callers. Until set, strings are null, numbers 0 and
 * booleans false. Accessors keep the fields' underscores, as in getUser_name or isTh_flag, so code
 * that maps properties by name sees those exact spellings.
 */
package lin.buyers.model;

public class Order{
	/**
	 * This is the only long-typed key; gc_id and goods_id below are int, so a value above
	 * Integer.MAX_VALUE fits here but not there.
	 */
	private long id;
	
	/**
	 * Kept as text, not a Date; no format is enforced, so whatever string the caller sets is
	 * returned unchanged.
	 */
	private String addTime;//添加时间
	/**
	 * Plain int with no values defined in this class; it reads 0 until set.
	 */
	private int deleteStatus;
	private String user_name;//买家名字


	private String user_truename;
	private String order_product;//商品名字
	private String order_number;//订单号

	/**
	 * The cs_ contact fields are independent strings; none is required and any of them may stay
	 * null.
	 */
	private String cs_phone;
	private String cs_name;
	private String cs_address;
	private String img_remark;//图片备注
	private String remark;//备注
	
	
	/**
	 * Six independent booleans; nothing here ties one to another, so for example pay_flag can be
	 * true while commit_flag is false.
	 */
	private boolean commit_flag;
	private boolean send_flag;
	private boolean nhyd_flag;
	private boolean mcyd_flag;
	private boolean th_flag;
	private boolean pay_flag;
	private String cs_remark;//客户备注
	private String kd;//快递公司
	private String kd_no;//快递单号
	/**
	 * The image path and its digest are stored separately; setting one neither updates nor
	 * verifies the other.
	 */
	private String kd_imgpath;//快递图片地址
	private String kd_imgmd5; //快递图片md5
	private String th_kd;//快递公司
	private String th_kdno;//快递单号
	/**
	 * Free text with no parsing and no allowed set defined here; compare it with equals, since two
	 * equal values need not be the same String object.
	 */
	private String status;
	private String area;
	private String orderType;

	/**
	 * Prices are int, so only whole amounts fit; this class states no unit and never derives one
	 * price from another, so no total is kept in step with its parts.
	 */
	private int goods_price;
	private int store_price;
	private int other_price;
	private int sale_price;
	private int dj_price;
	private String send_phone;
	private String send_name;
	
	/**
	 * The four stage times are separate strings whose order is never checked, so backTime may be
	 * earlier than shipTime or be set without it.
	 */
	private String shipTime;//确认发货时间
	private String payTime;//付款时间
	private String nhTime;//客户鉴定时间
	private String backTime;//退货时间
	
	private String store_name;//商家名字
	private String store_username;//商家账号
	private String store_wx;//商家微信
	private String main_order_number;//主订单号
	/**
	 * main_photo_url and other_photo_url are separate strings; neither is split or checked as a
	 * URL here.
	 */
	private String main_photo_url;
	private String dz_remark;//鉴定备注
	private String th_reason;//退货原因
	
	/**
	 * int, unlike the long id; 0 means unset only by default, since 0 can also be set explicitly.
	 */
	private int gc_id;
	private String nh_username;
	private String price_desc;//交易说明
	private String other_photo_url;

	private String payment;
	private String serial;
	private int goods_id;
	/**
	 * Held as int rather than boolean like the other flags, so it can carry more than two states;
	 * it starts at 0.
	 */
	private int confirm_flag;
	private String relationship;
	/**
	 * Like the other times, these are plain strings that this class never parses or compares.
	 */
	private String payOverTime;
	private String dealOverTime;
	private String dealTime;

	/**
	 * Accessors follow bean naming: boolean flags use is, everything else uses get and set;
	 * accessor order differs from field order.
	 */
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
	/**
	 * pay_flag's accessors sit here, away from the other flag accessors; they read and write the
	 * same field declared with the others.
	 */
	public boolean isPay_flag() {
		return pay_flag;
	}
	public void setPay_flag(boolean pay_flag) {
		this.pay_flag = pay_flag;
	}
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
	/**
	 * Returns 0, not null, when never set, so a caller can't tell an unset price from a zero one.
	 */
	public int getGoods_price() {
		return goods_price;
	}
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
	public void setDj_price(int dj_price) {
		this.dj_price = dj_price;
	}
	/**
	 * Stored apart from order_number; this class never compares or links the two.
	 */
	public String getMain_order_number() {
		return main_order_number;
	}
	public void setMain_order_number(String main_order_number) {
		this.main_order_number = main_order_number;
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
	 * An int getter, so it uses get rather than is; it returns 0 before any set.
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
	public void setPayOverTime(String payOverTime) {
		this.payOverTime = payOverTime;
	}
	public String getDealOverTime() {
		return dealOverTime;
	}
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
	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
	public String getOther_photo_url() {
		return other_photo_url;
	}
	public void setOther_photo_url(String other_photo_url) {
		this.other_photo_url = other_photo_url;
	}
	/**
	 * orderType is text like status; neither is validated here.
	 */
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}




}
