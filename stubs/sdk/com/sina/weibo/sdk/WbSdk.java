// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.WbSdk. Weibo is another app on the
// phone: install registers nothing here, and one share takes several images or a video.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    public static void install(Context context, AuthInfo info) {
    }

    public static boolean supportMultiImage(Context context) {
        return true;
    }
}
