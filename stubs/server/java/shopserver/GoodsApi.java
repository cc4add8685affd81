// Stand-in for the app's backend: goods, categories, follows, 文案, classroom, company articles, tokens.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class GoodsApi {

    static void register(Map<String, ShopServer.Action> m, Store s) {
        m.put("/goods/goodslist.action", r -> goodsPage(s, r, inCategory(s, r.str("gc_id"))));
        m.put("/goods/goodsfclist.action", r -> goodsPage(s, r, inCategory(s, r.str("gc_id"))));
        m.put("/goods/goodsgclist.action", r -> goodsPage(s, r, inCategory(s, r.str("gc_id"))));
        m.put("/goods/goodslistnewws.action", r -> goodsPage(s, r, g -> true));
        m.put("/goods/storegoodslist.action", r -> goodsPage(s, r, g -> g.getString("store").equals(r.str("storeID"))));
        m.put("/goods/articlegoodslist.action", r -> goodsPage(s, r, g -> wenan(s, r.str("id")).getJSONArray("goods").contains(g.getIntValue("id"))));
        m.put("/goods/searchgoods.action", r -> goodsPage(s, r, g -> text(s, g).contains(r.str("keyword"))));
        m.put("/goods/goodsdetail.action", r -> detail(s, r));
        m.put("/publish/goodsClasses.action", r -> classes(s));
        m.put("/goods/gcproperty.action", r -> {
            JSONObject top = s.topCategory(r.id("id"));
            return top == null ? new JSONArray() : top.getJSONArray("props");
        });
        m.put("/cctool/gethotsearch.action", r -> s.seed.getString("hotKeywords"));

        m.put("/ccuser/addgoodscart.action", r -> follow(s, r));
        m.put("/ccuser/deletegoodscart.action", r -> unfollow(s, r.need("ids", "请选择关注的商品")));
        m.put("/ccuser/getgoodscartlist.action", r -> follows(s, r));

        m.put("/wssharearticle/getarticlelist.action", r -> wenanPage(s, r));
        m.put("/wssharearticle/share.action", r -> {
            JSONObject w = wenan(s, r.str("id"));
            w.put("share_count", w.getIntValue("share_count") + 1);
            return String.valueOf(w.getIntValue("share_count"));
        });
        m.put("/wssharearticle/saveshorturl.action", r -> {
            wenan(s, r.str("id")).put("shortUrl", r.need("shortUrl", "缺少短地址"));
            return "ok";
        });

        m.put("/wsarticle/getwstrainingperiodlist.action", r -> Store.page(s.periods, r, 10));
        m.put("/wsarticle/getwstraininglist.action", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject l : s.lessons) {
                if (l.getString("period").equals(r.str("classtype"))) list.add(lesson(l, r));
            }
            return Store.page(list, r, 10);
        });
        m.put("/wsarticle/getwstraining.action", r -> {
            JSONObject l = Store.byId(s.lessons, r.id("id"));
            if (l == null) throw new Fault(3004, "课程不存在");
            return lesson(l, r);
        });
        m.put("/wsarticle/getwssalearticlelist.action", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : s.articles) {
                JSONObject o = new JSONObject(true);
                o.put("id", a.getString("id"));
                o.put("title", a.getString("title"));
                o.put("content", a.getString("content"));
                o.put("photos", photos("upload/company/" + a.getIntValue("id"), a.getIntValue("photos")));
                list.add(o);
            }
            return Store.page(list, r, 10);
        });

        m.put("/goods/getqiniutoken.action", r -> {
            String policy = b64url(("{\"scope\":\"buyers\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}").getBytes(StandardCharsets.UTF_8));
            return s.seed.getString("qiniuAccessKey") + ":" + b64url(hmac(s, "HmacSHA1", policy)) + ":" + policy;
        });
        // Alipay accepts an order string only when it is signed with the merchant's RSA private
        // key (RSA or RSA2). This stub does something else: it takes the HMAC-SHA256 of the
        // content, keyed with the seed's demoSecret, then Base64-encodes and URL-encodes it. A
        // signature from this stub therefore does not pass Alipay's own check.
        m.put("/cctool/getalipaykey.action", r -> URLEncoder.encode(
                Base64.getEncoder().encodeToString(hmac(s, "HmacSHA256", r.need("content", "缺少待签名内容"))), "UTF-8"));
    }

    // ---- goods ----

    static JSONObject goods(Store s, long id) {
        JSONObject g = Store.byId(s.goods, id);
        if (g == null) throw new Fault(3001, "商品不存在");
        return g;
    }

    static String sn(JSONObject g) {
        return String.format("FC%05d", g.getIntValue("id"));
    }

    static String photos(String base, int n) {
        List<String> l = new ArrayList<>();
        for (int i = 1; i <= n; i++) l.add(base + "_" + i + ".jpg");
        return String.join(",", l);
    }

    static String[] photoList(JSONObject g) {
        return photos("upload/goods/" + g.getIntValue("id"), g.getIntValue("photos")).split(",");
    }

    /** A price level of the goods: the retail price times a factor, whole yuan. */
    static String price(JSONObject g, double factor) {
        return String.valueOf(Math.round(g.getIntValue("price") * factor));
    }

    /** The price fields shared by the list item and the detail. */
    private static void prices(JSONObject g, JSONObject o) {
        o.put("goodsPrice", price(g, 1));
        o.put("goodsMbPrice", price(g, 1.2));
        o.put("goodsNoVipPrice", price(g, 1));
        o.put("goodsWsNewSalePrice", price(g, 0.9));
        o.put("goodsWsAreaZdPrice", price(g, 0.7));
        o.put("goodsWsZdPrice", price(g, 0.75));
        o.put("goodsWsOnePrice", price(g, 0.8));
        o.put("goodsWsTwoPrice", price(g, 0.85));
        o.put("goodsGhSalePrice", String.valueOf(g.getIntValue("gh")));
    }

    /** A goods as a list item (model Goods). */
    static JSONObject item(JSONObject g) {
        JSONObject o = new JSONObject(true);
        int id = g.getIntValue("id");
        o.put("id", id);
        o.put("goodsName", g.getString("name"));
        o.put("goodsPhoto", photoList(g)[0]);
        prices(g, o);
        o.put("goodsStatus", String.valueOf(g.getIntValue("status")));
        o.put("goodsVideo", g.getIntValue("video") == 1 ? "upload/video/" + id + ".mp4" : "");
        o.put("goodsVideoImg", g.getIntValue("video") == 1 ? "upload/video/" + id + ".jpg" : "");
        o.put("goodsSerial", sn(g));
        o.put("goodsTranFlag", "0");
        o.put("mobileFlag", true);
        return o;
    }

    /** Goods of a category or of its sub-categories; no gc_id (or 0) = all. */
    private static Predicate<JSONObject> inCategory(Store s, String gcId) {
        if (gcId.isEmpty() || "0".equals(gcId)) return g -> true;
        long id = Long.parseLong(gcId);
        return g -> g.getLongValue("gc") == id || s.topCategory(g.getLongValue("gc")).getLongValue("id") == id;
    }

    /** What a keyword search looks in: name, serial, categories and properties. */
    private static String text(Store s, JSONObject g) {
        JSONObject top = s.topCategory(g.getLongValue("gc"));
        return g.getString("name") + " " + sn(g) + " " + s.category(g.getLongValue("gc")).getString("name") + " "
                + top.getString("name") + " "
                + String.join(" ", g.getJSONObject("props").values().stream().map(String::valueOf).toArray(String[]::new));
    }

    /**
     * Filters by the list's own rule, then recommend (missing, "0" or "1" = all; another value =
     * goods with that recommend flag, e.g. 4 名家) and property ("全部" = all), sorts (orderBy
     * ws_price / goods_click, orderType asc / desc or 0 / 1; else newest first) and pages (10).
     */
    private static Object goodsPage(Store s, Req r, Predicate<JSONObject> rule) {
        String recommend = r.str("recommend");
        String property = r.str("property");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : s.goods) {
            if (!rule.test(g)) continue;
            if (!recommend.isEmpty() && !"0".equals(recommend) && !"1".equals(recommend)
                    && !recommend.equals(g.getString("recommend"))) continue;
            if (!property.isEmpty() && !"全部".equals(property) && !g.getJSONObject("props").containsValue(property)) continue;
            list.add(g);
        }
        list.sort((a, b) -> b.getString("addTime").compareTo(a.getString("addTime")));
        String orderType = "1".equals(r.str("orderType")) ? "desc" : r.str("orderType");
        if ("ws_price".equals(r.str("orderBy"))) Store.sort(list, "price", orderType);
        if ("goods_click".equals(r.str("orderBy"))) Store.sort(list, "click", orderType);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject g : list) items.add(item(g));
        return Store.page(items, r, 10);
    }

    /** One goods (model HomeGoodsDetail) as seen by userName; each view counts a click. */
    private static Object detail(Store s, Req r) {
        JSONObject g = goods(s, r.id("id"));
        g.put("click", g.getIntValue("click") + 1);
        JSONObject cart = cart(s, r.userName("userName"), g.getIntValue("id"));
        JSONObject store = Store.byId(s.stores, g.getLongValue("store"));
        JSONObject o = item(g);
        o.put("id", g.getString("id"));
        o.remove("goodsPhoto");
        o.remove("goodsSerial");
        o.put("gc_id", g.getString("gc"));
        o.put("goodsSn", sn(g));
        o.put("goodsClick", g.getString("click"));
        o.put("goodsCollect", String.valueOf(Store.filter(s.carts, c -> c.getIntValue("goodsId") == g.getIntValue("id")).size()));
        o.put("goodsCcPrice", price(g, 0.6));
        o.put("goodsVipPrice", price(g, 0.85));
        o.put("goodsWsNewPrice", price(g, 0.9));
        o.put("goodsStatus", g.getIntValue("status"));
        o.put("cartStatus", cart == null ? 0 : 1);
        o.put("cartId", cart == null ? 0 : cart.getLongValue("id"));
        o.put("storeId", store.getIntValue("id"));
        o.put("goodsStoreName", store.getString("name"));
        o.put("goodsStorePhone", store.getString("phone"));
        o.put("goodsStoreWxNum", store.getString("wx"));
        o.put("photoList", photoList(g));
        JSONArray props = new JSONArray();
        for (Map.Entry<String, Object> p : g.getJSONObject("props").entrySet()) props.add(prop(p.getKey(), p.getValue()));
        props.add(prop("价格", "￥" + price(g, 1)));
        o.put("goodsProperties", props.toJSONString());
        o.put("addTime", g.getString("addTime"));
        o.put("mark", "");
        o.put("reqFlag", false);
        o.put("gjzsFlag", false);
        o.put("priceType", 0);
        return o;
    }

    private static JSONObject prop(String name, Object val) {
        JSONObject p = new JSONObject(true);
        p.put("name", name);
        p.put("val", val);
        return p;
    }

    private static Object classes(Store s) {
        JSONArray list = new JSONArray();
        for (JSONObject c : s.categories) {
            JSONObject o = className(c, 0, list.size());
            JSONArray childs = new JSONArray();
            for (Object child : c.getJSONArray("childs")) childs.add(className((JSONObject) child, 1, childs.size()));
            o.put("childs", childs);
            list.add(o);
        }
        return list;
    }

    private static JSONObject className(JSONObject c, int level, int sequence) {
        JSONObject o = new JSONObject(true);
        o.put("id", c.getLongValue("id"));
        o.put("className", c.getString("name"));
        o.put("ccwClassIconPath", "upload/class/" + c.getLongValue("id") + ".png");
        o.put("level", level);
        o.put("sequence", sequence);
        o.put("display", true);
        return o;
    }

    // ---- follows (the goods cart) ----

    static JSONObject cart(Store s, String userName, int goodsId) {
        return Store.first(s.carts, c -> c.getString("userName").equals(userName) && c.getIntValue("goodsId") == goodsId);
    }

    /** Answers the follow id as the JSON text {"id":n}. */
    private static Object follow(Store s, Req r) {
        String user = s.needUser(r.userName("userName")).getString("userName");
        JSONObject g = goods(s, r.id("goodsId"));
        JSONObject c = cart(s, user, g.getIntValue("id"));
        if (c == null) {
            c = new JSONObject(true);
            c.put("id", s.nextId());
            c.put("userName", user);
            c.put("goodsId", g.getIntValue("id"));
            c.put("addTime", Store.now());
            s.carts.add(c);
        }
        return "{\"id\":" + c.getLongValue("id") + "}";
    }

    private static Object unfollow(Store s, String ids) {
        for (String id : ids.split(",")) {
            JSONObject c = Store.byId(s.carts, Long.parseLong(id.trim()));
            if (c == null) throw new Fault(3002, "该商品未关注");
            s.carts.remove(c);
        }
        return "取消关注成功";
    }

    /** The user's follows, newest first (model Attention). */
    private static Object follows(Store s, Req r) {
        String user = r.userName("userName");
        List<JSONObject> list = new ArrayList<>();
        for (int i = s.carts.size() - 1; i >= 0; i--) {
            JSONObject c = s.carts.get(i);
            if (!c.getString("userName").equals(user)) continue;
            JSONObject g = goods(s, c.getLongValue("goodsId"));
            JSONObject o = new JSONObject(true);
            o.put("cartid", c.getLongValue("id"));
            o.put("goodsid", g.getIntValue("id"));
            o.put("goodsName", g.getString("name"));
            o.put("goodsPrice", price(g, 1));
            o.put("goodsClick", g.getString("click"));
            o.put("goodsStatus", String.valueOf(g.getIntValue("status")));
            o.put("mainPhoto", photoList(g)[0]);
            o.put("ser", sn(g));
            o.put("nodeSource", g.getIntValue("status") == 0 && g.getIntValue("gh") == 0);
            o.put("goodsCarClassTpye", g.getString("gc"));
            o.put("gc_id", g.getString("gc"));
            list.add(o);
        }
        return Store.page(list, r, 10);
    }

    // ---- 文案 ----

    static JSONObject wenan(Store s, String id) {
        JSONObject w = Store.first(s.wenans, x -> x.getString("id").equals(id));
        if (w == null) throw new Fault(3003, "文案不存在");
        return w;
    }

    /** Posts of the given status (default 0), gc_id, user_id and keyword, newest first (model WenAn). */
    private static Object wenanPage(Store s, Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = s.wenans.size() - 1; i >= 0; i--) {
            JSONObject w = s.wenans.get(i);
            if (w.getIntValue("status") != r.num("status", 0)) continue;
            if (!r.str("gc_id").isEmpty() && !r.str("gc_id").equals(w.getString("gc_id"))) continue;
            if (!r.str("user_id").isEmpty() && !r.str("user_id").equals(w.getString("user_id"))) continue;
            if (!(w.getString("title") + w.getString("content")).contains(r.str("keyword"))) continue;
            JSONObject author = Store.byId(s.users, w.getLongValue("user_id"));
            List<String> photos = new ArrayList<>();
            List<String> types = new ArrayList<>();
            for (Object gid : w.getJSONArray("goods")) {
                JSONObject g = goods(s, ((Number) gid).longValue());
                photos.add(photoList(g)[0]);
                types.add(sn(g));
            }
            JSONObject o = new JSONObject(true);
            o.put("id", w.getString("id"));
            o.put("title", w.getString("title"));
            o.put("content", w.getString("content"));
            o.put("photos", String.join(",", photos));
            o.put("photo_type", String.join(",", types));
            o.put("user_id", w.getString("user_id"));
            o.put("gc_id", w.getString("gc_id"));
            o.put("gc_name", w.getString("gc_name"));
            o.put("more", w.getString("more"));
            o.put("share_count", w.getIntValue("share_count"));
            o.put("shortUrl", w.getString("shortUrl") == null ? "" : w.getString("shortUrl"));
            o.put("noticeShortUrl", w.getString("noticeShortUrl") == null ? "" : w.getString("noticeShortUrl"));
            o.put("articleType", w.getIntValue("articleType"));
            o.put("user_truename", author == null ? "" : author.getString("trueName"));
            o.put("user_nickname", author == null ? "" : author.getString("nickName"));
            o.put("addTime", w.getString("addTime"));
            o.put("addTimeStr", w.getString("addTime").substring(0, 16));
            list.add(o);
        }
        return Store.page(list, r, 10);
    }

    // ---- classroom ----

    /** A lesson (model ClassPeriodItem); the audio URL is absolute, on the host that was asked. */
    private static JSONObject lesson(JSONObject l, Req r) {
        int id = l.getIntValue("id");
        JSONObject o = new JSONObject(true);
        o.put("id", String.valueOf(id));
        for (String k : new String[]{"title", "trainingDate", "trainingTime", "absTitle", "teacherDesc"}) o.put(k, l.getString(k));
        o.put("content", photos("upload/class/lesson" + id, l.getIntValue("images")));
        o.put("attachmentUrl", l.getBooleanValue("audio") ? "http://" + r.host + "/img/upload/audio/" + id + ".mp3" : "");
        o.put("htmlContent", "<p>" + l.getString("absTitle") + "</p>");
        return o;
    }

    // ---- signing ----

    static byte[] hmac(Store s, String algorithm, String content) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(s.seed.getString("demoSecret").getBytes(StandardCharsets.UTF_8), algorithm));
            return mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64url(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }
}
