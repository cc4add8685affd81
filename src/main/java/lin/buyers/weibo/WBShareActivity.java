/*
 * Shares text, plus optional watermarked images or a cached video, to Weibo through the SDK's
 * WbShareHandler, then reports the outcome with a toast and closes. onCreate registers the
 * handler, copies the intent extras into fields and starts a worker thread that runs sendMessage.
 * That thread does the watermarking and the blocking video download, then posts shareMessage back
 * to the main thread through mHandler. The SDK returns its result as a new intent, which
 * onNewIntent passes to doResultIntent so that one of the three WbShareCallback methods fires and
 * finishes the activity.
 */
package lin.buyers.weibo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lin.buyers.Util;
import lin.comm.http.FileInfo;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.log.Log;
import lin.util.MD5;
import lin.util.Utils;

public class WBShareActivity extends Activity implements WbShareCallback
{
    /**
     * Created and registered in onCreate; onNewIntent needs this same instance to route the share
     * result back to this callback.
     */
    private WbShareHandler shareHandler;
    private String         text;

    /**
     * Starts empty so the TextUtils.isEmpty check in sendMessage skips the video part when the
     * "video" extra is absent.
     */
    private String         video = "";
    /**
     * Parsed from a JSON string array in the "images" extra; it stays null without that extra,
     * which skips the image part.
     */
    private String[]       images;

    /**
     * Watermark text, either one value applied to every image or a comma-separated list matched to
     * images by index.
     */
    private String         sn    = "";

    /**
     * Built while the activity is constructed on the main thread, so runnables posted from the
     * worker thread run there.
     */
    private Handler        mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        shareHandler = new WbShareHandler(this);
        shareHandler.registerApp();
        // Opaque ARGB colour for the SDK's progress indicator.
        shareHandler.setProgressColor(0xff33b5e5);

        text = getIntent().getStringExtra("text");
        if(getIntent().hasExtra("video")){
            video = getIntent().getStringExtra("video");
        }
        if(getIntent().hasExtra("images")){
            images = JSON.parseObject(getIntent().getStringExtra("images"), String[].class);
            sn = getIntent().getStringExtra("sn");
        }

