/*
 * Posts id, sendUserName, sendUserPhone and default_val to /ccuser/updatesenduserinfo.action. The
 * reply is typed as SenderAddress, the same type AddSendInfoPackage expects. Unlike that class, it
 * carries the record id instead of userName.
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
 * 修改发货人信息、设为默认
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(SenderAddress.class)
@HttpPackageUrl("/ccuser/updatesenduserinfo.action")
public class UpdateSendInfoPackage extends BuyersHttpPackage {
    /**
     * A primitive long, so an unset id is 0, not null.
     */
    @HttpParamName
    private long id;
    @HttpParamName
    private String sendUserName;
    @HttpParamName
    private String sendUserPhone;
    /**
     * A String flag that is set as text such as "1"; an unset flag stays null.
     */
    @HttpParamName
    private String default_val;// 1 默认

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getDefault_val() {
        return default_val;
    }

    public void setDefault_val(String default_val) {
        this.default_val = default_val;
    }
}
