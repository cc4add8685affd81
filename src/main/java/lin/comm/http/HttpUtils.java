/*
 * Helpers for HTTP text handling: one reads the charset out of a Content-Type header value, the
 * other builds a UTF-8 form-encoded body or query from a parameter map. The two are independent
 * and keep no state.
 */
package lin.comm.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {
    /**
     * 从Content-Type(如 "application/json; charset=UTF-8")中取出字符集, 没有时返回defaultCharset
     */
    public static String parseCharset(String contentType, String defaultCharset) {
        // A null header skips the search and gives the default.
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                // The match ignores case, so both "Charset=" and "charset=" count. The returned
                // value keeps its own case.
                if (part.toLowerCase().startsWith("charset=")) {
                    // Surrounding quotes are dropped. For example, `text/html; charset="utf-8"`
                    // gives utf-8.
                    return part.substring("charset=".length()).replace("\"", "");
                }
            }
        }
        return defaultCharset;
    }

    /**
     * 把参数编码为 application/x-www-form-urlencoded 格式(UTF-8): a=1&amp;b=2
     */
    public static String encodeParams(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        try {
            // Pairs follow the map's iteration order. An empty map gives "".
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                sb.append('=');
                // A null value becomes the text "null", so {"a b": 1, "c": null} gives
                // "a+b=1&c=null".
                sb.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by Java, so this wrapper is not expected to run.
            throw new RuntimeException(e);
        }
        return sb.toString();
    }
}
