/*
 * Drives the goods-detail share dialog end to end under Robolectric, checking what each channel
 * hands to the WeChat, QQ and Weibo SDKs, the clipboard, external storage and the system chooser.
 * Most tests log in and open a goods detail through openGoods, which also reads the short link
 * that the expected share text is built from. share then opens the menu and taps one channel of
 * the GoodsShareDialog. Before a share, the tests take the size of the growing WeChat and Weibo
 * lists so that only entries added by that share are checked.
 */
package lin.buyers.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lin.buyers.BuyersActivity;
import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.home.HomeGoodsDetailFragment;
import lin.buyers.pack.ShortUrlPackage;
import lin.buyers.weibo.WBAuthActivity;
import lin.buyers.weibo.WBShareActivity;
import lin.core.Nav;
import lin.core.NavActivity;
import lin.util.MD5;

/** Share goods on every channel of the share dialog, share my micro-shop (微站分享 tab). */
public class ShareJobTest extends JobBase {
    /**
     * a is the logged-in activity; nav hosts the pushed detail and receives the menu selections,
     * so started intents and the clipboard are read from it.
     */
    private BuyersActivity a;
    private NavActivity nav;
    private String shortUrl;

    @Override
    protected int[] ports() {
        return new int[]{18080, 80};
    }

    @Before
    public void sdCard() {
        // The photo, video and shared-file assertions read files under the external storage
        // directory, so it is marked mounted and created before each test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
    }

    /** The area agent (uid 1) opens the goods and waits until its short link has arrived. */
    private void openGoods(int goodsId) {
        // Watching starts before the detail is pushed, so the short-link request is counted even
        // if it is answered at once.
        final Requests requests = watchRequests();
        a = startLoggedIn("13800000004", "123456");
        Nav.push(a, HomeGoodsDetailFragment.class, null, goodsId);
        nav = nextNav(a);
        await(() -> requests.answered(ShortUrlPackage.class));
        // The store is also used by the server thread, so it is read under its lock. For goods 5
        // the key is WEIZHAN_URL + "1/main/goodsClassify?goodsID=5&gcID=" plus the "gc" of
        // goods().get(4): ids start at 1 and the list at index 0.
        synchronized (server.store()) {
            shortUrl = server.store().shortUrls().get(Constants.WEIZHAN_URL + "1/main/goodsClassify?goodsID=" + goodsId
                    + "&gcID=" + server.store().goods().get(goodsId - 1).getString("gc"));
        }
        // A null here means no short link exists for that exact URL, and every withLink
        // expectation would be wrong.
        assertNotNull(shortUrl);
    }

