package lin.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import lin.core.log.Log;

/**
 * Handler of uncaught exceptions, installed by getInstance: it reports the crash through Log
 * (waiting up to 5 s for the upload), then ends the process; with RESTART it first asks the alarm
 * manager to start the launcher activity again a second later.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public enum CrashHandlerType {
        EXIT, RESTART
    }

    private static CrashHandler sInstance;
    private CrashHandlerType mType = CrashHandlerType.EXIT;

    public static synchronized CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
            Thread.setDefaultUncaughtExceptionHandler(sInstance);
        }
        return sInstance;
    }

    public void setHandlerType(CrashHandlerType type) {
        mType = type;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        final String report = new Crash(thread, ex).toString();
        Thread send = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.send("android crash", report);
            }
        });
        send.start();
        try {
            send.join(5000);
        } catch (InterruptedException ignored) {
        }
        Context context = Log.getContext();
        if (mType == CrashHandlerType.RESTART) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pending);
        }
        Process.killProcess(Process.myPid());
    }
}
