/*
 * Describes an account registration sent by POST to /WS/regist.action, with the reply read as a
 * User. Unlike MineNewOpenAccountPackage, it carries no user_id or password. It holds only the
 * phone, role, shop name, source code and optional referrer, all as Strings. Nothing is checked
 * here, and any field left unset stays null.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.User;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(User.class)
@HttpPackageUrl("/WS/regist.action")
public class MineOpenAccountPackage extends BuyersHttpPackage {

	@HttpParamName
	private String username;//11位电话
	/**
	 * The role code is held as text, so it is set as "1" or "2" rather than as a number.
	 */
	@HttpParamName
	private String ws; // 1 salser 2 buyer
	@HttpParamName
	private String truename; //店铺名
	@HttpParamName
	private String userfrom;	//个人微酒(默认)，2-个人次酒，3 个人翡翠，4酒通微酒，5 酒通次酒，6 酒通翡翠
	@HttpParamName
	private String recusername;//可选
	
	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getWs() {
		return ws;
	}

	public void setWs(String ws) {
		this.ws = ws;
	}

	public String getTruename() {
		return truename;
	}

	public void setTruename(String truename) {
		this.truename = truename;
	}

	public String getUserfrom() {
		return userfrom;
	}

	public void setUserfrom(String userfrom) {
		this.userfrom = userfrom;
	}

	public String getRecusername() {
		return recusername;
	}

	public void setRecusername(String recusername) {
		this.recusername = recusername;
	}

	
	
	
}
