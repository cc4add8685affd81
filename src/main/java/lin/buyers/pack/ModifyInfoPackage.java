/*
 * Describes a profile update sent by POST to /WS/changeuserinfo.action, with the reply read as a
 * plain String. It gathers contact, login, display-name, account-type, identity and bank details
 * into String fields. The setters fill these fields and the getters return them unchanged. Nothing
 * here checks formats, so any field the caller does not set simply remains null.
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
@HttpPackageUrl("/WS/changeuserinfo.action")
public class ModifyInfoPackage extends BuyersHttpPackage {
    @HttpParamName
    private String username;// 11位电话
    /**
     * Here truename is a real name, whereas MineOpenAccountPackage and RegisterPackage note a
     * field of that name as a shop name.
     */
    @HttpParamName
    private String truename;// 真实名字
    @HttpParamName
    private String wx_number;// 微信
    /**
     * setPassword keeps the value exactly as passed in; no hashing happens in this class.
     */
    @HttpParamName
    private String password;// 密码
    @HttpParamName
    private String nickName;// 昵称
    /**
     * The account type is one of the noted codes, held as text such as "1".
     */
    @HttpParamName
    private String ws_type;// 1 = 收购商 2=个人微酒 3=个人次酒 4=个人红茶 5=个人茶具 6=酒批发 7=次酒批发 8=茶批发
    @HttpParamName
    private String id_name;// 身份证姓名
    /**
     * id_img and card hold the flag text "0" or "1" and not the image itself.
     */
    @HttpParamName
    private String id_img;// 身份证照片 0=不上传 1=已上传
    /**
     * The bank fields are plain strings, and nothing here ties the card number to either bank
     * field.
     */
    @HttpParamName
    private String bank_card_num;// 银行卡号
    @HttpParamName
    private String bank_card_parent;// 银行卡所属银行
    @HttpParamName
    private String bank_card_child;// 银行卡所属银行
    @HttpParamName
    private String card;// 身份证 0=不上传 1=已上传

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getWx_number() {
        return wx_number;
    }

    public void setWx_number(String wx_number) {
        this.wx_number = wx_number;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWs_type() {
        return ws_type;
    }

    public void setWs_type(String ws_type) {
        this.ws_type = ws_type;
    }

    public String getId_name() {
        return id_name;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public String getId_img() {
        return id_img;
    }

    public void setId_img(String id_img) {
        this.id_img = id_img;
    }

    public String getBank_card_num() {
        return bank_card_num;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public String getBank_card_parent() {
        return bank_card_parent;
    }

    public void setBank_card_parent(String bank_card_parent) {
        this.bank_card_parent = bank_card_parent;
    }

    public String getBank_card_child() {
        return bank_card_child;
    }

    public void setBank_card_child(String bank_card_child) {
        this.bank_card_child = bank_card_child;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

}
