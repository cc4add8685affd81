/*
 * Base request description used by HttpCommunicateImpl. The no-argument constructor takes URL and
 * method from annotations on the runtime subclass, and the other sets them directly, as download
 * does. getReturnType drives how the default handle types the reply. Each package carries its own
 * handle and comm params; by default every package shares one stateless default handle.
 */
package lin.comm.http;

import java.lang.reflect.Type;

import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.util.JsonUtil;

/**
 * HTTP请求包。地址、方法、返回类型来自类上的注解 HttpPackageUrl、HttpPackageMethod(默认POST)、
 * HttpPackageReturnType; 请求参数是标注了 HttpParamName 的字段(含父类字段)。
 */
public class HttpPackage<T> {
    /**
     * An anonymous subclass only because AbstractHttpRequestHandle is abstract; it adds nothing,
     * so all its behaviour is the default.
     */
    private static final HttpRequestHandle DEFAULT_HANDLE = new AbstractHttpRequestHandle() {
    };

    private String mUrl;
    private HttpMethod mMethod;
    private HttpRequestHandle mRequestHandle = DEFAULT_HANDLE;
    private HttpCommParams mCommParams = new HttpCommParams();

    public HttpPackage() {
        // getClass() reads annotations of the concrete subclass. A subclass without HttpPackageUrl
        // gets a null URL and cannot be requested.
        HttpPackageUrl url = getClass().getAnnotation(HttpPackageUrl.class);
        HttpPackageMethod method = getClass().getAnnotation(HttpPackageMethod.class);
        mUrl = url != null ? url.value() : null;
        mMethod = method != null ? method.value() : HttpMethod.POST;
    }

    /**
     * @param url 绝对地址(http://...)原样使用, 否则相对于通信地址
     */
    public HttpPackage(String url, HttpMethod method) {
        // Annotations are ignored for URL and method here, but getReturnType still reads the class
        // annotation.
        mUrl = url;
        mMethod = method;
    }

    public String getUrl() {
        return mUrl;
    }

    public HttpMethod getMethod() {
        return mMethod;
    }

    /**
     * 回应result的类型: @HttpPackageReturnType 的 value 或 value&lt;parameterizedType&gt;; 没有注解时为null
     */
    public Type getReturnType() {
        HttpPackageReturnType type = getClass().getAnnotation(HttpPackageReturnType.class);
        if (type == null) {
            return null;
        }
        if (type.parameterizedType().length == 0) {
            return type.value();
        }
        // For @HttpPackageReturnType(value = DefaultPage.class, parameterizedType = WenAn.class),
        // this yields DefaultPage<WenAn>.
        return new JsonUtil.GeneralType(type.value(), type.parameterizedType());
    }

    public HttpCommParams getCommParams() {
        return mCommParams;
    }

    public HttpRequestHandle getRequestHandle() {
        return mRequestHandle;
    }

    public void setRequestHandle(HttpRequestHandle requestHandle) {
        mRequestHandle = requestHandle;
    }
}
