package lin.buyers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.login.LoginFragment;
import lin.buyers.main.MainFragment;
import lin.util.LocalStorage;

/** J1: the app's start, with and without a stored auto-login, and its update check. */
public class StartJobTest extends JobBase {
    @Test
    public void withoutStoredLoginTheLoginScreenShows() {
        BuyersActivity a = startApp();
        assertNotNull(fragment(a, LoginFragment.class));
        assertNull(fragment(a, MainFragment.class));
        assertFalse(a.getSupportActionBar().isShowing());
    }

    @Test
    public void storedAutoLoginLogsInOnStart() {
        BuyersActivity a = startLoggedIn("13800000001", "123456");
        assertEquals("13800000001", Global.getLoginUser().getUserName());
        assertTrue(a.getSupportActionBar().isShowing());
    }

    @Test
    public void storedLoginWithAChangedPasswordFallsBackToTheLoginScreen() {
        LocalStorage.setItem("username", "13800000001");
        LocalStorage.setItem("password", "wrong");
        LocalStorage.setItem("isAutoLogin", true);
        final BuyersActivity a = startApp();
        await(() -> fragment(a, LoginFragment.class) != null);
        assertNull(fragment(a, MainFragment.class));
    }

    /** The shown dialogs that offer a new version. */
    private static List<AlertDialog> updateDialogs() {
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()
                    && String.valueOf(shadowOf((AlertDialog) d).getTitle()).startsWith("发现新版本")) found.add((AlertDialog) d);
        }
        return found;
    }

    @Test
    public void theStartOffersANewerVersionAndDownloadsIt() {
        startApp();
        await(() -> server.versionChecks() == 1); // the stand-in's version is the app's own: no dialog
        synchronized (server.store()) {
            server.store().version().put("versionCode", 5403);
            server.store().version().put("versionName", "0.5.19");
        }
        BuyersActivity a = startApp();
        await(() -> !updateDialogs().isEmpty());
        assertEquals(1, updateDialogs().size());
        assertEquals("发现新版本 0.5.19", shadowOf(updateDialogs().get(0)).getTitle().toString());
        click(updateDialogs().get(0).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://127.0.0.1:18080/buyers/buyers.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
