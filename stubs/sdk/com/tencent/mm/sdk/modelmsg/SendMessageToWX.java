// Stand-in for WeChat's old SDK (libammsdk) class com.tencent.mm.sdk.modelmsg.SendMessageToWX:
// the share request that WeixinUtils and WeixinHelper hand to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

    public static class Req {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
