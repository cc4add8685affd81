/*
 * Performs one blocking exchange on java.net.HttpURLConnection for HttpCommunicateImpl's worker
 * thread. It encodes the package's parameters, optionally swaps the host for an IP from HttpDNS,
 * and sends headers and body. It then reads the whole reply, including error bodies, into memory
 * and passes it as an immutable Response to the listener before the connection is closed.
 * IOException is rethrown wrapped, which the caller maps to error -1.
 */
package lin.comm.http;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lin.comm.httpdns.HttpDNS;

/**
 * 用 java.net.HttpURLConnection 执行一次请求。参数由请求包的 HttpRequestHandle 给出并按
 * application/x-www-form-urlencoded 编码: POST/PUT 放在请求体, 其它方法接在地址的查询串上。
 * 连接/IO失败时抛出 RuntimeException(cause 为 IOException)。
 */
class HttpURLConnectionHandler extends AbstractHttpCommunicateHandler<HttpCommunicateImpl> {
    /**
     * Kept in a field so abort() can disconnect a request in progress from another thread.
     */
    private HttpURLConnection mConnection;

    @Override
    public void process(Listener listener) {
        try {
            String data = HttpUtils.encodeParams(mPack.getRequestHandle().getParams(mPack));
            // Only POST and PUT carry a request body; every other method puts the encoded
            // parameters in the query string.
            boolean body = mParams.getMethod() == HttpMethod.POST || mParams.getMethod() == HttpMethod.PUT;
            String url = mParams.getUrl();
            if (!body && data.length() > 0) {
                url += (url.indexOf('?') < 0 ? "?" : "&") + data;
            }
            URL u = new URL(url);
            Map<String, String> headers = mParams.getHeaders();
            HttpDNS dns = HttpCommunicate.getHttpDNS();
            String ip = dns != null ? dns.getIpByHost(u.getHost()) : null;
            if (ip != null) {
                // The request goes to the IP while the Host header keeps the original name for the
                // server. The map is the per-request copy, so this does not leak into other
                // requests.
                headers.put("Host", u.getHost());
                // getFile keeps the path and query, and a port of -1 stays the protocol default.
                u = new URL(u.getProtocol(), ip, u.getPort(), u.getFile());
            }
            if (mImpl.isDebug()) {
                // In debug mode, the log includes the full URL and, for POST and PUT, the body
                // parameters.
                Log.d("HttpCommunicate", mParams.getMethod() + " " + u + (body ? " " + data : ""));
            }
            mConnection = (HttpURLConnection) u.openConnection();
            mConnection.setRequestMethod(mParams.getMethod().toString());
            mConnection.setConnectTimeout(mParams.getTimeout());
            mConnection.setReadTimeout(mParams.getTimeout());
            // Applied after the possible Host change so it is sent too.
            for (Map.Entry<String, String> header : headers.entrySet()) {
                mConnection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body) {
                mConnection.setDoOutput(true);
                OutputStream out = mConnection.getOutputStream();
                out.write(data.getBytes("UTF-8"));
                out.close();
            }
            int status = mConnection.getResponseCode();
            // HttpURLConnection throws on getInputStream for 4xx and 5xx, so those bodies are read
            // from the error stream, which may be null and then gives empty data.
            InputStream in = status >= 400 ? mConnection.getErrorStream() : mConnection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, count);
                }
                in.close();
            }
            // Every status is passed on; deciding that only 200 is success is left to the request
            // handle.
            listener.response(new Response(status, mConnection.getResponseMessage(), bytes.toByteArray(),
                    mConnection.getHeaderFields()));
        } catch (IOException e) {
            // Wrapping keeps the cause an IOException, which HttpCommunicateImpl checks to choose
            // code -1.
            throw new RuntimeException(e);
        } finally {
            // Runs after listener.response returns, so the reply is handled while the connection
            // is still open; its body has already been read fully into memory.
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }
    }

    @Override
    public void abort() {
        if (mConnection != null) {
            mConnection.disconnect();
        }
    }

    /**
     * Immutable snapshot of status, message, body bytes and header map.
     */
    private static class Response implements HttpClientResponse {
        private final int mStatusCode;
        private final String mMessage;
        private final byte[] mData;
        private final Map<String, List<String>> mHeaders;

        Response(int statusCode, String message, byte[] data, Map<String, List<String>> headers) {
            mStatusCode = statusCode;
            mMessage = message;
            mData = data;
            mHeaders = headers;
        }

        @Override
        public int getStatusCode() {
            return mStatusCode;
        }

        @Override
        public String getMessage() {
            return mMessage;
        }

        @Override
        public byte[] getData() {
            return mData;
        }

        @Override
        public Map<String, List<String>> headers() {
            return mHeaders;
        }

        @Override
        public String getHeader(String name) {
            List<String> values = getHeaders(name);
            // First value of the first matching header in map order, or null when none matches.
            return values.isEmpty() ? null : values.get(0);
        }

        /**
         * 头名称不区分大小写
         */
        @Override
        public List<String> getHeaders(String name) {
            // Merges the values of every key that matches ignoring case. The null key
            // HttpURLConnection uses for the status line never matches, because
            // equalsIgnoreCase(null) is false.
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, List<String>> entry : mHeaders.entrySet()) {
                if (name.equalsIgnoreCase(entry.getKey())) {
                    values.addAll(entry.getValue());
                }
            }
            return values;
        }
    }
}
