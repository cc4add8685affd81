/*
 * Runs the version check on a new background thread and reads the JSON body with get. It then
 * moves to the UI thread through runOnUiThread before building the dialog in ask. Only the
 * dialog's positive button reaches download; the negative button just dismisses it. No state is
 * kept between calls, so each call of update starts its own check.
 */
package lin.core;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks for a newer version of the app. versionUrl answers (GET) with the JSON
 *   {"versionCode":N,"versionName":"x","url":"..."}
 * versionCode is compared with the installed one; only when it is greater the user is asked
 * whether to download the new apk, from "url" (apkUrl when the JSON has none), into the app's
 * external Downloads directory under apkName through the DownloadManager, whose notification
 * opens the installer. A failed check is only logged.
 */
public class UpdateService {

    public static void update(final ViewActivity activity, final String versionUrl,
                              final String apkUrl, final String apkName) {
        // A separate thread is needed because Android refuses network I/O on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A body that is not a JSON object makes the constructor throw a
                    // JSONException, which ends in the catch below.
                    final JSONObject version = new JSONObject(get(versionUrl));
                    int installed = activity.getPackageManager()
                            .getPackageInfo(activity.getPackageName(), 0).versionCode;
                    // getInt throws when versionCode is missing or not a number. With a server
                    // value of 12 and 11 installed the dialog is shown; with 11 and 11 nothing
                    // happens.
                    if (version.getInt("versionCode") > installed) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // optString gives an empty string for a missing versionName, and
                                // apkUrl for a missing url.
                                ask(activity, version.optString("versionName"),
                                        version.optString("url", apkUrl), apkName);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network, parse and package lookup failures all end here, and the user sees
                    // nothing.
                    android.util.Log.w("lin.core", "update check failed", e);
                }
            }
        }).start();
    }

    private static void ask(final ViewActivity activity, String versionName, final String url,
                            final String apkName) {
        // The activity may have finished while the check ran, and a dialog needs a live window.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage("是否下载新版本？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(activity, url, apkName);
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private static void download(Context context, String url, String apkName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(apkName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is not kept, so the download is not followed from here.
        manager.enqueue(request);
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading each give up after 10000 ms, which throws into update's catch.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            // getInputStream throws for HTTP error statuses, so an error body is never parsed.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            // The bytes are decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs after both success and failure.
            conn.disconnect();
        }
    }
}
