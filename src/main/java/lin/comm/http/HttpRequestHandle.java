package lin.comm.http;

import java.util.Map;

/**
 *
 * HTTP请求处理
 */
public interface HttpRequestHandle {
    /**
     *
     * 请求预处理
     * @param pack 请求对象
     * @param params      请求参数
     */
    void preprocess(HttpPackage pack, HttpCommunicate.Params params);

    /**
     *
     * 返回Http请求参数
     * @param pack 请求对象
     * @return 请求参数
     */
    Map<String, Object> getParams(HttpPackage pack);

    /**
     *
     * 回应处理
     * @param pack 请求对象
     * @param response    回应接口
     * @param listener    回调函数
     */
    void response(HttpPackage pack, HttpClientResponse response, ResultListener listener);
}
