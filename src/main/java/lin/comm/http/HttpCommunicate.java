/*
 * Static facade over one shared HttpCommunicateImpl. Configuration calls (address, headers,
 * timeout, threading, debug) change that shared instance for every later request. request and
 * download return an HttpResult whose two latches let a caller block until the reply is handled.
 * The optional HttpDNS held here is read by the connection handler on each request to replace a
 * host name with an IP.
 */
package lin.comm.http;

import android.app.Application;
import android.os.Looper;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import lin.comm.httpdns.HttpDNS;

/**
 * HTTP通信入口, 各方法作用于全局的 HttpCommunicateImpl
 */
public class HttpCommunicate {

    /**
     * 一次请求的通信参数: 完整地址、方法、请求头、超时(毫秒)
     */
    public static class Params {
        private String url;
        private HttpMethod method;
        private Map<String, String> headers;
        private int timeout;

        public Params(String url, HttpMethod method, Map<String, String> headers, int timeout) {
            this.url = url;
            this.method = method;
            this.headers = headers;
            this.timeout = timeout;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public HttpMethod getMethod() {
            return method;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public int getTimeout() {
            return timeout;
        }
    }

    /**
     * request/download 的返回: 等待请求结束, 取得结果
     */
    public static class HttpResult {
        /**
         * Copied from the implementation when the request starts, so a later setMainThread does
         * not change how this result waits.
         */
        private final boolean mMainThread;
        /**
         * Counted down on the worker thread once the reply or fault has been handed to the
         * callback.
         */
        private final CountDownLatch mResponded = new CountDownLatch(1);
        /**
         * Counted down through the same callback path as the listeners, so it opens only after
         * they have run.
         */
        private final CountDownLatch mEnded = new CountDownLatch(1);
        private Object mResult;

        HttpResult(boolean mainThread) {
            mMainThread = mainThread;
        }

        void setResult(Object result) {
            mResult = result;
        }

        void responded() {
            mResponded.countDown();
        }

        void ended() {
            mEnded.countDown();
        }

        /**
         * 等到请求结束且回调已执行。回调在主线程执行(setMainThread(true))而在主线程上等待时,
         * 只等到回应处理完, 回调随后在主线程消息队列中执行。
         */
        public void waitForEnd() {
            // On the main thread in main-thread mode, waiting for mEnded would deadlock, because
            // ended() is itself posted to the main queue behind this blocked call.
            boolean onMain = mMainThread && Looper.myLooper() == Looper.getMainLooper();
            try {
                (onMain ? mResponded : mEnded).await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without the wait completing.
                Thread.currentThread().interrupt();
            }
        }

        /**
         * 等待请求结束, 返回解析后的结果(失败时为null)
         */
        public Object getResult() {
            waitForEnd();
            // Set only on the result path, so it stays null after a fault. It also stays null when
            // waitForEnd returned early because of an interrupt.
            return mResult;
        }
    }

    private static final HttpCommunicateImpl sGlobal = new HttpCommunicateImpl();
    private static HttpCommunicateType sType = HttpCommunicateType.HttpURLConnection;
    /**
     * Read by HttpURLConnectionHandler on every request; null means normal DNS.
     */
    private static HttpDNS sHttpDNS;

    public static void init(Application application) {
        // Downloads are written into this directory. Before init the directory is null, and
        // java.io.File then treats the file name as a relative path.
        sGlobal.setCacheDir(application.getCacheDir());
    }

    /**
     * 记录所选的底层实现; 这里只提供 HttpURLConnection, 请求都由它承载
     */
    public static void setType(HttpCommunicateType type) {
        sType = type;
    }

    public static HttpCommunicateImpl global() {
        return sGlobal;
    }

    public static void setCommUrl(URL url) {
        sGlobal.setCommUrl(url);
    }

    public static void setDebug(boolean debug) {
        sGlobal.setDebug(debug);
    }

    public static void setMainThread(boolean mainThread) {
        sGlobal.setMainThread(mainThread);
    }

    public static void setTimeout(int timeout) {
        sGlobal.setTimeout(timeout);
    }

    public static void addHeader(String name, String value) {
        sGlobal.addHeader(name, value);
    }

    public static void addHttpRequestListener(HttpRequestListener listener) {
        sGlobal.addHttpRequestListener(listener);
    }

    public static void setHttpDNS(HttpDNS httpDNS) {
        sHttpDNS = httpDNS;
    }

    public static HttpDNS getHttpDNS() {
        return sHttpDNS;
    }

    public static HttpResult request(HttpPackage pack, ResultListener listener) {
        return sGlobal.request(pack, listener);
    }

    public static HttpResult request(HttpPackage pack) {
        // Without a listener, the outcome is only available through the returned HttpResult.
        return sGlobal.request(pack, null);
    }

    public static HttpResult download(String url, ResultListener<FileInfo> listener) {
        return sGlobal.download(url, listener);
    }
}
