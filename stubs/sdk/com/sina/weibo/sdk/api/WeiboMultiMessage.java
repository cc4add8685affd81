// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.api.WeiboMultiMessage: one share
// (text, and images or a video).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public MultiImageObject multiImageObject;
    public VideoSourceObject videoSourceObject;
}
