/*
 * Runs FFmpeg command lines through a native method, off the main thread. The helpers build a
 * command string for a watermark overlay, a time-range cut or a resize. execute hands that string
 * to an AsyncTask, which splits it into arguments and calls ffmpegRun. ComInterface receives
 * onStart before the run and the native return code in onEnd. One shared instance is available
 * through getInstance.
 */
package sdk.com.myvideosdk.utils;

import android.os.AsyncTask;

public class FFmpegUtil {
    static {
        // Runs once during class initialization, so every library is loaded before ffmpegRun can
        // be called; a missing one makes loadLibrary throw UnsatisfiedLinkError.
        System.loadLibrary("avutil");
        System.loadLibrary("fdk-aac");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("swscale");
        System.loadLibrary("swresample");
        System.loadLibrary("avfilter");
        System.loadLibrary("jxffmpegrun");
    }
    /**
     * 在底层c处理音视频
     * @param commads
     */
    public native int ffmpegRun(String[] commads);

    public interface ComInterface {

        //开始执行个转换操作
        void onStart();
        //进行中
        void onProgress(int p);
        //结束
        void onEnd(int code);
    }
    //处理ffmpeg过来的命令
    public int jxFFmpegCMDRun(String com) {
        // Splits on runs of spaces or tabs, so "ffmpeg  -i a.mp4" gives ffmpeg, -i, a.mp4, and a
        // path containing a space becomes two arguments.
        String regulation = "[ \\t]+";
        String[] commadns = com.split(regulation);

        return ffmpegRun(commadns); //这里把命令行交给底层c执行
    }
    public void execute(final String commads, final ComInterface comIntenrface){

        // Each call starts a new AsyncTask: doInBackground runs on a worker thread, while
        // onPreExecute and onPostExecute run on the main thread.
        new AsyncTask<String, Integer, Integer>(){

            @Override
            protected void onPreExecute() {
                if (comIntenrface != null){
                    comIntenrface.onStart(); //UI Thread main 开始了
                }
            }

            @Override
            protected Integer doInBackground(String... strings) { //新开辟个线程
                return jxFFmpegCMDRun(strings[0]);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                if (comIntenrface != null){
                    comIntenrface.onProgress(values[0]);  //UI Thread main 进度更新
                }
            }

            @Override
            protected void onPostExecute(Integer result) {
                if (comIntenrface != null){
                    comIntenrface.onEnd(result); //UI Thread main执行结果
                }
            }
        }.execute(commads);
    }

    private static class FFmpegHolder{
        /**
         * The instance is created the first time getInstance touches this holder class.
         */
        private static final FFmpegUtil instance = new FFmpegUtil();
    }

    public static FFmpegUtil getInstance(){
        return FFmpegHolder.instance;
    }

    //添加水印
    public void addShuiyin(String srcPath, String destPath, String picPath, ComInterface comInterface){
        //ffmpeg -i input.avi -i logo.png -filter_complex overlay=main_w-overlay_w-10:main_h-overlay_h-10 output.avi
            StringBuilder argv = new StringBuilder();
            // The overlay puts the picture's bottom-right corner 10 pixels in from the video's,
            // and the audio is copied without re-encoding.
            argv.append("ffmpeg")
            .append(" -i ")
            .append(srcPath)
            .append(" -i ")
            .append(picPath)
            .append(" -filter_complex overlay=((main_w-overlay_w)-10):((main_h-overlay_h)-10)")
            .append(" -acodec copy -preset:v ultrafast ")
            .append(destPath);

        execute(argv.toString(), comInterface);
    }

    //截取一段
    public void cutVideoByTime(String srcPath, String destPath, String startTime, String timeDur, ComInterface comInterface){
        //ffmpeg -i input.avi -ss 0:1:30 -t 0:0:20 -vcodec copy -an -y output.avi
        String command = "ffmpeg -i "+srcPath+" -ss "+ startTime +" -t "+ timeDur +" -vcodec copy -an -y "+destPath;

        // The video stream is copied from startTime for timeDur, audio is dropped (-an), and
        // destPath is overwritten (-y).
        execute(command, comInterface);
    }

    //裁剪
    public void cutVideoBySize(String srcPath, String destPath, int wight, int height, ComInterface comInterface){
        //ffmpeg -i input.mp4 -s 384x288 -acodec copy destPath
        StringBuilder argv = new StringBuilder();
        // For example, width 384 and height 288 give "-s 384x288". Audio is copied and an existing
        // destPath is overwritten.
        argv.append("ffmpeg")
                .append(" -i ")
                .append(srcPath)
                .append(" -s "+ wight +"x"+height)
                .append(" -acodec copy -y -preset:v ultrafast ")
                .append(destPath);

        execute(argv.toString(), comInterface);
    }

}
