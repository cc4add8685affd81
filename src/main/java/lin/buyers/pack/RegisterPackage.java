/*
 * Describes self-registration by POST to /user/registcy_own.action, with the reply read as a
 * String rather than a User. Compared with MineOpenAccountPackage, it adds a password, the phone
 * verification code and a referral id. Each field is a String that stays null until its setter
 * runs, and none is checked here.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/user/registcy_own.action")
public class RegisterPackage extends BuyersHttpPackage {
    @HttpParamName
    private String username;// 11位电话
    @HttpParamName
    private String recusername;// 推荐人手机号
    @HttpParamName
    private String ws;// 1 salser 2 buyer
    @HttpParamName
    private String truename;// 店铺名
    /**
     * setPassword stores the value unchanged, so the caller must already have computed the MD5
     * form named in the note.
     */
    @HttpParamName
    private String password;// 密码md5
    @HttpParamName
    private String userfrom;// 1 个人微酒(默认)，2-个人次酒，3 个人翡翠，4 酒通微酒，5 酒通次酒，6酒通翡翠
    /**
     * The verification code is held as given; nothing here checks its length or digits.
     */
    @HttpParamName
    private String randomCode;// 手机验证码
    @HttpParamName
    private String configCode;// 推荐id

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRecusername() {
        return recusername;
    }

    public void setRecusername(String recusername) {
        this.recusername = recusername;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserfrom() {
        return userfrom;
    }

    public void setUserfrom(String userfrom) {
        this.userfrom = userfrom;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }

	public String getConfigCode() {
		return configCode;
	}

	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

}
