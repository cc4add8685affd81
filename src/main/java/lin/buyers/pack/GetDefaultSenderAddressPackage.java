/*
 * Fetches the user's default sender information: a POST to /ccuser/getdefaultsenduserinfo.action
 * with userName as a named parameter, the reply read as one SenderAddress. The field is
 * package-private, like its twin in GetDefaultAddressPackage.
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
@HttpPackageUrl("/ccuser/getdefaultsenduserinfo.action")
public  class GetDefaultSenderAddressPackage extends BuyersHttpPackage {
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @HttpParamName
    String userName;

}
