// Stand-in for the app's backend (the shop server): plain Java SE sockets + fastjson, data in memory.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLServerSocketFactory;

/**
 * The shop server stand-in. Speaks the app's wire: form-encoded params in, an envelope
 * {"code":0,"message":"","result":..,"warning":[]} or {"code":n,"message":"..","cause":"","stackTrace":""} out.
 * Also serves images (/img/.., /imgbak/..), videos, the update check, the apk, the Sina short-URL
 * service and the WeChat Pay unified order.
 */
public class ShopServer {

    /** An endpoint: computes the result from the request and the store. */
    interface Action {
        Object call(Req req) throws Exception;
    }

    private final Store store;
    private final Map<String, Action> actions = new HashMap<>();
    private final List<ServerSocket> sockets = new ArrayList<>();
    private ExecutorService executor;
    private final java.util.concurrent.atomic.AtomicInteger versionChecks = new java.util.concurrent.atomic.AtomicInteger();

    private ShopServer(Store store) {
        this.store = store;
        UserApi.register(actions, store);
        GoodsApi.register(actions, store);
        OrderApi.register(actions, store);
    }

    /** Starts on the given ports of 127.0.0.1 (0 = a free port); the first one is port(). */
    public static ShopServer start(int... ports) {
        ShopServer s = new ShopServer(Store.load());
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        try {
            for (int port : ports) {
                ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
                s.sockets.add(socket);
                s.executor.execute(() -> s.accept(socket));
            }
        } catch (IOException e) {
            s.stop();
            throw new IllegalStateException("shop server: " + e.getMessage(), e);
        }
        return s;
    }

    /**
     * Also answers TLS on the port (the WeChat Pay order host, qiniu's zone query), with the key of
     * the JVM's javax.net.ssl.keyStore (target/wxpay.p12, made by android-res.sh; see surefire's argLine).
     */
    public ShopServer startTls(int port) throws IOException {
        ServerSocket socket = SSLServerSocketFactory.getDefault().createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        sockets.add(socket);
        executor.execute(() -> accept(socket));
        return this;
    }

