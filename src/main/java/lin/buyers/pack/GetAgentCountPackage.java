/*
 * Asks agent/getAllAgentCount.action by POST for a count read as an int, sending the userName
 * field as its only named parameter.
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
@HttpPackageUrl("agent/getAllAgentCount.action")
public class GetAgentCountPackage extends BuyersHttpPackage {


    @HttpParamName
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
