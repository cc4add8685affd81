/*
 * Implements the share and save actions of ShareDialog for one goods item held in a
 * HomeGoodsDetail. noUrlText builds the goods name plus an optional price, and shareText adds the
 * short URL to it. Image actions take at most nine photos from shareImages. Saving a video runs on
 * a background thread: downVideo fetches or reuses a cached copy, a picture from Util.makePic is
 * passed with it to FFmpegUtil, and a Handler brings the dialog and toast work back to the thread
 * that created it. setHomeGoodsDetail must be called before any action, and setShortUrl before any
 * action that uses shareText.
 */
package lin.buyers.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lin.buyers.Global;
import lin.buyers.Util;
import lin.buyers.WeixinUtils;
import lin.buyers.model.HomeGoodsDetail;
import lin.buyers.qq.QQShareUtils;
import lin.buyers.weibo.WBAuthActivity;
import lin.comm.http.FileInfo;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.util.MD5;
import lin.util.Utils;

import sdk.com.myvideosdk.utils.FFmpegUtil;

/**
 * 商品分享
 */

public class GoodsShareDialog extends ShareDialog {

    /**
     * Every action method reads this without a null check, so it must be set before the dialog's
     * buttons are used.
     */
    private HomeGoodsDetail homeGoodsDetail;
    private String shortUrl;
    /**
     * Built once when the dialog is constructed, from the logged-in user's id. Appending a goods
     * id gives that item's detail page, as shareToQQ and shareDetailLink do.
     */
    private String detailUrl = "http://m.shop.example/"+ Global.getLoginUser().getId()+"/main/Detail/";

