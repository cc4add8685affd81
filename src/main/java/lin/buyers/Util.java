/*
 * Static helpers that hold no state of their own, apart from the base URLs read from Constants.
 * saveFileFromUrl and waterMark share one image path. markTo gets a bitmap from Images and copies
 * it, draws sn with textPaint, and hands the copy to write, which compresses it into the target
 * file and recycles it. makePic draws text on a blank bitmap before the same write step.
 * scaleImage decodes a file at a reduced sample size and derives three sizes through scale.
 */
package lin.buyers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import lin.core.Images;
import lin.util.MD5;

/**
 * 应用内的小工具：地址拼接、格式化、校验、图片（下载、水印、压缩）。
 */
public class Util {

    /**
     * 接口地址：HTTP_COMM_URL 加上以 / 开头的路径。
     */
    public static String httpUrl(String path) {
        return Constants.HTTP_COMM_URL + path;
    }

    /**
     * 图片地址：http(s) 开头的原样返回，否则是图片服务器上的相对路径（"goods/1.jpg" 或 "/goods/1.jpg"）。
     */
    public static String imagePath(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // The separator is added only when path lacks one, so both relative forms end up with
        // exactly one slash after HTTP_IMG_URL.
        return Constants.HTTP_IMG_URL + (path.startsWith("/") ? "" : "/") + path;
    }

    public static String null2String(Object obj) {
        return obj == null ? "" : obj.toString();
    }

    /**
     * 价格固定两位小数，如 2500 -> "2500.00"（下单页按第一个 "." 截取整数部分）。
     */
    public static String priceUtils(double price) {
        // Locale.US pins the decimal point; under a locale such as German the default would print
        // a comma, and splitting on the first '.' would then fail.
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * 11 位、1 开头的手机号。
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 短信验证码：4 到 6 位数字。
     */
    public static boolean isConfigCode(String code) {
        return code != null && code.matches("\\d{4,6}");
    }

    public static String getMD5(String text) {
        return MD5.digest(text);
    }

    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static int toPixel(Context context, int dp) {
        // Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5 rather than 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 支付宝订单参数 key=value，encode 时 value 按 UTF-8 做 URL 编码。
     */
    public static String buildKeyValue(String key, String value, boolean encode) {
        if (encode) {
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch only satisfies the
                // checked exception.
                throw new RuntimeException(e);
            }
        }
        return key + "=" + value;
    }

    public static String buildOrderParam(Map<String, String> map, boolean encode) {
        StringBuilder sb = new StringBuilder();
        // Pairs come out in the map's iteration order, and keys are never encoded; a=1 and b=x y
        // with encode give a=1&b=x+y.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(buildKeyValue(entry.getKey(), entry.getValue(), encode));
        }
        return sb.toString();
    }

    /**
     * 外部存储（SD 卡）根目录，未挂载时返回 null。
     */
    public static String externalStorage(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return null;
    }

    /**
     * 没有写外部存储的权限时向用户申请。
     */
    public static void checkExternalStorage(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous: this returns at once, and the answer arrives in the
            // activity's permission callback under request code 1.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * 取图（Images），打上商品编号水印，存进相册目录 DCIM/示例商城，返回文件路径；没有 SD 卡或取不到图返回 null。
     */
    public static String saveFileFromUrl(Context context, String url, String sn) {
        String root = externalStorage(context);
        if (root == null) {
            return null;
        }
        // Naming the file by sn plus the URL digest means that saving the same image for the same
        // sn overwrites one file instead of adding copies.
        File file = new File(root + "/DCIM/示例商城/" + sn + "_" + MD5.digest(url) + ".jpg");
        String path = markTo(url, sn, file);
        if (path != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return path;
    }

    /**
     * 分享用：取图（Images，先查缓存）并在右下角写上 sn（空串则不写），存到缓存目录，返回文件路径；取不到图返回 null。
     */
    public static String waterMark(Activity activity, String image, String sn) {
        // Both image and sn feed the digest, so one image shared with different sn values gets
        // separate cached files.
        return markTo(image, sn, new File(cacheDir(activity), "share/" + MD5.digest(image + "|" + sn) + ".jpg"));
    }

    /**
     * 视频水印用：只含 sn 文字的透明 PNG，返回文件路径。
     */
    public static String makePic(Activity activity, String sn) {
        Paint paint = textPaint(36);
        // The width leaves 10 px on each side of the text, and the baseline at 42 leaves 14 px
        // below it in the 56 px height.
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(sn) + 20, 56, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(sn, 10, 42, paint);
        File file = new File(cacheDir(activity), "mark/" + MD5.digest(sn) + ".png");
        return write(bitmap, Bitmap.CompressFormat.PNG, file);
    }

    /**
     * 压缩上传用的三种尺寸：原图（长边至多 1280）、中图（640）、小图（200），每个都是新位图。
     */
    public static Bitmap[] scaleImage(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int max = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Picks the largest power of two that keeps the decoded long side at least 1280: a 5000 px
        // side gives 2 (2500 px), while a 2000 px side stays at 1.
        while (max / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeFile(filePath, options);
        Bitmap[] bitmaps = new Bitmap[]{scale(src, 1280), scale(src, 640), scale(src, 200)};
        // Each entry is a copy or a newly scaled bitmap, so the decoded source can be freed here.
        src.recycle();
        return bitmaps;
    }

    private static Bitmap scale(Bitmap src, int max) {
        float ratio = (float) max / Math.max(src.getWidth(), src.getHeight());
        if (ratio >= 1) {
            return src.copy(Bitmap.Config.ARGB_8888, false);
        }
        // Math.max keeps a thin side from rounding to zero: 2000x4 scaled to 200 gives 200x1
        // instead of 200x0.
        return Bitmap.createScaledBitmap(src, Math.max(1, Math.round(src.getWidth() * ratio)),
                Math.max(1, Math.round(src.getHeight() * ratio)), true);
    }

    private static String markTo(String url, String sn, File file) {
        // 详情页已显示过的图在 Images 的内存缓存里，不再下载
        Bitmap bitmap = Images.getImage(url);
        if (bitmap == null) {
            return null;
        }
        // A Canvas needs a mutable bitmap, and drawing on a copy leaves the bitmap from Images
        // untouched, since write recycles only the copy.
        Bitmap marked = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (sn != null && sn.length() > 0) {
            // Text scales with width: an 800 px wide image gets size 40 and padding 20, so the
            // text ends 20 px from the right edge on a baseline 20 px above the bottom.
            Paint paint = textPaint(Math.max(16, marked.getWidth() / 20));
            int pad = marked.getWidth() / 40;
            new Canvas(marked).drawText(sn, marked.getWidth() - paint.measureText(sn) - pad, marked.getHeight() - pad, paint);
        }
        return write(marked, Bitmap.CompressFormat.JPEG, file);
    }

    private static Paint textPaint(int size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(200, 255, 255, 255));
        paint.setShadowLayer(2, 1, 1, Color.argb(160, 0, 0, 0));
        paint.setTextSize(size);
        return paint;
    }

    private static File cacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and the internal
        // cache is used instead.
        return dir != null ? dir : context.getCacheDir();
    }

    private static String write(Bitmap bitmap, Bitmap.CompressFormat format, File file) {
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(format, 90, out);
            out.close();
            return file.getPath();
        } catch (Exception e) {
            return null;
        } finally {
            // The bitmap is recycled whether or not writing succeeded, so callers must not use it
            // after this call.
            bitmap.recycle();
        }
    }
}
