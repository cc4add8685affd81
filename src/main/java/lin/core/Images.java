package lin.core;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载: 相对路径拼在图片地址后 (失败时改用备用地址), http(s) 地址原样, 本机文件 (绝对路径或 file://) 直接读.
 * 在后台线程下载解码, 回到主线程设给 ImageView; 解码后的图放在内存 LruCache 里.
 */
public class Images {

    /**
     * Callbacks run on the calling or main thread. Started comes first, then exactly one of failed
     * or complete, except when a late result is discarded.
     */
    public interface OnLoadingListener {
        void onLoadingStarted(String imageUri, View view);

        void onLoadingFailed(String imageUri, View view);

        void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
    }

    /**
     * 解码后长边不超过这个像素数.
     */
    private static final int MAX_SIZE = 1280;

    private static String sImageUrl;
    private static String sImageBackupUrl;
    /**
     * The limit is in bytes, because sizeOf counts bitmap bytes. The default is 1/8 of the maximum
     * heap.
     */
    private static LruCache<String, Bitmap> sCache = newCache((int) (Runtime.getRuntime().maxMemory() / 8));
    /**
     * At most three images load at once; more requests queue.
     */
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3);
    /**
     * 每个 ImageView 最后一次要显示的路径 (只在主线程用).
     */
    private static final Map<ImageView, String> sPaths = new WeakHashMap<>();

    /**
     * Replaces the cache with one sized by the app's memory class. For example, a class of 64 MB
     * gives 64*1024*1024/8 = 8 MiB. Bitmaps already cached are dropped.
     */
    public static void init(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        sCache = newCache(am.getMemoryClass() * 1024 * 1024 / 8);
    }

    public static void setImageUrl(String url) {
        sImageUrl = url;
    }

    public static void setImageBackupUrl(String url) {
        sImageBackupUrl = url;
    }

    public static void setImage(ImageView view, String path) {
        setImage(view, path, null);
    }

    public static void setImage(final ImageView view, final String path, final OnLoadingListener listener) {
        // Only a view that showed a different path before is cleared, so asking again for the same
        // path keeps the current image visible.
        if (sPaths.containsKey(view) && !equals(path, sPaths.get(view))) {
            // 复用的视图先清掉上一张图
            view.setImageDrawable(null);
        }
        // Recorded before any early return, so an empty path also makes pending loads for this
        // view be discarded.
        sPaths.put(view, path);
        if (listener != null) {
            listener.onLoadingStarted(path, view);
        }
        if (path == null || path.length() == 0) {
            if (listener != null) {
                listener.onLoadingFailed(path, view);
            }
            return;
        }
        // A cache hit is shown synchronously, with no thread hop.
        Bitmap cached = sCache.get(path);
        if (cached != null) {
            show(view, path, cached, listener);
            return;
        }
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = getImage(path);
                // sPaths and the view may only be touched on the main thread, so the result is
                // posted there.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 视图已改显示别的路径时丢掉这张
                        if (!path.equals(sPaths.get(view))) {
                            return;
                        }
                        if (bitmap != null) {
                            show(view, path, bitmap, listener);
                        } else if (listener != null) {
                            listener.onLoadingFailed(path, view);
                        }
                    }
                });
            }
        });
    }

    /**
     * 同步取图 (不要在主线程调用); 取不到时返回 null.
     */
    public static Bitmap getImage(String path) {
        // Uses the same cache as setImage, so a bitmap loaded here is reused by views.
        if (path == null || path.length() == 0) {
            return null;
        }
        Bitmap bitmap = sCache.get(path);
        if (bitmap == null) {
            bitmap = load(path);
            if (bitmap != null) {
                sCache.put(path, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * 路径对应的网址: http(s) 地址原样, 其余拼在图片地址后.
     */
    static String url(String path) {
        return url(sImageUrl, path);
    }

    private static String url(String base, String path) {
        if (base == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }

    private static Bitmap load(String path) {
        String file = path.startsWith("file://") ? path.substring("file://".length()) : path;
        // Only an existing regular file is read locally. Any other path, including a missing
        // absolute file, is tried as a URL.
        if (file.startsWith("/") && new File(file).isFile()) {
            try {
                return decode(read(new FileInputStream(file)));
            } catch (IOException e) {
                return null;
            }
        }
        Bitmap bitmap = download(url(sImageUrl, path));
        // The backup is tried only when the main base actually changed the path. A full http(s)
        // URL, or no main base at all, gets a single attempt.
        if (bitmap == null && sImageBackupUrl != null && !url(path).equals(path)) {
            bitmap = download(url(sImageBackupUrl, path));
        }
        return bitmap;
    }

    private static Bitmap download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts are 10 s to connect and 20 s to read. On timeout an IOException is caught
            // and null is returned.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // Any status other than 200 counts as failure, including redirects that were not
            // followed.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return decode(read(conn.getInputStream()));
        } catch (IOException e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }

    /**
     * The first pass reads only the dimensions. The sample size doubles until the long side fits
     * MAX_SIZE. A 4000x3000 image needs 1 → 2 (2000) → 4 (1000), so it is decoded at about
     * 1000x750. For data that is not an image, the bounds are -1, the loop does not run, and the
     * final decode returns null.
     */
    private static Bitmap decode(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static void show(ImageView view, String path, Bitmap bitmap, OnLoadingListener listener) {
        view.setImageBitmap(bitmap);
        if (listener != null) {
            listener.onLoadingComplete(path, view, bitmap);
        }
    }

    /**
     * Null-safe equality, where two nulls are equal.
     */
    private static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static LruCache<String, Bitmap> newCache(int size) {
        return new LruCache<String, Bitmap>(size) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }
}
