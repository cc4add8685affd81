/*
 * Opens the payment screen from the pay button of the buyer's one unpaid order and checks what
 * reaches PayTask, the server's WeChat prepay store and the order store. PayTask records each
 * request string in orders() and gives the answer set by setAnswerPaid; answerUnpaid resets that
 * answer after every test, so a paid answer cannot carry over. The helper order(id) returns fresh
 * copies of the store's data, so results are read after each action.
 */
package lin.buyers.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import lin.buyers.BuyersActivity;
import lin.buyers.Constants;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.mine.MineFragment;
import lin.buyers.wxapi.WXPayConstants;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;
import lin.util.MD5;

/**
 * Pay by Alipay, pay by WeChat, offline pay, price-edited pay link: from the 支付
 * button of an unpaid order in the order list (我的 -> 订单).
 */
public class PayJobTest extends JobBase {
    /**
     * Set by payScreen to the order list it passed through, so tests can check the list after the
     * payment screen has finished.
     */
    private NavActivity list;

    @After
    public void answerUnpaid() {
        PayTask.setAnswerPaid(false);
    }

    /** The user's unpaid order on the server. */
    private JSONObject unpaid(String user) {
        synchronized (server.store()) {
            for (JSONObject o : server.store().orders()) {
                // Returns the store's own object; tests take its id up front and read later state
                // through order(id).
                if (user.equals(o.getString("user_name")) && !o.getBooleanValue("pay_flag")) return o;
            }
        }
        throw new AssertionError("no unpaid order of " + user);
    }

    private JSONObject order(long id) {
        synchronized (server.store()) {
            // Returns a clone taken under the store lock, a snapshot of the order at that moment;
            // call it again after an action to see changes.
            return (JSONObject) server.store().order(id).clone();
        }
    }

    /** 我的 -> 订单 -> 支付 of the only payable row: the payment screen. */
    private NavActivity payScreen(String user) {
        BuyersActivity main = startLoggedIn(user, "123456");
        click(tab(main, "我的"));
        click(fragment(main, MineFragment.class).getView().findViewById(R.id.mine_order));
        list = nextNav(main);
        final RecyclerView rows = ((PtrRecyclerView) list.findViewById(R.id.order_orderlist)).getView();
        // Waits for laid-out children rather than adapter items, because the pay buttons are
        // searched among the row views on screen.
        await(() -> rows.getChildCount() > 0);
        View pay = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View b = rows.getChildAt(i).findViewById(R.id.order_list_btnpay);
            if (b.getVisibility() == View.VISIBLE) {
                // Fails if a second row shows a visible pay button, so the screen opened belongs
                // to the one unpaid order.
                assertNull("one payable order", pay);
                pay = b;
            }
        }
        assertNotNull("the unpaid order has 支付", pay);
        tap(pay);
        NavActivity a = nextNav(list);
        assertEquals("支付方式", a.getTitle().toString());
        return a;
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheOrderUnpaid() throws Exception {
        JSONObject order = unpaid("13800000001");
        final int before = PayTask.orders().size();
        NavActivity pay = payScreen("13800000001");
        click(pay.findViewById(R.id.order_pay_zhifubao));
        await(() -> PayTask.orders().size() > before);
        String sent = PayTask.orders().get(before);
        // The request string is URL-encoded; it must carry an out_trade_no that starts with the
        // order id and an underscore, a total_amount of 7920.0, and a sign as its last parameter.
        assertTrue(sent, sent.contains("%22out_trade_no%22%3A%22" + order.getLongValue("id") + "_"));
        assertTrue(sent, sent.contains("%22total_amount%22%3A%227920.0%22"));
        assertTrue(sent, sent.matches(".*&sign=[^&]+$"));
        Thread.sleep(300); // an OrderPaySuccess would be on its way by now
        // Runs pending work after the pause so that any late result has been handled before the
        // test asserts that nothing changed.
        idle();
        assertFalse(order(order.getLongValue("id")).getBooleanValue("pay_flag"));
        assertFalse(pay.isFinishing());
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayAnsweringPaidStoresThePaymentAndPopsToTheList() {
        long id = unpaid("13800000001").getLongValue("id");
        PayTask.setAnswerPaid(true);
        final NavActivity pay = payScreen("13800000001");
        click(pay.findViewById(R.id.order_pay_zhifubao));
        // On a paid answer the payment screen finishes itself.
        await(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        JSONObject paid = order(id);
        assertTrue(paid.getBooleanValue("pay_flag"));
        // The server records the payment method as alipay.
        assertEquals("alipay", paid.getString("payment"));
        // the list reloads: no order is payable any more
        final RecyclerView rows = ((PtrRecyclerView) list.findViewById(R.id.order_orderlist)).getView();
        // After the reload, both rows are laid out and the first has lost its pay button.
        await(() -> rows.getChildCount() == 2 && rows.getChildAt(0).findViewById(R.id.order_list_btnpay).getVisibility() == View.GONE);
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.order_list_btnpay).getVisibility());
        assertFalse(list.isFinishing());
    }

