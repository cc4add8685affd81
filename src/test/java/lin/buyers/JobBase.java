package lin.buyers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;

import lin.comm.http.HttpCommunicate;
import lin.core.NavActivity;
import lin.util.LocalStorage;
import shopserver.ShopServer;

/**
 * Base of the job tests: the shop server stand-in runs on the manifest's port for each test, and the
 * app is started the way Android starts it (BuyersApplication, then BuyersActivity).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(18080);
        // one process runs every test: drop what earlier tests' Application instances registered in
        // the static HTTP layer, then let this test's Application register its own again
        clear(HttpCommunicate.global(), "mListeners");
        clear(HttpCommunicate.global(), "mHeaders");
        Global.setLoginUser(null);
        Method initHttp = BuyersApplication.class.getDeclaredMethod("initHttp");
        initHttp.setAccessible(true);
        initHttp.invoke(BuyersApplication.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void clear(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        Object v = f.get(target);
        if (v instanceof Map) ((Map<?, ?>) v).clear();
        else ((Collection<?>) v).clear();
    }

    /** Starts the app with no stored login (the login screen shows). */
    protected BuyersActivity startApp() {
        BuyersActivity a = Robolectric.buildActivity(BuyersActivity.class).setup().get();
        idle();
        return a;
    }

    /** Starts the app with a stored auto-login for the user, and waits for the main page. */
    protected BuyersActivity startLoggedIn(String userName, String password) {
        LocalStorage.setItem("username", userName);
        LocalStorage.setItem("password", password);
        LocalStorage.setItem("isAutoLogin", true);
        final BuyersActivity a = startApp();
        await(() -> Global.getLoginUser() != null && fragment(a, lin.buyers.main.MainFragment.class) != null);
        return a;
    }

    /** Runs the main looper until the condition holds (replies arrive on worker threads). */
    protected static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that Nav.push started from the activity. */
    protected static NavActivity nextNav(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was pushed", intent != null);
        NavActivity a = Robolectric.buildActivity(NavActivity.class, intent).setup().get();
        idle();
        return a;
    }

    /** The shown fragment of the class, searched through child fragments too. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        return find(a.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> list, Class<T> cls) {
        for (Fragment f : list) {
            if (cls.isInstance(f)) return cls.cast(f);
            T t = find(f.getChildFragmentManager().getFragments(), cls);
            if (t != null) return t;
        }
        return null;
    }

    protected static void click(View v) {
        v.performClick();
        idle();
    }
}
