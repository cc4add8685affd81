/*
 * Resets a password: a POST to /user/reset_password_app.action that sends phone, randomCode,
 * configCode and password as named parameters and reads the reply as a String. All four are plain
 * String fields filled through setters, the password included, and nothing in this class checks or
 * transforms them before they are sent.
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
@HttpPackageUrl("/user/reset_password_app.action")
public class ForgetPasswordPackage extends BuyersHttpPackage {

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

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @HttpParamName
    private String phone;

    @HttpParamName
    private String randomCode;

    @HttpParamName
    private String configCode;


    @HttpParamName
    private String password;

}
