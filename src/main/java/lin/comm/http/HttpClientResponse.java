package lin.comm.http;

import java.util.List;
import java.util.Map;

/**
 *
 * Http 回应
 */
public interface HttpClientResponse {
    /**
     * 获取Http状态码
     * @return 返回Http状态码
     */
    int getStatusCode();

    /**
     *
     * 获取Http 普通状态信息
     * @return 返回状态信息
     */
    String getMessage();

    /**
     *
     * 获取Http回应内容
     * @return 返回HTTP回应内容
     */
    byte[] getData();

    /**
     *
     * 获取Http回应头
     * @return 返回HTTP回应头
     */
    Map<String, List<String>> headers();

    /**
     *
     * 根据头名称获取头内容
     * @param name 头的名称
     * @return 返回头的内容
     */
    String getHeader(String name);

    /**
     *
     * 获取所有的内容
     * @param name 头的名称
     * @return 返回头的内容
     */
    List<String> getHeaders(String name);
}
