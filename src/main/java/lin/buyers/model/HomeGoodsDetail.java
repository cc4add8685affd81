/*
 * Holds one product's detail as a mutable bean whose accessors touch only its own fields, so calls
 * need no order beyond setting a value before reading it. Most prices arrive as text and are
 * turned into double when set, so callers fill the object through the setters and read numbers
 * back. The six goodsWs* setters map the literal text "null" to 0, as does getGoodsNoVipPrice at
 * read time; the price, Cc, Mb and VIP setters parse their input with no such check.
 */
package lin.buyers.model;

/**
 * 首页商品详情
 */

public class HomeGoodsDetail {

    /**
     * Kept as raw text and returned unchanged; an unset value reads as null.
     */
    private String id, goodsClick, goodsProperties;
    /**
     * Filled only by setGoodsPrice, so it holds the parsed number rather than the original string;
     * it reads 0.0 until set.
     */
    private double goodsPrice;
    private String gc_id, goodsName, goodsSn, goodsCollect;
    private String goodsVideo, goodsVideoImg;// 商品视频及视频预览图
    private String goodsStorePhone, goodsStoreWxNum, goodsStoreName;
    /**
     * Plain int codes with no range check; both read 0 until set.
     */
    private int goodsStatus, cartStatus;
    private double goodsMbPrice;
    private double goodsCcPrice;
    private double goodsVipPrice;
    /**
     * Unlike the other prices this one stays text and is parsed on every call to
     * getGoodsNoVipPrice.
     */
    private String goodsNoVipPrice;
    private int storeId;
    /**
     * The array reference is stored and returned as is, so element changes a caller makes are
     * visible through this object.
     */
    private String[] photoList;
    /**
     * Both flags read false until their setters are called.
     */
    private boolean mobileFlag, reqFlag;
    /**
     * goodsGhSalePrice is a price kept as a String, so callers must parse it themselves, and
     * "null" text is not turned into 0 here.
     */
    private String addTime, goodsGhSalePrice, mark, goodsTranFlag;
    /**
     * Each is filled by a setter that maps "null" to 0 and otherwise parses, e.g. "35.8" becomes
     * 35.8 and "null" becomes 0.0.
     */
    private double goodsWsNewPrice, goodsWsAreaZdPrice, goodsWsZdPrice, goodsWsOnePrice, goodsWsTwoPrice, goodsWsNewSalePrice;
    // 大师信息
    private String masterName, masterDesc, masterPhoto, masterVideo;
    private boolean gjzsFlag;
    private long cartId;
    /**
     * Any int is accepted; nothing here gives the values a meaning.
     */
    private int priceType;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    /**
     * Parses the stored text on each read: "null" yields 0 and "19.9" yields 19.9. A non-null
     * value must have been set first, and other non-numeric text makes Double.parseDouble throw
     * NumberFormatException at read time rather than when set.
     */
    public double getGoodsNoVipPrice() {
        return goodsNoVipPrice.equals("null") ? 0 : Double.parseDouble(goodsNoVipPrice);
    }

    /**
     * Stores the text unchecked, leaving conversion to getGoodsNoVipPrice.
     */
    public void setGoodsNoVipPrice(String noVipPrice) {
        this.goodsNoVipPrice = noVipPrice;
    }

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public double getGoodsVipPrice() {
        return goodsVipPrice;
    }

