// Stand-in for WeChat's old SDK class com.tencent.mm.sdk.modelmsg.WXTextObject: a text message.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
