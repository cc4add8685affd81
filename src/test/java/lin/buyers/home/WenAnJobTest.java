/*
 * Tests the home screen's 文案 tab against the local server: listing and searching posts, zooming a
 * post's images, sharing a post to the WeChat timeline, and opening a post's goods. ports() also
 * opens port 80 for the short-URL service, and one test restarts the server on 18080 alone to see
 * what happens when that service is missing. The helpers chain together: openPosts opens the tab,
 * search types a keyword and waits, row scrolls a position into view, and post reads the server's
 * copy of a post while holding the store's lock. The share tests count WXAPIFactory.sentRequests
 * before the click, so requests from earlier tests are not counted.
 */
package lin.buyers.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import lin.buyers.R;
import lin.buyers.view.WenAnShareDialog;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;

/** Browse and search 文案 posts, zoom an image; share a post; the goods of a post (更多同款). */
public class WenAnJobTest extends HomeJobBase {
    @Override
    protected int[] ports() {
        return new int[]{18080, 80}; // 80: the Sina short-URL service (api.t.sina.com.cn, see hosts)
    }

    private RecyclerView posts() {
        // Unwraps the pull-to-refresh wrapper to reach the inner RecyclerView that holds the rows.
        return ((PtrRecyclerView) home.findViewById(R.id.home_wenan)).getView();
    }

    /** Opens the home page's 文案 tab and waits for its loads (it loads on the tap and on its first showing). */
    private void openPosts() {
        openHome();
        homeTab(home, "文案");
        awaitRequests();
    }

    /** Searches the keyword with Enter; waits for the rows. */
    private void search(String keyword, final int rows) {
        EditText box = (EditText) home.findViewById(R.id.wenan_search_keyword);
        box.setText(keyword);
        // Only the ACTION_DOWN event for Enter is dispatched, and that is enough to start the
        // search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        awaitRequests();
        // The row count both confirms the search and checks how many posts it returned.
        assertEquals(rows, posts().getAdapter().getItemCount());
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out,
        // so the row is scrolled to and the loop idled first.
        posts().scrollToPosition(position);
        idle();
        return posts().findViewHolderForAdapterPosition(position).itemView;
    }

    private JSONObject post(String id) {
        // Reads while holding the store's monitor, as every read of server.store() in these tests
        // does. An unknown id throws AssertionError instead of returning null.
        synchronized (server.store()) {
            for (JSONObject w : server.store().wenans()) if (w.getString("id").equals(id)) return w;
        }
        throw new AssertionError("no post " + id);
    }

    @Test
    public void postsAreListedSearchedAndTheirImagesZoomed() {
        openPosts();
        assertTrue(home.findViewById(R.id.wenan_view).isShown());
        assertFalse(home.findViewById(R.id.main_view).isShown());
        // the published posts (status 0), newest first
        assertEquals(6, posts().getAdapter().getItemCount());
        assertTrue(shows(row(0), "端午期间正常发货"));
        search("紫罗兰", 1);
        assertTrue(shows(row(0), "紫罗兰色系翡翠专场"));
        GridView images = (GridView) row(0).findViewById(R.id.wenan_image_list);
        assertEquals(2, images.getAdapter().getCount());
        // Tapping the second image of two opens the zoom screen on that image, hence the "2/2"
        // label.
        click(images.getChildAt(1).findViewById(R.id.wenan_image));
        NavActivity zoom = nextNav(a);
        assertNotNull(fragment(zoom, ImageZoomFragment.class));
        assertTrue(shows(zoom.getWindow().getDecorView(), "2/2"));
    }

