/*
 * Registers a new phone and resets a password on screens opened from the login page. The SMS code
 * is read back from the server using the random code that the form keeps in Global. open() starts
 * the app, taps an entry on the login page and returns the pushed screen. register() and
 * resetPassword() then fill in either the right code or a different one. Stored results are read
 * from the server's store while holding its lock.
 */
package lin.buyers.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import lin.buyers.BuyersActivity;
import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.JobBase;
import lin.buyers.R;
import lin.buyers.databinding.LoginForgetPasswordViewBinding;
import lin.buyers.databinding.LoginRegisterViewBinding;
import lin.buyers.login.forgetpassword.ForgetPasswordFragment;
import lin.buyers.login.register.RegisterFragment;
import lin.core.NavActivity;

/** Register with an SMS code; reset the password with an SMS code. Both start on the login screen. */
public class RegisterJobTest extends JobBase {
    /**
     * This number has no user on the server, which the failed-registration test confirms.
     */
    private static final String NEW_PHONE = "13900000009";

    @Before
    public void noCountdownLeft() {
        // the countdowns live in static fields, and an earlier test's countdown never ran out
        Global.setMillisUntilFinished(0L);
        Global.setmFinishTime(0L);
    }

    private NavActivity open(int id) {
        BuyersActivity a = startApp();
        click(a.findViewById(id));
        return nextNav(a);
    }

    /** The code of the SMS that the stand-in's gateway sent, or another one. */
    private String sms(String phone, Long randomCode, boolean right) {
        // The server looks up the code it sent to this phone for this random code, and null means
        // no SMS went out. A wrong code is just six digits that differ from the real one: 222222
        // if the real code is 111111, and 111111 otherwise.
        String code = server.smsCode(phone, "" + randomCode);
        assertNotNull("no SMS was sent", code);
        return right ? code : (code.equals("111111") ? "222222" : "111111");
    }

    private String stored(String phone, String key) {
        synchronized (server.store()) {
            return server.store().user(phone).getString(key);
        }
    }

    private NavActivity register(String phone, boolean rightCode) {
        NavActivity nav = open(R.id.login_register);
        LoginRegisterViewBinding b = fragment(nav, RegisterFragment.class).getBinding();
        b.registerPhone.setText(phone);
        click(b.registerConfigcodeClick);
        awaitToast("验证码已发送");
        // Registration reads Global.getRandomCode. Resetting the password reads getTimerRandomCode
        // instead, at 548.
        b.registerConfigcode.setText(sms(phone, Global.getRandomCode(), rightCode));
        b.registerPassword.setText("abc123");
        b.registerComfirmPassword.setText("abc123");
        b.registerRecommend.setText("13800000004");
        click(b.registerSubmitButton);
        return nav;
    }

    @Test
    public void registerWithTheSmsCode() {
        NavActivity nav = register(NEW_PHONE, true);
        awaitToast("注册成功");
        // A successful registration finishes the screen.
        assertTrue(nav.isFinishing());
        assertEquals("CY", stored(NEW_PHONE, "userRole"));
        assertEquals("abc123", stored(NEW_PHONE, "password"));
        assertEquals(Constants.CHANNEL, stored(NEW_PHONE, "userfrom"));
        assertEquals("13800000004", stored(NEW_PHONE, "recommend_user"));
    }

    @Test
    public void aWrongSmsCodeShowsTheServersMessageAndClosesTheScreen() {
        final NavActivity nav = register(NEW_PHONE, false);
        // On a wrong code the screen closes only after the server answers, so the test waits for
        // it to finish before reading the toast.
        await(nav::isFinishing);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        synchronized (server.store()) {
            assertNull(server.store().user(NEW_PHONE));
        }
    }

    @Test
    public void differingPasswordsAreRefusedBeforeAnyRequest() {
        NavActivity nav = open(R.id.login_register);
        LoginRegisterViewBinding b = fragment(nav, RegisterFragment.class).getBinding();
        b.registerPhone.setText(NEW_PHONE);
        b.registerConfigcode.setText("123456");
        b.registerPassword.setText("abc123");
        b.registerComfirmPassword.setText("abc124");
        // The mismatch is caught locally: a toast appears, the screen stays open, and no code was
        // ever requested.
        click(b.registerSubmitButton);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(nav.isFinishing());
    }

    @Test
    public void aNewCodeCanBeAskedForOnlyAfterTheCountdown() {
        NavActivity nav = open(R.id.login_register);
        LoginRegisterViewBinding b = fragment(nav, RegisterFragment.class).getBinding();
        b.registerPhone.setText(NEW_PHONE);
        click(b.registerConfigcodeClick);
        awaitToast("验证码已发送");
        Long first = Global.getRandomCode();
        // The countdown starts at 60 seconds.
        assertEquals("60秒后可重发", b.registerConfigcodeClick.getText().toString());

        // Advancing the main looper by 30 s runs the countdown. A tap in the middle of the
        // countdown leaves the random code as it was.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        click(b.registerConfigcodeClick);
        assertEquals(first, Global.getRandomCode());
        assertEquals("30秒后可重发", b.registerConfigcodeClick.getText().toString());

        // After 61 s in total the 60 s countdown has run out, so the button offers 重新获取.
        shadowOf(Looper.getMainLooper()).idleFor(31, TimeUnit.SECONDS);
        assertEquals("重新获取", b.registerConfigcodeClick.getText().toString());
        // Clearing the toasts makes the await below see a new 验证码已发送 toast, not the earlier one.
        ShadowToast.reset();
        click(b.registerConfigcodeClick);
        awaitToast("验证码已发送");
        // A new request draws a new random code, and the server sent an SMS for it.
        assertNotEquals(first, Global.getRandomCode());
        assertNotNull(server.smsCode(NEW_PHONE, "" + Global.getRandomCode()));
    }

    private NavActivity resetPassword(boolean rightCode) {
        NavActivity nav = open(R.id.login_forget_password);
        LoginForgetPasswordViewBinding b = fragment(nav, ForgetPasswordFragment.class).getBinding();
        b.forgetPasswordPhone.setText("13800000001");
        click(b.forgetPasswordConfigcodeClick);
        awaitToast("验证码已发送");
        b.forgetPasswordConfigcode.setText(sms("13800000001", Global.getTimerRandomCode(), rightCode));
        b.forgetPasswordPassword.setText("654321");
        b.forgetPasswordComfirmPassword.setText("654321");
        click(b.forgetPasswordSubmitButton);
        return nav;
    }

    @Test
    public void resetThePasswordWithTheSmsCode() {
        NavActivity nav = resetPassword(true);
        awaitToast("密码修改成功");
        assertTrue(nav.isFinishing());
        assertEquals("654321", stored("13800000001", "password"));
    }

    @Test
    public void aWrongSmsCodeKeepsTheOldPassword() {
        NavActivity nav = resetPassword(false);
        // Unlike a failed registration, a failed reset keeps the screen open, and the stored
        // password stays 123456.
        awaitToast("密码修改失败");
        assertFalse(nav.isFinishing());
        assertEquals("123456", stored("13800000001", "password"));
    }
}
