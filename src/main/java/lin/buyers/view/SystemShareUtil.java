/*
 * Provides static helpers that open the system share chooser for text, a batch of images or one
 * video. shareImage first watermarks each image through Util.waterMark and sends the resulting
 * file Uris. shareVideo hands off to a background thread, because downVideo blocks until an HTTP
 * download finishes. downVideo caches each video in a file named by the MD5 of its URL, so a
 * second share of the same URL skips the download.
 */
package lin.buyers.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lin.buyers.Util;
import lin.comm.http.FileInfo;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.util.MD5;
import lin.util.Utils;

public class SystemShareUtil {

    /**
     * Sends a single text extra, and the chooser title is the literal "share".
     */
    public static void shareText(Activity activity, String text){

        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setType("text/plain");

        activity.startActivity(Intent.createChooser(intent, "share"));

    }

    public static void shareImage(final Activity activity, List<String> imagePath, String waterSn, String text){
        ArrayList<Uri> imageUris=new ArrayList<>();

        for(int i=0; i < imagePath.size(); i++){

            String targetFile = null;
            try {
                // With a comma-separated mark list, each image takes the entry at its own index.
                // For example, "a,b" with two images gives image 0 "a" and image 1 "b". Without a
                // comma, every image uses the whole string.
                if( waterSn.contains(",")){
                    targetFile = Util.waterMark(activity, imagePath.get(i), waterSn.split(",")[i]);
                }else{
                    targetFile = Util.waterMark(activity, imagePath.get(i), waterSn);
                }
                imageUris.add(Uri.fromFile(new File(targetFile)));
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }


        }

        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The stream list can end up empty if every image failed, but the chooser is still
        // started.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        intent.putExtra(Intent.EXTRA_TEXT, text);

        intent.setType("image/*");

        activity.startActivity(Intent.createChooser(intent, "share"));
    }

    public static void shareVideo(final Activity activity, final String videoUrl, final String text){


        // A worker thread is used because downVideo waits on a network download. The chooser is
        // then started from that thread once the download ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(android.content.Intent.ACTION_SEND);
                // This is null if downVideo threw or could not cache the video. The intent is sent
                // either way.
                Uri uri =  downVideo(videoUrl, activity);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.setType("video/*");
                activity.startActivity(Intent.createChooser(intent, "share"));
            }
        }).start();
    }

    // Downloads the video into a local cache file (keyed by the URL's MD5) and returns its Uri.
    private static Uri downVideo(String url, Activity activity){
        try {
            // getExternalFilesDir returns null when external storage is unavailable. In that case
            // the same relative folder is built under the internal cache directory.
            File path = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS +"/videos");
            if(path == null){
                path = new File(activity.getCacheDir() + "/" + Environment.DIRECTORY_DOWNLOADS +"/videos");
            }
            if(!path.exists()){
                path.mkdirs();
            }

            // Keying the file on the URL's digest makes the same URL map to the same cache file
            // every time.
            final String md5s = MD5.digest(url);
            final File videoFile =  new File(path.getAbsoluteFile()+"/" + md5s+".vcache");
            // An existing cache file is reused as-is, with no new download.
            if(!videoFile.exists()){
                // waitForEnd blocks until result or fault has run. After a fault nothing is
                // written and null is returned.
                HttpCommunicate.download(Util.imagePath(url), new ResultListener<FileInfo>() {
                    @Override
                    public void result(FileInfo file, List<lin.comm.http.Error> list) {
                        InputStream inputStream = null;
                        FileOutputStream fileOutputStream = null;
                        try {
                            byte[] buffer = new byte[1024];
                            // The downloaded file is copied into the cache file in 1024-byte
                            // chunks.
                            inputStream = new FileInputStream(file.getFile()) ;
                            fileOutputStream = new FileOutputStream(videoFile);
                            int length = 0;
                            while ((length = inputStream.read(buffer)) != -1)
                            {
                                fileOutputStream.write(buffer,0 ,length);
                            }
                            fileOutputStream.close();
                            inputStream.close();
                        }catch (Throwable e){
                            e.printStackTrace();
                            Utils.closeQuietly(fileOutputStream);
                            Utils.closeQuietly(inputStream);
                            // The partly written cache file is deleted so that a later call does
                            // not find it and reuse a truncated video.
                            videoFile.delete();
                        }
                    }

                    @Override
                    public void fault(final lin.comm.http.Error error) {
                        Log.e("tag",error.toString());
                    }
                }).waitForEnd();
                // Whether the file exists is the only test of success. Both fault and a failed
                // copy leave it missing.
                if(!videoFile.exists()){
                    return null;
                }
            }

            return Uri.fromFile(videoFile);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