    /** Opens the share menu of the detail and taps the channel. */
    private void share(int channel) {
        // Selects the share item as the options menu would; idle() lets the dialog show before it
        // is fetched.
        nav.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.goods_detail_share));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GoodsShareDialog);
        // The click goes to the item_layout inside each channel's view, and the dialog must close
        // as soon as a channel is picked.
        click(dialog.findViewById(channel).findViewById(R.id.item_layout));
        assertFalse(dialog.isShowing());
    }

    private static final String TEXT = "豆种飘花如意挂件  ￥2340.00";

    /** The share text: name, price, and the short link to more of the kind. */
    private String withLink(String text) {
        // For goods 5 this gives TEXT, a newline, then "[更多同款", a surrogate-pair emoji, the short
        // link and "]".
        return text + "\n[更多同款\uD83D\uDC49" + shortUrl + "]";
    }

    private String clipboard() {
        // getText() is null when nothing has been copied, so this throws rather than returning an
        // empty string.
        return ((ClipboardManager) nav.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static List<SendMessageToWX.Req> wxAfter(int before) {
        List<SendMessageToWX.Req> all = WXAPIFactory.sentRequests();
        // A copy of the requests from index before onward. For example, with 3 before and 5 now,
        // it holds entries 3 and 4, and later sends do not change it.
        return new ArrayList<>(all.subList(before, all.size()));
    }

    @Test
    public void weChatGetsTheMarkedPhotosWithTheTextToFriendsOrMoments() {
        openGoods(5);
        int before = WXAPIFactory.sentRequests().size();
        share(R.id.btn_share_to_friend);
        // Goods 5 has two photos and a friend share sends one image request per photo, so the
        // count must grow by two. The latest dialog must also be gone.
        await(() -> WXAPIFactory.sentRequests().size() == before + 2 && !ShadowDialog.getLatestDialog().isShowing());
        for (SendMessageToWX.Req req : wxAfter(before)) {
            assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
            assertEquals(withLink(TEXT), req.message.description);
            assertTrue(new File(((WXImageObject) req.message.mediaObject).imagePath).length() > 0);
        }
        // The same text is left on the clipboard next to the images.
        assertEquals(withLink(TEXT), clipboard());

        share(R.id.btn_share_to_moment);
        // Moments sends the same two requests again, so the count reaches before + 4. The first
        // new request must target the timeline.
        await(() -> WXAPIFactory.sentRequests().size() == before + 4);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, wxAfter(before + 2).get(0).scene);
    }

    @Test
    public void detailLinkGoesToMomentsAsAWebPage() {
        openGoods(5);
        int before = WXAPIFactory.sentRequests().size();
        // One webpage request: the detail URL for uid 1 and goods 5, a title of "[FC" plus the
        // zero-padded id and "]" before the name, and a thumbnail.
        share(R.id.btn_share_link_to_moments);
        await(() -> WXAPIFactory.sentRequests().size() == before + 1);
        SendMessageToWX.Req req = wxAfter(before).get(0);
        assertEquals("http://m.shop.example/1/main/Detail/5", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("[FC00005]豆种飘花如意挂件", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertNotNull(req.message.thumbData);
    }

    @Test
    public void qqFriendAndQzoneGetTheDetailLinkWithoutTheShortLink() {
        openGoods(5);
        share(R.id.btn_share_to_qq);
        // QQ receives TEXT without the short link, the id "5" as title, and the first photo as
        // served on port 18080; the last recorded bundle is this share's.
        Bundle qq = Tencent.sharedToQQ().get(Tencent.sharedToQQ().size() - 1);
        assertEquals(TEXT, qq.getString("summary"));
        assertEquals("5", qq.getString("title"));
        assertEquals("http://m.shop.example/1/main/Detail/5", qq.getString("targetUrl"));
        assertEquals("http://127.0.0.1:18080/img/upload/goods/5_1.jpg", qq.getString("imageUrl"));
        assertEquals("QQ分享成功", ShadowToast.getTextOfLatestToast());

        share(R.id.btn_share_to_qq_moment);
        Bundle qzone = Tencent.sharedToQzone().get(Tencent.sharedToQzone().size() - 1);
        // Qzone takes a list of image URLs, here both photos.
        assertEquals(2, qzone.getStringArrayList("imageUrl").size());
        assertEquals("http://m.shop.example/1/main/Detail/5", qzone.getString("targetUrl"));
    }

    /** Weibo signs in (WBAuthActivity), then WBShareActivity hands the message over and Weibo answers "posted". */
    private WeiboMultiMessage weibo() {
        Intent auth = shadowOf(nav).getNextStartedActivity();
        assertEquals(WBAuthActivity.class.getName(), auth.getComponent().getClassName());
        // SsoHandler.authorize calls onSuccess at once, so the sign-in activity is already
        // finishing after setup and has started WBShareActivity.
        WBAuthActivity signIn = Robolectric.buildActivity(WBAuthActivity.class, auth).setup().get();
        assertTrue(signIn.isFinishing());
        Intent start = shadowOf(signIn).getNextStartedActivity();
        assertEquals(WBShareActivity.class.getName(), start.getComponent().getClassName());

        // WbShareHandler.shareMessage records the message and restarts the same activity
        // SINGLE_TOP with a result extra. newIntent delivers that intent to the running activity,
        // which leads to the success toast and finish.
        int before = WbShareHandler.shared().size();
        ActivityController<WBShareActivity> weibo = Robolectric.buildActivity(WBShareActivity.class, start).setup();
        await(() -> WbShareHandler.shared().size() == before + 1);
        weibo.newIntent(shadowOf(weibo.get()).getNextStartedActivity());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.get().isFinishing());
        // Indexed by before, this is the message this share added.
        return WbShareHandler.shared().get(before);
    }

    @Test
    public void weiboSignsInThenSharesTheTextAndMarkedPhotos() {
        openGoods(5);
        share(R.id.btn_share_to_weibo);
        WeiboMultiMessage m = weibo();
        assertEquals(withLink(TEXT), m.textObject.text);
        assertEquals(2, m.multiImageObject.imageList.size());
        // Each of the two image Uris must point at a local, non-empty file.
        for (Uri image : m.multiImageObject.imageList) assertTrue(new File(image.getPath()).length() > 0);
    }

    @Test
    public void copyLinkAndSavePhotos() {
        openGoods(5);
        share(R.id.share_to_link);
        assertEquals(withLink(TEXT), clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        share(R.id.save_image);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 2; i++) {
            String photo = "upload/goods/5_" + i + ".jpg";
            // Saved photos are named FC00005_ plus the MD5 of the server path, for photos 1 and 2.
            assertTrue(new File(Environment.getExternalStorageDirectory() + "/DCIM/示例商城/FC00005_" + MD5.digest(photo) + ".jpg").length() > 0);
        }
    }

    @Test
    public void shareAllHandsTheMarkedPhotosToTheSystemChooser() {
        openGoods(5);
        share(R.id.share_all);
        Intent chooser = shadowOf(nav).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND_MULTIPLE intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(withLink(TEXT), send.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> images = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, images.size());
    }

    @Test
    public void videoGoodsSaveTheWatermarkedVideoAndShareItToWeiboAndTheSystem() {
        openGoods(1); // a goods with a video
        share(R.id.save_video);
        // Saving finishes after share returns, so the test waits for the toast. Unlike photos, the
        // file name has no goods-code prefix: it is only the MD5 of the video path.
        awaitToast("视频保存成功");
        File saved = new File(Environment.getExternalStorageDirectory() + "/DCIM/示例商城/" + MD5.digest("upload/video/1.mp4") + ".mp4");
        assertTrue(saved.length() > 0);

        share(R.id.btn_share_to_weibo_video);
        // A video share carries videoSourceObject, whose local file must not be empty.
        assertTrue(new File(weibo().videoSourceObject.videoPath.getPath()).length() > 0);

        share(R.id.share_all);
        // the chooser is started from the share's own thread: read it once that thread is done
        await(() -> shadowOf(nav).peekNextStartedActivity() != null && Thread.getAllStackTraces().values().stream()
                .noneMatch(stack -> Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith(SystemShareUtil.class.getName()))));
        Intent send = shadowOf(nav).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void aVideoThatFFmpegCannotReadIsNotReportedSaved() throws Exception {
        openGoods(1);
        String name = MD5.digest("upload/video/1.mp4");
        // The cache file is named by the same MD5 with .vcache under Download/videos. Filling it
        // with text makes the save fail: a failure toast appears and no DCIM file exists.
        File cached = new File(nav.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/videos"), name + ".vcache");
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), "no video".getBytes()); // the cached copy is broken
        share(R.id.save_video);
        awaitToast("视频保存失败");
        assertFalse(new File(Environment.getExternalStorageDirectory() + "/DCIM/示例商城/" + name + ".mp4").exists());
    }

    @Test
    public void shareTextTakesTheHighGoodsPriceOrNoneWhenSwitchedOff() {
        openGoods(10);
        share(R.id.share_to_link);
        // Goods 10 is shared with the high price. After setShareWithPrice(false), both the price
        // and the two spaces before it are gone, but the link stays.
        assertEquals(withLink("豆种满绿貔貅  ￥4200.00"), clipboard());
        Global.install().setShareWithPrice(false);
        share(R.id.share_to_link);
        assertEquals(withLink("豆种满绿貔貅"), clipboard());
    }

    @Test
    public void microShopTabSharesMyShopLinkToAWeChatFriend() {
        a = startLoggedIn("13800000004", "123456");
        int before = WXAPIFactory.sentRequests().size();
        click(a.findViewById(R.id.tab_weizhan_share));
        // Read without waiting: the request is already recorded when click returns. The URL is
        // WEIZHAN_URL plus uid 1.
        SendMessageToWX.Req req = wxAfter(before).get(0);
        assertEquals(Constants.WEIZHAN_URL + "1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("翠源总部翡翠货源平台", req.message.title);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
    }

    @Test
    public void cuiyouHasNoShareEntries() {
        a = startLoggedIn("13800000003", "123456");
        assertEquals(View.GONE, a.findViewById(R.id.tab_weizhan_share).getVisibility());
        Nav.push(a, HomeGoodsDetailFragment.class, null, 5);
        nav = nextNav(a);
        final HomeGoodsDetailFragment detail = fragment(nav, HomeGoodsDetailFragment.class);
        // Waiting for the detail to show means a missing GoodsShareDialog reflects this account,
        // not a page still loading.
        await(() -> detail.getBinding().getRoot().getVisibility() == View.VISIBLE);
        nav.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(R.id.goods_detail_share));
        idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof GoodsShareDialog);
    }
}
