/*
 * WeChat constants: open-platform app ID, Pay merchant ID and Pay API key.
 */
package lin.buyers.wxapi;

public class WXPayConstants
{
    /**
     * 微信开放平台home_page_buyer_app唯一标识
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 微信支付商户id
     */
    public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";

    public static final String API_KEY = "YOUR_WECHAT_PAY_API_KEY";
}
