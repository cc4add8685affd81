/*
 * Hosts a screen whose content switches between a login fragment and a main fragment. On create it
 * either tries a silent login with the stored username and password or goes straight to login. The
 * login result decides which fragment shows and sets shared HTTP headers for later requests. It
 * also exits on a double back press, shows a dialog for a notification message carried in the
 * current intent, and rebuilds the screen from a saved isLogin flag after a state restore.
 */
package lin.buyers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.Date;
import java.util.List;

import lin.buyers.login.LoginFragment;
import lin.buyers.main.MainFragment;
import lin.buyers.model.User;
import lin.buyers.pack.LoginPackage;
import lin.comm.http.HttpCommParams;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.UpdateService;
import lin.core.Utils;
import lin.core.ViewActivity;
import lin.core.Views;
import lin.util.LocalStorage;

public class BuyersActivity extends ViewActivity{

    /**
     * Both fragments are created lazily and reused, so switching back shows the same instance.
     */
    private LoginFragment loginLoginFragment;
    private MainFragment mFragment;
    private boolean isLogin = false;
    /**
     * Starts as an empty intent so the first notification check has something to compare against;
     * afterwards it holds the last intent examined.
     */
    private Intent lastNotificationIntent = new Intent();

    public BuyersActivity()
    {
        super();
    }

    public void gotoLogin()
    {
        // Does nothing while the app is in the background; the switch is not queued for later.
        if(!Utils.isAppRunningBackground(this))
        {
            if(loginLoginFragment == null)
                loginLoginFragment = new LoginFragment();
            super.setObjectContent(loginLoginFragment);
            hideToolbar();
            Global.setIsLogin(false);
        }
    }

    public void gotoMain()
    {
        if(!Utils.isAppRunningBackground(this))
        {

            if (mFragment == null)
                mFragment = new MainFragment();
            super.setObjectContent(mFragment);
            showToolbar();
            final ActionBar bar = getSupportActionBar();
            bar.setHomeAsUpIndicator(R.drawable.nav_logo);
            bar.setDisplayHomeAsUpEnabled(true);
            Global.setIsLogin(false);
        }
    }

    /**
     * Always returns true at once; the real outcome arrives later in the listener, which goes to
     * main on success or to login on fault.
     */
    private Boolean getLoginVerification()
    {
        LoginPackage pack = new LoginPackage();
        pack.setContext(this);
        pack.setUserName(Util.null2String(LocalStorage.getItem("username")));
        pack.setPassword(Util.null2String(LocalStorage.getItem("password")));
        pack.setRoleName("WS");

        HttpCommParams params = pack.getCommParams();
        // Uses a 3 second timeout instead of the 20 second global one set in BuyersApplication, so
        // a slow network falls back to the login screen quickly.
        params.setTimeout(3000);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<lin.comm.http.Error> warning) {
                User loginUser = (User) o;
                // A null user still counts as success: only the username header is set, taken from
                // storage, and the null is stored as the user.
                if(loginUser != null){
                    HttpCommunicate.addHeader("app.username", loginUser.getUserName());
                    HttpCommunicate.addHeader("app.uid", loginUser.getId() + "");
                    HttpCommunicate.addHeader("app.role", loginUser.getUserRole());
                }else{
                    HttpCommunicate.addHeader("app.username", LocalStorage.getItem("username"));
                }
                // onRestoreInstanceState reads this user key to choose main over login.
                LocalStorage.setItem("user", o);
                Global.setIsLogin(true);
                gotoMain();
            }

            @Override
            public void fault(lin.comm.http.Error error) {
                Global.setIsLogin(true);
                gotoLogin();
            }
        });
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Views.setResCls(R.class);
        super.onCreate(savedInstanceState);
        // Auto-login runs only when the user opted in and Global does not report a logout from
        // config.
        Boolean isAutoLogin = LocalStorage.getItem("isAutoLogin", false);
        if(isAutoLogin && !Global.install().isLogoutFromConfig())
        {
            getLoginVerification();
        }
        else
        {
            Global.setIsLogin(true);
            gotoLogin();
        }
        if (!BuyersApplication.getApplication().isDebug()) {
            UpdateService.update(this, Constants.UPDATE_VERSION_URL, Constants.APK_DOWNLOAD_URL, Constants.APK_NAME);//检查app是否更新
        }
        if (BuyersApplication.getApplication().isDebug() || BuyersApplication.getApplication().isTest()) {
            Toast.makeText(this, "" + Constants.HTTP_COMM_URL, Toast.LENGTH_LONG).show();
        }
        // If the system flagged this launch as bringing an existing task to front, this instance
        // finishes, after the login work above has already started.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
        }
    }

    /**
     * Time of the last back press; it starts at construction, so a back press within 3 seconds of
     * creation exits at once.
     */
    private Date date = new Date();
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down so the default handling does not run; the decision is made
        // in onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10.0 s and 12.5 s are 2500 ms apart, so the second one finishes;
            // a press at 14 s after one at 10 s only resets the time and shows the toast.
            if ((new Date().getTime() - date.getTime() < 3000)) {
                finish();
            } else {
                date = new Date();
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_LONG).show();
            }
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        dialogByNotification(getIntent());
        super.onResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Acts only when the saved flag is true; otherwise the content set during onCreate stays.
        Boolean isLogin = savedInstanceState.getBoolean(
                "isLogin");
        if (isLogin) {
            if (LocalStorage.getItem("user", User.class) != null) {
                gotoMain();
            } else {
                gotoLogin();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the shared login flag so onRestoreInstanceState can rebuild the right screen.
        outState.putBoolean("isLogin", Global.isLogin());
    }

    private void dialogByNotification(Intent intent) {
        if(intent == null) return;
        // Intent does not override equals, so this compares references: the same intent object
        // never shows its dialog twice, but a new intent with the same message does.
        if(lastNotificationIntent.equals(intent)) return;
        Bundle extras = intent.getExtras();
        if(extras == null) return;
        String notification_message = extras.getString("notification_message");
        if(notification_message != null && !"".equals(notification_message)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("新消息");
            builder.setMessage(notification_message);
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
        // Reached only when extras exist; intents without extras are never recorded and are
        // checked again on each resume.
        lastNotificationIntent = intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so the next onResume checks the new notification.
        setIntent(intent);
    }
}
