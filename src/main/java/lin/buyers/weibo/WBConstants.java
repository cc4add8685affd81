/*
 * Weibo SDK registration settings: app key, redirect URL and a null scope.
 */
package lin.buyers.weibo;

public class WBConstants
{
    public static final String APP_KEY      = "YOUR_WEIBO_APP_KEY";

    public static final String REDIRECT_URL = "http://m.shop.example";

    public static final String SCOPE        = null;
}
