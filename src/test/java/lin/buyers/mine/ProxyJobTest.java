/*
 * Exercises the agent and 翠友 management screens reached from the Mine tab: listing, opening a 总代's
 * sub-list, searching, deleting through a confirm dialog, and opening new accounts through a form.
 * Every test starts from openList, which returns once the first fetch has filled the list. Each
 * then checks both the rows on screen and the user records in the server's store. list resolves
 * whichever recycler the screen has, so the same helpers serve agent and 翠友 screens. Store reads
 * and edits hold the store's lock.
 */
package lin.buyers.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lin.buyers.BuyersActivity;
import lin.buyers.Constants;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;

/**
 * Agent list, sub-list, search and delete; open an agent account (regist_new for the new
 * scheme, regist for the old one); 翠友 list and delete; open a 翠友 account.
 */
public class ProxyJobTest extends JobBase {

    /** Logs in, taps the row of the Mine page, and waits for the list's own first refresh. */
    private NavActivity openList(String user, int row) {
        BuyersActivity main = startLoggedIn(user, "123456");
        click(tab(main, "我的"));
        click(main.findViewById(row));
        final NavActivity list = nextNav(main);
        // Waiting for a non-empty list means openList cannot open a screen whose first page is
        // empty.
        await(() -> list(list).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView list(NavActivity a) {
        // Agent screens carry mine_proxy_recycler; when it is absent the 翠友 recycler is used
        // instead.
        View v = a.findViewById(R.id.mine_proxy_recycler);
        return ((PtrRecyclerView) (v != null ? v : a.findViewById(R.id.mine_cuiyou_recycler))).getView();
    }

    private static View row(NavActivity a, int position) {
        // frame() lays out the list first, since findViewByPosition returns null for rows not yet
        // laid out.
        frame();
        return list(a).getLayoutManager().findViewByPosition(position);
    }

    /**
     * Taps delete, then the sure button of the latest dialog. As the first delete test shows, the
     * dialog opens even with nothing chosen, and the check for a chosen row comes after sure.
     */
    private static void confirmDelete(NavActivity a, int button) {
        click(a.findViewById(button));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure));
    }

    /**
     * Returns null when no user has that name, which the delete tests assert after a removal.
     */
    private JSONObject stored(String userName) {
        synchronized (server.store()) {
            return server.store().user(userName);
        }
    }

    /**
     * Fills phone, name and WeChat no., then submits. It returns the same form so a test can
     * refill it after a refusal.
     */
    private static NavActivity fill(NavActivity form, String phone, String name, String wx) {
        ((EditText) form.findViewById(R.id.mine_proxy_open_account_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.mine_proxy_open_account_truename)).setText(name);
        ((EditText) form.findViewById(R.id.mine_proxy_open_account_weixin)).setText(wx);
        click(form.findViewById(R.id.mine_open_account_button));
        return form;
    }

    @Test
    public void agentHeadListsHisAgentsAndOpensAZdsSubList() {
        NavActivity list = openList("13800000004", R.id.mine_proxy);
        // 04 sees two agents: the 总 05 first, then the 一级 07.
        assertEquals(2, list(list).getAdapter().getItemCount());
        assertTrue(shows(row(list, 0), "13800000005") && shows(row(list, 0), "(总)"));
        assertTrue(shows(row(list, 1), "13800000007") && shows(row(list, 1), "(一级)"));

        click(row(list, 0));
        // Tapping a 总 row toasts and opens a sub-list titled with his name. The toast is checked
        // before nextNav.
        assertEquals("13800000005代理列表", ShadowToast.getTextOfLatestToast());
        final NavActivity sub = nextNav(list);
        await(() -> list(sub).getAdapter().getItemCount() > 0);
        assertEquals("13800000005代理列表", sub.getTitle().toString());
        assertEquals(1, list(sub).getAdapter().getItemCount());
        assertTrue(shows(row(sub, 0), "13800000006"));
        // Sub-list rows hide the level tag.
        assertFalse(row(sub, 0).findViewById(R.id.tx_ws_level).isShown());
    }

