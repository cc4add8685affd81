/*
 * Starts BuyersActivity through JobBase and checks which fragment comes up for the stored login
 * state. It also drives the update check against the version record in ShopServer's store. Replies
 * arrive off the main thread, so any outcome that depends on one is awaited rather than asserted
 * right after startApp.
 */
package lin.buyers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import lin.buyers.login.LoginFragment;
import lin.buyers.main.MainFragment;
import lin.util.LocalStorage;

/** The app's start, with and without a stored auto-login, and its update check. */
public class StartJobTest extends JobBase {
    @Test
    public void withoutStoredLoginTheLoginScreenShows() {
        BuyersActivity a = startApp();
        assertNotNull(fragment(a, LoginFragment.class));
        assertNull(fragment(a, MainFragment.class));
        // The login screen runs without the action bar; after a login the bar shows, as the next
        // test checks.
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
        // The stored password is refused, so the login screen must be there after the failed
        // auto-login reply, not only at start.
        await(() -> fragment(a, LoginFragment.class) != null);
        assertNull(fragment(a, MainFragment.class));
    }

    @Test
    public void theStartOffersANewerVersionAndDownloadsIt() {
        startApp();
        // Waiting for the first check means that start's update decision is over before the stored
        // version changes.
        await(() -> server.versionChecks() == 1); // the stand-in's version is the app's own
        // Holding the store's lock keeps this edit from racing with server threads that read the
        // record.
        synchronized (server.store()) {
            server.store().version().put("versionCode", 5403);
            server.store().version().put("versionName", "0.5.19");
        }
        BuyersActivity a = startApp();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // A single shown dialog in total means the first start, with equal versions, offered none.
        assertEquals("only the newer version is offered", 1, ShadowDialog.getShownDialogs().size());
        assertEquals("发现新版本 0.5.19", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The positive button queues exactly one DownloadManager request, for the apk on the
        // server's port.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://127.0.0.1:18080/buyers/buyers.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
    }
}
