/*
 * Logs in through the first screen of an app started by JobBase.startApp and checks where each
 * input leads: the tab screen, a toast refusing the form, or a dialog with the server's error.
 * type() fills both fields and taps the login button, then returns the activity so the test can
 * wait for the fragment that follows.
 */
package lin.buyers.login;

import static org.junit.Assert.*;

import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lin.buyers.BuyersActivity;
import lin.buyers.Global;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.databinding.LoginViewBinding;
import lin.buyers.main.MainFragment;
import lin.util.LocalStorage;

/** Log in through the login screen. */
public class LoginJobTest extends JobBase {
    private BuyersActivity type(String user, String password) {
        BuyersActivity a = startApp();
        LoginViewBinding b = fragment(a, LoginFragment.class).getBinding();
        b.loginName.setText(user);
        b.loginPasswd.setText(password);
        click(b.loginButton);
        return a;
    }

    @Test
    public void goodPasswordReachesTheTabs() {
        // The typed name contains a space, but the logged-in user's name is stored without it.
        final BuyersActivity a = type("1380000 0001", "123456");
        await(() -> fragment(a, MainFragment.class) != null);
        assertEquals("13800000001", Global.getLoginUser().getUserName());
        assertNull("记住密码 is off: no password is kept", LocalStorage.getItem("password"));
        assertNotNull(a.findViewById(R.id.tab_weiketang));
        // the request's progress dialog is closed for good, not only hidden
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.ProgressDialog) assertTrue(org.robolectric.Shadows.shadowOf(d).hasBeenDismissed());
        }
    }

    @Test
    public void rememberMeFillsTheLoginInOnTheNextStart() {
        final BuyersActivity a = startApp();
        LoginViewBinding b = fragment(a, LoginFragment.class).getBinding();
        // Tapping this layout turns on remember-me, so the next startApp fills both fields from
        // storage.
        click(b.loginRemembermeBtnLayout);
        b.loginName.setText("13800000001");
        b.loginPasswd.setText("123456");
        click(b.loginButton);
        await(() -> fragment(a, MainFragment.class) != null);
        LoginViewBinding next = fragment(startApp(), LoginFragment.class).getBinding();
        assertEquals("13800000001", next.loginName.getText().toString());
        assertEquals("123456", next.loginPasswd.getText().toString());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        type("13800000001", "");
        // The toast is already shown when the click returns, so nothing is awaited here.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        final BuyersActivity a = type("13800000001", "bad");
        // Waits until the latest dialog is an appcompat AlertDialog, not the request's progress
        // dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("用户名或密码错误"));
        assertNotNull(fragment(a, LoginFragment.class));
        assertNull(fragment(a, MainFragment.class));
    }
}