    @Test
    public void sharingAPostShortensItsLinkCountsTheShareAndHandsItToWeChat() {
        openPosts();
        search("紫罗兰", 1);
        assertTrue(shows(row(0), "分享次数：5"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // WeixinUtils.share needs an SD card
        int sent = WXAPIFactory.sentRequests().size();
        click(row(0).findViewById(R.id.btn_wenan_share));
        // Both the stored shortUrl and the row's new count arrive asynchronously, so the test
        // waits for both before reading them.
        await(() -> post("2").getString("shortUrl") != null && shows(row(0), "分享次数：6"));
        String shortUrl = post("2").getString("shortUrl");
        synchronized (server.store()) {
            assertTrue(server.store().shortUrls().containsValue(shortUrl));
        }
        assertEquals(6, post("2").getIntValue("share_count"));
        WenAnShareDialog dialog = (WenAnShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.mBtnWeiXinMoment.findViewById(R.id.item_layout));
        // One share sends two requests. The loop checks that each one targets the timeline and
        // carries the post text followed by the short link.
        await(() -> WXAPIFactory.sentRequests().size() == sent + 2);
        List<SendMessageToWX.Req> reqs = WXAPIFactory.sentRequests().subList(sent, sent + 2);
        for (SendMessageToWX.Req req : reqs) {
            assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
            assertEquals("紫罗兰色系翡翠专场，观音戒面一应俱全。\n[紫罗兰同款\uD83D\uDC49" + shortUrl + "]", req.message.description);
        }
    }

    @Test
    public void withoutTheShortUrlServiceTheLongLinkGoesToWeChatUncounted() {
        // Restarting on 18080 alone leaves port 80 closed, so the shortening call fails.
        server.stop();
        server = shopserver.ShopServer.start(18080);
        openPosts();
        search("紫罗兰", 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // WeixinUtils.share needs an SD card
        int sent = WXAPIFactory.sentRequests().size();
        click(row(0).findViewById(R.id.btn_wenan_share));
        await(() -> WXAPIFactory.sentRequests().size() == sent + 2);
        String text = WXAPIFactory.sentRequests().get(sent).message.description;
        // The long link goes out with its query already percent-encoded, so '&' appears as %26.
        assertTrue(text, text.endsWith("0/main/classify?id=2%26name=%E7%B4%AB%E7%BD%97%E5%85%B0%E5%90%8C%E6%AC%BE]"));
        assertNull(post("2").getString("shortUrl"));
        // When shortening fails, the share is not counted on the server or in the row, which both
        // stay at 5.
        assertEquals(5, post("2").getIntValue("share_count"));
        assertTrue(shows(row(0), "分享次数：5"));
    }

    @Test
    public void aNoticeIsSharedAndOpenedWithItsOwnShortLink() {
        openPosts();
        search("公告", 1);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int sent = WXAPIFactory.sentRequests().size();
        click(row(0).findViewById(R.id.btn_wenan_share));
        // The notice's count goes from 20 to 21, counted like any other share.
        await(() -> shows(row(0), "分享次数：21"));
        assertEquals(21, post("6").getIntValue("share_count"));
        click(((WenAnShareDialog) ShadowDialog.getLatestDialog()).mBtnWeiXinMoment.findViewById(R.id.item_layout));
        await(() -> WXAPIFactory.sentRequests().size() > sent);
        assertTrue(WXAPIFactory.sentRequests().get(sent).message.description.endsWith("[更多同款\uD83D\uDC49http://t.cn/notice6]"));
        synchronized (server.store()) {
            // The notice uses its own stored link, so no shortening request reaches the service.
            assertTrue(server.store().shortUrls().isEmpty());
        }
        click(row(0).findViewById(R.id.txt_more_classify));
        // On a notice, 更多同款 starts an ACTION_VIEW intent for its link instead of pushing a goods
        // screen.
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://t.cn/notice6", browser.getDataString());
    }

    @Test
    public void moreOfTheSameOpensThePostsGoods() {
        openPosts();
        search("紫罗兰", 1);
        click(row(0).findViewById(R.id.txt_more_classify));
        NavActivity more = nextNav(a);
        assertEquals("紫罗兰同款", more.getTitle().toString());
        // The expected goods are those whose id appears in the post's "goods" array, newest first.
        // post("2") runs inside the predicate, so the post is read again for each goods record.
        awaitGoods(more.getWindow().getDecorView(), goods(g -> post("2").getJSONArray("goods").contains(g.getIntValue("id")), NEWEST));
    }
}
