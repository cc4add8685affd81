/*
 * Supplies the default per-package request behaviour: a form Content-Type for POST, parameters
 * gathered by reflection from annotated fields, and parsing of the JSON reply envelope. response
 * turns every outcome into exactly one call on the ResultListener: fault with code -1 for a
 * non-200 status, fault with the server's code for a non-zero envelope code, fault with -2 for any
 * parsing exception, or result with the typed value and warnings. Subclasses may override any
 * step, as the download handle overrides response.
 */
package lin.comm.http;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lin.comm.http.annotation.HttpParamName;
import lin.util.JsonUtil;
import lin.util.Utils;

/**
 * 默认的请求处理: 参数取自请求包中标注 HttpParamName 的字段, 回应为JSON信封
 * {"code":0,"message":"","result":...,"warning":[{"code":..,"message":".."}]};
 * code为0时把result解析成请求包的返回类型, 否则为错误 {"code":N,"message":"..","cause":"..","stackTrace":".."}。
 */
public abstract class AbstractHttpRequestHandle implements HttpRequestHandle {

    @Override
    public void preprocess(HttpPackage pack, HttpCommunicate.Params params) {
        // Only POST gets this header, though the connection handler also sends a request body for
        // PUT.
        if (pack.getMethod() == HttpMethod.POST) {
            params.getHeaders().put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        }
    }

    @Override
    public Map<String, Object> getParams(HttpPackage pack) {
        Map<String, Object> params = new LinkedHashMap<>();
        // Walks from the concrete package class up to, but not including, HttpPackage. Subclass
        // fields therefore come first in the LinkedHashMap. If a superclass field uses the same
        // name, it replaces the value but keeps the earlier position.
        for (Class<?> cls = pack.getClass(); cls != HttpPackage.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                HttpParamName name = field.getAnnotation(HttpParamName.class);
                if (name == null) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(pack);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                if (value != null) {
                    // An empty annotation value means the field name itself is the parameter name.
                    params.put(name.value().length() > 0 ? name.value() : field.getName(), value);
                }
            }
        }
        return params;
    }

    @Override
    public void response(HttpPackage pack, HttpClientResponse response, ResultListener listener) {
        if (response.getStatusCode() != 200) {
            listener.fault(new Error(-1, "HTTP " + response.getStatusCode() + " " + response.getMessage(), "", ""));
            return;
        }
        Object result = null;
        List<Error> warning = null;
        Error error = null;
        try {
            // Uses the charset from the Content-Type header, defaulting to UTF-8.
            String text = new String(response.getData(), HttpUtils.parseCharset(response.getHeader("Content-Type"), "UTF-8"));
            JSONObject json = JsonUtil.deserialize(text, JSONObject.class);
            // A missing code reads as 0, so such a reply is treated as success.
            if (json.getLongValue("code") != 0) {
                error = toError(json);
            } else {
                Object obj = json.get("result");
                Type type = pack.getReturnType();
                // Re-serializing the generic JSON and parsing it again with the package's return
                // type converts it into typed objects. A null result, or a package with no return
                // type, passes the raw value through.
                result = obj == null || type == null ? obj : JsonUtil.deserialize(JsonUtil.serialize(obj), type);
                JSONArray warnings = json.getJSONArray("warning");
                if (warnings != null) {
                    warning = new ArrayList<>();
                    for (int i = 0; i < warnings.size(); i++) {
                        warning.add(toError(warnings.getJSONObject(i)));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here, including a null JSON object or a type mismatch, becomes error
            // -2 carrying the stack trace text.
            error = new Error(-2, e.getMessage(), e.getClass().getName(), Utils.printStackTrace(e));
        }
        if (error != null) {
            listener.fault(error);
        } else {
            listener.result(result, warning);
        }
    }

    private static Error toError(JSONObject json) {
        return new Error(json.getLongValue("code"), json.getString("message"), json.getString("cause"), json.getString("stackTrace"));
    }
}
