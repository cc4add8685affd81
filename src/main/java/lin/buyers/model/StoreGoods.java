/*
 * Maps snake_case names onto Goods properties by forwarding to the superclass and keeps no state
 * of its own. The int setters turn numbers into text with + "" before storing, so the matching
 * getters return strings, such as "120" after setting 120.
 */
package lin.buyers.model;

public class StoreGoods extends Goods {
	public void setId(int id) {
		super.setId(id);
	}
	public int getId() {
		return super.getId();
	}
	public void setGoods_name(String goods_name) {
		super.setGoodsName(goods_name);
	}
	public String getGoods_name() {
		return super.getGoodsName();
	}
	/**
	 * The count is stored as text in the Goods status property, so getGoods_salenum returns "15"
	 * after 15 is set, and that value shares storage with the goods status.
	 */
	public void setGoods_salenum(int goods_salenum) {
		super.setGoodsStatus(goods_salenum + "");
	}
	public String getGoods_salenum() {
		return super.getGoodsStatus();
	}
	public void setMobile_flag(boolean mobile_flag) {
		super.setMobileFlag(mobile_flag);
	}
	public boolean getMobile_flag() {
		return super.getMobileFlag();
	}
	public void setWs_area_zd_price(int ws_area_zd_price) {
		super.setGoodsWsAreaZdPrice(ws_area_zd_price + "");
	}
	public String getWs_area_zd_price() {
		return super.getGoodsWsAreaZdPrice();//价格
	}
	public void setWs_zd_price(int ws_zd_price) {
		super.setGoodsWsZdPrice(ws_zd_price + "");
	}
	public String getWs_zd_price() {
		return super.getGoodsWsZdPrice();
	}
	public void setWs_one_price(int ws_one_price) {
		super.setGoodsWsOnePrice(ws_one_price + "");
	}
	public String getWs_one_price() {
		return super.getGoodsWsOnePrice();
	}
	/**
	 * Writes the same Goods property as SearchGoods' sale-price setters, so either class reads
	 * back what the other set.
	 */
	public void setWs_sale_price(int ws_sale_price) {
		super.setGoodsWsNewSalePrice(ws_sale_price + "");
	}
	public String getWs_sale_price() {
		return super.getGoodsWsNewSalePrice();
	}
	public void setGoodsPhoto(String goodsPhoto) {
		super.setGoodsPhoto(goodsPhoto);
	}
	public String getGoodsPhoto() {
		return super.getGoodsPhoto();
	}
	
}
