/*
 * Fetches the user's default receiving address: a POST to /ccuser/getdefaultadress.action with
 * userName as a named parameter, the reply read as one Address. The field is package-private, so
 * classes in lin.buyers.pack can also set it directly.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.Address;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(Address.class)
@HttpPackageUrl("/ccuser/getdefaultadress.action")
public  class GetDefaultAddressPackage extends BuyersHttpPackage {
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @HttpParamName
    String userName;

}
