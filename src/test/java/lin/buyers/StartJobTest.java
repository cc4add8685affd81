package lin.buyers;

import static org.junit.Assert.*;

import org.junit.Test;

import lin.buyers.login.LoginFragment;
import lin.buyers.main.MainFragment;
import lin.util.LocalStorage;

/** J1: the app's start, with and without a stored auto-login. */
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
}
