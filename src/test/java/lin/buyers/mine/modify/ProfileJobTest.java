/*
 * Walks the 个人资料 edit screens. Each test opens the profile through openProfile, taps a row to
 * reach an edit page and submits, then checks the server's store and the user the app keeps in
 * LocalStorage or Global. Success shows as the edit page finishing; a refusal shows as a toast or
 * dialog, with the page kept open. Identity photos come from the Gallery provider registered under
 * the MediaStore authority, and one is picked per button through PhotoSelectActivity before the
 * save uploads them. stored copies a record under the store's lock, so later server changes do not
 * alter a record already read.
 */
package lin.buyers.mine.modify;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import lin.buyers.Global;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.databinding.MineBankCarBindingViewBinding;
import lin.buyers.databinding.MineIndentityViewBinding;
import lin.buyers.databinding.MineInfoModifyWxViewBinding;
import lin.buyers.databinding.MineInfoNickNameViewBinding;
import lin.buyers.databinding.MineInfoUpdatePasswordViewBinding;
import lin.buyers.model.User;
import lin.core.NavActivity;
import lin.core.form.Row;
import lin.core.gallery.PhotoSelectActivity;
import lin.util.LocalStorage;

/**
 * Nickname, WeChat no., password, identity verification (photos from the gallery,
 * uploaded to the qiniu stand-in), bank card: the 个人资料 screens and what they save.
 */
public class ProfileJobTest extends JobBase {
    /**
     * Seeded with the nickname 小王 and the WeChat no. wang_wx, which the tests read back as
     * starting values.
     */
    private static final String USER = "13800000001";
    /** An agent (一级): only agents see 发货人信息 and 银行卡绑定 on the profile. */
    private static final String AGENT = "13800000006";

    /** Port 80 too: qiniu's upload hosts (see hosts). */
    @Override
    protected int[] ports() {
        return new int[]{18080, 80};
    }

    /**
     * Taps a profile row and returns the edit screen it starts. The profile stays beneath it, so
     * its rows can be read afterwards.
     */
    private NavActivity open(NavActivity profile, int row) {
        click(profile.findViewById(row));
        return nextNav(profile);
    }

    private JSONObject stored(String user) {
        synchronized (server.store()) {
            // Clones the record so the asserted values are fixed at read time. The clone call
            // fails when the user is gone, so the refusal test never calls this after removing its
            // user.
            return (JSONObject) server.store().user(user).clone();
        }
    }

    private static String value(NavActivity profile, int row) {
        // Child 1 of a Row is its value TextView.
        return ((TextView) ((Row) profile.findViewById(row)).getChildAt(1)).getText().toString();
    }

