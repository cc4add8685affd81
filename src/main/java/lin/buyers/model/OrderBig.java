/*
 * Wraps a Nwom record with four booleans and a goods name, and turns the record's status, order
 * type and confirm value plus those flags into a Chinese status label through getStateStr.
 */
package lin.buyers.model;

public class OrderBig{
	
	private Nwom nwom;
	private boolean returnFlag;
	private boolean commitFlag;
	private boolean payFlag;
	private boolean confirmFlag;

	private String goodsName;
	public Nwom getNwom() {
		return nwom;
	}
	public void setNwom(Nwom nwom) {
		this.nwom = nwom;
	}
	public boolean isReturnFlag() {
		return returnFlag;
	}
	public void setReturnFlag(boolean returnFlag) {
		this.returnFlag = returnFlag;
	}
	public boolean isCommitFlag() {
		return commitFlag;
	}
	public void setCommitFlag(boolean commitFlag) {
		this.commitFlag = commitFlag;
	}
	public boolean isPayFlag() {
		return payFlag;
	}
	public void setPayFlag(boolean payFlag) {
		this.payFlag = payFlag;
	}
	public boolean isConfirmFlag() {
		return confirmFlag;
	}
	public void setConfirmFlag(boolean confirmFlag) {
		this.confirmFlag = confirmFlag;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	
	/**
	 * Checks run in a fixed order and the first match wins, so a status of "3" is reported before
	 * any flag is looked at, and commitFlag or payFlag yield the same label. Example: status "6",
	 * orderType "2", both flags false and the record's pay flag true gives "完成". nwom must be set
	 * first, since its getters are called without a null check.
	 */
	public String getStateStr() {
		if("3".equals(nwom.getStatus())&&"1".equals(nwom.getOrderType())&&nwom.getConfirm_flag()==2){
			return "无货";
		}else if("3".equals(nwom.getStatus())){
			return "已取消";
		}else if("4".equals(nwom.getStatus())){
			return "退货中";
		}else if("1".equals(nwom.getOrderType())&&nwom.getConfirm_flag()==0){
			return "查货中";
		}else if(commitFlag){
			return "待付款";
		}
		else if(payFlag){
			return "待付款";
		}
		else if("5".equals(nwom.getStatus())){
			return "退货完成";
		}
		else {
			return nwom.isPay_flag()&&!"4".equals(nwom.getStatus())
					&&!"6".equals(nwom.getStatus())
					?"待收货":"完成";
		}
	}

}
