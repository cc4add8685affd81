/*
 * Loads a single order by id: a POST to /newwsorder/getnnwombyid.action with id as a named string
 * parameter, read back as an OrderBig, the type that VmHandler's order buttons act on.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.OrderBig;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(OrderBig.class)
@HttpPackageUrl("/newwsorder/getnnwombyid.action")
public class GetOrderByIdPackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
