// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.api.TextObject: the text of a share.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String title;
    public String text;
    public String actionUrl;
}
