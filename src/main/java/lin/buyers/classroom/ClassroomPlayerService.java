/*
 * Plays audio for the classroom screens through one MediaPlayer held by a bound service. Clients
 * get a ClassroomBinder from onBind and call setUrl to reset the player and prepare a source in
 * the background, then playOrPause, seek or query positions. Player events become broadcasts:
 * "sounds_is_prepared" with the duration once preparing ends, "play.finished" at completion, and
 * "update.progress" with total and current position about once a second while playing. The
 * progress thread started in onCreate loops while isLoop holds; onDestroy clears it, and the
 * thread then leaves its loop and releases the player itself.
 */
package lin.buyers.classroom;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import java.io.IOException;

public class ClassroomPlayerService extends Service {

    /**
     * One player is created with the service and reused for every URL, since setUrl resets it
     * instead of making a new one.
     */
    private MediaPlayer player = new MediaPlayer();
    private boolean isLoop = true;
    /**
     * Shared by the prepared listener and playOrPause, which each set their own action before
     * sending, so the "prepared" extra stays on the intent for later sends.
     */
    private  Intent intent = new Intent();
    public ClassroomPlayerService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // Each bind gets a new binder object, but every binder works on the same player of this
        // service.
        return new ClassroomBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Runs once the prepareAsync started by setUrl finishes; getDuration gives the
                // length in milliseconds.
                intent.setAction("sounds_is_prepared");
                intent.putExtra("prepared",player.getDuration());
                sendBroadcast(intent);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Intent intent = new Intent("play.finished");
                sendBroadcast(intent);
            }
        });
        // 每秒广播一次播放进度，停止后释放播放器
        new Thread() {
            @Override
            public void run() {
                while (isLoop) {
                    try {
                        // The one-second sleep sets the progress rate; an interrupt is only
                        // printed and the loop goes on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Nothing is sent while paused or before the first prepare, because isPlaying
                    // is false then.
                    if (player.isPlaying()) {
                        int totaltime = player.getDuration();
                        int currenttime = player.getCurrentPosition();
                        Intent intent = new Intent("update.progress");
                        intent.putExtra("total", totaltime);
                        intent.putExtra("current", currenttime);
                        sendBroadcast(intent);
                    }
                }
                // The player is released on this thread only after the loop has ended, not in
                // onDestroy.
                player.release();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        //线程要停止
        isLoop = false;
        super.onDestroy();
    }

    public class ClassroomBinder extends Binder {

        public void playOrPause() {
            // A playing player is paused and any other state is started, each followed by a
            // broadcast carrying the shared intent's extras.
            if (player.isPlaying()) {
                player.pause();
                intent.setAction("update.play");
                sendBroadcast(intent);
            }
            else {
                player.start();
                intent.setAction("update.stop");
                sendBroadcast(intent);
            }
        }

        public void setUrl(String url) {
            try {
                // reset clears the previous source so setDataSource can take a new one;
                // prepareAsync returns at once. On IOException the error is only printed and no
                // prepared broadcast follows.
                player.reset();
                player.setDataSource(url);
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public int getCurrentTime() {return player.getCurrentPosition();}

        public int getTotalTime() {return player.getDuration();}

        public void setPosition(int position) {
            // Position is in milliseconds, the same unit as the progress broadcasts.
            player.seekTo(position);
        }
    }
}
