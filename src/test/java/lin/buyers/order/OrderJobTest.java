/*
 * Drives the order screens through the UI and checks each outcome against the test server's order
 * store, which every helper reads or changes inside synchronized (server.store()). Tests that
 * place orders start from orderForm, which goes from the home grid to a goods detail and then to
 * the order form. Tests on the list start from orders, which opens the list from the 我的 tab and
 * waits for a given row count. Rows are found by the order's id in the adapter data, scrolled into
 * view and then read through their data binding. Several tests change the store before opening a
 * screen, so that screen loads the changed data.
 */
package lin.buyers.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lin.buyers.BuyersActivity;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.databinding.OrderListItemBinding;
import lin.buyers.model.OrderBig;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;

/**
 * Place an order, choose courier, order list by status and search, order detail,
 * fill in shipping info, confirm receipt, return goods, copy the order's admin link,
 * call customer service. Buyer 13800000001 has two seeded orders: 平安扣 (unpaid) and 叶子挂件 (paid).
 */
public class OrderJobTest extends JobBase {
    private static final String BUYER = "13800000001";

    /**
     * Reads the current text of a view found by id; the cast throws ClassCastException if the view
     * is not a TextView, and a missing id gives a null view and a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the newest dialog Robolectric recorded, asserts its window shows the given title, then
     * presses the positive button; the cast fails if the newest dialog is not a support
     * AlertDialog, so call this right after the tap that opens the confirmation.
     */
    private static void confirmDialog(String title) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(d.getWindow().getDecorView(), title));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    // ---- placing an order ----

    /** Logs in, taps the first goods of the home page and 立即下单 on its detail: the order form. */
    private NavActivity orderForm(String user) {
        final BuyersActivity a = startLoggedIn(user, "123456");
        final PtrRecyclerView grid = (PtrRecyclerView) a.findViewById(R.id.home_view_Rcv_goodsshow);
        // Waiting for more than one item makes sure the goods load has filled the grid before row
        // 0 is tapped.
        await(() -> grid.getView().getAdapter().getItemCount() > 1);
        tapRow(grid.getView(), 0);
        NavActivity detail = nextNav(a);
        final View order = detail.findViewById(R.id.home_detail_oder);
        await(() -> order.isShown());
        click(order);
        final NavActivity form = nextNav(detail);
        // The form counts as ready once the price text is non-empty; the receiver and sender
        // fields may fill later, which is why tests await them separately.
        await(() -> text(form, R.id.order_goodsprice).length() > 0);
        return form;
    }

    /**
     * Counts every order in the store, seeded or new; tests take it before and after a submit to
     * show whether exactly one order was created or none.
     */
    private int orderCount() {
        synchronized (server.store()) {
            return server.store().orders().size();
        }
    }

    /**
     * Tests treat the last element of the store's list as the order just submitted; on an empty
     * list get(-1) throws IndexOutOfBoundsException.
     */
    private JSONObject lastOrder() {
        synchronized (server.store()) {
            return server.store().orders().get(server.store().orders().size() - 1);
        }
    }

    /**
     * Finds the order's goods by matching the goods id to the order's goods_id and returns its
     * list price, which tests scale by a role's rate to check sale_price; the test fails if no
     * goods matches.
     */
    private long goodsPrice(JSONObject order) {
        synchronized (server.store()) {
            for (JSONObject g : server.store().goods()) {
                if (g.getIntValue("id") == order.getIntValue("goods_id")) return g.getLongValue("price");
            }
        }
        throw new AssertionError("no goods " + order);
    }

    @Test
    public void buyerOrdersWithHisDefaultAddressAndTheCourierHeChose() {
        final NavActivity form = orderForm(BUYER);
        // The receiver fields fill from the buyer's default address after the price has appeared,
        // so they are awaited on their own.
        await(() -> text(form, R.id.order_receivername).length() > 0);
        assertEquals("13800000001", text(form, R.id.order_receiverphone));
        assertEquals("广东省 广州市 天河区天河路1号", text(form, R.id.order_receiveraddress));
        // A plain buyer's form shows no sender block; compare agentOrdersWithHisDefaultSender,
        // where the sender fields fill.
        assertFalse(form.findViewById(R.id.order_sendercontent).isShown());

        // The courier chooser opens with one courier preselected; picking another finishes the
        // chooser and writes the choice into the form's courier field.
        click(form.findViewById(R.id.order_kdcontent));
        NavActivity courier = nextNav(form);
        assertTrue(((RadioButton) courier.findViewById(R.id.order_kdselect_shunfeng)).isChecked());
        click(courier.findViewById(R.id.order_kdselect_ems));
        assertTrue(courier.isFinishing());
        assertEquals("ems", text(form, R.id.order_kd));
        ((EditText) form.findViewById(R.id.order_wordsedit)).setText("周末送到");
        // Store size before the submit, so the test can show that the submit adds exactly one
        // order.
        int before = orderCount();
        click(form.findViewById(R.id.order_post_postbutton));
        // Submitting first asks for confirmation; once the positive button is pressed the order is
        // sent, a success toast shows and the app moves on to the order list.
        confirmDialog("订单提交确认？");
        awaitToast("提交成功");
        final NavActivity list = nextNav(form);

        assertEquals(before + 1, orderCount());
        JSONObject o = lastOrder();
        // The goods description shown on the form is what is stored as order_product.
        assertEquals(fragment(form, OrderPostFragment.class).getBinding().orderGoodsdescribe.getText().toString(),
                o.getString("order_product"));
        // a buyer with a recommender pays the new-sale price (90%); sale_prices is cut at the "."
        assertEquals(Math.round(goodsPrice(o) * 0.9), o.getLongValue("sale_price"));
        // The form shows the stored sale price with two zero decimals; for example, a list price
        // of 1000 gives a sale_price of 900, shown as ￥900.00.
        assertEquals("￥" + o.getLongValue("sale_price") + ".00", text(form, R.id.order_goodsprice));
        assertEquals("王买家", o.getString("cs_name"));
        assertEquals("广东省 广州市 天河区天河路1号", o.getString("cs_address"));
        assertEquals("ems", o.getString("kd"));
        assertEquals("周末送到", o.getString("cs_remark"));
        // A buyer's order stores an empty sender name, which matches the hidden sender block.
        assertEquals("", o.getString("send_name"));
        // The list now holds the new order and the buyer's two seeded ones, and row 0 is expected
        // to be the order just placed.
        awaitRows(list, 3);
        assertEquals(o.getString("order_number"), row(list, 0).orderListOrderid.getText().toString());
    }

    @Test
    public void agentOrdersWithHisDefaultSender() {
        // Clones the first stored address under a new id and this agent's user name, so that the
        // form finds a default receiver for him as well as his default sender.
        synchronized (server.store()) {
            JSONObject a = (JSONObject) server.store().addresses().get(0).clone();
            a.put("id", 900);
            a.put("userName", "13800000004");
            a.put("trueName", "刘客户");
            server.store().addresses().add(a);
        }
        final NavActivity form = orderForm("13800000004");
        // An agent's form fills both a sender block and a receiver block, and both are awaited
        // before submitting.
        await(() -> text(form, R.id.order_sendername).length() > 0 && text(form, R.id.order_receivername).length() > 0);
        assertEquals("13800000004", text(form, R.id.order_senderphone));
        click(form.findViewById(R.id.order_post_postbutton));
        confirmDialog("订单提交确认？");
        awaitToast("提交成功");

        JSONObject o = lastOrder();
        assertEquals("13800000004", o.getString("user_name"));
        assertEquals("李区域", o.getString("send_name"));
        assertEquals("13800000004", o.getString("send_phone"));
        assertEquals("刘客户", o.getString("cs_name"));
        // the area agent pays the area price (70%)
        assertEquals(Math.round(goodsPrice(o) * 0.7), o.getLongValue("sale_price"));
    }

    @Test
    public void withoutAReceiverNothingIsSent() {
        final NavActivity form = orderForm("13800000005");
        // For this user the form shows the new-receiver block and its prompt instead of a filled
        // receiver.
        await(() -> form.findViewById(R.id.order_receivercontent_new).isShown());
        assertTrue(shows(form.getWindow().getDecorView(), "请选择收货地址"));
        int before = orderCount();
        // Validation runs before the confirmation: a missing receiver name shows a toast, opens no
        // AlertDialog and leaves the store unchanged.
        click(form.findViewById(R.id.order_post_postbutton));
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(before, orderCount());
    }

    @Test
    public void goodsSoldMeanwhileShowsTheServersRefusal() {
        final NavActivity form = orderForm(BUYER);
        await(() -> text(form, R.id.order_receivername).length() > 0);
        // Changes the status of every goods after the form has loaded, so the submit reaches a
        // server that now refuses it.
        synchronized (server.store()) {
            for (JSONObject g : server.store().goods()) g.put("status", 1);
        }
        int before = orderCount();
        click(form.findViewById(R.id.order_post_postbutton));
        final AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // The refusal arrives as a second AlertDialog, so the wait needs the latest dialog to be a
        // different instance from the confirmation.
        await(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品已结缘，不能下单"));
        // After the refusal the form stays open: no next activity is started and no order is
        // stored.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(before, orderCount());
    }

    // ---- the order list and what its rows offer ----

    private static RecyclerView rows(NavActivity list) {
        // The PtrRecyclerView wraps a RecyclerView, and every row lookup goes through the inner
        // view.
        return ((PtrRecyclerView) list.findViewById(R.id.order_orderlist)).getView();
    }

    private static OrderListItemBinding row(NavActivity list, int position) {
        // Scrolling first and running a frame gives the layout manager a laid-out child at that
        // position; findViewByPosition returns null for a position that is not laid out.
        rows(list).scrollToPosition(position);
        frame();
        return DataBindingUtil.getBinding(rows(list).getLayoutManager().findViewByPosition(position));
    }

    /** The shown row of the order (scrolled into view). */
    private static OrderListItemBinding row(NavActivity list, JSONObject order) {
        // After finding the order by id, also checks that the bound row shows that order's number.
        OrderListItemBinding b = row(list, position(list, order));
        assertEquals(order.getString("order_number"), b.orderListOrderid.getText().toString());
        return b;
    }

    private static int position(NavActivity list, JSONObject order) {
        // Searches the adapter's data rather than the laid-out children, so it also finds rows
        // that are off screen; the Nwom id is compared with the store's numeric id.
        List<OrderBig> shown = ((OrderAdapter) rows(list).getAdapter()).getData();
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getNwom().getId() == order.getLongValue("id")) return i;
        }
        throw new AssertionError("order not listed: " + order.getString("order_number"));
    }

    /** Waits for the list to show n rows with none of its requests still loading (their progress dialogs). */
    private static void awaitRows(final NavActivity list, final int n) {
        // Both conditions must hold at the same moment, so a row count reached while a reload is
        // still running does not end the wait.
        await(() -> rows(list).getAdapter().getItemCount() == n && !loading());
    }

    private static NavActivity openDetail(NavActivity list, JSONObject order) {
        // Scrolls the row in and checks its order number first, so the tap hits the intended
        // order; then returns the detail screen that the tap pushed.
        row(list, order);
        tapRow(rows(list), position(list, order));
        return nextNav(list);
    }

    /** Logs in and opens 我的 → 订单; waits for the given number of rows. */
    private NavActivity orders(String user, final int count) {
        BuyersActivity a = startLoggedIn(user, "123456");
        click(tab(a, "我的"));
        click(a.findViewById(R.id.mine_order));
        final NavActivity list = nextNav(a);
        awaitRows(list, count);
        return list;
    }

    /** The seeded order of the user for the goods (by name). */
    private JSONObject order(String user, String goods) {
        synchronized (server.store()) {
            for (JSONObject o : server.store().orders()) {
                // Matches on user name and product name and returns the store's own object, not a
                // copy, so later reads in a test see the fields the server changed.
                if (user.equals(o.getString("user_name")) && goods.equals(o.getString("order_product"))) return o;
            }
        }
        throw new AssertionError("no order of " + user + " for " + goods);
    }

    @Test
    public void listShowsEachStatusTabAndSearches() {
        final NavActivity list = orders(BUYER, 2);
        final JSONObject unpaid = order(BUYER, "玻璃种无色平安扣"), paid = order(BUYER, "冰种无色叶子挂件");
        // Both seeded orders appear under the all tab, each with its state label.
        assertEquals("待付款", row(list, unpaid).orderListOrderstatus.getText().toString());
        assertEquals("待收货", row(list, paid).orderListOrderstatus.getText().toString());

        // Each status tab reloads the list; with one unpaid and one paid order, the first two tabs
        // show one row each and the third shows both.
        click(list.findViewById(R.id.order_list_radionoconfirm));
        awaitRows(list, 1);
        position(list, paid);
        click(list.findViewById(R.id.order_list_radionopay));
        awaitRows(list, 1);
        position(list, unpaid);
        click(list.findViewById(R.id.order_list_radionodeal));
        awaitRows(list, 2);

        click(list.findViewById(R.id.order_list_radioall));
        awaitRows(list, 2);
        ((EditText) list.findViewById(R.id.order_list_edtsearch)).setText("平安扣");
        click(list.findViewById(R.id.order_list_btnsearch));
        awaitRows(list, 1);
        position(list, unpaid);
        // Tapping the clear control empties the search text.
        click(list.findViewById(R.id.order_list_editsearch));
        assertEquals("", text(list, R.id.order_list_edtsearch));
    }

    @Test
    public void rowButtonsFollowTheOrdersFlags() {
        NavActivity list = orders(BUYER, 2);
        // The row's buttons follow its pay state: the unpaid row offers edit and pay, and the paid
        // row offers confirm, return, contact and copy; orderListXiajiorder stays hidden for the
        // user's own orders.
        OrderListItemBinding unpaid = row(list, order(BUYER, "玻璃种无色平安扣"));
        assertTrue(unpaid.orderListBtnedit.isShown());
        assertTrue(unpaid.orderListBtnpay.isShown());
        assertFalse(unpaid.orderListBtnconfirm.isShown());
        assertFalse(unpaid.orderListBtnreturn.isShown());
        OrderListItemBinding paid = row(list, order(BUYER, "冰种无色叶子挂件"));
        assertTrue(paid.orderListBtnconfirm.isShown());
        assertTrue(paid.orderListBtnreturn.isShown());
        assertFalse(paid.orderListBtnedit.isShown());
        assertFalse(paid.orderListBtnpay.isShown());
        assertTrue(paid.orderListBtncontact.isShown());
        assertTrue(paid.orderListBtncopy.isShown());
        assertFalse(paid.orderListXiajiorder.isShown());
    }

    @Test
    public void recommenderSeesHisBuyersOrdersReadOnly() {
        // This user's two rows belong to a buyer he recommended: each row shows a label naming
        // that buyer and hides every action button.
        NavActivity list = orders("13800000004", 2);
        OrderListItemBinding r = row(list, 0);
        assertEquals("用户：王买家(13800000001)的订单", r.orderListXiajiorder.getText().toString());
        assertTrue(r.orderListXiajiorder.isShown());
        for (View b : new View[]{r.orderListBtncontact, r.orderListBtnedit, r.orderListBtnpay, r.orderListBtnreturn,
                r.orderListBtnconfirm, r.orderListBtncopy}) {
            assertFalse(b.isShown());
        }
    }

    @Test
    public void loadMoreMergesRowsThatMovedToTheNextPage() {
        JSONObject unpaid = order(BUYER, "玻璃种无色平安扣"), paid = order(BUYER, "冰种无色叶子挂件");
        // Nine copies plus the buyer's two seeded orders make 11 orders; the first page shows 10
        // of them, so the list is awaited at 10 rows.
        for (int i = 0; i < 9; i++) copy(unpaid, i);
        final NavActivity list = orders(BUYER, 10);
        copy(unpaid, 9); // a new order pushes the last row of page 1 onto page 2
        // Pulling up asks for page 2 while page 1 is not reloaded, so page 2 repeats the row that
        // moved off page 1.
        pullUp((PtrRecyclerView) list.findViewById(R.id.order_orderlist));
        // Twelve orders now exist; page 2 brings two rows, one of them already listed, and the
        // merge keeps that row once, giving 10 + 2 - 1 = 11 rows, with the two seeded orders last
        // at 9 and 10.
        awaitRows(list, 11);
        assertEquals(9, position(list, unpaid));
        assertEquals(10, position(list, paid));
    }

    /**
     * Each copy gets id 9000 + i and order number NWCOPY plus i, so calls with different i add
     * different orders to the store.
     */
    private void copy(JSONObject order, int i) {
        synchronized (server.store()) {
            JSONObject c = (JSONObject) order.clone();
            c.put("id", 9000 + i);
            c.put("order_number", "NWCOPY" + i);
            server.store().orders().add(c);
        }
    }

    @Test
    public void detailShowsTheOrder() {
        NavActivity list = orders(BUYER, 2);
        JSONObject paid = order(BUYER, "冰种无色叶子挂件");
        final NavActivity detail = openDetail(list, paid);
        final OrderDetailFragment f = fragment(detail, OrderDetailFragment.class);
        // The detail fills after its own load; a non-empty status text marks it as ready.
        await(() -> f.getBinding().orderDetailStatus.length() > 0);
        assertEquals("待收货", f.getBinding().orderDetailStatus.getText().toString());
        assertTrue(shows(detail.getWindow().getDecorView(), paid.getString("order_number")));
        assertTrue(shows(detail.getWindow().getDecorView(), "天河路1号"));
        // The goods name is prefixed with the order's serial in 【】 brackets.
        assertEquals("【" + paid.getString("serial") + "】冰种无色叶子挂件", f.getBinding().orderDetailGoodsname.getText().toString());
        assertTrue(f.getBinding().orderDetailBtnconfirm.isShown());
        assertTrue(f.getBinding().orderDetailBtnreturn.isShown());
        assertFalse(f.getBinding().orderDetailBtnedit.isShown());
        // A buyer's order shows no sender block on the detail either.
        assertFalse(f.getBinding().orderDetailSendercontent.isShown());
    }

    @Test
    public void buyerFillsInShippingInfo() {
        NavActivity list = orders(BUYER, 2);
        JSONObject unpaid = order(BUYER, "玻璃种无色平安扣");
        tap(row(list, unpaid).orderListBtnedit);
        NavActivity edit = nextNav(list);
        assertNull("the button's tap opens no detail", shadowOf(list).getNextStartedActivity());
        assertEquals(unpaid.getString("order_number"), text(edit, R.id.order_edit_ordernumber));
        assertFalse(edit.findViewById(R.id.order_edit_llsendername).isShown());
        // Submitting with empty fields fails validation on the receiver name first.
        click(edit.findViewById(R.id.order_edit_Postbutton));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.order_edit_receivername)).setText("李四");
        ((EditText) edit.findViewById(R.id.order_edit_receiverphone)).setText("13900000009");
        ((EditText) edit.findViewById(R.id.order_edit_receiveraddress)).setText("云南省 瑞丽市 姐告路2号");
        ((EditText) edit.findViewById(R.id.order_edit_remark)).setText("包装好");
        // This courier radio stores upper-case EMS, while the chooser on the order form stored
        // lower-case ems.
        click(edit.findViewById(R.id.order_edit_group_EMS));
        click(edit.findViewById(R.id.order_edit_Postbutton));
        awaitToast("提交成功");
        assertTrue(edit.isFinishing());
        // unpaid is the store's own object from order(), so these reads see what the server wrote.
        assertEquals("李四", unpaid.getString("cs_name"));
        assertEquals("13900000009", unpaid.getString("cs_phone"));
        assertEquals("云南省 瑞丽市 姐告路2号", unpaid.getString("cs_address"));
        assertEquals("包装好", unpaid.getString("cs_remark"));
        assertEquals("EMS", unpaid.getString("kd"));
        // A saved edit sets commit_flag on the order.
        assertTrue(unpaid.getBooleanValue("commit_flag"));
    }

    @Test
    public void agentsSenderNameAndPhoneAreStoredUnderTheirOwnNames() {
        JSONObject o = order("13800000006", "青海白玉平安牌");
        synchronized (server.store()) {
            // Clears pay_flag on this agent's order before the list loads, so the detail offers
            // its edit button.
            o.put("pay_flag", false);
        }
        NavActivity list = orders("13800000006", 1);
        final NavActivity detail = openDetail(list, o);
        final View edit = detail.findViewById(R.id.order_detail_btnedit);
        await(() -> edit.isShown());
        click(edit);
        NavActivity form = nextNav(detail);
        ((EditText) form.findViewById(R.id.order_edit_receivername)).setText("刘客户");
        ((EditText) form.findViewById(R.id.order_edit_receiverphone)).setText("13700000001");
        ((EditText) form.findViewById(R.id.order_edit_receiveraddress)).setText("云南省 保山市 隆阳区 正阳路8号");
        click(form.findViewById(R.id.order_edit_Postbutton));
        // On an agent's order the sender name is required as well, and it is checked after the
        // receiver fields.
        assertEquals("请输入发货人姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.order_edit_sendername)).setText("吴一级");
        ((EditText) form.findViewById(R.id.order_edit_senderphone)).setText("13800000066");
        click(form.findViewById(R.id.order_edit_Postbutton));
        awaitToast("提交成功");
        assertEquals("吴一级", o.getString("send_name"));
        assertEquals("13800000066", o.getString("send_phone"));
        assertTrue("popped back to the list", detail.isFinishing());
    }

    @Test
    public void buyerConfirmsReceipt() {
        final NavActivity list = orders(BUYER, 2);
        final JSONObject paid = order(BUYER, "冰种无色叶子挂件");
        tap(row(list, paid).orderListBtnconfirm);
        // Confirming receipt goes through a dialog; the toast only follows after its positive
        // button is pressed.
        confirmDialog("确认收货，确认后无法退货");
        awaitToast("收货成功");
        // Receipt stores status as the string 6, which OrderBig labels 完成.
        assertEquals("6", paid.getString("status"));
        // The list reloads in place; looked up again by id, the row shows 完成 and hides both
        // confirm and return.
        awaitRows(list, 2);
        assertEquals("完成", row(list, paid).orderListOrderstatus.getText().toString());
        assertFalse(row(list, paid).orderListBtnconfirm.isShown());
        assertFalse("no return once received", row(list, paid).orderListBtnreturn.isShown());
        // Tapping a row's button does not also open the detail screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void buyerReturnsGoods() {
        final NavActivity list = orders(BUYER, 2);
        final JSONObject paid = order(BUYER, "冰种无色叶子挂件");
        tap(row(list, paid).orderListBtnreturn);
        NavActivity ret = nextNav(list);
        assertEquals(paid.getString("order_number"), text(ret, R.id.order_return_ordernumber));
        click(ret.findViewById(R.id.order_return_post));
        // Without a tracking number the form shows a toast and stays open.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());

        // This courier radio is stored as lower-case ems in th_kd, unlike the shipping edit, which
        // stored EMS.
        click(ret.findViewById(R.id.order_return_group_EMS));
        // With the qitawenti option chosen, the typed text is what ends up as th_reason.
        click(ret.findViewById(R.id.order_return_group_qitawenti));
        ((EditText) ret.findViewById(R.id.order_return_why)).setText("尺寸不合适");
        ((EditText) ret.findViewById(R.id.order_return_thkdnumber)).setText("EMS0001");
        click(ret.findViewById(R.id.order_return_post));
        awaitToast("退货请求已发出");
        assertTrue(ret.isFinishing());
        // Status 4 is what OrderBig labels 退货中.
        assertEquals("4", paid.getString("status"));
        assertEquals("ems", paid.getString("th_kd"));
        assertEquals("EMS0001", paid.getString("th_kdno"));
        assertEquals("尺寸不合适", paid.getString("th_reason"));

        awaitRows(list, 2);
        assertEquals("退货中", row(list, paid).orderListOrderstatus.getText().toString());
        // The returning tab lists only this order, and row() fails if it is missing.
        click(list.findViewById(R.id.order_list_radioreturning));
        awaitRows(list, 1);
        row(list, paid);
    }

    @Test
    public void detailCopiesTheOrdersAdminLink() throws Exception {
        NavActivity list = orders(BUYER, 2);
        JSONObject unpaid = order(BUYER, "玻璃种无色平安扣");
        NavActivity detail = openDetail(list, unpaid);
        final View copy = detail.findViewById(R.id.order_detail_btncopy);
        await(() -> copy.isShown());
        click(copy);
        // The expected link carries the id and, as _s, the MD5 of the id's UTF-8 bytes as 32
        // lower-case hex digits; %032x keeps the leading zeros that BigInteger's value would drop.
        String id = unpaid.getString("id");
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1:18080/admin/nwom_update.htm?order_ids=" + id + "&_s="
                + String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(id.getBytes("UTF-8")))),
                cm.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactButtonCallsCustomerService() {
        NavActivity list = orders(BUYER, 2);
        tap(row(list, 0).orderListBtncontact);
        // The dialog names the customer service number, and confirming starts an ACTION_CALL
        // intent with a tel: URI for that number.
        confirmDialog("确认拨打:4000000000");
        Intent call = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }
}
