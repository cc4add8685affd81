// Stand-in for WeChat's old SDK class com.tencent.mm.sdk.modelmsg.WXVideoObject: a video link.
package com.tencent.mm.sdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.IMediaObject {
    public String videoUrl;
    public String videoLowBandUrl;
}
