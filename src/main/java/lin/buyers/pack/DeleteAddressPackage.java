/*
 * Deletes receiving addresses: a POST to /ccuser/deleteadress.action that sends the ids field as a
 * named parameter, with the reply read as an Address. ids is one String, passed as the caller
 * gives it.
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
@HttpPackageUrl("/ccuser/deleteadress.action")
public class DeleteAddressPackage extends BuyersHttpPackage {
    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    @HttpParamName
    private String ids;
}
