// Stand-in for the Sina Weibo SDK 4.x sign-in listener (com.sina.weibo.sdk.auth.WbAuthListener),
// kept to the answer the Weibo stand-in gives: the user authorised the app.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {

    void onSuccess();
}
