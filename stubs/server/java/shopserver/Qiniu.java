// Stand-in for qiniu's upload service (the SDK's fixed zone-query host uc.qbox.me and the upload hosts
// it names; the tests' hosts file maps them to 127.0.0.1, ports 443 and 80).
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

class Qiniu {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** GET /v2/query?ak=..&bucket=..: the upload hosts of the bucket's zone. */
    static String zone() {
        JSONObject up = new JSONObject(true);
        up.put("acc", hosts("upload.qiniup.com"));
        up.put("src", hosts("up.qiniup.com"));
        up.put("old_acc", hosts("upload.qbox.me"));
        up.put("old_src", hosts("up.qbox.me"));
        JSONObject o = new JSONObject(true);
        o.put("ttl", 86400);
        o.put("up", up);
        return o.toJSONString();
    }

    private static JSONObject hosts(String main) {
        JSONObject o = new JSONObject(true);
        o.put("main", new String[]{main});
        return o;
    }

    /**
     * The form upload (multipart token, key, file[, crc32]): checks the token's signature and the
     * crc32, keeps the file under its key, answers {"key","hash"} (hash = qiniu's etag of a small file),
     * or a status and {"error"}.
     */
    static Object[] upload(Store s, Req r) {
        Map<String, byte[]> form = multipart(r);
        String[] token = text(form, "token").split(":");
        if (token.length != 3 || !token[1].equals(GoodsApi.b64url(GoodsApi.hmac(s, "HmacSHA1", token[2])))) {
            return new Object[]{401, "{\"error\":\"bad token\"}"};
        }
        byte[] file = form.get("file");
        CRC32 crc = new CRC32();
        crc.update(file);
        if (form.containsKey("crc32") && Long.parseLong(text(form, "crc32")) != crc.getValue()) {
            return new Object[]{406, "{\"error\":\"crc32 not match\"}"};
        }
        byte[] etag = new byte[21];
        etag[0] = 0x16;
        try {
            System.arraycopy(MessageDigest.getInstance("SHA-1").digest(file), 0, etag, 1, 20);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JSONObject o = new JSONObject(true);
        o.put("key", text(form, "key"));
        o.put("hash", GoodsApi.b64url(etag));
        synchronized (s) {
            s.uploads.put(text(form, "key"), file);
        }
        return new Object[]{200, o.toJSONString()};
    }

    private static String text(Map<String, byte[]> form, String name) {
        byte[] v = form.get(name);
        return v == null ? "" : new String(v, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(Req r) {
        String boundary = "--" + r.header("content-type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> form = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher m = NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (m.find()) {
                String value = part.substring(split + 4, part.length() - 2); // up to the CRLF before the next boundary
                form.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return form;
    }
}
