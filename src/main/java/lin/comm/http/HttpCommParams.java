/*
 * Per-package settings; a timeout of zero or less makes HttpCommunicateImpl.request fall back to
 * the global timeout.
 */
package lin.comm.http;

/**
 * 单个请求包的通信参数
 */
public class HttpCommParams {
    /**
     * 超时(毫秒), 0 表示用全局超时
     */
    private int timeout;

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
