// Stand-in for the app's backend: users, SMS codes, sub-accounts, addresses, sender infos, log uploads.
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class UserApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, ShopServer.Action> m, Store s) {
        m.put("/user/login.action", r -> login(s, r));
        m.put("/user/sendconfigcode.action", r -> sendCode(s, r));
        m.put("/user/registcy_own.action", r -> registerSelf(s, r));
        m.put("/user/reset_password_app.action", r -> resetPassword(s, r));
        m.put("/WS/changeuserinfo.action", r -> changeInfo(s, r));
        m.put("/WS/regist_new.action", r -> openAccount(s, r, byId(s, r.id("user_id")), "WS"));
        m.put("/WS/regist.action", r -> openAccount(s, r, s.needUser(r.userName("recusername")), "WS"));
        m.put("/WS/registcy.action", r -> openAccount(s, r, s.needUser(r.userName("recusername")), "CY"));
        m.put("/WS/getwssublist.action", r -> subList(s, r, r.userName("username"), true));
        m.put("/WS/getzdsublist.action", r -> subList(s, r, byId(s, r.id("user_id")).getString("userName"), true));
        m.put("/WS/getcysublist.action", r -> subList(s, r, r.userName("username"), false));
        m.put("/agent/getAllAgentCount.action", r -> agents(s, r.userName("userName")).size());
        m.put("/agent/getAllCuiyouCount.action", r -> Store.filter(s.users, cuiyouOf(r.userName("username"))).size());
        m.put("/WS/deletewssub_new.action", r -> deleteSub(s, r));

        m.put("/ccuser/getadresslist.action", r -> Store.page(mine(s.addresses, r.userName("userName")), r, 10));
        m.put("/ccuser/getdefaultadress.action", r -> defaultOf(s.addresses, r.userName("userName")));
        m.put("/ccuser/addadress.action", r -> addAddress(s, r));
        m.put("/ccuser/updateadress.action", r -> updateAddress(s, r));
        m.put("/ccuser/deleteadress.action", r -> delete(s.addresses, r.need("ids", "请选择地址")));
        m.put("/ccuser/getsenduserinfolist.action", r -> Store.page(mine(s.senders, r.userName("userName")), r, 10));
        m.put("/ccuser/getdefaultsenduserinfo.action", r -> defaultOf(s.senders, r.userName("userName")));
        m.put("/ccuser/addsenduserinfo.action", r -> addSender(s, r));
        m.put("/ccuser/updatesenduserinfo.action", r -> updateSender(s, r));
        m.put("/ccuser/deletesenduserinfo.action", r -> delete(s.senders, r.need("ids", "请选择发货人")));

        m.put("/exception/addLog.action", r -> upload(s.logs, r));
        m.put("/exception/add.action", r -> upload(s.crashes, r));
    }

    /** The user as the app sees it: everything but the password. */
    static JSONObject out(Store s, JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.putAll(u);
        o.remove("password");
        o.put("servicePhone", s.seed.getString("servicePhone"));
        o.put("serviceWX", s.seed.getString("serviceWX"));
        return o;
    }

    static JSONObject byId(Store s, long id) {
        JSONObject u = Store.byId(s.users, id);
        if (u == null) throw new Fault(2001, "用户不存在");
        return u;
    }

    private static Object login(Store s, Req r) {
        JSONObject u = s.user(r.str("userName"));
        if (u == null || !u.getString("password").equals(r.str("password"))) {
            throw new Fault(2002, "用户名或密码错误");
        }
        u.put("loginCount", u.getIntValue("loginCount") + 1);
        return out(s, u);
    }

    private static String phone(Req r, String name) {
        String phone = r.str(name);
        if (!phone.matches("1\\d{10}")) throw new Fault(2005, "请输入正确的手机号");
        return phone;
    }

    private static Object sendCode(Store s, Req r) {
        String phone = phone(r, "phone");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.smsCodes.put(phone + "/" + r.need("randomCode", "缺少随机码"), code);
        return "验证码已发送";
    }

    /** Checks the SMS code sent for (phone, randomCode) and uses it up. */
    private static void checkCode(Store s, String phone, Req r) {
        String key = phone + "/" + r.str("randomCode");
        if (r.str("configCode").isEmpty() || !r.str("configCode").equals(s.smsCodes.get(key))) {
            throw new Fault(2003, "验证码错误");
        }
        s.smsCodes.remove(key);
    }

    /** registcy_own: a person registers himself as a 翠友 (CY). */
    private static Object registerSelf(Store s, Req r) {
        String phone = phone(r, "username");
        String password = r.need("password", "请输入密码");
        checkCode(s, phone, r);
        if (s.user(phone) != null) throw new Fault(2004, "该手机号已注册");
        JSONObject u = newUser(s, phone, "CY", 0, r.str("truename"), r.str("ws"), r.str("recusername"), false);
        u.put("password", password);
        u.put("userfrom", r.str("userfrom"));
        return "注册成功";
    }

    private static Object resetPassword(Store s, Req r) {
        String phone = phone(r, "phone");
        String password = r.need("password", "请输入新密码");
        checkCode(s, phone, r);
        JSONObject u = s.user(phone);
        if (u == null) throw new Fault(2006, "该手机号未注册");
        u.put("password", password);
        return "密码修改成功";
    }

    private static JSONObject newUser(Store s, String phone, String role, int level, String trueName, String wx, String recommend, boolean newFlag) {
        JSONObject u = new JSONObject(true);
        u.put("id", s.nextId());
        u.put("userName", phone);
        u.put("userRole", role);
        u.put("trueName", trueName);
        u.put("nickName", trueName);
        u.put("WS", wx);
        u.put("wxno", wx);
        u.put("ws_level", level);
        u.put("newFlag", newFlag);
        u.put("recommend_user", recommend);
        u.put("loginCount", 0);
        s.users.add(u);
        return u;
    }

    private static Object changeInfo(Store s, Req r) {
        JSONObject u = s.needUser(r.userName("username"));
        if (r.get("truename") != null) u.put("trueName", r.str("truename"));
        if (r.get("wx_number") != null) {
            u.put("WS", r.str("wx_number"));
            u.put("wxno", r.str("wx_number"));
        }
        String[] same = {"password", "nickName", "ws_type", "id_name", "id_img", "bank_card_num", "bank_card_parent", "bank_card_child", "card"};
        for (String k : same) {
            if (r.get(k) != null) u.put(k, r.str(k));
        }
        return "保存成功";
    }

    /**
     * Opens an agent (role WS, one level below the owner, at least 一级) or a 翠友 (role CY) under
     * the owner. The password is the one sent, else 123456.
     */
    private static Object openAccount(Store s, Req r, JSONObject owner, String role) {
        String phone = phone(r, "username");
        if (s.user(phone) != null) throw new Fault(2004, "该手机号已注册");
        int level = "CY".equals(role) ? 0 : Math.max(1, owner.getIntValue("ws_level") - 1);
        JSONObject u = newUser(s, phone, role, level, r.need("truename", "请填写姓名"), r.str("ws"),
                owner.getString("userName"), !"CY".equals(role) && owner.getBooleanValue("newFlag"));
        u.put("password", r.str("password").isEmpty() ? "123456" : r.str("password"));
        u.put("userfrom", r.str("userfrom"));
        return out(s, u);
    }

    private static Predicate<JSONObject> cuiyouOf(String owner) {
        return u -> owner.equals(u.getString("recommend_user")) && "CY".equals(u.getString("userRole"));
    }

    /** Every agent below the owner, level by level. */
    private static List<JSONObject> agents(Store s, String owner) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject u : s.users) {
            if (owner.equals(u.getString("recommend_user")) && u.getIntValue("ws_level") > 0) {
                all.add(u);
                all.addAll(agents(s, u.getString("userName")));
            }
        }
        return all;
    }

    private static Object subList(Store s, Req r, String owner, boolean agents) {
        String search = r.str("subUserName");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject u : s.users) {
            boolean mine = agents ? owner.equals(u.getString("recommend_user")) && u.getIntValue("ws_level") > 0
                    : cuiyouOf(owner).test(u);
            if (mine && (u.getString("userName").contains(search) || u.getString("trueName").contains(search))) {
                list.add(out(s, u));
            }
        }
        return Store.page(list, r, 24);
    }

    /** Deletes an agent anywhere below me (a zd's sub-list offers delete too) or one of my 翠友. */
    private static Object deleteSub(Store s, Req r) {
        JSONObject u = byId(s, r.id("user_id"));
        String me = r.userName();
        if (!me.isEmpty() && !agents(s, me).contains(u) && !cuiyouOf(me).test(u)) {
            throw new Fault(2007, "只能删除自己名下的账号");
        }
        s.users.remove(u);
        return "删除成功";
    }

    // ---- receive addresses and sender infos ----

    private static List<JSONObject> mine(List<JSONObject> list, String userName) {
        List<JSONObject> l = Store.filter(list, a -> userName.equals(a.getString("userName")));
        l.sort((a, b) -> b.getIntValue("default_val") - a.getIntValue("default_val"));
        return l;
    }

    private static JSONObject defaultOf(List<JSONObject> list, String userName) {
        return Store.first(list, a -> userName.equals(a.getString("userName")) && a.getIntValue("default_val") == 1);
    }

    /** The first record of a user becomes the default; default_val "1" clears the others. */
    private static void setDefault(List<JSONObject> list, JSONObject rec, boolean isDefault) {
        if (!isDefault) return;
        for (JSONObject a : list) {
            if (a.getString("userName").equals(rec.getString("userName"))) a.put("default_val", 0);
        }
        rec.put("default_val", 1);
    }

    private static Object addAddress(Store s, Req r) {
        String user = s.needUser(r.userName("userName")).getString("userName");
        JSONObject a = new JSONObject(true);
        a.put("id", s.nextId());
        a.put("userName", user);
        a.put("trueName", r.need("trueName", "请填写收货人"));
        a.put("telphone", r.need("telephone", "请填写联系电话"));
        a.put("areaId", r.id("areaId"));
        a.put("areaDesc", s.areaDesc(r.num("areaId", 0)));
        a.put("area_info", r.need("area_info", "请填写详细地址"));
        a.put("default_val", 0);
        setDefault(s.addresses, a, defaultOf(s.addresses, user) == null);
        s.addresses.add(a);
        return a;
    }

    private static Object updateAddress(Store s, Req r) {
        JSONObject a = Store.byId(s.addresses, r.id("id"));
        if (a == null) throw new Fault(2010, "地址不存在");
        if (r.get("trueName") != null) a.put("trueName", r.str("trueName"));
        if (r.get("telephone") != null) a.put("telphone", r.str("telephone"));
        if (r.get("area_info") != null) a.put("area_info", r.str("area_info"));
        if (r.get("areaId") != null) {
            a.put("areaId", r.id("areaId"));
            a.put("areaDesc", s.areaDesc(r.num("areaId", 0)));
        }
        setDefault(s.addresses, a, "1".equals(r.str("default_val")));
        return a;
    }

    private static Object addSender(Store s, Req r) {
        String user = s.needUser(r.userName("userName")).getString("userName");
        JSONObject a = new JSONObject(true);
        a.put("id", s.nextId());
        a.put("userName", user);
        a.put("sendUserName", r.need("sendUserName", "请填写发货人"));
        a.put("sendUserPhone", r.need("sendUserPhone", "请填写联系电话"));
        a.put("addTime", Store.now());
        a.put("default_val", 0);
        a.put("deleteStatus", 0);
        setDefault(s.senders, a, defaultOf(s.senders, user) == null);
        s.senders.add(a);
        return a;
    }

    private static Object updateSender(Store s, Req r) {
        JSONObject a = Store.byId(s.senders, r.id("id"));
        if (a == null) throw new Fault(2011, "发货人不存在");
        if (r.get("sendUserName") != null) a.put("sendUserName", r.str("sendUserName"));
        if (r.get("sendUserPhone") != null) a.put("sendUserPhone", r.str("sendUserPhone"));
        setDefault(s.senders, a, "1".equals(r.str("default_val")));
        return a;
    }

    /** Deletes the records of a CSV of ids; answers the last one deleted. */
    private static Object delete(List<JSONObject> list, String ids) {
        JSONObject last = null;
        for (String id : ids.split(",")) {
            JSONObject a = Store.byId(list, Long.parseLong(id.trim()));
            if (a == null) throw new Fault(2012, "记录不存在");
            list.remove(a);
            last = a;
        }
        return last;
    }

    private static Object upload(List<JSONObject> list, Req r) {
        JSONObject o = r.toJson();
        o.put("app.username", r.header("app.username"));
        o.put("time", Store.now());
        list.add(o);
        return "ok";
    }
}
