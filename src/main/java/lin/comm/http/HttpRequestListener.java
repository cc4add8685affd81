package lin.comm.http;

import java.util.List;

/**
 * 全局请求监听: 发送前 request, 结束时 requestComplete 或 requestFault (在请求包的 ResultListener 之前)
 */
public interface HttpRequestListener {
    void request(HttpCommunicateImpl impl, HttpPackage pack);

    void requestComplete(HttpCommunicateImpl impl, HttpPackage pack, Object obj, List<Error> warning);

    void requestFault(HttpCommunicateImpl impl, HttpPackage pack, Error error);
}
