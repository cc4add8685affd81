/*
 * Posts the ids field as a named parameter to /ccuser/deletegoodscart.action; unlike most packages
 * here it declares no return type annotation.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/ccuser/deletegoodscart.action")
public class DeleteAttentionPackage extends BuyersHttpPackage {
    @HttpParamName
    String ids;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
