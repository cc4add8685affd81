/*
 * Works through the 我的 tab of a logged-in user: the settings screen and logout, the about and
 * update rows, the QR and 听话 screens, and a pushed notification. mine() logs in and opens the tab.
 * row() taps an entry, and because Robolectric only records the started intent, it builds and sets
 * up the NavActivity from that intent itself. Settings are checked in LocalStorage only after
 * their screen has been torn down. The notification arrives as a new intent while app is paused.
 */
package lin.buyers.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lin.buyers.BuyersActivity;
import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.databinding.MineConfigViewBinding;
import lin.buyers.login.LoginFragment;
import lin.buyers.main.MainFragment;
import lin.core.NavActivity;
import lin.util.LocalStorage;

/**
 * Settings and logout; about us, 听话, my QR link and the update row; a pushed
 * message shown in a dialog.
 */
public class AccountJobTest extends JobBase {
    private BuyersActivity mine(String user) {
        BuyersActivity a = startLoggedIn(user, "123456");
        click(tab(a, "我的"));
        return a;
    }

    /** Taps the row of my page and starts the screen it pushed. */
    private static ActivityController<NavActivity> row(BuyersActivity a, int id) {
        click(a.findViewById(id));
        // Robolectric records the intent without launching it, so a missing intent means the tap
        // pushed nothing.
        Intent pushed = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen was pushed", pushed);
        ActivityController<NavActivity> c = Robolectric.buildActivity(NavActivity.class, pushed).setup();
        idle();
        return c;
    }

    private static String clip(Context c) {
        // Reads the text of the first item in the primary clip. If nothing was copied, this throws
        // instead of returning null.
        return ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip()
                .getItemAt(0).getText().toString();
    }

    @Test
    public void settingsAreStoredWhenLeavingTheSettingsScreen() {
        BuyersActivity a = mine("13800000001");
        ActivityController<NavActivity> nav = row(a, R.id.mine_config);
        MineConfigViewBinding b = fragment(nav.get(), MineConfigFragment.class).getBinding();
        // These are the defaults before any tap.
        assertFalse(b.mineConfigJoinUserExperience.isSwitch());
        assertTrue(b.mineConfigCostprice.isSwitch());
        click(b.mineConfigJoinUserExperience);
        click(b.mineConfigCostprice);
        // The values are stored only when the screen is left, so the back press and the full
        // pause, stop and destroy run before storage is read.
        nav.get().onBackPressed();
        nav.pause().stop().destroy();
        assertTrue(LocalStorage.getItem("isJoinUserExperience", false));
        assertFalse(LocalStorage.getItem("isDisplayCostPrice", true));
        // isShareWithPrice was never tapped, yet it reads as on, and the reopened screen at 659
        // shows the video switch on as well.
        assertTrue(LocalStorage.getItem("isShareWithPrice", false));

        b = fragment(row(a, R.id.mine_config).get(), MineConfigFragment.class).getBinding();
        assertTrue(b.mineConfigJoinUserExperience.isSwitch());
        assertFalse(b.mineConfigCostprice.isSwitch());
        assertTrue(b.mineConfigWithvideo.isSwitch());
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        final BuyersActivity a = mine("13800000001");
        ActivityController<NavActivity> nav = row(a, R.id.mine_config);
        // Pausing before the logout and resuming after it lets the main activity show the login
        // screen on resume.
        app.pause();
        click(nav.get().findViewById(R.id.mine_config_logout_button));
        assertTrue(nav.get().isFinishing());
        // The stored user becomes an empty string rather than being removed.
        assertEquals("", LocalStorage.getItem("user"));
        assertNull(Global.getLoginUser());
        app.resume();
        await(() -> fragment(a, LoginFragment.class) != null);
        assertNull(fragment(a, MainFragment.class));
        assertFalse(a.getSupportActionBar().isShowing());

        // 自动登录 stays ticked, yet the next start asks for the login; a login clears that again
        assertTrue(LocalStorage.getItem("isAutoLogin", false));
        // Even with isAutoLogin still set, this start shows the login screen. After a manual
        // login, the third start reaches the tabs without any typing.
        final BuyersActivity again = startApp();
        LoginFragment login = fragment(again, LoginFragment.class);
        assertNotNull("logged in again after a logout", login);
        login.getBinding().loginName.setText("13800000001");
        login.getBinding().loginPasswd.setText("123456");
        click(login.getBinding().loginButton);
        await(() -> fragment(again, MainFragment.class) != null);
        final BuyersActivity third = startApp();
        await(() -> fragment(third, MainFragment.class) != null);
    }

    @Test
    public void anAgentReadsTheAgentNotesAndTheUpdateRowHasNoNews() {
        // For this user the about screen shows the agent notes instead of the general text, and
        // the update row only toasts 暂无信息.
        BuyersActivity a = mine("13800000005");
        View about = row(a, R.id.mine_about).get().getWindow().getDecorView();
        assertTrue(shows(about, "代理须知"));
        assertFalse(shows(about, "本平台为翡翠玉石微商提供货源"));
        click(a.findViewById(R.id.mine_install));
        assertEquals("暂无信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myQrAndTingHuaGiveTheirLinks() throws Exception {
        BuyersActivity a = mine("13800000001");
        NavActivity qr = row(a, R.id.mine_erweima).get();
        assertTrue(shows(qr.getWindow().getDecorView(), Constants.WEIZHAN_URL + "2"));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.mine_erweima_image)).getDrawable()).getBitmap();
        // getPixels fills ARGB ints row by row, the layout RGBLuminanceSource expects, so ZXing
        // can decode the bitmap and the test can compare its text with the shown link.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        assertEquals(Constants.WEIZHAN_URL + "2", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText());

        NavActivity tinghua = row(a, R.id.tinghua).get();
        click(tinghua.findViewById(R.id.mine_tinghua_copy2));
        assertEquals("https://m.qlchat.com/live/840000085563764.htm", clip(a));
        click(tinghua.findViewById(R.id.mine_tinghua_save1));
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The first save is recorded by the shadow resolver as an insert into the external images
        // URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(a.getContentResolver()).getInsertStatements().get(0).getUri());
        // the gallery takes the entry but refuses its bytes (no storage permission)
        final Uri refused = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        // This provider accepts the insert and returns a fixed URI. The stream supplier registered
        // for that URI throws SecurityException, so the second save fails after the insert and
        // shows 保存失败.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return refused; }
            public int delete(Uri uri, String selection, String[] args) { return 1; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        shadowOf(tinghua.getContentResolver()).registerOutputStreamSupplier(refused, () -> {
            throw new SecurityException("no storage permission");
        });
        click(tinghua.findViewById(R.id.mine_tinghua_save2));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPushedMessageShowsOnceInADialog() {
        BuyersActivity a = mine("13800000001");
        app.pause();
        // The message arrives as a notification_message extra on a new intent delivered while the
        // activity is paused.
        app.newIntent(new Intent(a, BuyersActivity.class).putExtra("notification_message", "新品已上架"));
        app.resume();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowAlertDialog shown = shadowOf(d);
        assertEquals("新消息", shown.getTitle().toString());
        assertEquals("新品已上架", shown.getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(d.isShowing());

        // A second pause and resume shows no new dialog: the same dialog is still the latest one,
        // so the message is shown only once.
        app.pause().resume();
        idle();
        assertSame(d, ShadowDialog.getLatestDialog());
    }
}
