/*
 * Places a WeChat Pay app order in two steps. getPayOrder posts a signed XML unified order and
 * parses the XML reply into a map. If both codes are SUCCESS, pay builds a second, separately
 * signed PayReq from the returned prepay_id and hands it to the WeChat app. Both steps sort their
 * parameters in a TreeMap, because sign concatenates in map order. The network call runs on the
 * calling thread.
 */
package lin.buyers.wxapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Xml;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import lin.util.MD5;

/**
 * 微信支付: 向微信支付统一下单(XML, MD5 签名), 拿到 prepay_id 后用 PayReq 调起微信.
 * getWXHttp 会阻塞, 在子线程调用.
 */
public class WXGetPayOrder {

    private static final String ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    private static final String NOTIFY_URL = "http://s.shop.example/newwsorder/wxpayback.action";

    private Context context;

    public WXGetPayOrder(Context context) {
        this.context = context;
    }

    /**
     * @param outTradeNo 商户订单号
     * @param price 金额(元)
     */
    public void getWXHttp(String outTradeNo, String price) {
        // Success runs pay on the same calling thread. Failure is posted to the main looper,
        // because a Toast must be shown from a looper thread.
        getPayOrder(outTradeNo, price, new GetWxPayOrderListenner() {
            @Override
            public void success(Object result) {
                pay((Map<String, String>) result);
            }

            @Override
            public void failed(final String msg) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "微信支付下单失败：" + msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void getPayOrder(String outTradeNo, String price, GetWxPayOrderListenner listener) {
        try {
            // A TreeMap keeps keys in name order, which both the signature and the XML element
            // order follow.
            Map<String, String> params = new TreeMap<String, String>();
            params.put("appid", WXPayConstants.APP_ID);
            params.put("mch_id", WXPayConstants.MCH_ID);
            params.put("nonce_str", nonceStr());
            params.put("body", "示例商城");
            params.put("out_trade_no", outTradeNo);
            // Converts yuan to fen, e.g. "12.5" → 12.50 → 1250. intValue drops digits beyond two
            // places, and a non-numeric price throws, which ends up in failed.
            params.put("total_fee", String.valueOf(new BigDecimal(price).movePointRight(2).intValue())); //分
            params.put("spbill_create_ip", localIp());
            params.put("notify_url", NOTIFY_URL);
            params.put("trade_type", "APP");
            // sign(params) is evaluated before the put, so the signature covers every other
            // parameter but not itself.
            params.put("sign", sign(params));
            StringBuilder xml = new StringBuilder("<xml>");
            for (Map.Entry<String, String> e : params.entrySet()) {
                xml.append("<").append(e.getKey()).append(">").append(e.getValue()).append("</").append(e.getKey()).append(">");
            }
            xml.append("</xml>");

            HttpURLConnection conn = (HttpURLConnection) new URL(ORDER_URL).openConnection();
            Map<String, String> result;
            try {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                try {
                    out.write(xml.toString().getBytes("UTF-8"));
                } finally {
                    out.close();
                }
                InputStream in = conn.getInputStream();
                try {
                    result = parseXml(in);
                } finally {
                    in.close();
                }
            } finally {
                // Disconnects even when writing the body or parsing the reply throws.
                conn.disconnect();
            }
            // Both the transport-level and the business-level code must be SUCCESS before
            // prepay_id can be used.
            if ("SUCCESS".equals(result.get("return_code")) && "SUCCESS".equals(result.get("result_code"))) {
                listener.success(result);
            } else {
                // Prefers the detailed business error text; otherwise it falls back to return_msg,
                // which may itself be absent.
                listener.failed(result.containsKey("err_code_des") ? result.get("err_code_des") : result.get("return_msg"));
            }
        } catch (Exception e) {
            // Any exception (network, parsing, number format) is reported as its toString text.
            listener.failed(e.toString());
        }
    }

    /**
     * Builds the client-side payment request with a different key set than the order, signed over
     * its own six sorted fields.
     */
    private void pay(Map<String, String> order) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("appid", WXPayConstants.APP_ID);
        params.put("partnerid", WXPayConstants.MCH_ID);
        params.put("prepayid", order.get("prepay_id"));
        params.put("package", "Sign=WXPay");
        params.put("noncestr", nonceStr());
        // WeChat expects the timestamp in seconds, hence the division of the millisecond clock.
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        PayReq req = new PayReq();
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.packageValue = params.get("package");
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.sign = sign(params);
        IWXAPI api = WXAPIFactory.createWXAPI(context, WXPayConstants.APP_ID);
        api.registerApp(WXPayConstants.APP_ID);
        api.sendReq(req);
    }

    /**
     * 按参数名排序的 k=v&...&key=API_KEY 的 MD5, 大写
     */
    private static String sign(Map<String, String> sortedParams) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sortedParams.entrySet()) {
            sb.append(e.getKey()).append("=").append(e.getValue()).append("&");
        }
        sb.append("key=").append(WXPayConstants.API_KEY);
        return MD5.digest(sb.toString()).toUpperCase();
    }

    /**
     * A random UUID with its dashes removed: 32 hex characters.
     */
    private static String nonceStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String localIp() throws Exception {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return "127.0.0.1";
    }

    /**
     * Collects only the direct children of the root element (depth 2) as name → text pairs.
     * nextText reads an element's text, so flat replies like
     * <xml><return_code>…</return_code></xml> become a flat map, and a repeated name keeps its
     * last value.
     */
    private static Map<String, String> parseXml(InputStream in) throws Exception {
        Map<String, String> map = new HashMap<String, String>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                map.put(parser.getName(), parser.nextText());
            }
        }
        return map;
    }
}
