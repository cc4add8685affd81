/*
 * Runs each request in four steps. On the caller's thread it resolves the URL, timeout and a copy
 * of the shared headers, and lets the package's handle preprocess them. On a pooled worker, an
 * HttpURLConnectionHandler performs the exchange and the handle turns the reply into result or
 * fault. Global HttpRequestListeners and the package's listener are then invoked through
 * callback(), which posts to the main looper in main-thread mode. Finally the HttpResult latches
 * are released, so waiting callers see the value after the callbacks.
 */
package lin.comm.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import lin.util.MD5;
import lin.util.Utils;

/**
 * HTTP通信实现: 保存通信地址、公共请求头、全局监听、超时等, 在后台线程执行请求,
 * setMainThread(true) 时所有回调在主线程执行。
 */
public class HttpCommunicateImpl {
    /**
     * Unbounded cached pool: each concurrent request gets its own thread, and idle threads are
     * reused.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private URL mCommUrl;
    /**
     * Copied for each request, so a handle's changes to its own headers never reach later
     * requests.
     */
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private final List<HttpRequestListener> mListeners = new ArrayList<>();
    /**
     * Global timeout in milliseconds, used for both connect and read.
     */
    private int mTimeout = 30000;
    private boolean mMainThread;
    private boolean mDebug;
    private File mCacheDir;

    /**
     * 下载: 把回应内容写入缓存目录中的文件
     */
    private final HttpRequestHandle mDownloadHandle = new AbstractHttpRequestHandle() {
        @Override
        public void response(HttpPackage pack, HttpClientResponse response, ResultListener listener) {
            if (response.getStatusCode() != 200) {
                listener.fault(new Error(-1, "HTTP " + response.getStatusCode() + " " + response.getMessage(), "", ""));
                return;
            }
            File file = new File(mCacheDir, "download_" + MD5.digest(pack.getUrl()));
            try {
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(response.getData());
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                listener.fault(new Error(-2, e.getMessage(), e.getClass().getName(), Utils.printStackTrace(e)));
                return;
            }
            listener.result(new FileInfo(file), null);
        }
    };

    public void setCommUrl(URL commUrl) {
        mCommUrl = commUrl;
    }

    public void setTimeout(int timeout) {
        mTimeout = timeout;
    }

    public void setMainThread(boolean mainThread) {
        mMainThread = mainThread;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setCacheDir(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public void addHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public void addHttpRequestListener(HttpRequestListener listener) {
        mListeners.add(listener);
    }

    public HttpCommunicate.HttpResult download(String url, ResultListener<FileInfo> listener) {
        HttpPackage pack = new HttpPackage(url, HttpMethod.GET);
        pack.setRequestHandle(mDownloadHandle);
        return request(pack, listener);
    }

    public HttpCommunicate.HttpResult request(final HttpPackage pack, final ResultListener listener) {
        final HttpRequestHandle handle = pack.getRequestHandle();
        // A package timeout of 5000 wins; 0 falls back to mTimeout (30000 by default).
        int timeout = pack.getCommParams().getTimeout() > 0 ? pack.getCommParams().getTimeout() : mTimeout;
        // url() runs here on the caller's thread, so a relative URL with no communication address
        // set fails before anything is queued.
        final HttpCommunicate.Params params = new HttpCommunicate.Params(url(pack.getUrl()), pack.getMethod(),
                new LinkedHashMap<>(mHeaders), timeout);
        // Runs before the worker starts, so header changes such as the POST Content-Type are in
        // place when the handler reads params.
        handle.preprocess(pack, params);
        final HttpCommunicate.HttpResult httpResult = new HttpCommunicate.HttpResult(mMainThread);
        final HttpCommunicateImpl impl = this;
        callback(new Runnable() {
            @Override
            public void run() {
                for (HttpRequestListener l : mListeners) {
                    l.request(impl, pack);
                }
            }
        });
        // Wraps the caller's listener so global listeners are notified first, and every
        // notification goes through callback().
        final ResultListener callback = new ResultListener() {
            @Override
            public void result(final Object obj, final List warning) {
                // Stored on the worker thread before responded(), so a thread released by the
                // latch sees the value.
                httpResult.setResult(obj);
                callback(new Runnable() {
                    @Override
                    public void run() {
                        for (HttpRequestListener l : mListeners) {
                            l.requestComplete(impl, pack, obj, warning);
                        }
                        if (listener != null) {
                            listener.result(obj, warning);
                        }
                    }
                });
            }

            @Override
            public void fault(final Error error) {
                callback(new Runnable() {
                    @Override
                    public void run() {
                        for (HttpRequestListener l : mListeners) {
                            l.requestFault(impl, pack, error);
                        }
                        if (listener != null) {
                            listener.fault(error);
                        }
                    }
                });
            }
        };
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpCommunicateHandler<HttpCommunicateImpl> handler = new HttpURLConnectionHandler();
                handler.setImpl(impl);
                handler.setPackage(pack);
                handler.setParams(params);
                try {
                    handler.process(new HttpCommunicateHandler.Listener() {
                        @Override
                        public void response(HttpClientResponse resp) {
                            handle.response(pack, resp, callback);
                        }
                    });
                } catch (RuntimeException e) {
                    // 连接/IO失败为 -1, 其它(处理回应时的异常)为 -2
                    Throwable cause = e.getCause() instanceof IOException ? e.getCause() : e;
                    callback.fault(new Error(cause == e ? -2 : -1, cause.getMessage(), cause.getClass().getName(),
                            Utils.printStackTrace(cause)));
                }
                httpResult.responded();
                // Going through callback() means that in main-thread mode ended() is queued on the
                // main looper after the listener callbacks already posted, so getResult callers
                // are released only once those callbacks have run.
                callback(new Runnable() {
                    @Override
                    public void run() {
                        httpResult.ended();
                    }
                });
            }
        });
        return httpResult;
    }

    /**
     * 绝对地址原样使用, 否则接在通信地址后(中间恰好一个'/')
     */
    private String url(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = mCommUrl.toString();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (url.startsWith("/") ? url : "/" + url);
    }

    private void callback(Runnable runnable) {
        // Posts only when main-thread mode is on and the caller is not already on the main thread;
        // otherwise it runs inline, on the worker for reply callbacks.
        if (mMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }
}
