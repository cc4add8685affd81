/*
 * Holds a phone number and a randomCode string for a POST to /user/sendconfigcode.action, typed to
 * return a String. Both are plain fields filled through setters and stay null until set.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 发送短信验证码
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/user/sendconfigcode.action")
public class GetConfigCodePackage extends BuyersHttpPackage {
    @HttpParamName
    private String phone;
    /**
     * Nothing in this class generates this value; the caller must supply it through setRandomCode.
     */
    @HttpParamName
    private String randomCode;// 发送时间戳

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(String randomCode) {
        this.randomCode = randomCode;
    }
}
