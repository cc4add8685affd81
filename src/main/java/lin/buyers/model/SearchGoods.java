/*
 * Exposes Goods properties under vo_-prefixed names by forwarding each accessor to the matching
 * Goods getter or setter, so the subclass keeps no state of its own.
 */
package lin.buyers.model;

/**
 * 搜索商品实体
 */
public class SearchGoods extends Goods {

	public int getVo_id() {
		return getId();
	}
	/**
	 * Lowercase-m alias that returns the same value as getMobileFlag.
	 */
	public boolean getmobileFlag() {
		return getMobileFlag();
	}
	@Override
	public void setMobileFlag(boolean mobileFlag) {
		super.setMobileFlag(mobileFlag);
	}
	public void setVo_id(int vo_id) {
		super.setId(vo_id);
	}
	public String getVo_goods_status() {
		return super.getGoodsStatus();
	}
	public void setVo_goods_status(String vo_goods_status) {
		super.setGoodsStatus(vo_goods_status);
	}
	public String getVo_main_photo_url() {
		return super.getGoodsPhoto();
	}
	public void setVo_main_photo_url(String vo_main_photo_url) {
		super.setGoodsPhoto(vo_main_photo_url);
	}
	public String getVo_goods_video() {
		return super.getGoodsVideo();
	}
	public void setVo_goods_video(String vo_goods_video) {
		super.setGoodsVideo(vo_goods_video);
	}
	/**
	 * Both this and setVo_new_ws_sale_price write the same Goods property, so whichever runs last
	 * wins; its value is read back through getVo_new_ws_sale_price.
	 */
	public void setVo_new_ws_price(String vo_new_ws_price) {
		super.setGoodsWsNewSalePrice(vo_new_ws_price);
	}
	public String getVo_new_ws_sale_price() {
		return super.getGoodsWsNewSalePrice();
	}
	public void setVo_new_ws_sale_price(String vo_new_ws_sale_price) {
		super.setGoodsWsNewSalePrice(vo_new_ws_sale_price);
	}
	public String getVo_gh_sale_price() {
		return super.getGoodsGhSalePrice();
	}
	public void setVo_gh_sale_price(String vo_gh_sale_price) {
		super.setGoodsGhSalePrice(vo_gh_sale_price);
	}
}
