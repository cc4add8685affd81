// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.auth.AuthInfo: the app key,
// redirect URL and scope the app registers with Weibo.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public final String appKey;
    public final String redirectUrl;
    public final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
