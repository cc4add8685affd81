/*
 * Checks the Mine page: which rows it shows for each seeded role, the agent and 翠友 counts it
 * fetches on start and again on resume, and the company article list with its share-to-Moments
 * action. openMine keeps the started activity in main so the article test can navigate from it.
 * Count rows are read through value, which takes the second child of a Row as its value text.
 */
package lin.buyers.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import lin.buyers.BuyersActivity;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.core.NavActivity;
import lin.core.form.Row;
import lin.core.ptr.PtrRecyclerView;

/** My page with the agent and 翠友 counts, its rows following the user's role; company articles. */
public class MineJobTest extends JobBase {
    /**
     * Set by openMine; the article test reads the activity back from here to find the company row.
     */
    private BuyersActivity main;

    private View openMine(String user) {
        main = startLoggedIn(user, "123456");
        click(tab(main, "我的"));
        // Returns the MineFragment's view, so the lookups below search only that page.
        return fragment(main, MineFragment.class).getView();
    }

    private static String value(View page, int rowId) {
        // A Row's child at index 1 is its value TextView, for example "3 人" for the agent count.
        return ((TextView) ((Row) page.findViewById(rowId)).getChildAt(1)).getText().toString();
    }

    private static boolean shown(View page, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void agentHeadSeesHisCountsAndEveryRow() {
        final View page = openMine("13800000004");
        // 3 agents in his tree (05, 07 and 05's 06), one 翠友 (03)
        await(() -> "3 人".equals(value(page, R.id.mine_proxy)) && "1 人".equals(value(page, R.id.mine_cuiyou)));
        assertTrue(shows(page, "13800000004") && shows(page, "lqy_wx"));
        assertTrue(shown(page, R.id.mine_proxy));
        assertTrue(shown(page, R.id.mine_cuiyou));
        assertTrue(shown(page, R.id.mine_company));
        assertTrue(shown(page, R.id.mine_give_yongjin));
        assertTrue(shown(page, R.id.mine_reciver_yongjin));
    }

    @Test
    public void countsAreFetchedAgainWhenThePageComesBack() {
        final View page = openMine("13800000004");
        await(() -> "1 人".equals(value(page, R.id.mine_cuiyou)));
        synchronized (server.store()) {
            // a 翠友 opened for him elsewhere meanwhile
            JSONObject cy = (JSONObject) server.store().user("13800000003").clone();
            cy.put("id", 99);
            cy.put("userName", "13900000009");
            server.store().users().add(cy);
        }
        // Pausing and resuming must trigger a refetch; the count moving from 1 to 2 shows the page
        // did not keep its first result.
        app.pause().resume();
        await(() -> "2 人".equals(value(page, R.id.mine_cuiyou)));
    }

    @Test
    public void sellerSeesNoAgentCuiyouCompanyOrCommissionRows() {
        // A seller: all five role rows are hidden.
        View page = openMine("13800000002");
        assertFalse(shown(page, R.id.mine_proxy));
        assertFalse(shown(page, R.id.mine_cuiyou));
        assertFalse(shown(page, R.id.mine_company));
        assertFalse(shown(page, R.id.mine_give_yongjin));
        assertFalse(shown(page, R.id.mine_reciver_yongjin));
    }

    @Test
    public void newSchemeZdNeitherListsAgentsNorPaysCommission() {
        final View page = openMine("13800000005");
        // The count is awaited first so that the visibility checks run after the page's fetch has
        // completed.
        await(() -> "0 人".equals(value(page, R.id.mine_cuiyou)));
        assertFalse(shown(page, R.id.mine_proxy));
        assertFalse(shown(page, R.id.mine_give_yongjin));
        assertTrue(shown(page, R.id.mine_cuiyou));
        assertTrue(shown(page, R.id.mine_reciver_yongjin));
    }

    @Test
    public void companyArticleOpensAndSharesItsPhotosToMoments() {
        openMine("13800000004");
        click(main.findViewById(R.id.mine_company));
        final NavActivity list = nextNav(main);
        final RecyclerView rows = ((PtrRecyclerView) list.findViewById(R.id.company_profile_list)).getView();
        // The seed holds three articles; frame lays them out before their titles are searched.
        await(() -> rows.getAdapter().getItemCount() == 3);
        frame();
        assertTrue(shows(rows, "公司简介") && shows(rows, "代理政策") && shows(rows, "售后保障"));

        tapRow(rows, 0);
        NavActivity detail = nextNav(list);
        assertTrue(shows(detail.getWindow().getDecorView(), "专注翡翠与和田玉"));
        // The detail page has one child per article photo, and the first article has two.
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.layout_images)).getChildCount());

        // External storage is marked mounted before sharing is started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Counts are taken relative to before, because earlier requests may already be recorded.
        final int before = WXAPIFactory.sentRequests().size();
        shadowOf(detail).clickMenuItem(R.id.share_menu);
        assertTrue(detail.findViewById(R.id.layout_share).isShown());
        click(detail.findViewById(R.id.mine_share_to_moment));
        // Sharing to Moments sends two requests. The first targets the timeline scene and carries
        // the article text as its description.
        await(() -> WXAPIFactory.sentRequests().size() == before + 2);
        List<SendMessageToWX.Req> sent = WXAPIFactory.sentRequests();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(before).scene);
        assertTrue(sent.get(before).message.description.startsWith("我们是一家"));
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The article text also lands on the clipboard; it is awaited because it may arrive after
        // the requests.
        await(() -> clip.getText() != null && clip.getText().toString().startsWith("我们是一家"));
    }
}
