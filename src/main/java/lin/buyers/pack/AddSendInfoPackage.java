/*
 * Carries userName, sendUserName and sendUserPhone for a POST to /ccuser/addsenduserinfo.action,
 * with the reply typed as SenderAddress. Each field is filled through its setter and none is
 * validated here, so any setter left uncalled leaves its field null.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.SenderAddress;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 新增发货人信息
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(SenderAddress.class)
@HttpPackageUrl("/ccuser/addsenduserinfo.action")
public class AddSendInfoPackage extends BuyersHttpPackage {
    @HttpParamName
    private String userName;
    /**
     * Holds the name exactly as given, with no trimming or length check.
     */
    @HttpParamName
    private String sendUserName;
    @HttpParamName
    private String sendUserPhone;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserPhone() {
        return sendUserPhone;
    }

    public void setSendUserPhone(String sendUserPhone) {
        this.sendUserPhone = sendUserPhone;
    }
}
