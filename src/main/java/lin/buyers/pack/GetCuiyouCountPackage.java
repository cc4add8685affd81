/*
 * Asks agent/getAllCuiyouCount.action by POST for a count read as an int; its single parameter
 * field is named username, all lower case, where GetAgentCountPackage uses userName.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(int.class)
@HttpPackageUrl("agent/getAllCuiyouCount.action")
public class GetCuiyouCountPackage extends BuyersHttpPackage {
    @HttpParamName
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
