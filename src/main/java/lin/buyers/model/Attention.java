/*
 * Plain data holder for an item with cart and goods ids, name, price, status and photo fields,
 * filled and read through matching setters and getters. Two string fields start at "0", and
 * getGoodsCarClassTpye falls back to "0" whenever the stored value is null.
 */
package lin.buyers.model;

public class Attention {
	
	private int cartid;
	private int goodsid;
	private String goodsName;
	private String goodsPrice;
	private String goodsClick;
	private String goodsStatus;
	private String mainPhoto;
	private String ser;
	private boolean nodeSource;
	private String goodsCarClassTpye ="0";
	private String gc_id = "0";
	public boolean isNodeSource() {
		return nodeSource;
	}
	public void setNodeSource(boolean nodeSource) {
		this.nodeSource = nodeSource;
	}
	public void setCartid(int cartid){
		this.cartid = cartid;
	}
	public int getCartid(){
		return this.cartid;
	}
	public void setGoodsid(int goodsid){
		this.goodsid = goodsid;
	}
	public int getGoodsid(){
		return this.goodsid;
	}
	public void setGoodsName(String goodsName){
		this.goodsName = goodsName;
	}
	public String getGoodsName(){
		return this.goodsName;
	}
	public void setGoodsPrice(String goodsPrice){
		this.goodsPrice = goodsPrice;
	}
	public String getGoodsPrice(){
		return this.goodsPrice;
	}
	public void setGoodsClick(String goodsClick){
		this.goodsClick = goodsClick;
	}
	public String getGoodsClick(){
		return this.goodsClick;
	}
	public void setGoodsStatus(String goodsStatus){
		this.goodsStatus = goodsStatus;
	}
	public String getGoodsStatus(){
		return this.goodsStatus;
	}
	public void setMainPhoto(String mainPhoto){
		this.mainPhoto = mainPhoto;
	}
	public String getMainPhoto(){
		return this.mainPhoto;
	}
	public void setSer(String ser){
		this.ser = ser;
	}
	public String getSer(){
		return this.ser;
	}
	public void setGoodsCarClassTpye(String goodsCarClassTpye){
		this.goodsCarClassTpye = goodsCarClassTpye;
	}
	public String getGoodsCarClassTpye(){
		// A null left by the setter is replaced with "0" and written back, so this getter never
		// returns null; for example, setGoodsCarClassTpye(null) followed by the getter yields "0".
		if (this.goodsCarClassTpye==null) {
			this.goodsCarClassTpye = "0";
		}
		return this.goodsCarClassTpye;
	}
	public String getGc_id() {
		return gc_id;
	}
	/**
	 * Unlike goodsCarClassTpye, a null passed here is kept and later returned as null by getGc_id.
	 */
	public void setGc_id(String gc_id) {
		this.gc_id = gc_id;
	}
}
