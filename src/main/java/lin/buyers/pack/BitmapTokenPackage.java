/*
 * Requests an upload token: a POST to /goods/getqiniutoken.action with no parameters of its own,
 * whose reply is read as a String.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/goods/getqiniutoken.action")
public class BitmapTokenPackage extends BuyersHttpPackage {


}
