// Stand-in for the Sina Weibo SDK 4.x interface com.sina.weibo.sdk.share.WbShareCallback: the
// answer to a share, given by WbShareHandler.doResultIntent.
package com.sina.weibo.sdk.share;

public interface WbShareCallback {

    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