    @Test
    public void nicknameIsSavedAndKeptInTheStoredUser() {
        NavActivity profile = openProfile(USER);
        final NavActivity page = open(profile, R.id.reset_info_nick_segue);
        MineInfoNickNameViewBinding b = fragment(page, ModifyInfoNickNameFragment.class).getBinding();
        assertEquals("小王", b.etUserNickUpdate.getText().toString());
        b.etUserNickUpdate.setText("王老板");
        click(b.btnMineInfoSubmit);
        // The page finishing after the save marks success; the toast and both copies of the
        // nickname are checked afterwards.
        await(page::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王老板", stored(USER).getString("nickName"));
        assertEquals("王老板", LocalStorage.getItem("user", User.class).getNickName());
    }

    @Test
    public void weixinIsSavedAndShownOnTheProfile() {
        NavActivity profile = openProfile(USER);
        assertEquals("wang_wx", value(profile, R.id.reset_info_weixin_segue));
        final NavActivity page = open(profile, R.id.reset_info_weixin_segue);
        MineInfoModifyWxViewBinding b = fragment(page, ModifyInfoWXFragment.class).getBinding();
        b.etUserWxUpdate.setText("wang_new");
        click(b.btnMineInfoSubmit);
        await(page::isFinishing);
        assertEquals("wang_new", stored(USER).getString("WS"));
        assertEquals("wang_new", Global.getLoginUser().getWS());
        // Back on the profile, the WeChat row shows the new value without being reopened.
        assertEquals("wang_new", value(profile, R.id.reset_info_weixin_segue));
    }

    @Test
    public void passwordIsChanged() {
        NavActivity profile = openProfile(USER);
        final NavActivity page = open(profile, R.id.reset_info_password_segue);
        MineInfoUpdatePasswordViewBinding b = fragment(page, ModifyInfoPasswordFragment.class).getBinding();
        b.etUserPasswordUpdate.setText("654321");
        b.etUserPasswordConfirm.setText("654320");
        click(b.btnMineInfoSubmit);
        // Mismatched passwords are refused locally and synchronously; the page stays open for the
        // corrected confirmation.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        b.etUserPasswordConfirm.setText("654321");
        click(b.btnMineInfoSubmit);
        await(page::isFinishing);
        assertEquals("654321", stored(USER).getString("password"));
    }

    @Test
    public void bankCardNamesItsBankAndLocksOnceBound() {
        NavActivity profile = openProfile(AGENT);
        assertTrue(profile.findViewById(R.id.reset_info_bank_card_segue).isShown());
        final NavActivity page = open(profile, R.id.reset_info_bank_card_segue);
        MineBankCarBindingViewBinding b = fragment(page, BankCardBindingFragment.class).getBinding();
        // The card holder's name is prefilled from the account.
        assertEquals("吴一级", b.bankCardName.getText().toString());
        b.etBankCardNum.setText("6222021234567890");
        // Typing the card number fills in the bank name by itself.
        assertEquals("中国工商银行", b.etBankCardParent.getText().toString());
        click(b.mineSaveBankCarButton);
        // The branch is required before saving.
        assertEquals("请填写开户支行", ShadowToast.getTextOfLatestToast());
        b.etBankCardChild.setText("天河支行");
        click(b.mineSaveBankCarButton);
        await(page::isFinishing);
        JSONObject u = stored(AGENT);
        assertEquals("6222021234567890", u.getString("bank_card_num"));
        assertEquals("中国工商银行", u.getString("bank_card_parent"));
        assertEquals("天河支行", u.getString("bank_card_child"));

        // Reopened after binding, the number is shown but disabled, and the save button is gone.
        MineBankCarBindingViewBinding again = fragment(open(profile, R.id.reset_info_bank_card_segue), BankCardBindingFragment.class).getBinding();
        assertEquals("6222021234567890", again.etBankCardNum.getText().toString());
        assertFalse(again.etBankCardNum.isEnabled());
        assertEquals(View.GONE, again.mineSaveBankCarButton.getVisibility());
    }

    @Test
    public void serverRefusalKeepsTheScreenOpen() {
        NavActivity profile = openProfile(USER);
        final NavActivity page = open(profile, R.id.reset_info_weixin_segue);
        synchronized (server.store()) {
            // Deleting the user makes the server refuse the save. The page must stay open, and
            // Global's user must keep the old WeChat no.
            server.store().users().remove(server.store().user(USER));
        }
        MineInfoModifyWxViewBinding b = fragment(page, ModifyInfoWXFragment.class).getBinding();
        b.etUserWxUpdate.setText("wang_new");
        click(b.btnMineInfoSubmit);
        awaitToast("保存失败");
        assertFalse(page.isFinishing());
        assertEquals("wang_wx", Global.getLoginUser().getWS());
    }

    // ---- identity photos ----

    /** The device's MediaStore: the photos' file paths, newest first. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so identityWithThreePhotos can fill it before Robolectric creates the provider.
         * It is cleared at the start of each such setup.
         */
        static final List<String> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Works for a one-column projection, since MatrixCursor.addRow needs one value per
            // column.
            MatrixCursor c = new MatrixCursor(projection);
            for (String p : photos) c.addRow(new Object[]{p});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes three 1600x1200 JPEGs into the cache dir, registers Gallery, and grants image read
     * permission. Then, for each identity button, it starts the picker from the intent the page
     * launched and taps the photo at the same index, so button i gets photo i.
     */
    private MineIndentityViewBinding identityWithThreePhotos(NavActivity profile) throws Exception {
        Gallery.photos.clear();
        for (int i = 0; i < 3; i++) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            ImageIO.write(new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "jpg", f);
            Gallery.photos.add(f.getPath());
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        NavActivity page = open(profile, R.id.reset_info_shenfen_segue);
        MineIndentityViewBinding b = fragment(page, IndentityFragment.class).getBinding();
        View[] buttons = {b.personalImage1, b.personalImage2, b.personalImage3};
        for (int i = 0; i < 3; i++) {
            click(buttons[i]);
            // Robolectric records started activities without running them, so the picker is built
            // from the page's next started intent.
            PhotoSelectActivity picker = Robolectric.buildActivity(PhotoSelectActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
            GridView grid = (GridView) ((android.view.ViewGroup) picker.findViewById(lin.core.ViewActivity.CONTENT_ID)).getChildAt(0);
            // performItemClick with a view from the adapter acts as a tap on cell i. idle lets the
            // picker finish before that is asserted.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            idle();
            assertTrue(picker.isFinishing());
        }
        return b;
    }

    @Test
    public void identityPhotosAreUploadedAndTheirKeysSaved() throws Exception {
        // Only this test starts the 443 listener; the token-failure test below does not.
        server.startTls(443); // qiniu's zone query (see hosts)
        NavActivity profile = openProfile(USER);
        MineIndentityViewBinding b = identityWithThreePhotos(profile);
        b.etPersonalName.setText("王买家");
        b.etPersonalIdNum.setText("110101199001011234");
        click(b.mineSavePersonButton);
        // The save finishes asynchronously after the uploads; id_img appearing in the store is the
        // signal.
        await(() -> stored(USER).getString("id_img") != null);
        JSONObject u = stored(USER);
        assertEquals("1", u.getString("ws_type"));
        assertEquals("110101199001011234", u.getString("card"));
        // id_img holds the three upload keys joined by commas.
        String[] keys = u.getString("id_img").split(",");
        assertEquals(3, keys.length);
        synchronized (server.store()) {
            assertEquals(9, server.store().uploads().size());
            for (String key : keys) {
                // Each key sits under the user's name and a date folder with a hex file name, and
                // a _small variant was uploaded beside it.
                assertTrue(key, key.matches("upload/buyers/13800000001/\\d{4}-\\d\\d-\\d\\d/[0-9a-f]+\\.jpg"));
                assertTrue(server.store().uploads().containsKey(key));
                assertTrue(server.store().uploads().containsKey(key.replace(".jpg", "_small.jpg")));
            }
        }
        assertEquals(u.getString("id_img"), LocalStorage.getItem("user", User.class).getId_img());

        MineIndentityViewBinding again = fragment(open(profile, R.id.reset_info_shenfen_segue), IndentityFragment.class).getBinding();
        // Reopened after a saved identity, the page hides save and the company option and locks
        // the name field.
        assertEquals(View.GONE, again.mineSavePersonButton.getVisibility());
        assertEquals(View.GONE, again.rbCompany.getVisibility());
        assertFalse(again.etPersonalName.isEnabled());
    }

    @Test
    public void identityIsNotSavedWithoutAnUploadToken() throws Exception {
        NavActivity profile = openProfile(USER);
        MineIndentityViewBinding b = identityWithThreePhotos(profile);
        b.etPersonalName.setText("王买家");
        click(b.mineSavePersonButton);
        // A missing ID number is refused locally.
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        b.etPersonalIdNum.setText("110101199001011234");
        // With the server stopped, the token request fails. The toast shows, the progress dialog
        // closes, and neither the stored card nor the cached id_img is set.
        server.stop();
        click(b.mineSavePersonButton);
        awaitToast("获取Token失败，请重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(stored(USER).getString("card"));
        assertNull(Global.getLoginUser().getId_img());
    }
}
