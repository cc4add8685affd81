// Stand-in for the Sina Weibo SDK 4.x sign-in class com.sina.weibo.sdk.auth.sso.SsoHandler. The
// Weibo stand-in authorises at once: authorize answers listener.onSuccess(), so no sign-in activity
// returns a result for authorizeCallBack to hand on.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onSuccess();
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
