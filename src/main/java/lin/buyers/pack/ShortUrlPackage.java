/*
 * Asks the Sina short-URL service to shorten one or more long URLs and delivers the short URLs as
 * a list. newPackage builds the GET address with the long URLs as query parameters. The private
 * constructor attaches one static handle shared by all instances, and that handle turns the HTTP
 * response into either a result or a fault on the listener.
 */
package lin.buyers.pack;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import lin.comm.http.AbstractHttpRequestHandle;
import lin.comm.http.HttpClientResponse;
import lin.comm.http.HttpMethod;
import lin.comm.http.HttpPackage;
import lin.comm.http.HttpRequestHandle;
import lin.comm.http.HttpUtils;
import lin.comm.http.ResultListener;
import lin.util.JsonUtil;

public class ShortUrlPackage extends HttpPackage<List<String>> {

    /**
     * A non-200 status, an empty body and a parse error all end in the same fault with code -33.
     * The return after that fault keeps result from also being called.
     */
    private final static HttpRequestHandle requestHandle = new AbstractHttpRequestHandle() {
        @Override
        public void response(HttpPackage pack, HttpClientResponse response, ResultListener listener) {
            if (response.getStatusCode() != 200) {
                listener.fault(new lin.comm.http.Error(-33L, "短地址请求失败", "", ""));
            } else {

                List<String> resultUrl = new ArrayList<>();
                try {
                    // Decodes the body with the charset named in Content-Type, passing utf-8 as
                    // the default.
                    String resp = new String(response.getData(), HttpUtils.parseCharset(response.getHeader("Content-Type"), "utf-8"));
                    // 解析返回结果
                    if (!TextUtils.isEmpty(resp)) {
                        JSONArray jsonArray = JsonUtil.deserialize(resp, JSONArray.class);
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Takes url_short from each array element in order, so the list lines
                            // up with the array the service returns.
                            resultUrl.add(jsonArray.getJSONObject(i).get("url_short").toString());
                        }
                    } else {
                        throw new IllegalStateException("empty response");
                    }

                } catch (Throwable e) {
                    listener.fault(new lin.comm.http.Error(-33L, "短地址请求失败", "", ""));
                    return;
                }
                listener.result(resultUrl, null);
            }
        }
    };

    // 新浪短地址
    public static ShortUrlPackage newPackage(String... urlLongs) {
        String url = "http://api.t.sina.com.cn/short_url/shorten.json?source=YOUR_SINA_APP_KEY";
        if (urlLongs != null && urlLongs.length > 0) {
            String tempUrl = "";
            for (String urlLong : urlLongs) {
                // Escaping & as %26 keeps a long URL's own query string inside its url_long value;
                // for example a?x=1&y=2 is sent as url_long=a?x=1%26y=2.
                tempUrl += "&url_long=" + urlLong.replaceAll("&", "%26");
            }
            url += tempUrl;
        }
        return new ShortUrlPackage(url);
    }

    private ShortUrlPackage(String url) {
        super(url, HttpMethod.GET);
        super.setRequestHandle(requestHandle);
    }
}
