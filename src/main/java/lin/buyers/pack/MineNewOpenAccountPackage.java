/*
 * Describes an account registration sent by POST to /WS/regist_new.action, with the reply read as
 * a User. It holds the same fields as MineOpenAccountPackage plus user_id and password. Every
 * field is a String that stays null until it is set, and the getters and setters only store and
 * return values.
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
@HttpPackageUrl("/WS/regist_new.action")
public class MineNewOpenAccountPackage extends BuyersHttpPackage {
    @HttpParamName
    private String user_id;// 用户id
    /**
     * setPassword stores the value exactly as given and applies no hashing. The MD5 form named in
     * the note must therefore be produced before the call.
     */
    @HttpParamName
    private String password;// 密码md5
    @HttpParamName
    private String username;// 11位电话
    @HttpParamName
    private String ws;// 1 salser 2 buyer
    @HttpParamName
    private String truename;// 店铺名
    /**
     * The note on this field runs onto the next line. Whichever code it lists is set as text, such
     * as "4".
     */
    @HttpParamName
    private String userfrom;// 1 个人微酒(默认)，2-个人次酒，3 个人翡翠，4
    // 酒通微酒，5 酒通次酒，6酒通翡翠
    @HttpParamName
    private String recusername;// 可选

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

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
