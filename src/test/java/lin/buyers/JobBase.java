package lin.buyers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
        server = ShopServer.start(ports());
        // one process runs every test: drop what earlier tests' Application instances registered in
        // the static HTTP layer, then let this test's Application register its own again
        clear(HttpCommunicate.global(), "mListeners");
        clear(HttpCommunicate.global(), "mHeaders");
        Global.setLoginUser(null);
        Method initHttp = BuyersApplication.class.getDeclaredMethod("initHttp");
        initHttp.setAccessible(true);
        initHttp.invoke(BuyersApplication.getApplication());
        pending = watchRequests();
    }

    private Requests pending;

    @After
    public void stopServer() throws InterruptedException {
        // replies still out are handled here, not in a later test
        for (long end = System.currentTimeMillis() + 5000; pending.out > 0 && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
        }
        server.stop();
    }

    /** The stand-in's ports; a test that needs the short-URL host (api.t.sina.com.cn, see hosts) adds 80. */
    protected int[] ports() {
        return new int[]{18080};
    }

    private static void clear(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        Object v = f.get(target);
        if (v instanceof Map) ((Map<?, ?>) v).clear();
        else ((Collection<?>) v).clear();
    }

    /** The controller of the last started app, to pause and resume it, or hand it a new intent. */
    protected ActivityController<BuyersActivity> app;

    /** Starts the app with no stored login (the login screen shows). */
    protected BuyersActivity startApp() {
        app = Robolectric.buildActivity(BuyersActivity.class).setup();
        BuyersActivity a = app.get();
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

    protected static void awaitToast(final String text) {
        await(() -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Whether a request's progress dialog (数据加载中...) is still showing. */
    protected static boolean loading() {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof android.app.ProgressDialog && d.isShowing()) return true;
        }
        return false;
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

    /** Touches the middle of the view through its window's view tree (down, then up), as a finger does. */
    protected static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // the finger lifts and moves on: the next tap is not the second of a double tap
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50 + android.view.ViewConfiguration.getDoubleTapTimeout() + 1));
    }

    /** The app's requests from now on: the packs answered (once here, their listener has run) and how many are still out. */
    protected static class Requests implements lin.comm.http.HttpRequestListener {
        public final java.util.List<lin.comm.http.HttpPackage> answered = new java.util.ArrayList<>();
        public int out;

        public void request(lin.comm.http.HttpCommunicateImpl impl, lin.comm.http.HttpPackage pack) {
            out++;
        }

        public void requestComplete(lin.comm.http.HttpCommunicateImpl impl, lin.comm.http.HttpPackage pack, Object obj, java.util.List<lin.comm.http.Error> warning) {
            out--;
            answered.add(pack);
        }

        public void requestFault(lin.comm.http.HttpCommunicateImpl impl, lin.comm.http.HttpPackage pack, lin.comm.http.Error error) {
            out--;
        }

        public boolean answered(Class<?> pack) {
            for (lin.comm.http.HttpPackage p : answered) {
                if (pack.isInstance(p)) return true;
            }
            return false;
        }
    }

    protected static Requests watchRequests() {
        Requests r = new Requests();
        HttpCommunicate.addHttpRequestListener(r);
        return r;
    }

    /** The tab of the main page with the label. */
    protected static View tab(Activity a, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.getParent() instanceof lin.core.TabBarItem) return (View) v.getParent();
        }
        throw new AssertionError("no tab " + label);
    }

    /** Whether a shown text view under root contains the text. */
    protected static boolean shows(View root, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown()) return true;
        }
        return false;
    }

    /** Lets the next frame draw: views changed since (e.g. list rows after notifyDataSetChanged) are laid out. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    /** Taps the list item at the position (after the next frame has laid the list out). */
    protected static void tapRow(android.support.v7.widget.RecyclerView list, int position) {
        frame();
        tap(list.getLayoutManager().findViewByPosition(position));
    }

    /** Scrolls the list to its end, then drags it up past its footer and lets go (load more). */
    protected static void pullUp(lin.core.ptr.PtrView ptr) {
        while (ptr.getView().canScrollVertically(1)) {
            ptr.getView().scrollBy(0, ptr.getHeight());
            idle();
        }
        float x = ptr.getWidth() / 2f, y = ptr.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, y - 400, 0));
        idle();
    }

    /** Logs the user in, opens 我的 and taps the avatar: the 个人资料 screen. */
    protected NavActivity openProfile(String user) {
        BuyersActivity a = startLoggedIn(user, "123456");
        click(tab(a, "我的"));
        click(a.findViewById(R.id.mine_avatar_btn));
        return nextNav(a);
    }
}
