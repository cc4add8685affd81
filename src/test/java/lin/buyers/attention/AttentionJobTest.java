/*
 * Tests the followed-goods list against the fake server's store. openFollowing seeds that store
 * with one follow record per goods id, logs in and opens the 关注 tab, then waits until the first
 * row is laid out or the empty placeholder shows. The row, item and text helpers read the laid-out
 * rows, and followed checks what the server still holds. Every touch of server.store() locks it,
 * because the test and the server's replies share that store. The tests cover the confirmed
 * unfollow, a failed unfollow, the empty list and the three ways out of a row.
 */
package lin.buyers.attention;

import static org.junit.Assert.*;

import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lin.buyers.BuyersActivity;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.databinding.MyAttentionItemViewBinding;
import lin.buyers.home.HomeGoodsDetailFragment;
import lin.buyers.home.HomeRecyclerAdapter;
import lin.buyers.home.main.ShowClassifyFragment;
import lin.buyers.model.Goods;
import lin.buyers.order.OrderPostFragment;
import lin.core.Nav;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;

/** My followed goods (the 关注 tab): list, 取消关注 after a confirm, 同类产品, 下单. */
public class AttentionJobTest extends JobBase {
    /**
     * Set by openFollowing, which each test calls first; the tab and the list are found through
     * it.
     */
    private BuyersActivity a;
    /**
     * The inner RecyclerView of the PtrRecyclerView; row and item look up their views through its
     * layout manager.
     */
    private RecyclerView list;

    /** The buyer follows the goods (in this order), logs in and opens the 关注 tab. */
    private void openFollowing(int... goodsIds) {
        synchronized (server.store()) {
            for (int id : goodsIds) {
                JSONObject c = new JSONObject();
                // Each record gets a distinct id derived from its goods, e.g. goods 5 gives 7005
                // and goods 10 gives 7010.
                c.put("id", 7000L + id);
                c.put("userName", "13800000001");
                c.put("goodsId", id);
                server.store().carts().add(c);
            }
        }
        a = startLoggedIn("13800000001", "123456");
        click(tab(a, "关注"));
        list = ((PtrRecyclerView) a.findViewById(R.id.my_attention_recyclerview)).getView();
        // Two ways to finish cover both the filled and the empty case. row returns null until row
        // 0 is laid out, so the first branch can't pass early, and text passes that null through.
        await(() -> !list.isLayoutRequested() && row(0, R.id.attention_goods_order_btn) != null
                || "您还没有添加一个关注的产品~~~".equals(text(row(0, R.id.empty_view_textview))));
    }

    /**
     * Returns null when the position has no laid-out view, so callers can poll it inside await.
     */
    private View row(int position, int id) {
        View item = list.getLayoutManager().findViewByPosition(position);
        return item == null ? null : item.findViewById(id);
    }

    /**
     * Needs the row to be laid out, since the binding is taken from the view at that position.
     */
    private MyAttentionItemViewBinding item(int position) {
        return DataBindingUtil.getBinding(list.getLayoutManager().findViewByPosition(position));
    }

    private static String text(View v) {
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /**
     * Matches the goods id alone, so a record of any user counts.
     */
    private boolean followed(int goodsId) {
        synchronized (server.store()) {
            for (JSONObject c : server.store().carts()) {
                if (c.getIntValue("goodsId") == goodsId) return true;
            }
            return false;
        }
    }

    @Test
    public void listsTheFollowedGoodsAndUnfollowsAfterConfirming() {
        openFollowing(5, 10);
        // Goods 5 was followed before goods 10, yet 10 comes first.
        assertEquals("【10】豆种满绿貔貅", text(item(0).attentionGoodsName));
        assertEquals("【5】豆种飘花如意挂件", text(item(1).attentionGoodsName));
        assertEquals("￥2600", text(item(1).attentionGoodsPrice));
        // 下单 only for goods that can be ordered here (no high-goods price)
        assertEquals(View.GONE, row(0, R.id.attention_goods_order_btn).getVisibility());
        assertEquals(View.VISIBLE, row(1, R.id.attention_goods_order_btn).getVisibility());

        // This opens the confirm dialog, which ShadowDialog then hands back as the latest one.
        tap(row(0, R.id.attention_goods_remove_attention_btn));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "确定取消关注？"));
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // Waiting for the layout as well as the count keeps item(0) from reading a stale row.
        await(() -> list.getAdapter().getItemCount() == 1 && !list.isLayoutRequested());
        assertEquals("已成功取消关注", ShadowToast.getTextOfLatestToast());
        // The unfollow reached the server: the record for goods 10 is gone and the one for goods 5
        // is kept.
        assertFalse(followed(10));
        assertTrue(followed(5));
        assertEquals("【5】豆种飘花如意挂件", text(item(0).attentionGoodsName));
        // The row now at position 0 shows goods 5's own visible order button, not the hidden one
        // goods 10 had.
        assertEquals(View.VISIBLE, row(0, R.id.attention_goods_order_btn).getVisibility());
    }

    @Test
    public void aFailedUnfollowKeepsTheRow() {
        openFollowing(5);
        // With no record left, the server's unfollow fails, and the row must survive that.
        synchronized (server.store()) { server.store().carts().clear(); } // already removed elsewhere
        tap(row(0, R.id.attention_goods_remove_attention_btn));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        awaitToast("取消关注失败");
        assertEquals("【5】豆种飘花如意挂件", text(item(0).attentionGoodsName));
    }

    @Test
    public void withNothingFollowedTheListSaysSo() {
        openFollowing();
        assertEquals("您还没有添加一个关注的产品~~~", text(row(0, R.id.empty_view_textview)));
        tapRow(list, 0); // the placeholder opens nothing
        assertNull(org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void rowAndButtonsOpenTheDetailTheSameKindAndTheOrder() {
        openFollowing(5);
        // Started before the taps, so the requests of every page opened below are counted.
        final Requests requests = watchRequests();
        tap(row(0, R.id.attention_goods_same_kind_goods_btn));
        NavActivity same = nextNav(a);
        assertNotNull(fragment(same, ShowClassifyFragment.class));
        assertEquals("同类产品", same.getSupportActionBar().getTitle().toString());
        final HomeRecyclerAdapter grid = (HomeRecyclerAdapter) ((PtrRecyclerView) same.findViewById(R.id.home_view_Rcv_goodsshow)).getView().getAdapter();
        // The same-kind grid loads five goods, checked by id below in any order.
        await(() -> grid.getData().size() == 5);
        List<Integer> ids = new ArrayList<>();
        for (Goods g : grid.getData()) ids.add(g.getId());
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList(3, 4, 5, 9, 10))); // category 128

        tap(row(0, R.id.attention_goods_order_btn));
        NavActivity order = nextNav(a);
        assertNotNull(fragment(order, OrderPostFragment.class));
        // The order page gets the id as the String "5", while the detail page below gets the int
        // 5.
        assertEquals("5", Nav.getNav(fragment(order, OrderPostFragment.class)).getArgs()[0]);

        tapRow(list, 0);
        NavActivity detail = nextNav(a);
        assertEquals(5, Nav.getNav(fragment(detail, HomeGoodsDetailFragment.class)).getArgs()[0]);
        await(() -> requests.out == 0); // the pages' replies are not left to a later test
    }
}