    /** Runs on port 18080, or on the ports given, until killed. */
    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Arrays.stream(args).mapToInt(Integer::parseInt).toArray() : new int[]{18080});
        System.out.println("shop server stand-in on http://127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }

    public int port() {
        return sockets.get(0).getLocalPort();
    }

    public void stop() {
        for (ServerSocket socket : sockets) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        sockets.clear();
        if (executor != null) {
            executor.shutdownNow();
            try {
                // a closed socket's port is freed only when its accept thread has left accept()
                executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
        }
    }

    public Store store() {
        return store;
    }

    /** How many update checks (buyers.php) were answered. */
    public int versionChecks() {
        return versionChecks.get();
    }

    /** The SMS code the gateway "sent" for (phone, randomCode), or null. */
    public String smsCode(String phone, String randomCode) {
        synchronized (store) {
            return store.smsCodes.get(phone + "/" + randomCode);
        }
    }

    private void accept(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket c = socket.accept();
                try {
                    executor.execute(() -> exchange(c));
                } catch (RejectedExecutionException e) {
                    c.close(); // stop() ran while this connection came in
                }
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    /**
     * One request per connection (the reply says Connection: close). The JDK's own HTTP server is
     * not used: it refuses request lines with raw UTF-8 bytes, which the JDK's HttpURLConnection
     * sends for the short-URL call (its long URLs hold Chinese text).
     */
    private void exchange(Socket c) {
        try (Socket socket = c; OutputStream out = socket.getOutputStream()) {
            Req req = Req.read(socket.getInputStream());
            if (req == null) return;
            String path = req.path.replaceAll("/{2,}", "/");
            try {
                handle(out, path, req);
            } catch (Throwable e) {
                e.printStackTrace();
                send(out, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private void handle(OutputStream out, String path, Req req) throws IOException {
        if (path.startsWith("/img/") || path.startsWith("/imgbak/")) {
            if (path.endsWith(".mp4") || path.endsWith(".mp3")) {
                send(out, 200, path.endsWith(".mp4") ? "video/mp4" : "audio/mpeg", path.endsWith(".mp4") ? video() : media(path));
            } else {
                send(out, 200, "image/png", png(path));
            }
        } else if (path.equals("/buyers/buyers.php")) {
            JSONObject v = new JSONObject(true);
            v.put("versionCode", store.version.getIntValue("versionCode"));
            v.put("versionName", store.version.getString("versionName"));
            v.put("url", "http://" + req.host + "/buyers/buyers.apk");
            v.put("description", store.version.getString("description"));
            sendJson(out, v.toJSONString());
            versionChecks.incrementAndGet();
        } else if (path.equals("/buyers/buyers.apk")) {
            send(out, 200, "application/vnd.android.package-archive", media(path));
        } else if (path.equals("/short_url/shorten.json")) {
            JSONArray arr = new JSONArray();
            synchronized (store) {
                for (String url : req.all("url_long")) {
                    JSONObject o = new JSONObject(true);
                    o.put("url_short", store.shortUrl(url));
                    o.put("url_long", url);
                    o.put("type", 0);
                    arr.add(o);
                }
            }
            sendJson(out, arr.toJSONString());
        } else if (path.equals("/v2/query")) {
            sendJson(out, Qiniu.zone());
        } else if (path.equals("/") && req.header("content-type") != null && req.header("content-type").startsWith("multipart/")) {
            Object[] reply = Qiniu.upload(store, req);
            send(out, (Integer) reply[0], "application/json", ((String) reply[1]).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/pay/unifiedorder")) {
            send(out, 200, "text/xml;charset=UTF-8", wxUnifiedOrder(req.body).getBytes(StandardCharsets.UTF_8));
        } else if (actions.containsKey(path)) {
            sendJson(out, call(actions.get(path), req));
        } else {
            send(out, 404, "text/plain;charset=UTF-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Runs an endpoint under the store's lock and wraps its result or fault in the envelope. */
    private String call(Action action, Req req) {
        try {
            Object result;
            synchronized (store) {
                result = action.call(req);
            }
            return "{\"code\":0,\"message\":\"\",\"result\":" + JSON.toJSONString(result) + ",\"warning\":[]}";
        } catch (Fault f) {
            return fault(f.code, f.getMessage(), "");
        } catch (Exception e) {
            e.printStackTrace();
            return fault(-1, "服务器异常", String.valueOf(e));
        }
    }

    private static String fault(long code, String message, String cause) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("message", message);
        o.put("cause", cause);
        o.put("stackTrace", "");
        return o.toJSONString();
    }

    /** The WeChat Pay unified order: answers a prepay_id made from the posted out_trade_no. */
    private String wxUnifiedOrder(String xml) {
        String tradeNo = xmlValue(xml, "out_trade_no");
        String prepayId;
        synchronized (store) {
            prepayId = "wx" + Integer.toHexString((tradeNo + "/" + store.wxPrepay.size()).hashCode());
            store.wxPrepay.put(prepayId, xml);
        }
        return "<xml><return_code><![CDATA[SUCCESS]]></return_code><return_msg><![CDATA[OK]]></return_msg>"
                + "<result_code><![CDATA[SUCCESS]]></result_code><trade_type><![CDATA[APP]]></trade_type>"
                + "<appid><![CDATA[" + xmlValue(xml, "appid") + "]]></appid><mch_id><![CDATA[" + xmlValue(xml, "mch_id") + "]]></mch_id>"
                + "<nonce_str><![CDATA[" + xmlValue(xml, "nonce_str") + "]]></nonce_str>"
                + "<prepay_id><![CDATA[" + prepayId + "]]></prepay_id></xml>";
    }

    private static String xmlValue(String xml, String tag) {
        int a = xml.indexOf("<" + tag + ">");
        int b = xml.indexOf("</" + tag + ">");
        if (a < 0 || b < a) return "";
        return xml.substring(a + tag.length() + 2, b).replace("<![CDATA[", "").replace("]]>", "");
    }

    /** A 64x64 PNG of one colour taken from the path. */
    static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Every goods video: a real one-second 96x128 H.264 clip (shopserver/video.mp4), which ffmpeg can watermark. */
    static byte[] video() throws IOException {
        try (java.io.InputStream in = ShopServer.class.getResourceAsStream("/shopserver/video.mp4")) {
            return in.readAllBytes();
        }
    }

    /** A small stand-in file for audio and the apk: 1 KB of bytes made from the path. */
    static byte[] media(String path) {
        byte[] head = ("stand-in file " + path + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[1024];
        for (int i = 0; i < b.length; i++) {
            b[i] = i < head.length ? head[i] : (byte) (path.hashCode() >> (i % 24));
        }
        return b;
    }

    private static void sendJson(OutputStream out, String json) throws IOException {
        send(out, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : status == 404 ? " Not Found" : " Error")
                + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
