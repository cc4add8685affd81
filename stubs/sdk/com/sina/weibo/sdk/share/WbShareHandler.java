// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.share.WbShareHandler. Weibo is
// another app on the phone: shareMessage keeps the message and, like Weibo when the user has
// posted it, starts the sharing activity again (SINGLE_TOP) with a result intent; the activity
// passes that intent from onNewIntent to doResultIntent, which answers onWbShareSuccess().
// Test-facing calls: WbShareHandler.shared() -> the messages shared so far; under Robolectric
// deliver the answer with controller.newIntent(shadowOf(activity).getNextStartedActivity()).
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

import java.util.ArrayList;
import java.util.List;

public class WbShareHandler {

    private static final String SHARED = "weibo_stand_in_shared";
    private static final List<WeiboMultiMessage> shared = new ArrayList<WeiboMultiMessage>();

    private Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public void registerApp() {
    }

    public void setProgressColor(int color) {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        synchronized (shared) {
            shared.add(message);
        }
        Intent result = new Intent(activity, activity.getClass());
        result.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        result.putExtra(SHARED, true);
        activity.startActivity(result);
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (intent.getBooleanExtra(SHARED, false)) {
            callback.onWbShareSuccess();
        }
    }

    public static List<WeiboMultiMessage> shared() {
        synchronized (shared) {
            return new ArrayList<WeiboMultiMessage>(shared);
        }
    }
}
