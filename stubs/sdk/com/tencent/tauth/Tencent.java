// Stand-in for the QQ Connect SDK class com.tencent.tauth.Tencent. QQ is another app on the phone:
// this one keeps the parameters of every share, in order, and answers the listener with
// onComplete(the shared parameters), as QQ does when the user sends the share.
// Test-facing calls: Tencent.sharedToQQ() and Tencent.sharedToQzone() -> the Bundles shared so far.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

    private static final List<Bundle> qq = new ArrayList<Bundle>();
    private static final List<Bundle> qzone = new ArrayList<Bundle>();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(qq, params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(qzone, params, listener);
    }

    private static void share(List<Bundle> shared, Bundle params, IUiListener listener) {
        synchronized (shared) {
            shared.add(params);
        }
        listener.onComplete(params);
    }

    public static List<Bundle> sharedToQQ() {
        synchronized (qq) {
            return new ArrayList<Bundle>(qq);
        }
    }

    public static List<Bundle> sharedToQzone() {
        synchronized (qzone) {
            return new ArrayList<Bundle>(qzone);
        }
    }
}
