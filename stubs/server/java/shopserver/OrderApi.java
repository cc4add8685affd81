// Stand-in for the app's backend: orders (model Nwom / OrderBig) and commissions.
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * An order's status: "0" open, "3" cancelled, "4" returning, "5" returned, "6" received (完成).
 * It is created unpaid; pay sets pay_flag (the goods is then sold, and the buyer's recommender
 * earns a 5% commission paid by his own recommender, or by the platform when he has none).
 */
class OrderApi {

    static void register(Map<String, ShopServer.Action> m, Store s) {
        m.put("/newwsorder/addnwom.action", r -> {
            List<String> ids = new ArrayList<>();
            for (JSONObject o : create(s, r.toJson())) ids.add(o.getString("id"));
            return String.join(",", ids);
        });
        m.put("/newwsorder/getallnwomlist.action", r -> list(s, r, o -> true));
        m.put("/newwsorder/getnoconfirmnwomlist.action", r -> list(s, r, o -> open(o) && o.getBooleanValue("pay_flag")));
        m.put("/newwsorder/getnopaynwomlist.action", r -> list(s, r, o -> open(o) && !o.getBooleanValue("pay_flag")));
        m.put("/newwsorder/getnodealnwomlist.action", r -> list(s, r, OrderApi::open));
        m.put("/newwsorder/getnewworderlist.action", r -> list(s, r, o -> {
            if (!r.str("status").isEmpty() && !r.str("status").equals(o.getString("status"))) return false;
            for (String flag : new String[]{"send_flag", "commit_flag", "pay_flag", "th_flag"}) {
                if (!r.str(flag).isEmpty() && "1".equals(r.str(flag)) != o.getBooleanValue(flag)) return false;
            }
            return true;
        }));
        m.put("/newwsorder/getnnwombyid.action", r -> big(order(s, r, "id")));
        m.put("/newwsorder/commitnwom.action", r -> commit(order(s, r, "order_id"), r));
        m.put("/newwsorder/paynwom.action", r -> pay(s, order(s, r, "id"), r.str("payment")));
        m.put("/newwsorder/ordersuc.action", r -> pay(s, order(s, r, "id"), r.str("payment")));
        m.put("/newwsorder/updatenwomprice.action", r -> updatePrice(order(s, r, "id"), r));
        m.put("/newwsorder/updatenwomdeal.action", r -> {
            JSONObject o = order(s, r, "id");
            if (!open(o) || !o.getBooleanValue("pay_flag")) throw new Fault(4005, "订单未付款或已完成，不能确认收货");
            o.put("status", "6");
            o.put("dealTime", Store.now());
            return "收货成功";
        });
        m.put("/newwsorder/thnwom.action", r -> {
            JSONObject o = order(s, r, "id");
            if (!o.getBooleanValue("pay_flag") || !open(o)) {
                throw new Fault(4006, "该订单不能退货");
            }
            o.put("th_kdno", r.need("th_kdno", "请填写退货运单号"));
            o.put("th_kd", r.str("th_kd"));
            o.put("th_reason", r.str("th_reason"));
            o.put("th_flag", true);
            o.put("status", "4");
            o.put("backTime", Store.now());
            return "退货请求已发出";
        });

        m.put("/newwsorder/getwsreconciliationlist.action", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (int i = s.commissions.size() - 1; i >= 0; i--) {
                JSONObject c = s.commissions.get(i);
                if (!r.str("recUserName").isEmpty() && !r.str("recUserName").equals(c.getString("recUserName"))) continue;
                if (!r.str("userName").isEmpty() && !r.str("userName").equals(c.getString("userName"))) continue;
                if (!r.str("dealstatus").isEmpty() && "1".equals(r.str("dealstatus")) != c.getBooleanValue("dealStatus")) continue;
                if (!r.str("paydealstatus").isEmpty() && "1".equals(r.str("paydealstatus")) != c.getBooleanValue("payDealStatus")) continue;
                list.add(c);
            }
            return Store.page(list, r, 10);
        });
        m.put("/newwsorder/updatewsreconciliation.action", r -> {
            JSONObject c = Store.byId(s.commissions, r.id("id"));
            if (c == null) throw new Fault(4007, "佣金记录不存在");
            if ("1".equals(r.str("paydealstatus"))) c.put("payDealStatus", true);
            if ("1".equals(r.str("dealstatus"))) c.put("dealStatus", true);
            return "ok";
        });
    }

    private static boolean open(JSONObject o) {
        return "0".equals(o.getString("status"));
    }

    private static JSONObject order(Store s, Req r, String param) {
        JSONObject o = s.order(r.id(param));
        if (o == null) throw new Fault(4001, "订单不存在");
        return o;
    }

    /** One order per goods id of goods_ids (CSV), each at the matching sale_prices entry. */
    static List<JSONObject> create(Store s, JSONObject p) {
        JSONObject user = s.needUser(p.getString("user_name"));
        if (empty(p, "cs_name") || empty(p, "cs_phone") || empty(p, "cs_address")) throw new Fault(4002, "请填写收货人信息");
        String[] ids = String.valueOf(p.get("goods_ids")).split(",");
        String[] prices = String.valueOf(p.get("sale_prices")).split(",");
        List<JSONObject> made = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            JSONObject g = GoodsApi.goods(s, Long.parseLong(ids[i].trim()));
            if (g.getIntValue("status") != 0) throw new Fault(4003, "商品已结缘，不能下单");
            int price;
            try {
                price = Integer.parseInt(prices[Math.min(i, prices.length - 1)].trim());
            } catch (NumberFormatException e) {
                throw new Fault(4004, "成交价格式错误");
            }
            JSONObject store = Store.byId(s.stores, g.getLongValue("store"));
            String[] photos = GoodsApi.photoList(g);
            long id = s.nextId();
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("goods_id", g.getIntValue("id"));
            o.put("gc_id", g.getIntValue("gc"));
            o.put("orderType", "0");
            o.put("serial", GoodsApi.sn(g));
            o.put("order_product", g.getString("name"));
            o.put("order_number", "NW" + Store.now().substring(0, 10).replace("-", "") + id);
            o.put("main_order_number", o.getString("order_number"));
            o.put("main_photo_url", photos[0]);
            o.put("other_photo_url", String.join(",", java.util.Arrays.copyOfRange(photos, 1, photos.length)));
            o.put("store_name", store.getString("name"));
            o.put("store_username", store.getString("phone"));
            o.put("store_wx", store.getString("wx"));
            o.put("user_name", user.getString("userName"));
            o.put("user_truename", user.getString("trueName"));
            for (String k : new String[]{"send_name", "send_phone", "cs_name", "cs_phone", "cs_address", "cs_remark", "kd"}) {
                o.put(k, empty(p, k) ? "" : p.getString(k));
            }
            for (String k : new String[]{"kd_no", "th_kd", "th_kdno", "th_reason", "payment", "price_desc", "remark", "payTime"}) {
                o.put(k, "");
            }
            o.put("goods_price", g.getIntValue("price"));
            o.put("store_price", Integer.parseInt(GoodsApi.price(g, 0.6)));
            o.put("sale_price", price);
            o.put("status", "0");
            o.put("confirm_flag", 1);
            o.put("pay_flag", false);
            o.put("send_flag", false);
            o.put("commit_flag", false);
            o.put("th_flag", false);
            o.put("addTime", Store.now());
            o.put("deleteStatus", 0);
            s.orders.add(o);
            made.add(o);
        }
        return made;
    }

    private static boolean empty(JSONObject p, String k) {
        return p.getString(k) == null || p.getString(k).trim().isEmpty();
    }

    /** The order with the flags that pick the app's buttons (model OrderBig). */
    static JSONObject big(JSONObject o) {
        boolean paid = o.getBooleanValue("pay_flag");
        JSONObject b = new JSONObject(true);
        b.put("nwom", o);
        b.put("goodsName", o.getString("order_product"));
        b.put("payFlag", open(o) && !paid);
        b.put("commitFlag", open(o) && !paid);
        b.put("confirmFlag", open(o) && paid);
        b.put("returnFlag", paid && open(o));
        return b;
    }

    /** Orders of the user and of the users he recommended, newest first, filtered and paged. */
    private static Object list(Store s, Req r, Predicate<JSONObject> rule) {
        String user = r.userName("username");
        String search = r.str("seach");
        List<JSONObject> list = new ArrayList<>();
        for (int i = s.orders.size() - 1; i >= 0; i--) {
            JSONObject o = s.orders.get(i);
            JSONObject buyer = s.user(o.getString("user_name"));
            boolean mine = user.equals(o.getString("user_name")) || (buyer != null && user.equals(buyer.getString("recommend_user")));
            if (mine && rule.test(o) && (o.getString("order_product") + o.getString("order_number")).contains(search)) {
                list.add(big(o));
            }
        }
        return Store.page(list, r, 10);
    }

    private static Object commit(JSONObject o, Req r) {
        if (!open(o) || o.getBooleanValue("pay_flag")) throw new Fault(4008, "订单已付款，不能修改");
        for (String k : new String[]{"send_name", "send_phone", "cs_name", "cs_phone", "cs_address", "cs_remark", "kd"}) {
            if (r.get(k) != null) o.put(k, r.str(k));
        }
        o.put("commit_flag", true);
        return "提交成功";
    }

    private static Object updatePrice(JSONObject o, Req r) {
        if (!open(o) || o.getBooleanValue("pay_flag")) throw new Fault(4009, "订单已付款，不能改价");
        int price;
        try {
            price = Integer.parseInt(r.str("sale_price"));
        } catch (NumberFormatException e) {
            throw new Fault(4004, "成交价格式错误");
        }
        o.put("price_desc", "改价 " + o.getIntValue("sale_price") + " → " + price);
        o.put("sale_price", price);
        return "改价成功";
    }

    static Object pay(Store s, JSONObject o, String payment) {
        if (o.getBooleanValue("pay_flag")) throw new Fault(4010, "订单已支付");
        if (!open(o)) throw new Fault(4011, "订单状态不能支付");
        o.put("pay_flag", true);
        o.put("payment", payment);
        o.put("payTime", Store.now());
        GoodsApi.goods(s, o.getLongValue("goods_id")).put("status", 1);
        JSONObject earner = s.user(s.needUser(o.getString("user_name")).getString("recommend_user"));
        if (earner != null) {
            JSONObject payer = s.user(earner.getString("recommend_user"));
            JSONObject c = new JSONObject(true);
            c.put("id", s.nextId());
            c.put("fee", o.getIntValue("sale_price") * 5 / 100);
            c.put("nwomId", o.getLongValue("id"));
            c.put("dealStatus", false);
            c.put("payDealStatus", false);
            c.put("userName", earner.getString("userName"));
            c.put("userTrueName", earner.getString("trueName"));
            c.put("recUserName", payer == null ? "" : payer.getString("userName"));
            c.put("recUserTrueName", payer == null ? "" : payer.getString("trueName"));
            c.put("addTime", Store.now());
            s.commissions.add(c);
        }
        return "支付成功";
    }
}