        // sendMessage can block on watermarking and on HttpCommunicate.download(...).waitForEnd(),
        // so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendMessage();
            }
        }).start();

    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Hands the returned intent to the SDK, which calls back onWbShareSuccess, onWbShareCancel
        // or onWbShareFail.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess()
    {
        // Each of the three callbacks toasts and finishes, so the activity lives for only one
        // share attempt.
        Toast.makeText(WBShareActivity.this, "分享成功", Toast.LENGTH_SHORT).show();

        finish();
    }

    @Override
    public void onWbShareCancel()
    {
        Toast.makeText(WBShareActivity.this, "取消分享", Toast.LENGTH_SHORT).show();

        finish();
    }

    @Override
    public void onWbShareFail()
    {
        Toast.makeText(WBShareActivity.this, "分享失败", Toast.LENGTH_SHORT).show();

        finish();
    }

    private void sendMessage()
    {
        // Text is always attached; images are attached only for a non-empty array and video only
        // for a non-empty URL, and both can be present.
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        weiboMessage.textObject = getTextObj();

        if (images != null && images.length != 0) {
            if (!WbSdk.supportMultiImage(this)) {
                Toast.makeText(this, "微博版本过低", Toast.LENGTH_SHORT).show();
                finish();
            }
            weiboMessage.multiImageObject = getMultiImageObject();
        }

        if(!TextUtils.isEmpty(video)){
            if (!WbSdk.supportMultiImage(this)) {
                Toast.makeText(this, "微博版本过低", Toast.LENGTH_SHORT).show();
                finish();
            }
            weiboMessage.videoSourceObject = getVideoObject();
        }

        // The message is fully built before this post, and shareMessage then runs on the main
        // thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                shareHandler.shareMessage(weiboMessage, false);
            }
        });
    }

    private TextObject getTextObj()
    {
        TextObject textObject = new TextObject();
        textObject.title = "示例商城";
        // Taken straight from the "text" extra; the title and action URL are fixed.
        textObject.text = text;
        textObject.actionUrl = "http://m.shop.example/";

        return textObject;
    }

    private MultiImageObject getMultiImageObject()
    {
        MultiImageObject object = new MultiImageObject();
        ArrayList<Uri> images = new ArrayList<Uri>();

        // With sn "A1,B2" and two images, image 0 gets "A1" and image 1 gets "B2"; with three
        // images the get(2) call throws, is caught below and that image is skipped.
        if(sn.contains(",")){
            List<String> snList = Arrays.asList(sn.split(","));
            for(int i = 0;i < this.images.length; i++){
                String path = null;
                try
                {
                    path = Util.waterMark(WBShareActivity.this, this.images[i], snList.get(i));
                    // A null or empty path means watermarking failed; the image is dropped, so the
                    // list can be shorter than images.
                    if(path == null || "".equals(path)){ //水印失败
                        continue;
                    }
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                    String msg = lin.util.Utils.printStackTrace(e);
                    lin.core.log.Log.crash("android weixin watermark", msg);
                    continue;
                }
                images.add(Uri.fromFile(new File(path)));
            }
        }else{
            for(int i = 0;i < this.images.length; i++) {
                String path = null;
                try {
                    path = Util.waterMark(WBShareActivity.this, this.images[i], sn);
                    if(path == null || "".equals(path)){ //水印失败
                        continue;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    String msg = lin.util.Utils.printStackTrace(e);
                    lin.core.log.Log.crash("android weixin watermark", msg);
                    continue;
                }
                images.add(Uri.fromFile(new File(path)));
            }
        }

        // May be empty if every image failed to watermark.
        object.setImageList(images);
        return object;
    }

    private VideoSourceObject getVideoObject(){
        VideoSourceObject object = new VideoSourceObject();
        // Points at the local cached file, or is null when downVideo could not produce one.
        object.videoPath = downVideo(video);

        return object;
    }

    /**
     * Returns a file Uri for the cached video. It is null if an exception is thrown before
     * uri is assigned or the video could not be cached.
     */
    private Uri downVideo(String url) {
        Uri uri = null;

        try {
            // Prefers the app-specific external Downloads/videos folder; the call returns null
            // when external storage is unavailable.
            File file = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS + "/videos");
            if (file == null) {
                file = new File(
                    getCacheDir() + "/" + Environment.DIRECTORY_DOWNLOADS + "/videos");
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            // Naming the file by the URL's MD5 digest makes the same URL always map to the same
            // cache file.
            String name = MD5.digest(url);
            final File video = new File(file.getAbsoluteFile() + "/" + name + ".vcache");
            if (video.exists()) { //先判断是否已经缓存过
                uri = Uri.fromFile(video);
            } else {
                // waitForEnd blocks this worker thread until result or fault has run, so the
                // existence check below sees the final state.
                HttpCommunicate.download(Util.imagePath(url), new ResultListener<FileInfo>() {


                    @Override
                    public void result(FileInfo fileInfo, List<lin.comm.http.Error> error)
                    {
                        InputStream input = null;
                        FileOutputStream output = null;
                        try {
                            byte[] buffer = new byte[1024];
                            input = new FileInputStream(fileInfo.getFile());
                            // Copies the downloaded file into the cache file in 1024-byte chunks.
                            output = new FileOutputStream(video);
                            int len = 0;
                            while ((len = input.read(buffer)) != -1) {
                                output.write(buffer, 0, len);
                            }
                            output.close();
                            input.close();
                        } catch (Throwable e) {
                            Utils.closeQuietly(input);
                            Utils.closeQuietly(output);
                            // Deleting the partial file keeps a truncated copy from being taken as
                            // a cache hit on the next call.
                            video.delete();
                        }
                    }

                    @Override
                    public void fault(lin.comm.http.Error e) {
                        // Only logged; no cache file is written, so uri stays null.
                        android.util.Log.e("tag", e.toString());
                    }
                }).waitForEnd();

                // The file's existence after the wait is the only sign that the download and copy
                // succeeded.
                if (video.exists()) {
                    uri = Uri.fromFile(video);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return uri;
    }
}
