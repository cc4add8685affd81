// Stand-in for WeChat's old SDK interface com.tencent.mm.sdk.openapi.IWXAPI (see WXAPIFactory).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {

    void registerApp(String appId);

    void sendReq(SendMessageToWX.Req req);
}
