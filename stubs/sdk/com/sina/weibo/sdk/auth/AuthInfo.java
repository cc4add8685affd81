// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.auth.AuthInfo: the app key,
// redirect URL and scope the app registers with Weibo (the stand-in keeps none of them).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
