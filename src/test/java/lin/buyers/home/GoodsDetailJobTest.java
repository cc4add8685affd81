/*
 * Tests the goods detail page for users of several roles against the fake server, which here
 * serves two ports. open logs in and pushes the detail page with an int goods id, as the home grid
 * does; shown waits until the page's root is visible and keeps its binding in b for the
 * assertions. The tests check which price lines and buttons each role sees, the copied text with
 * the server's short link, the call dialog, photo saving to external storage, and following or
 * unfollowing through the server's follow records. The cart helper reads those records under the
 * store's lock.
 */
package lin.buyers.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import lin.buyers.BuyersActivity;
import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.databinding.HomeGoodsDetailViewBinding;
import lin.buyers.pack.ShortUrlPackage;
import lin.core.Nav;
import lin.core.NavActivity;
import lin.core.ptr.PtrRecyclerView;
import lin.util.MD5;

/** View goods detail (prices by role, copy, save photos, call the service), follow / unfollow. */
public class GoodsDetailJobTest extends JobBase {
    /**
     * The detail screen, set by shown(); the clipboard, popups and started activities are read
     * through it.
     */
    private NavActivity nav;
    /**
     * Binding of the shown detail page, read by every assertion.
     */
    private HomeGoodsDetailViewBinding b;

    @Override
    protected int[] ports() {
        return new int[]{18080, 80};
    }

    /** Logs in and opens the goods the way the home grid does (Nav.push with the int goods id). */
    private void open(String user, int goodsId) {
        BuyersActivity a = startLoggedIn(user, "123456");
        // The goods id goes as an int, the type the detail page receives from the grid.
        Nav.push(a, HomeGoodsDetailFragment.class, null, goodsId);
        shown(a);
    }

    /** The pushed detail screen, once its goods arrived. */
    private void shown(BuyersActivity a) {
        nav = nextNav(a);
        final HomeGoodsDetailFragment f = fragment(nav, HomeGoodsDetailFragment.class);
        await(() -> f.getBinding().getRoot().getVisibility() == View.VISIBLE); // the goods arrived
        b = f.getBinding();
    }

