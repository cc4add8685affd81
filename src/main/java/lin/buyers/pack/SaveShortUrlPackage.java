/*
 * Posts an id and a shortUrl string to /wssharearticle/saveshorturl.action and expects a String
 * back. Both fields start as null.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 保存文案短地址
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/wssharearticle/saveshorturl.action")
public class SaveShortUrlPackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;
    /**
     * This class neither builds nor validates the URL; it stores whatever string setShortUrl
     * receives.
     */
    @HttpParamName
    private String shortUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }
}
