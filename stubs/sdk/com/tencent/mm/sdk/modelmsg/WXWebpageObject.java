// Stand-in for WeChat's old SDK class com.tencent.mm.sdk.modelmsg.WXWebpageObject: a web page link.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
