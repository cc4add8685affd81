// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.WbSdk. Weibo is another app on the
// phone: this one keeps the AuthInfo it was installed with and takes several images or a video in
// one share.
// Test-facing call: WbSdk.authInfo() -> the AuthInfo given to install (null before).
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }

    public static AuthInfo authInfo() {
        return authInfo;
    }

    public static boolean supportMultiImage(Context context) {
        return true;
    }
}
