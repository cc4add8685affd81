/*
 * Plain data holder for one product: id, name, photo, several price strings, status, video fields,
 * serial, a transfer flag and a mobile flag. Prices are kept as strings, not numbers. The four
 * wholesale price getters turn the literal text "null" into "0", while an actual Java null still
 * comes back as null; the other getters return the stored value unchanged.
 */
package lin.buyers.model;

public class Goods {
	private int id;
	private String goodsName;
	private String goodsPhoto;
	private String goodsPrice;
	private String goodsMbPrice;
	private String goodsStatus;
	private String goodsVideo;
	private String goodsVideoImg;
	private String goodsSerial;
	private String goodsWsAreaZdPrice;
	private String goodsWsZdPrice;
	private String goodsWsOnePrice;
	private String goodsWsNewSalePrice;
	private String goodsGhSalePrice;
	private String goodsTranFlag;
	/**
	 * Defaults to true, so an object whose setter is never called reports true.
	 */
	private boolean mobileFlag=true;
	private String goodsNoVipPrice;//无会员价格

	public String getGoodsNoVipPrice() {
		return goodsNoVipPrice;
	}

	public void setGoodsNoVipPrice(String goodsNoVipPrice) {
		this.goodsNoVipPrice = goodsNoVipPrice;
	}
	public boolean getMobileFlag() {
		return mobileFlag;
	}
	public void setMobileFlag(boolean mobileFlag) {
		this.mobileFlag = mobileFlag;
	}
	public void setGoodsName(String goodsName){
		this.goodsName = goodsName;
	}
	public String getGoodsName(){
		return this.goodsName;
	}
	public void setGoodsPhoto(String goodsPhoto){
		this.goodsPhoto = goodsPhoto;
	}
	public String getGoodsPhoto(){
		return this.goodsPhoto;
	}
	public void setGoodsPrice(String goodsPrice){
		this.goodsPrice = goodsPrice;
	}
	/**
	 * Returned exactly as stored; this price gets no "null" to "0" mapping.
	 */
	public String getGoodsPrice(){
		return this.goodsPrice;
	}
	public void setGoodsMbPrice(String goodsMbPrice){
		this.goodsMbPrice = goodsMbPrice;
	}
	public String getGoodsMbPrice(){
		return this.goodsMbPrice;
	}
	public void setGoodsStatus(String goodsStatus){
		this.goodsStatus = goodsStatus;
	}
	public String getGoodsStatus(){
		return this.goodsStatus;
	}
	public void setGoodsVideo(String goodsVideo){
		this.goodsVideo = goodsVideo;
	}
	public String getGoodsVideo(){
		return this.goodsVideo;
	}
	public void setGoodsVideoImg(String goodsVideoImg){
		this.goodsVideoImg = goodsVideoImg;
	}
	public String getGoodsVideoImg(){
		return this.goodsVideoImg;
	}
	public void setGoodsSerial(String goodsSerial){
		this.goodsSerial = goodsSerial;
	}
	public String getGoodsSerial(){
		return this.goodsSerial;
	}
	public void setGoodsWsAreaZdPrice(String goodsWsAreaZdPrice){
		this.goodsWsAreaZdPrice = goodsWsAreaZdPrice;
	}
	public String getGoodsWsAreaZdPrice(){
		// Only the exact four-character text "null" is mapped: setGoodsWsAreaZdPrice("null") gives
		// "0", setGoodsWsAreaZdPrice(null) gives null, and "NULL" is returned as is.
		return "null".equals(this.goodsWsAreaZdPrice) ? "0" : this.goodsWsAreaZdPrice;
	}
	public void setGoodsWsZdPrice(String goodsWsZdPrice){
		this.goodsWsZdPrice = goodsWsZdPrice;
	}
	public String getGoodsWsZdPrice(){
		// Same mapping as the other wholesale getters: "null" becomes "0", and anything else,
		// including null, passes through.
		return "null".equals(this.goodsWsZdPrice) ? "0" : this.goodsWsZdPrice;
	}
	public void setGoodsWsOnePrice(String goodsWsOnePrice){
		this.goodsWsOnePrice = goodsWsOnePrice;
	}
	public String getGoodsWsOnePrice(){
		return "null".equals(this.goodsWsOnePrice) ? "0" : this.goodsWsOnePrice;
	}
	public void setGoodsWsNewSalePrice(String goodsWsNewSalePrice){
		this.goodsWsNewSalePrice = goodsWsNewSalePrice;
	}
	public String getGoodsWsNewSalePrice(){
		return "null".equals(this.goodsWsNewSalePrice) ? "0" : this.goodsWsNewSalePrice;
	}
	public void setGoodsGhSalePrice(String goodsGhSalePrice){
		this.goodsGhSalePrice = goodsGhSalePrice;
	}
	public String getGoodsGhSalePrice(){
		// No "null" mapping here, unlike the wholesale price getters; the stored text, including
		// "null", comes back as it was set.
		return this.goodsGhSalePrice;
	}
	public void setGoodsTranFlag(String goodsTranFlag){
		this.goodsTranFlag = goodsTranFlag;
	}
	public String getGoodsTranFlag(){
		return this.goodsTranFlag;
	}
	public void setId(int id){
		this.id = id;
	}
	public int getId(){
		return this.id;
	}
	private double goodsWsTwoPrice;
}
