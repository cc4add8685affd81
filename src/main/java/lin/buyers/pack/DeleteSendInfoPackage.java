/*
 * Deletes sender information: a POST to /ccuser/deletesenduserinfo.action with ids as a named
 * parameter, the reply read as a SenderAddress, mirroring DeleteAddressPackage on the sender side.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.SenderAddress;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(SenderAddress.class)
@HttpPackageUrl("/ccuser/deletesenduserinfo.action")
public class DeleteSendInfoPackage extends BuyersHttpPackage {
    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    @HttpParamName
    private String ids;
}