    public GoodsShareDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        super.initView();
        // The video buttons are shown only when the goods item has a video. The null check leaves
        // them in their default state if this runs before setHomeGoodsDetail.
        mBtnShareAllOne.setVisibility(View.GONE);
        if (homeGoodsDetail != null && !TextUtils.isEmpty(homeGoodsDetail.getGoodsVideo())) {
            mBtnWeiBoVideo.setVisibility(View.VISIBLE);
            mBtnSaveVideo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void shareToWeiBo() {
        Intent mIntent = new Intent(activity, WBAuthActivity.class);
        // The photo list is sent as a JSON array string, and the goods sn goes along only when
        // there are photos.
        if (homeGoodsDetail.getPhotoList() != null && homeGoodsDetail.getPhotoList().length > 0) {
            mIntent.putExtra("images", JSON.toJSONString(homeGoodsDetail.getPhotoList()));
            mIntent.putExtra("sn", homeGoodsDetail.getGoodsSn());
        }
        mIntent.putExtra("text", shareText());
        activity.startActivity(mIntent);
    }

    @Override
    protected void shareToWeiBoVideo() {
        Intent mIntent = new Intent(activity, WBAuthActivity.class);
        if (!TextUtils.isEmpty(homeGoodsDetail.getGoodsVideo())) {
            mIntent.putExtra("video", homeGoodsDetail.getGoodsVideo());
        }
        mIntent.putExtra("text", shareText());
        activity.startActivity(mIntent);
    }

    @Override
    protected void shareToQQ(String type) {
        // QQ gets the text without the short URL, because the detail page address travels
        // separately as the target page; the goods id serves as the title.
        new QQShareUtils(activity).shareToQQ(noUrlText(),detailUrl+homeGoodsDetail.getId(),homeGoodsDetail.getPhotoList(),type,homeGoodsDetail.getId());
    }

    @Override
    protected void shareToWeiXin(String type) {
        // WeixinUtils.share gets the goods sn, the full text with the short URL and at most nine
        // photos.
        WeixinUtils.share(activity, homeGoodsDetail.getGoodsSn(), shareText(), type, shareImages());
    }

    @Override
    protected void shareToLink() {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText(null, shareText());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void shareDetailLink(){
        // The detail page address fills both address arguments of shareVideo. The thumbnail is the
        // video cover when there is a video, else the first photo, so the else branch needs at
        // least one photo.
        String video = detailUrl + homeGoodsDetail.getId();
        String imageUrl;
        if (!TextUtils.isEmpty(homeGoodsDetail.getGoodsVideo())) {
            imageUrl = Util.imagePath(homeGoodsDetail.getGoodsVideoImg());
            WeixinUtils.shareVideo(activity, video, video, "moments", homeGoodsDetail.getGoodsSn(), homeGoodsDetail.getGoodsName(), imageUrl);
        } else {
            imageUrl = Util.imagePath(homeGoodsDetail.getPhotoList()[0]);
            WeixinUtils.shareWeb(activity, video, homeGoodsDetail.getGoodsSn(), homeGoodsDetail.getGoodsName(), imageUrl);
        }
    }



    @Override
    protected void saveImages() {
        // Each photo is saved under the goods sn. The success toast follows the loop without
        // checking any result of saveFileFromUrl.
        Util.checkExternalStorage(activity);
        for (int i = 0; i < homeGoodsDetail.getPhotoList().length; i++) {
            Util.saveFileFromUrl(getContext(),homeGoodsDetail.getPhotoList()[i],homeGoodsDetail.getGoodsSn());
        }
        Toast.makeText(getContext(), "保存成功！", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void shareAll() {
        // A goods item without a video goes to the system share as up to nine images; one with a
        // video shares only the video.
        if (TextUtils.isEmpty(homeGoodsDetail.getGoodsVideo())) {
            SystemShareUtil.shareImage(activity, shareImages(), homeGoodsDetail.getGoodsSn(), shareText());
        } else {
            SystemShareUtil.shareVideo(activity, homeGoodsDetail.getGoodsVideo(), shareText());
        }
    }

    @Override
    protected void saveVideo() {
        Util.checkExternalStorage(activity);
        // Created on the calling thread, normally the UI thread, so the worker thread and
        // addWaterMark can post dialog and toast updates back to it.
        final Handler handler = new Handler();
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("请稍等");
        progressDialog.setMessage("正在保存视频。。。");
        // Not cancelable, so it stays until a posted runnable dismisses it on failure or when
        // FFmpeg ends.
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String inputStr = downVideo(activity, homeGoodsDetail.getGoodsVideo());
                // downVideo returns null or empty when nothing was saved, and TextUtils.isEmpty
                // covers both.
                if (TextUtils.isEmpty(inputStr)) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                            Toast.makeText(activity, "视频保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    String waterMarkPicStr = Util.makePic(activity, homeGoodsDetail.getGoodsSn());
                    String path = Util.externalStorage(activity);
                    File dir = new File(path + "/DCIM/示例商城/");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Naming the output by the MD5 of the video URL gives each video one gallery
                    // file. Deleting an existing one lets FFmpeg write it anew.
                    String md5s = MD5.digest(homeGoodsDetail.getGoodsVideo());
                    File videoFile = new File(dir.getAbsoluteFile() + "/" + md5s + ".mp4");
                    if (videoFile.exists()) {
                        videoFile.delete();
                    }
                    addWaterMark(activity, inputStr, videoFile.toString(), waterMarkPicStr, progressDialog, handler);
                }
            }
        }).start();
    }

    private String shareText() {
        String content = noUrlText();
        // Adds a bracketed line that ends in shortUrl. Before setShortUrl is called, string
        // concatenation writes null there.
        return content + "\n[更多同款\uD83D\uDC49" + shortUrl + "]";
    }

    private String noUrlText() {
        String content = homeGoodsDetail.getGoodsName();
        // GhSalePrice is used when it is neither empty nor "0", and it is parsed as a double;
        // otherwise WsNewSalePrice is used. Either way the price is added only while
        // isShareWithPrice is on, so a name Bag with GhSalePrice 12.5 becomes Bag, two spaces, ￥
        // and the output of priceUtils(12.5).
        if (!TextUtils.isEmpty(homeGoodsDetail.getGoodsGhSalePrice()) && !"0".equals(homeGoodsDetail.getGoodsGhSalePrice())) {
            if (Global.install().isShareWithPrice()) {
                content += "  ￥" + Util.priceUtils(Double.parseDouble(homeGoodsDetail.getGoodsGhSalePrice()));
            }
        } else {
            if (Global.install().isShareWithPrice()) {
                content += "  ￥" + Util.priceUtils(homeGoodsDetail.getGoodsWsNewSalePrice());
            }
        }
        return content;
    }

    private List<String> shareImages() {
        List<String> shareImage = new ArrayList<>();
        if (homeGoodsDetail.getPhotoList() != null && homeGoodsDetail.getPhotoList().length > 0) {
            String[] images = homeGoodsDetail.getPhotoList();
            // Caps the list at nine: 12 photos give indices 0 to 8, 4 photos give all four, and no
            // photos give an empty list.
            if (images.length > 9) {
                for (int i = 0; i < 9; i++) {
                    shareImage.add(images[i]);
                }
            } else {
                for (int i = 0; i < images.length; i++) {
                    shareImage.add(images[i]);
                }
            }
        }
        return shareImage;
    }

    public void setHomeGoodsDetail(HomeGoodsDetail homeGoodsDetail) {
        this.homeGoodsDetail = homeGoodsDetail;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
        // Null and empty both become empty, so shareText then ends with an empty link.
        if (TextUtils.isEmpty(shortUrl)) {
            this.shortUrl = "";
        }
    }

    /**
     * Returns the path of a local copy of the video, reusing a cached file named by the MD5 of the
     * URL with a .vcache suffix. Without one it downloads and blocks on waitForEnd until the
     * listener has run, so it must be called off the UI thread. It returns empty when the file is
     * absent afterwards, and null when an exception escapes first.
     */
    public String downVideo(Activity activity, String videoUrl) {
        String path = null;
        try {
            File cacheDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/videos");
            // getExternalFilesDir gives null when external storage is unavailable, so the app's
            // internal cache directory is used instead.
            if (cacheDir == null) {
                cacheDir = new File(activity.getCacheDir() + "/" + Environment.DIRECTORY_DOWNLOADS + "/videos");
            }
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            String md5s = MD5.digest(videoUrl);
            final File videoFile = new File(cacheDir.getAbsoluteFile() + "/" + md5s + ".vcache");
            if (videoFile.exists()) {
                path = videoFile.getPath();
            } else {
                HttpCommunicate.download(Util.imagePath(videoUrl), new ResultListener<FileInfo>() {
                    @Override
                    public void result(FileInfo file, List<lin.comm.http.Error> list) {
                        InputStream in = null;
                        FileOutputStream out = null;
                        try {
                            // Copies the downloaded file into the cache file in 1024-byte chunks
                            // until read returns -1.
                            byte[] bs = new byte[1024];
                            in = new FileInputStream(file.getFile());
                            out = new FileOutputStream(videoFile);
                            int count = in.read(bs);
                            while (count != -1) {
                                out.write(bs, 0, count);
                                count = in.read(bs);
                            }
                            out.close();
                            in.close();
                        } catch (Throwable cause) {
                            // Removes a partial copy, because the existence check above would
                            // otherwise reuse a truncated file on the next call.
                            videoFile.delete();
                        } finally {
                            Utils.closeQuietly(out);
                            Utils.closeQuietly(in);
                        }
                    }

                    @Override
                    public void fault(lin.comm.http.Error error) {
                        // Only logs. With no cache file written, the path below becomes empty.
                        Log.e("tag", error.toString());
                    }
                }).waitForEnd();
                path = !videoFile.exists() ? "" : videoFile.toString();
            }
        } catch (final Throwable cause) {
            cause.printStackTrace();
        }

        return path;
    }

    private void addWaterMark(final Activity activity, String inputPath, final String outputPath, final String picPath, final ProgressDialog dialog, final Handler handler) {
        // Any empty path stops here with a dismissed dialog and a toast, without starting FFmpeg.
        if (inputPath.isEmpty() || outputPath.isEmpty() || picPath.isEmpty()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(activity, "文件地址不合法，请重试", Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        FFmpegUtil.getInstance().addShuiyin(inputPath, outputPath, picPath, new FFmpegUtil.ComInterface() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onEnd(int result) {
                // The picture from Util.makePic is deleted whether or not FFmpeg succeeded.
                File picFile = new File(picPath);
                if (picFile.exists()) {
                    picFile.delete();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        // FFmpeg's exit code: anything but 0 means no watermarked video was written.
                        if (result != 0) {
                            Toast.makeText(activity, "视频保存失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The media scanner broadcast makes the new file visible to gallery apps.
                        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + outputPath)));
                        Toast.makeText(activity, "视频保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
