// Stand-in for WeChat's old SDK class com.tencent.mm.sdk.modelmsg.WXMediaMessage: the shared
// message (title, description, thumbnail and one media object).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
