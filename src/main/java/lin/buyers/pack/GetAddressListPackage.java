/*
 * Fetches one page of a user's addresses: a POST to /ccuser/getadresslist.action with userName and
 * currentPage, read back as a DefaultPage whose items are Address. The page number is a String, so
 * callers convert it before setting it.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.Address;
import lin.buyers.model.DefaultPage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(parameterizedType = Address.class, value = DefaultPage.class)
@HttpPackageUrl("/ccuser/getadresslist.action")
public class GetAddressListPackage extends BuyersHttpPackage {
    @HttpParamName
    private String userName;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * The blank line does not detach this annotation; currentPage is still a named parameter.
     */
    @HttpParamName

    private String currentPage;
}
