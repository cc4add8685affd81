/*
 * Describes a POST request to the delete-goods-cart action whose one parameter, the ids field, is
 * written by setId and read by getId.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageUrl("/ccuser/deletegoodscart.action")
public class RemoveAttentionPackage extends BuyersHttpPackage {
    @HttpParamName
    private String ids;

    /**
     * The accessors are named Id but both work on the ids field.
     */
    public String getId() {
        return ids;
    }

    public void setId(String id) {
        this.ids = id;
    }
}
