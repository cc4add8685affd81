/*
 * Describes a registration sent by POST to /WS/registcy.action, read back as a User. Its fields
 * mirror MineOpenAccountPackage, but the notes differ in three ways. username is a user name
 * rather than a phone number, truename is a real name rather than a shop name, and userfrom uses a
 * code set that starts at 7.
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
@HttpPackageUrl("/WS/registcy.action")
public class MineOpenCuiyouAccountPackage extends BuyersHttpPackage {
	
	@HttpParamName
	private String username;//用户名
	@HttpParamName
	private String ws; //1 salser 2 buyer
	@HttpParamName
	private String truename; //真实姓名
	@HttpParamName
	private String userfrom;	//7 爱酒人 10 茶酒人 11 壶酒人 12
	/**
	 * This is the only field without a note. Like the others, it stays null until setRecusername
	 * runs.
	 */
	@HttpParamName
	private String recusername;
	
	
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
