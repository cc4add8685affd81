/*
 * Request posted to /user/login.action, carrying userName, password and roleName and typed to
 * return a User. All three fields start as null.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.User;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 登录
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(User.class)
@HttpPackageUrl("/user/login.action")
public class LoginPackage extends BuyersHttpPackage {
    @HttpParamName
    private String userName;// 手机号
    @HttpParamName
    private String password;
    /**
     * roleName has a setter but no getter, and the class never assigns it, so it is null unless
     * setRoleName is called.
     */
    @HttpParamName
    private String roleName;// WS

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
