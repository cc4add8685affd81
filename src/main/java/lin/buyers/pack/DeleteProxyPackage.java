/*
 * Posts user_id to /WS/deletewssub_new.action and reads the reply as a String. It extends
 * HttpPackage directly rather than BuyersHttpPackage, so whatever that subclass adds does not
 * apply here.
 */
package lin.buyers.pack;

import lin.comm.http.HttpMethod;
import lin.comm.http.HttpPackage;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/WS/deletewssub_new.action")
public class DeleteProxyPackage extends HttpPackage {

    @HttpParamName
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
