// Stand-in for WeChat's old SDK class com.tencent.mm.sdk.modelmsg.WXImageObject: one local image
// (used by lin.buyers.WeixinHelper).
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;
}