    @Test
    public void alipayPaidButRefusedByTheServerTellsToCallService() {
        JSONObject order = unpaid("13800000001");
        PayTask.setAnswerPaid(true);
        NavActivity pay = payScreen("13800000001");
        synchronized (server.store()) { // paid meanwhile by its link
            server.store().order(order.getLongValue("id")).put("pay_flag", true);
        }
        click(pay.findViewById(R.id.order_pay_zhifubao));
        awaitToast("未知异常，但支付成功，请联系客服");
        assertFalse(pay.isFinishing());
        // The server refused, so payment stays empty and the screen stays open with the
        // customer-service toast.
        assertEquals("", order(order.getLongValue("id")).getString("payment"));
    }

    @Test
    public void wechatPayPostsASignedUnifiedOrderToTheWechatPayHost() throws Exception {
        // Opens the server's TLS listener on port 443, the standard HTTPS port, for the
        // unified-order post to the WeChat Pay host.
        server.startTls(443);
        JSONObject order = unpaid("13800000001");
        NavActivity pay = payScreen("13800000001");
        click(pay.findViewById(R.id.order_pay_weixin));
        assertEquals("开始微信支付……", ShadowToast.getTextOfLatestToast());
        await(() -> {
            synchronized (server.store()) {
                return !server.store().wxPrepay().isEmpty();
            }
        });
        String xml;
        synchronized (server.store()) {
            xml = server.store().wxPrepay().values().iterator().next();
        }
        Map<String, String> params = new TreeMap<>();
        // Strips the outer xml tags and splits on closing tags, so each part reads <name>value;
        // for example, <total_fee>792000 becomes total_fee=792000.
        for (String part : xml.replaceAll("^<xml>|</xml>$", "").split("</[a-z_]+>")) {
            params.put(part.substring(1, part.indexOf('>')), part.substring(part.indexOf('>') + 1));
        }
        // The amount is in the smallest currency unit: the 7920.0 sent to Alipay times 100.
        assertEquals("792000", params.get("total_fee"));
        assertEquals("APP", params.get("trade_type"));
        assertEquals(WXPayConstants.MCH_ID, params.get("mch_id"));
        // Recomputes the sign: the remaining params in ascending key order (the TreeMap) as
        // key=value&, then key=API_KEY appended, hashed with MD5 and upper-cased.
        String sign = params.remove("sign");
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        assertEquals(MD5.digest(signed + "key=" + WXPayConstants.API_KEY).toUpperCase(), sign);
        // the PayReq goes to the served IWXAPI, which finds no WeChat here: nothing is paid
        await(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertFalse(order(order.getLongValue("id")).getBooleanValue("pay_flag"));
        assertFalse(pay.isFinishing());
    }

    /** WeChat's refresh broadcast reaches AppRegister, which registers the app id (refused: no WeChat here). */
    @Test
    public void weChatsRefreshBroadcastRegistersTheAppWithWeChat() {
        org.robolectric.RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        idle();
        // The broadcast is sent through the application context, so no activity has to run for
        // AppRegister to receive it.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("register app failed")));
    }

    @Test
    public void offlinePaySavesThePayImageToTheGallery() {
        NavActivity pay = payScreen("13800000001");
        click(pay.findViewById(R.id.order_pay_xianxia));
        NavActivity outline = nextNav(pay);
        assertEquals("线下支付", outline.getTitle().toString());
        click(outline.findViewById(R.id.order_copyimage));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The first insert recorded by the content resolver is the saved image, put in the
        // external images collection under the display name pay_image.
        ShadowContentResolver.InsertStatement saved = shadowOf(outline.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("pay_image", saved.getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
    }

    @Test
    public void payLinkUpdatesThePriceAndCopiesTheLink() {
        long id = unpaid("13800000001").getLongValue("id");
        final NavActivity pay = payScreen("13800000001");
        click(pay.findViewById(R.id.order_pay_lianjie));
        EditText price = pay.findViewById(R.id.order_pay_lianjie_updateprice);
        // The price field starts at the order's current sale price.
        assertEquals("7920", price.getText().toString());
        price.setText("7500");
        // Creating the link posts the edited price: the store's sale_price becomes 7500 and the
        // shown URL is WEIZHAN_URL followed by pay/ and the order id.
        click(pay.findViewById(R.id.order_pay_btncreate));
        final TextView url = pay.findViewById(R.id.order_pay_lianjie_url);
        await(() -> url.getVisibility() == View.VISIBLE);
        assertEquals(Constants.WEIZHAN_URL + "pay/" + id, url.getText().toString());
        assertEquals(7500, order(id).getIntValue("sale_price"));
        click(pay.findViewById(R.id.order_pay_btncopy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) pay.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url.getText().toString(), cm.getText().toString());
    }

    @Test
    public void payLinkIsHiddenForCuiyou() throws Exception {
        // Posts the add-order form straight to the test server, giving this user an unpaid order
        // before the UI opens; the response must contain "code":0.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/newwsorder/addnwom.action").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("goods_ids=5&sale_prices=1000&user_name=13800000003&cs_name=cy&cs_phone=13800000003&cs_address=a"
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":0"));
        Activity pay = payScreen("13800000003");
        // For this user the pay-link option is hidden while Alipay is still offered.
        assertEquals(View.GONE, pay.findViewById(R.id.order_pay_lianjie).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.order_pay_zhifubao).getVisibility());
    }
}
