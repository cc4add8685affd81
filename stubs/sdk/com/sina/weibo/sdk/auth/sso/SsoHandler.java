// Stand-in for the Sina Weibo SDK 4.x sign-in class com.sina.weibo.sdk.auth.sso.SsoHandler. The
// Weibo stand-in authorises at once: authorize answers listener.onSuccess() and counts the grant.
// Test-facing call: SsoHandler.authorizations() -> how many sign-ins were granted.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {

    private static int authorizations;

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        synchronized (SsoHandler.class) {
            authorizations++;
        }
        listener.onSuccess();
    }

    public static synchronized int authorizations() {
        return authorizations;
    }
}
