/*
 * Shares goods content to WeChat as a webpage, video, text, link or set of watermarked images.
 * Entry points that do slow work first show a progress dialog, then run the job on a new thread.
 * The worker posts back through the shared handler to dismiss the dialog or show errors. Webpage
 * and video messages carry a JPEG thumbnail that getThumbDate recompresses until it fits in 32 KB.
 * Image shares write a watermarked file per picture through Util.waterMark and pass the file URIs
 * to WeixinHelper. Where a scene string is taken, only "friend" picks a chat session.
 */
package lin.buyers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXVideoObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lin.core.Images;
import lin.core.log.Log;
import lin.util.Files;
import lin.util.Utils;

public class WeixinUtils {

    private static String cachePath = "/imagecache/";
    private static String APP_ID = "YOUR_WX_APP_ID";
    /**
     * Created when the class loads, so its posts run on the looper of the thread that first used
     * the class; workers post to it to get dialog work back onto that thread.
     */
    private static Handler handler = new Handler();

    public static boolean checkWX(Activity activity) {
        return true;
    }


    /**
     * The dialog appears on the calling thread before the worker starts. This share always goes to
     * the timeline.
     */
    public static void shareWeb(final Activity activity, final String webUrl, final String sn, final String text, final String imageUrl) {
        final ProgressDialog pd = ProgressDialog.show(activity, "分享", "正在分享中，请稍后……");
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareWebIml(activity, pd, webUrl, sn, text, imageUrl);
            }
        }).start();

    }

    /**
     * Runs on the worker thread because the thumbnail needs an image load and compression. The
     * title is "[sn]text": sn "A12" with text "Red coat" gives "[A12]Red coat".
     */
    private static void shareWebIml(final Activity activity, final ProgressDialog pd, String webUrl, final String sn, String text, String imageUrl) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = "[" + sn + "]" + text;
        msg.description = text;
        msg.thumbData = getThumbDate(imageUrl);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, APP_ID);
        iwxapi.sendReq(req);
        // The dialog is dismissed whatever sendReq returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                pd.dismiss();
            }
        });
    }

    public static void shareVideo(final Activity activity, final String _videoUrl, final String _videoLowBandUrl, final String _scene, final String _goodsSn, final String _text, final String _videoImg) {
        // The description is copied to the clipboard on the calling thread before the worker
        // starts.
        ClipboardManager cbm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("goodsDes", _text);
        cbm.setPrimaryClip(clip);
        final ProgressDialog pd = ProgressDialog.show(activity, "分享", "正在分享中，请稍后……");
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareVideoImpl(activity, pd, _scene, _goodsSn, _videoUrl, _videoLowBandUrl, _text, _videoImg);
            }
        }).start();
    }

    private static void shareVideoImpl(final Activity activity, final ProgressDialog pd, String _scene, final String _goodsSn, String _videoUrl, String _videoLowBandUrl, final String _text, String _videoImg) {
        int scene;
        // Only the exact string "friend" picks a chat session; null or any other value falls to
        // the timeline.
        if ("friend".equals(_scene)) {
            scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        WXVideoObject video = new WXVideoObject();
        video.videoUrl = _videoUrl;

        // The low-bandwidth URL is set only when it is neither null nor empty; otherwise the field
        // keeps its default.
        if (!"".equals(_videoLowBandUrl) && _videoLowBandUrl != null) {
            video.videoLowBandUrl = _videoLowBandUrl;
        }
        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = "[" + _goodsSn + "]" + _text;
        msg.description = _text;

        msg.thumbData = getThumbDate(_videoImg);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = scene;

        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.sendReq(req);

        handler.post(new Runnable() {
            @Override
            public void run() {
                pd.dismiss();
            }
        });

    }

    /**
     * Builds an id such as "video" followed by the current millisecond count; a null type gives
     * just the digits. Two calls with the same type in the same millisecond get the same id.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns null when the URL is null or empty, or when compression left no bytes; the message
     * is then sent with no thumbnail.
     */
    private static byte[] getThumbDate(String _imgUrl) {

        byte[] thumbs = null;
        if (_imgUrl != null && !"".equals(_imgUrl)) {
            Bitmap orbpm = Images.getImage(_imgUrl);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            compressImage(orbpm, baos, 80);

            // An empty stream means compressImage reached quality 1, was still too large, and
            // reset the stream.
            if (baos.toByteArray().length != 0) {
                thumbs = baos.toByteArray();
            }
        }
        return thumbs;
    }

    /**
     * Compresses the original bitmap again at each step, not the previous JPEG, and lowers quality
     * until the output is at most 32768 bytes. From 80 the steps are 70, 60, 50, 40, 30, 20, 10,
     * then 9 down to 1. If quality 1 is still too large, the stream is reset and left empty.
     */
    private static void compressImage(final Bitmap _orbpm, final ByteArrayOutputStream _baos, final int compressInt) {
        _orbpm.compress(Bitmap.CompressFormat.JPEG, compressInt, _baos);//质量压缩，把压缩后的数据存放到baos中
        if (_baos.toByteArray().length > 32 * 1024) {
            _baos.reset();
            // A step of 10 from quality 10 would reach 0, so at 10 and below quality drops by 1 at
            // a time.
            if (compressInt <= 10 && compressInt > 1) {
                compressImage(_orbpm, _baos, compressInt - 1);
            } else if (compressInt > 10) {
                compressImage(_orbpm, _baos, compressInt - 10);
            } else {
                return;
            }

        }
    }

    /**
     * Runs on the calling thread. Any Throwable from WeixinHelper is logged as a crash and not
     * rethrown, so the caller sees no error.
     */
    public static void shareLink(final Activity activity, final String title, final String link, final String desc, final String scene) {
        try {
            if ("friend".equals(scene))
            {
                WeixinHelper.shareLink(activity, title, desc, link, true);
            } else {
                WeixinHelper.shareLink(activity, title, desc, link, false);
            }
        }
        catch (Throwable ex) {
            lin.core.log.Log.crash("android weixin sharelink", lin.util.Utils.printStackTrace(ex));
        }
    }

    /**
     * These checks run on the calling thread before any progress dialog. If there is no external
     * storage path, or under 5 MB (5,242,880 bytes) is free at that path, an alert is shown and
     * nothing is shared.
     */
    public static void share(final Activity activity, final String sn, final String text, final String scene, final List<String> images) {
        String path = Util.externalStorage(activity);
        if (path == null) {
            AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
            dlg.setMessage("没有检测到SD卡，请插入SD后重试！");
            dlg.setTitle("提示");
            dlg.setCancelable(true);
            dlg.setPositiveButton(android.R.string.ok, null);
            dlg.show();
            return;
        }
        if (Files.fileAvailableSize(path) < 5 * 1024 * 1024) {
            AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
            dlg.setMessage("SD卡存储空间不足，请有足够多空间后重试！");
            dlg.setTitle("提示");
            dlg.setCancelable(true);
            dlg.setPositiveButton(android.R.string.ok, null);
            dlg.show();
            return;
        }

        final ProgressDialog pd = ProgressDialog.show(activity, "分享", "正在分享中，请稍后……");
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareImpl(activity, sn, text, scene, images, pd);
            }
        }).start();
    }

    private static void shareImpl(final Activity activity, final String sn, final String text, final String scene, final List<String> images, final ProgressDialog pd)  {
        final String ThreadText=text;
        List<Uri> uris = new ArrayList<Uri>();
        // A comma in sn means one serial per image, matched by index, and an entry of "0" gives
        // that image empty watermark text. For example, sn "A1,0,B3" with three images marks them
        // "A1", "", "B3". If there are fewer entries than images, get throws for the extra images,
        // and they are logged and skipped like any other failure.
        if (sn.contains(",")) {
            List<String> snList = Arrays.asList(sn.split(","));
            for (int n = 0; n < images.size(); n++) {

                String fileName = null;
                try {
                    String snSingle = snList.get(n);
                    if (snSingle.equals("0")) {
                        snSingle = "";
                    }
                    // waterMark gives the path of the written file; null or an empty path leaves
                    // this image out of the share.
                    fileName = Util.waterMark(activity, images.get(n), snSingle);
                    if (fileName != null) {
                        if (!"".equals(fileName))
                            uris.add(Uri.fromFile(new File(fileName)));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    String s = Utils.printStackTrace(e);
                    Log.crash("android weixin watermark", s);
                }
            }
        } else {
            // With no comma, every image carries the same sn as its watermark.
            for (int n = 0; n < images.size(); n++) {

                String fileName = null;
                try {
                    fileName = Util.waterMark(activity, images.get(n), sn);
                    if (fileName != null) {
                        if (!"".equals(fileName))
                            uris.add(Uri.fromFile(new File(fileName)));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    String s = Utils.printStackTrace(e);
                    Log.crash("android weixin watermark", s);
                }
            }
        }

        // With no usable files there are two cases. If no images were given, the share falls back
        // to plain text. If images were given and all failed, an alert asks the user to retry.
        if (uris.size() == 0) {
            if (images.size() == 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        shareText(activity, text, scene);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        AlertDialog.Builder dlg = new AlertDialog.Builder(activity);
                        dlg.setMessage("图片分享失败，请重试！");
                        dlg.setTitle("提示");
                        dlg.setCancelable(true);
                        dlg.setPositiveButton(android.R.string.ok, null);
                        dlg.show();
                    }
                });
            }
        } else {
            // A failure in WeixinHelper is logged, and the dialog is still dismissed below.
            try {
                if ("friend".equals(scene)) {
                    WeixinHelper.shareFriends(activity, uris.toArray(new Uri[0]), text);
                } else {
                    WeixinHelper.shareTimeline(activity, uris.toArray(new Uri[0]), text);
                }
            } catch (Throwable ex) {
                lin.core.log.Log.crash("android weixin share", lin.util.Utils.printStackTrace(ex));
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The text goes to the clipboard after the images are handed off, so the user
                    // can paste it as a caption; null or empty text leaves the clipboard
                    // unchanged.
                    if (!TextUtils.isEmpty(ThreadText)) {
                        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setText(ThreadText);
                    }
                    pd.dismiss();
                }
            });
        }
    }

    public static void initShareVideoIntent(Context mContext, String type, String filePath) {
        Boolean found = false;
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");

        // gets the list of activities that can handle the intent.
        List<ResolveInfo> resInfo = mContext.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                // Matches a substring of the activity class name, not the package name, and the
                // break keeps the first match.
                if (info.activityInfo.name.contains(type)) {
                    share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
                    share.setPackage(info.activityInfo.packageName);
                    share.setClassName(info.activityInfo.packageName,
                            info.activityInfo.name);
                    found = true;
                    break;
                }
            }
            if (!found)
                return;

            mContext.startActivity(share);
        }
    }

    /**
     * Runs on whatever thread calls it; shareImpl reaches it through the handler. This is the only
     * sender shown that calls registerApp before sending.
     */
    public static void shareText(Context context, String text, String scene) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.description = text;
        mediaMessage.mediaObject = textObject;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = mediaMessage;
        req.scene = "friend".equals(scene) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
    }

}