    private int icon() {
        // The resource the attention icon was created from, compared with R.drawable ids.
        return shadowOf(b.homeGoodsDetailAttentionImageview.getDrawable()).getCreatedFromResId();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    @Test
    public void areaAgentOpensGoodsFromTheGridSeesAllPricesAndCopiesTheShortLink() {
        final Requests requests = watchRequests();
        final BuyersActivity a = startLoggedIn("13800000004", "123456");
        final RecyclerView grid = ((PtrRecyclerView) a.findViewById(R.id.home_view_Rcv_goodsshow)).getView();
        final HomeRecyclerAdapter adapter = (HomeRecyclerAdapter) grid.getAdapter();
        // Waits until there are more than three goods and no layout or adapter update is pending,
        // so the rows are in place before the search and tap.
        await(() -> adapter.getData().size() > 3 && !grid.isLayoutRequested() && !grid.hasPendingAdapterUpdates());
        int at = 0;
        while (adapter.getData().get(at).getId() != 5) at++;
        grid.scrollToPosition(at); // into sight (the window is small)
        await(() -> !grid.isLayoutRequested());
        tapRow(grid, at);
        shown(a);

        assertEquals("【FC00005】豆种飘花如意挂件", text(b.homeGoodsNameTv));
        // For this user the wholesale, own, 总代价 and 一代价 lines all show, along with the order
        // button.
        assertEquals("批发价：￥2340.00", text(b.homeWsNewSalePriceTv));
        assertEquals("您的价：￥1820.00", text(b.homeYoursPriceTv));
        assertEquals("总代价：￥1950.00", text(b.homeWsZdPriceTv));
        assertEquals("一代价：￥2080.00", text(b.homeWsOnePriceTv));
        assertTrue(visible(b.homeWsZdPriceTv) && visible(b.homeWsOnePriceTv) && visible(b.homeDetailOder));
        assertEquals("种水:", text((TextView) b.homeGoodsInfoProperty.getChildAt(0)));
        assertEquals("豆种", text((TextView) b.homeGoodsInfoPropertyVal.getChildAt(0)));
        assertEquals(2, b.homeGoodsInfoProperty.getChildCount()); // "价格" and what follows are left out

        // The long link is built from goods 5 and its category 128; the server's shortUrls map
        // turns it into the short link.
        String longUrl = Constants.WEIZHAN_URL + "1/main/goodsClassify?goodsID=5&gcID=128";
        // Waiting for the short-URL reply makes sure the copy below holds the short link.
        await(() -> requests.answered(ShortUrlPackage.class));
        click(b.homeGoodsDetailCopyBtn);
        String copied = ((ClipboardManager) nav.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        // Copied text: the name, two spaces, the wholesale price, a newline, then the short link
        // in brackets after an escaped symbol.
        assertEquals("豆种飘花如意挂件  ￥2340.00\n[更多同款\uD83D\uDC49" + server.store().shortUrls().get(longUrl) + "]", copied);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());

        b.homeGoodsNameTv.performLongClick(); // the name's own copy leaves the price out
        // The long press opens a popup whose single button is the copy action.
        TextView copy = shadowOf(nav.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popupwindow_one_btn);
        assertEquals("复制", text(copy));
        click(copy);
        copied = ((ClipboardManager) nav.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
        assertEquals("豆种飘花如意挂件\n[更多同款\uD83D\uDC49" + server.store().shortUrls().get(longUrl) + "]", copied);
    }

    @Test
    public void memberSeesTheVipLabelButNoAgentPricesNorCopy() {
        open("13800000001", 5);
        assertEquals("批发价：￥2340.00", text(b.homeWsNewSalePriceTv));
        assertTrue(visible(b.homeVipTv));
        assertEquals("VIP", text(b.homeVipTv));
        // A member sees none of the agent price lines and no copy button.
        assertFalse(visible(b.homeWsZdPriceTv) || visible(b.homeWsOnePriceTv) || visible(b.homeGoodsDetailCopyBtn));
    }

    @Test
    public void highGoodsPriceReplacesTheRolePricesAndHidesOrdering() {
        open("13800000005", 10);
        // For goods 10 the high-goods price line takes the place of the wholesale price.
        assertEquals("高货价：￥4200.00", text(b.homeWsNewSalePriceTv));
        assertFalse(visible(b.homeYoursPriceTv) || visible(b.homeWsZdPriceTv) || visible(b.homeWsOnePriceTv));
        assertFalse(visible(b.homeDetailOder));
    }

    @Test
    public void generalAgentTogglesHisPricesByTappingThem() {
        open("13800000005", 5);
        // This user's own price is 1950, the same amount the area agent sees as 总代价.
        assertEquals("您的价：￥1950.00", text(b.homeYoursPriceTv));
        assertTrue(visible(b.homeYoursPriceTv) && visible(b.homeWsOnePriceTv));
        assertFalse(visible(b.homeWsZdPriceTv));
        // Each tap on the price area toggles the own and 一代价 lines together; 总代价 stays hidden
        // throughout.
        click(b.homeGoodsDetailPriceLayout);
        assertFalse(visible(b.homeYoursPriceTv) || visible(b.homeWsOnePriceTv));
        click(b.homeGoodsDetailPriceLayout);
        assertTrue(visible(b.homeYoursPriceTv) && visible(b.homeWsOnePriceTv));
        assertFalse(visible(b.homeWsZdPriceTv));
    }

    @Test
    public void sellerHasNoOrderButtonAndCostPricesCanBeSwitchedOff() {
        // Set before the page opens, so the detail page shows no own price.
        Global.install().setDisplayCostPrice(false);
        open("13800000002", 5);
        assertFalse(visible(b.homeDetailOder));
        assertFalse(visible(b.homeYoursPriceTv));
        assertTrue(visible(b.homeGoodsDetailCopyBtn));
    }

    @Test
    public void callingTheServiceAsksFirstThenDials() {
        open("13800000001", 5);
        assertEquals("4000000000", text(b.homeGoodsDetailStoreTelTv));
        click(b.homeDetailContactService);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's title asks before dialling the store number shown above.
        assertEquals("是否拨打:4000000000", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // After confirming, an ACTION_CALL intent with a tel: URI is started, with no further
        // step.
        Intent call = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void longPressSavesAPhotoOrAllPhotosMarkedWithTheSerial() {
        // Saving needs mounted external storage; mkdirs makes sure its root directory exists.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // an SD card is in
        Environment.getExternalStorageDirectory().mkdirs();
        open("13800000001", 5);
        // The second photo, the one whose path ends in 5_2.jpg.
        View photo = b.imageviewLinear.getChildAt(1);
        photo.performLongClick();
        // Lets the long press's popup come up.
        idle();
        PopupWindow popup = shadowOf(nav.getApplication()).getLatestPopupWindow();
        TextView save = popup.getContentView().findViewById(R.id.popupwindow_one_btn);
        assertEquals("保存图片", text(save));
        click(save);
        // Saved name: the serial FC00005, an underscore, then the MD5 of the photo's server path,
        // e.g. upload/goods/5_2.jpg.
        String path = Environment.getExternalStorageDirectory() + "/DCIM/示例商城/FC00005_"
                + MD5.digest("upload/goods/5_2.jpg") + ".jpg";
        assertEquals("成功保存至:" + path, ShadowToast.getTextOfLatestToast());
        assertTrue(new File(path).length() > 0);

        // Deleted first, so the check below shows that save-all wrote it again.
        new File(path).delete();
        b.homeGoodsDetailImagepicker.performLongClick();
        click(shadowOf(nav.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.save_all_pic));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(path).length() > 0);
        // The first photo's file, found by swapping in the digest of 5_1.jpg.
        assertTrue(new File(path.replace(MD5.digest("upload/goods/5_2.jpg"), MD5.digest("upload/goods/5_1.jpg"))).length() > 0);
    }

    /**
     * Returns the record for this user and goods, or null when there is none.
     */
    private JSONObject cart(String user, int goodsId) {
        synchronized (server.store()) {
            for (JSONObject c : server.store().carts()) {
                if (user.equals(c.getString("userName")) && c.getIntValue("goodsId") == goodsId) return c;
            }
            return null;
        }
    }

    @Test
    public void followThenUnfollow() {
        open("13800000001", 5);
        assertEquals("点击关注", text(b.goodsDetailAttentionTextview));
        click(b.goodsDetailAttentionBtnLayout);
        // The label changes only after the server replies, so the test waits for it.
        await(() -> "已关注".equals(text(b.goodsDetailAttentionTextview)));
        assertEquals(R.drawable.followed_icon, icon());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Following created a record for this user and goods on the server.
        assertNotNull(cart("13800000001", 5));

        click(b.goodsDetailAttentionBtnLayout);
        await(() -> "点击关注".equals(text(b.goodsDetailAttentionTextview)));
        assertEquals(R.drawable.not_followed_icon, icon());
        assertEquals("已成功取消关注", ShadowToast.getTextOfLatestToast());
        // Unfollowing removed that record.
        assertNull(cart("13800000001", 5));
    }

    @Test
    public void followedGoodsOpensFollowedAndAFailedUnfollowShowsTheServersMessage() {
        // A follow record seeded before the page opens, so the page starts as followed.
        JSONObject c = new JSONObject();
        c.put("id", 7001L);
        c.put("userName", "13800000001");
        c.put("goodsId", 5);
        synchronized (server.store()) { server.store().carts().add(c); }
        open("13800000001", 5);
        assertEquals("已关注", text(b.goodsDetailAttentionTextview));

        synchronized (server.store()) { server.store().carts().clear(); } // removed elsewhere meanwhile
        click(b.goodsDetailAttentionBtnLayout);
        // The toast carries the server's own message for the failed unfollow.
        awaitToast("该商品未关注");
        // A failed unfollow leaves the followed state as it was.
        assertEquals("已关注", text(b.goodsDetailAttentionTextview));
    }
}
