// Stand-in for the app's backend: one request as the endpoints see it.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The params (query string, then form or JSON body) and headers of one request. */
class Req {
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, String> headers = new LinkedHashMap<>();
    String host = "";
    String path = "/";
    String body = "";
    byte[] raw = new byte[0];

    /** Reads a request (line, headers, Content-Length body); null when the client sent nothing. */
    static Req read(InputStream stream) throws IOException {
        InputStream in = new BufferedInputStream(stream);
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        int last4 = 0;
        while (last4 != 0x0d0a0d0a && (b = in.read()) != -1) {
            head.write(b);
            last4 = (last4 << 8) | b;
        }
        if (head.size() == 0) return null;
        String[] lines = head.toString("UTF-8").split("\r\n");
        Req r = new Req();
        String target = lines[0].split(" ").length > 1 ? lines[0].split(" ")[1] : "/";
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) r.headers.put(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
        }
        r.host = r.headers.getOrDefault("host", "127.0.0.1");
        int q = target.indexOf('?');
        r.path = q < 0 ? target : target.substring(0, q);
        if (q >= 0) r.parseForm(target.substring(q + 1));
        int length = Integer.parseInt(r.headers.getOrDefault("content-length", "0"));
        r.raw = in.readNBytes(length);
        r.body = new String(r.raw, StandardCharsets.UTF_8);
        String type = r.headers.getOrDefault("content-type", "");
        if (type.contains("json") && r.body.trim().startsWith("{")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(r.body).entrySet()) {
                r.add(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        } else if (!type.contains("xml") && !type.contains("multipart")) {
            r.parseForm(r.body);
        }
        return r;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    /** The first value of a param, or null when it is missing or "null". */
    String get(String name) {
        List<String> v = params.get(name);
        if (v == null || v.isEmpty() || v.get(0) == null || "null".equals(v.get(0))) return null;
        return v.get(0);
    }

    /** The param's value, "" when missing. */
    String str(String name) {
        String v = get(name);
        return v == null ? "" : v.trim();
    }

    /** A param that must be there. */
    String need(String name, String message) {
        String v = str(name);
        if (v.isEmpty()) throw new Fault(1001, message);
        return v;
    }

    int num(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long id(String name) {
        try {
            return Long.parseLong(str(name));
        } catch (NumberFormatException e) {
            throw new Fault(1002, "参数错误：" + name);
        }
    }

    List<String> all(String name) {
        return params.getOrDefault(name, new ArrayList<>());
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The current user's name: the first given param of names, else the app.username header. */
    String userName(String... names) {
        for (String n : names) {
            if (!str(n).isEmpty()) return str(n);
        }
        String h = header("app.username");
        return h == null ? "" : h;
    }

    /** The params as one JSON object (what the log uploads store). */
    JSONObject toJson() {
        JSONObject o = new JSONObject(true);
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            o.put(e.getKey(), e.getValue().size() == 1 ? e.getValue().get(0) : e.getValue());
        }
        return o;
    }
}
