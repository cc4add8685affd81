/*
 * Loads ClassifyScreenValue items for the given id: a POST to /goods/gcproperty.action with id as
 * a named parameter, the reply read as a plain List rather than a paged DefaultPage.
 */
package lin.buyers.pack;

import java.util.List;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.ClassifyScreenValue;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(parameterizedType = ClassifyScreenValue.class, value = List.class)
@HttpPackageUrl("/goods/gcproperty.action")
public class GetClassifyScreenValuePackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


}
