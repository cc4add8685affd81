// Stand-in for the app's backend: the in-memory store, loaded from shopserver/seed.json.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Every record is a JSONObject with the keys of seed.json (users, addresses, senders, orders and
 * commissions already in the app's JSON shape). Tests read the lists; endpoints change them under
 * the store's lock.
 */
public class Store {
    final JSONObject seed;
    final JSONObject version;
    final List<JSONObject> categories;
    final List<JSONObject> stores;
    final List<JSONObject> goods;
    final List<JSONObject> wenans;
    final List<JSONObject> periods;
    final List<JSONObject> lessons;
    final List<JSONObject> articles;
    final List<JSONObject> users;
    final List<JSONObject> addresses;
    final List<JSONObject> senders;
    final List<JSONObject> carts = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    final List<JSONObject> commissions = new ArrayList<>();
    final List<JSONObject> logs = new ArrayList<>();
    final List<JSONObject> crashes = new ArrayList<>();
    final Map<Integer, JSONArray> areas = new HashMap<>();
    /** SMS codes sent, by "phone/randomCode". */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Short URLs handed out, by long URL. */
    final Map<String, String> shortUrls = new LinkedHashMap<>();
    /** Files uploaded to the qiniu stand-in, by key. */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** WeChat Pay prepay ids handed out, with the posted order XML. */
    final Map<String, String> wxPrepay = new LinkedHashMap<>();
    private long nextId = 1000;

    private Store(JSONObject seed) {
        this.seed = seed;
        version = seed.getJSONObject("version");
        categories = list("categories");
        stores = list("stores");
        goods = list("goods");
        wenans = list("wenans");
        periods = list("periods");
        lessons = list("lessons");
        articles = list("articles");
        users = list("users");
        addresses = list("addresses");
        senders = list("senders");
        for (Object a : seed.getJSONArray("areas")) {
            JSONArray area = (JSONArray) a;
            areas.put(area.getInteger(0), area);
        }
        for (JSONObject a : addresses) {
            a.put("areaDesc", areaDesc(a.getIntValue("areaId")));
        }
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/shopserver/seed.json")) {
            if (in == null) throw new IllegalStateException("shopserver/seed.json is not on the class path");
            Store s = new Store(JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField));
            // Seeded orders go through the same steps as the app's (create, then pay).
            for (Object o : s.seed.getJSONArray("orders")) {
                JSONObject order = (JSONObject) o;
                for (JSONObject nwom : OrderApi.create(s, order)) {
                    if (order.containsKey("payment")) OrderApi.pay(s, nwom, order.getString("payment"));
                }
            }
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JSONObject> list(String key) {
        return seed.getJSONArray(key).stream().map(o -> (JSONObject) o).collect(Collectors.toCollection(ArrayList::new));
    }

    // ---- read access for tests ----
    public JSONObject version() { return version; }
    public List<JSONObject> users() { return users; }
    public List<JSONObject> goods() { return goods; }
    public List<JSONObject> addresses() { return addresses; }
    public List<JSONObject> senders() { return senders; }
    public List<JSONObject> carts() { return carts; }
    public List<JSONObject> orders() { return orders; }
    public List<JSONObject> commissions() { return commissions; }
    public List<JSONObject> wenans() { return wenans; }
    public List<JSONObject> logs() { return logs; }
    public Map<String, String> shortUrls() { return shortUrls; }
    public Map<String, String> wxPrepay() { return wxPrepay; }
    public Map<String, byte[]> uploads() { return uploads; }

    public JSONObject user(String userName) {
        return first(users, u -> userName != null && userName.equals(u.getString("userName")));
    }

    public JSONObject order(long id) {
        return byId(orders, id);
    }

    // ---- helpers for the endpoints ----
    long nextId() {
        return ++nextId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject first(List<JSONObject> list, Predicate<JSONObject> p) {
        for (JSONObject o : list) {
            if (p.test(o)) return o;
        }
        return null;
    }

    static JSONObject byId(List<JSONObject> list, long id) {
        return first(list, o -> o.getLongValue("id") == id);
    }

    static List<JSONObject> filter(List<JSONObject> list, Predicate<JSONObject> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    JSONObject needUser(String userName) {
        JSONObject u = user(userName);
        if (u == null) throw new Fault(2001, "用户不存在");
        return u;
    }

    JSONObject category(long id) {
        for (JSONObject c : categories) {
            if (c.getLongValue("id") == id) return c;
            for (Object child : c.getJSONArray("childs")) {
                if (((JSONObject) child).getLongValue("id") == id) return (JSONObject) child;
            }
        }
        return null;
    }

    /** The top category a category id belongs to (itself when it is one). */
    JSONObject topCategory(long id) {
        return first(categories, c -> c.getLongValue("id") == id
                || c.getJSONArray("childs").stream().anyMatch(x -> ((JSONObject) x).getLongValue("id") == id));
    }

    /** "广东省 广州市 天河区" from the seed's area table (id, name, parent id: the app's assets/area.txt). */
    String areaDesc(int areaId) {
        List<String> names = new ArrayList<>();
        for (JSONArray a = areas.get(areaId); a != null; a = areas.get(a.getInteger(2))) {
            names.add(0, a.getString(1));
        }
        return String.join(" ", names);
    }

    String shortUrl(String longUrl) {
        return shortUrls.computeIfAbsent(longUrl, u -> "http://t.cn/" + Integer.toString(u.hashCode() & 0x7fffffff, 36));
    }

    /**
     * One page of a list as DefaultPage JSON. currentPage counts from 1 (0 or missing = 1);
     * pageSize comes from the request or the default.
     */
    static JSONObject page(List<JSONObject> all, Req req, int defaultSize) {
        int size = req.num("pageSize", 0) > 0 ? req.num("pageSize", 0) : defaultSize;
        int current = Math.max(1, req.num("currentPage", 1));
        int from = Math.min(all.size(), (current - 1) * size);
        JSONObject p = new JSONObject(true);
        p.put("resultList", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        p.put("currentPage", current);
        p.put("pageSize", size);
        p.put("pages", (all.size() + size - 1) / size);
        p.put("rowCount", all.size());
        return p;
    }

    /** Sorts by a numeric key; "desc" = high first, anything else = low first. */
    static void sort(List<JSONObject> list, String key, String orderType) {
        Comparator<JSONObject> c = Comparator.comparingDouble(o -> o.getDoubleValue(key));
        list.sort("desc".equalsIgnoreCase(orderType) ? c.reversed() : c);
    }
}
