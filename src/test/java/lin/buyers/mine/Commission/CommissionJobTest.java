/*
 * Drives the commission screens of the Mine tab against the test server's store. Each test logs
 * in, opens either the pay list or the collect list through open, and then taps buttons, tabs or
 * the filter. It checks both the rows on screen and the commission records in the store. open
 * returns only once the list holds the expected count, so every later step starts from a loaded
 * first page. Reads of the store hold the store object's lock, the same lock the other store edits
 * in these tests take.
 */
package lin.buyers.mine.Commission;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import lin.buyers.BuyersActivity;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;

/**
 * Commissions I pay (付出佣金) and commissions I collect (收取佣金). The seed's paid orders
 * made two: 05 earns from 06's order and 04 pays him; 04 earns from 01's order, paid by the platform.
 */
public class CommissionJobTest extends JobBase {

    /**
     * Logs in with the shared password, opens the Mine tab, taps the given row and waits until the
     * new screen's list reaches count. Every test here passes 1, the seed's number of entries in
     * the default unpaid or uncollected tab.
     */
    private NavActivity open(String user, int row, int list, final int count) {
        BuyersActivity main = startLoggedIn(user, "123456");
        click(tab(main, "我的"));
        click(main.findViewById(row));
        final NavActivity screen = nextNav(main);
        // The lambda re-reads the adapter on each poll because the list is filled by a request
        // that finishes after the screen has started.
        await(() -> rows(screen, list).getAdapter().getItemCount() == count);
        return screen;
    }

    /**
     * PtrRecyclerView wraps the real RecyclerView, and getView unwraps it so its adapter and
     * layout manager can be read.
     */
    private static RecyclerView rows(NavActivity a, int list) {
        return ((PtrRecyclerView) a.findViewById(list)).getView();
    }

    private static View row(NavActivity a, int list, int position) {
        // frame() runs first so the layout manager has laid out its children; findViewByPosition
        // returns null for a position that is not laid out.
        frame();
        return rows(a, list).getLayoutManager().findViewByPosition(position);
    }

    /** Waits until the request's progress dialog is gone (its reply has been shown). */
    private static void settle() {
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Scans the store's commissions and returns the first whose userName equals collector, or null
     * when none does. The lock keeps another thread holding it from changing the list mid-scan.
     */
    private JSONObject commissionOf(String collector) {
        synchronized (server.store()) {
            for (JSONObject c : server.store().commissions()) {
                if (collector.equals(c.getString("userName"))) return c;
            }
        }
        return null;
    }

    @Test
    public void payingTheUnpaidCommissionMovesItToPaid() {
        final NavActivity a = open("13800000004", R.id.mine_give_yongjin, R.id.mine_commission_pay_list, 1);
        JSONObject c = commissionOf("13800000005");
        View row = row(a, R.id.mine_commission_pay_list, 0);
        // The order number is taken from the stored commission, so the check follows the seed
        // rather than a hard-coded id.
        assertTrue(shows(row, c.getString("nwomId")) && shows(row, "￥128") && shows(row, "周总代") && shows(row, "未付款"));

        click(row.findViewById(R.id.mine_commission_pay_btnpay));
        awaitToast("成功支付佣金");
        // The toast comes before the list reload ends; settle waits for the progress dialog so the
        // count below reflects the reloaded unpaid tab.
        settle();
        assertEquals(0, rows(a, R.id.mine_commission_pay_list).getAdapter().getItemCount());
        assertTrue(commissionOf("13800000005").getBooleanValue("payDealStatus"));

        // Switching to the paid tab starts a new fetch, hence the await instead of an immediate
        // count.
        click(a.findViewById(R.id.mine_commission_pay_payed));
        await(() -> rows(a, R.id.mine_commission_pay_list).getAdapter().getItemCount() == 1);
        row = row(a, R.id.mine_commission_pay_list, 0);
        assertTrue(shows(row, "已付佣金"));
        assertFalse(row.findViewById(R.id.mine_commission_pay_btnpay).isShown());
    }

    @Test
    public void payListFiltersByTheCollectorsName() {
        final NavActivity a = open("13800000004", R.id.mine_give_yongjin, R.id.mine_commission_pay_list, 1);
        ((EditText) a.findViewById(R.id.mine_commission_edit)).setText("13800000007");
        // Filtering by a user who collects nothing from 04 must empty the list; filtering by the
        // real collector then brings the single row back.
        click(a.findViewById(R.id.mine_commission_shaixuan));
        settle();
        assertEquals(0, rows(a, R.id.mine_commission_pay_list).getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.mine_commission_edit)).setText("13800000005");
        click(a.findViewById(R.id.mine_commission_shaixuan));
        await(() -> rows(a, R.id.mine_commission_pay_list).getAdapter().getItemCount() == 1);
    }

    @Test
    public void collectingThePlatformsCommissionMovesItToCollected() {
        final NavActivity a = open("13800000004", R.id.mine_reciver_yongjin, R.id.mine_commission_get_list, 1);
        View row = row(a, R.id.mine_commission_get_list, 0);
        assertTrue(shows(row, "示例平台") && shows(row, "￥175") && shows(row, "未收款"));

        click(row.findViewById(R.id.mine_commission_get_btnGet));
        awaitToast("成功收取佣金");
        settle();
        assertEquals(0, rows(a, R.id.mine_commission_get_list).getAdapter().getItemCount());
        // Collecting sets dealStatus on the record, while paying sets payDealStatus.
        assertTrue(commissionOf("13800000004").getBooleanValue("dealStatus"));

        click(a.findViewById(R.id.mine_commission_get_getted));
        await(() -> rows(a, R.id.mine_commission_get_list).getAdapter().getItemCount() == 1);
        row = row(a, R.id.mine_commission_get_list, 0);
        assertTrue(shows(row, "已收佣金"));
        assertFalse(row.findViewById(R.id.mine_commission_get_btnGet).isShown());
    }

    @Test
    public void aTabShownAgainStartsFromItsFirstPage() {
        final NavActivity a = open("13800000004", R.id.mine_reciver_yongjin, R.id.mine_commission_get_list, 1);
        // Pulling up asks for a page the seed does not have. Switching tabs away and back must
        // then reset paging, so the uncollected tab shows its one row again instead of being
        // empty.
        pullUp((PtrRecyclerView) a.findViewById(R.id.mine_commission_get_list)); // past the last page
        settle();
        click(a.findViewById(R.id.mine_commission_get_getted));
        settle();
        click(a.findViewById(R.id.mine_commission_get_noget));
        settle();
        assertEquals(1, rows(a, R.id.mine_commission_get_list).getAdapter().getItemCount());
    }

    @Test
    public void collectorSeesTheAgentWhoPays() {
        // Seen from 05, the same commission's collect row names the agent who pays it instead of
        // the platform.
        NavActivity a = open("13800000005", R.id.mine_reciver_yongjin, R.id.mine_commission_get_list, 1);
        View row = row(a, R.id.mine_commission_get_list, 0);
        assertTrue(shows(row, "13800000004") && shows(row, "李区域"));
    }
}
