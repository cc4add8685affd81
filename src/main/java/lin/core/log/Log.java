package lin.core.log;

import android.app.Application;
import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends crash reports to the server. A report is a form POST (UTF-8) to the crash url with the
 * fields app (the tag given to init), tag and content; the server's answer is not read beyond the
 * status. Only crash reports are sent: nothing in the app writes to the ordinary log url.
 */
public class Log {
    private static Context sContext;
    private static String sCrashUrl;
    private static String sApp;

    public static void init(Application application, String logUrl, String crashUrl, String tag) {
        sContext = application;
        sCrashUrl = crashUrl;
        sApp = tag;
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Reports on a background thread.
     */
    public static void crash(final String tag, final String content) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(tag, content);
            }
        }).start();
    }

    /**
     * Reports on the calling thread.
     */
    public static void send(String tag, String content) {
        HttpURLConnection conn = null;
        try {
            String body = "app=" + URLEncoder.encode(String.valueOf(sApp), "UTF-8")
                    + "&tag=" + URLEncoder.encode(String.valueOf(tag), "UTF-8")
                    + "&content=" + URLEncoder.encode(String.valueOf(content), "UTF-8");
            conn = (HttpURLConnection) new URL(sCrashUrl).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            conn.getResponseCode();
        } catch (Exception e) {
            android.util.Log.w("lin.core.log", "crash report not sent", e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