    @Test
    public void searchKeepsTheMatchingAgents() {
        final NavActivity list = openList("13800000004", R.id.mine_proxy);
        MineProxyListFragment f = fragment(list, MineProxyListFragment.class);
        // Searching by a name fragment keeps only the matching agent; the search is a new request,
        // hence the await.
        f.getBinding().etCondition.setText("郑");
        click(f.getBinding().btnSearch);
        await(() -> list(list).getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list, 0), "13800000007"));
    }

    @Test
    public void deletingTheChosenAgentRemovesHisAccount() {
        final NavActivity list = openList("13800000004", R.id.mine_proxy);
        // The first delete has no row chosen: the dialog still opens, and sure gives the
        // nothing-to-delete toast.
        confirmDelete(list, R.id.mine_delete_proxy_button);
        assertEquals("没有要删除的项", ShadowToast.getTextOfLatestToast());

        // Choosing row 1 (07) and deleting removes him from the store and leaves 05 as the only
        // row. The button stays clickable because a row remains.
        click(row(list, 1));
        confirmDelete(list, R.id.mine_delete_proxy_button);
        await(() -> list(list).getAdapter().getItemCount() == 1);
        assertTrue(shows(row(list, 0), "13800000005"));
        assertNull(stored("13800000007"));
        assertTrue(list.findViewById(R.id.mine_delete_proxy_button).isClickable());
    }

    @Test
    public void deletingTheLastAgentOfASubListDisablesDelete() {
        NavActivity list = openList("13800000004", R.id.mine_proxy);
        click(row(list, 0));
        final NavActivity sub = nextNav(list);
        await(() -> list(sub).getAdapter().getItemCount() == 1);
        android.widget.RadioButton chosen = row(sub, 0).findViewById(R.id.rb_is_checked);
        click(chosen);
        click(chosen); // a second tap keeps it chosen
        assertTrue(chosen.isChecked());
        confirmDelete(sub, R.id.mine_delete_proxy_button);
        await(() -> list(sub).getAdapter().getItemCount() == 0);
        assertNull(stored("13800000006"));
        // With the list empty, the delete button becomes unclickable.
        assertFalse(sub.findViewById(R.id.mine_delete_proxy_button).isClickable());
    }

    @Test
    public void deletingAnAccountTheServerNoLongerHasKeepsTheRow() {
        final NavActivity list = openList("13800000004", R.id.mine_proxy);
        click(row(list, 1));
        synchronized (server.store()) {
            // Removing the user from the store makes the server's delete fail, so the list must
            // keep both rows.
            server.store().users().remove(server.store().user("13800000007"));
        }
        confirmDelete(list, R.id.mine_delete_proxy_button);
        awaitToast("删除失败");
        assertEquals(2, list(list).getAdapter().getItemCount());
    }

    @Test
    public void openingAnAgentPutsHimOnTopUnderTheAreaHead() {
        final NavActivity list = openList("13800000004", R.id.mine_proxy);
        // The add_proxy item opens the form; after submit, the list refetches with the new agent
        // first.
        shadowOf(list).clickMenuItem(R.id.add_proxy);
        fill(nextNav(list), "13900000001", "新代理", "xin_wx");
        await(() -> list(list).getAdapter().getItemCount() == 3);
        assertTrue(shows(row(list, 0), "13900000001"));
        JSONObject u = stored("13900000001");
        assertEquals("13800000004", u.getString("recommend_user"));
        // An agent opened directly by 04 gets ws_level 2 and referrer 04, with the WeChat no. in
        // WS and the app's channel constant in userfrom.
        assertEquals(2, u.getIntValue("ws_level"));
        assertEquals("xin_wx", u.getString("WS"));
        assertEquals(Constants.CHANNEL, u.getString("userfrom"));
    }

    @Test
    public void openingFromAZdsSubListPutsTheAgentUnderThatZd() {
        NavActivity list = openList("13800000004", R.id.mine_proxy);
        click(row(list, 0));
        final NavActivity sub = nextNav(list);
        await(() -> list(sub).getAdapter().getItemCount() == 1);
        // From 05's sub-list the menu item is open_account_menu, not add_proxy. The new agent is
        // filed under 05 with ws_level 1.
        shadowOf(sub).clickMenuItem(R.id.open_account_menu);
        fill(nextNav(sub), "13900000002", "小代理", "");
        await(() -> list(sub).getAdapter().getItemCount() == 2);
        assertTrue(shows(row(sub, 0), "13900000002"));
        assertEquals("13800000005", stored("13900000002").getString("recommend_user"));
        assertEquals(1, stored("13900000002").getIntValue("ws_level"));
    }

    @Test
    public void anOldSchemeZdOpensWithRegist() {
        synchronized (server.store()) {
            // Clearing newFlag makes 05 an old-scheme 总代. His list hides the level tag, and the
            // agent he opens keeps newFlag false.
            server.store().user("13800000005").put("newFlag", false);
        }
        final NavActivity list = openList("13800000005", R.id.mine_proxy);
        assertFalse(row(list, 0).findViewById(R.id.tx_ws_level).isShown());
        shadowOf(list).clickMenuItem(R.id.add_proxy);
        fill(nextNav(list), "13900000003", "老代理", "lao_wx");
        await(() -> list(list).getAdapter().getItemCount() == 2);
        assertTrue(shows(row(list, 0), "13900000003"));
        JSONObject u = stored("13900000003");
        assertEquals("13800000005", u.getString("recommend_user"));
        assertFalse(u.getBooleanValue("newFlag"));
    }

    @Test
    public void openAccountRefusesMissingFieldsAndATakenPhone() {
        NavActivity list = openList("13800000004", R.id.mine_proxy);
        shadowOf(list).clickMenuItem(R.id.add_proxy);
        // Local checks run in order, phone first and then name. Both refusals toast synchronously,
        // so no await is needed.
        NavActivity form = fill(nextNav(list), "", "新代理", "");
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        fill(form, "13900000001", "", "");
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        // An existing phone passes the local checks but the server refuses it. The reply appears
        // in an AlertDialog, the form stays open, and the list keeps its two rows.
        fill(form, "13800000007", "重名", "");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("该手机号已注册"));
        assertFalse(form.isFinishing());
        assertEquals(2, list(list).getAdapter().getItemCount());
    }

    @Test
    public void cuiyouListShowsMineAndDeleteRemovesOne() {
        final NavActivity list = openList("13800000004", R.id.mine_cuiyou);
        // 04 has one 翠友, 03, and 翠友 rows hide the level tag.
        assertEquals(1, list(list).getAdapter().getItemCount());
        assertTrue(shows(row(list, 0), "13800000003") && shows(row(list, 0), "陈翠友"));
        assertFalse(row(list, 0).findViewById(R.id.tx_ws_level).isShown());
        click(row(list, 0));
        confirmDelete(list, R.id.mine_delete_cuiyou_button);
        await(() -> list(list).getAdapter().getItemCount() == 0);
        assertNull(stored("13800000003"));
        assertFalse(list.findViewById(R.id.mine_delete_cuiyou_button).isClickable());
    }

    @Test
    public void openingACuiyouPutsHimOnTop() {
        final NavActivity list = openList("13800000004", R.id.mine_cuiyou);
        shadowOf(list).clickMenuItem(R.id.mine_proxy_open_account);
        NavActivity form = nextNav(list);
        // An empty form is refused with the user-name toast before any field is filled.
        click(form.findViewById(R.id.mine_cuiyou_open_account_button));
        assertEquals("请填写用户名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.mine_cuiyou_open_account_phone)).setText("13900000004");
        ((EditText) form.findViewById(R.id.mine_cuiyou_open_account_truename)).setText("新翠友");
        ((EditText) form.findViewById(R.id.mine_cuiyou_open_account_weixin)).setText("cy_wx");
        click(form.findViewById(R.id.mine_cuiyou_open_account_button));
        await(() -> list(list).getAdapter().getItemCount() == 2);
        assertTrue(shows(row(list, 0), "13900000004"));
        JSONObject u = stored("13900000004");
        // The new account is stored with role CY under 04, with the WeChat no. in WS.
        assertEquals("CY", u.getString("userRole"));
        assertEquals("13800000004", u.getString("recommend_user"));
        assertEquals("cy_wx", u.getString("WS"));
    }
}