    /**
     * Converts at once, so "88" becomes 88.0; there is no "null" check, so that text throws
     * NumberFormatException and the earlier value is kept.
     */
    public void setGoodsVipPrice(String vipPrice) {
        this.goodsVipPrice = Double.parseDouble(vipPrice);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Same eager parse as setGoodsVipPrice; a failing parse leaves goodsPrice unchanged.
     */
    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = Double.parseDouble(goodsPrice);
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Parses like setGoodsPrice, with no "null" handling.
     */
    public void setGoodsCcPrice(String goodsCcPrice) {
        this.goodsCcPrice = Double.parseDouble(goodsCcPrice);
    }

    public double getGoodsCcPrice() {
        return goodsCcPrice;
    }

    /**
     * Parses like setGoodsPrice, with no "null" handling.
     */
    public void setGoodsMbPrice(String goodsMbPrice) {
        this.goodsMbPrice = Double.parseDouble(goodsMbPrice);
    }

    public double getGoodsMbPrice() {
        return goodsMbPrice;
    }

    /**
     * Keeps the caller's array itself, so later edits to it show up in getPhotoList.
     */
    public void setPhotoList(String[] photoList) {
        this.photoList = photoList;
    }

    public String[] getPhotoList() {
        return photoList;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsProperties(String goodsProperties) {
        this.goodsProperties = goodsProperties;
    }

    public String getGoodsProperties() {
        return goodsProperties;
    }

    public void setGoodsClick(String goodsClick) {
        this.goodsClick = goodsClick;
    }

    public String getGoodsClick() {
        return goodsClick;
    }

    public void setGoodsCollect(String goodsCollect) {
        this.goodsCollect = goodsCollect;
    }

    public String getGoodsCollect() {
        return goodsCollect;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setCartStatus(int cartStatus) {
        this.cartStatus = cartStatus;
    }

    public int getCartStatus() {
        return cartStatus;
    }

    public void setGoodsStoreName(String goodsStoreName) {
        this.goodsStoreName = goodsStoreName;
    }

    public String getGoodsStoreName() {
        return goodsStoreName;
    }

    public void setGoodsStorePhone(String goodsStorePhone) {
        this.goodsStorePhone = goodsStorePhone;
    }

    public String getGoodsStorePhone() {
        return goodsStorePhone;
    }

    public void setGoodsStoreWxNum(String goodsStoreWxNum) {
        this.goodsStoreWxNum = goodsStoreWxNum;
    }

    public String getGoodsStoreWxNum() {
        return goodsStoreWxNum;
    }

    public void setGoodsVideo(String goodsVideo) {
        this.goodsVideo = goodsVideo;
    }

    public String getGoodsVideo() {
        return goodsVideo;
    }

    public void setGoodsVideoImg(String goodsVideoImg) {
        this.goodsVideoImg = goodsVideoImg;
    }

    public String getGoodsVideoImg() {
        return goodsVideoImg;
    }

    public void setMobileFlag(boolean mobileFlag) {
        this.mobileFlag = mobileFlag;
    }

    public boolean getMobileFlag() {
        return mobileFlag;
    }

    public void setReqFlag(boolean reqFlag) {
        this.reqFlag = reqFlag;
    }

    public boolean getReqFlag() {
        return reqFlag;
    }

    /**
     * Compares with the four-letter text "null", not a Java null; the constant-first equals does
     * not throw on a null argument, which then reaches Double.parseDouble and throws.
     */
    public void setGoodsWsNewPrice(String goodsWsNewPrice) {
        if ("null".equals(goodsWsNewPrice)) {
            this.goodsWsNewPrice = 0;
        } else {
            this.goodsWsNewPrice = Double.parseDouble(goodsWsNewPrice);
        }
    }

    public double getGoodsWsNewPrice() {
        return goodsWsNewPrice;
    }

    /**
     * Same "null"-to-0 rule as setGoodsWsNewPrice.
     */
    public void setGoodsWsAreaZdPrice(String goodsWsAreaZdPrice) {
        if ("null".equals(goodsWsAreaZdPrice)) {
            this.goodsWsAreaZdPrice = 0;
        } else {
            this.goodsWsAreaZdPrice = Double.parseDouble(goodsWsAreaZdPrice);
        }
    }

    public double getGoodsWsAreaZdPrice() {
        return goodsWsAreaZdPrice;
    }

    /**
     * Same "null"-to-0 rule as setGoodsWsNewPrice.
     */
    public void setGoodsWsZdPrice(String goodsWsZdPrice) {
        if ("null".equals(goodsWsZdPrice)) {
            this.goodsWsZdPrice = 0;
        } else {
            this.goodsWsZdPrice = Double.parseDouble(goodsWsZdPrice);
        }
    }

    public double getGoodsWsZdPrice() {
        return goodsWsZdPrice;
    }

    /**
     * Same "null"-to-0 rule; "120" stores 120.0.
     */
    public void setGoodsWsOnePrice(String goodsWsOnePrice) {
        if ("null".equals(goodsWsOnePrice)) {
            this.goodsWsOnePrice = 0;
        } else {
            this.goodsWsOnePrice = Double.parseDouble(goodsWsOnePrice);
        }
    }

    public double getGoodsWsOnePrice() {
        return goodsWsOnePrice;
    }

    /**
     * Same "null"-to-0 rule as setGoodsWsNewPrice.
     */
    public void setGoodsWsTwoPrice(String goodsWsTwoPrice) {
        if ("null".equals(goodsWsTwoPrice)) {
            this.goodsWsTwoPrice = 0;
        } else {
            this.goodsWsTwoPrice = Double.parseDouble(goodsWsTwoPrice);
        }
    }

    public double getGoodsWsTwoPrice() {
        return goodsWsTwoPrice;
    }

    /**
     * Same "null"-to-0 rule as setGoodsWsNewPrice.
     */
    public void setGoodsWsNewSalePrice(String goodsWsNewSalePrice) {
        if ("null".equals(goodsWsNewSalePrice)) {
            this.goodsWsNewSalePrice = 0;
        } else {
            this.goodsWsNewSalePrice = Double.parseDouble(goodsWsNewSalePrice);
        }
    }

    public double getGoodsWsNewSalePrice() {
        return goodsWsNewSalePrice;
    }

    /**
     * Stored as text without any conversion.
     */
    public void setGoodsGhSalePrice(String goodsGhSalePrice) {
        this.goodsGhSalePrice = goodsGhSalePrice;
    }

    public String getGoodsGhSalePrice() {
        return goodsGhSalePrice;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }

    public void setGoodsTranFlag(String tranFlag) {
        this.goodsTranFlag = tranFlag;
    }

    public String getGoodsTranFlag() {
        return goodsTranFlag;
    }

    public void setGjzsFlag(boolean gjzsFlag) {
        this.gjzsFlag = gjzsFlag;
    }

    public boolean getGjzsFlag() {
        return gjzsFlag;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterDesc(String masterDesc) {
        this.masterDesc = masterDesc;
    }

    public String getMasterDesc() {
        return masterDesc;
    }

    public void setMasterPhoto(String masterPhoto) {
        this.masterPhoto = masterPhoto;
    }

    public String getMasterPhoto() {
        return masterPhoto;
    }

    public void setMasterVideo(String masterVideo) {
        this.masterVideo = masterVideo;
    }

    public String getMasterVideo() {
        return masterVideo;
    }

    /**
     * Any int is stored; no range check.
     */
    public void setPriceType(int type) {
        this.priceType = type;
    }

    public int getPriceType() {
        return priceType;
    }

    public String getGc_id() {
        return gc_id;
    }

    public void setGc_id(String gc_id) {
        this.gc_id = gc_id;
    }
}
