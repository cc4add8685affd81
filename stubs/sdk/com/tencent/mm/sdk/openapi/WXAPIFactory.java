// Stand-in for WeChat's old SDK class com.tencent.mm.sdk.openapi.WXAPIFactory. WeChat is another
// app on the phone: this one keeps every request handed to sendReq, in order, and answers nothing
// (the app has no WXEntryActivity to receive an answer).
// Test-facing call: WXAPIFactory.sentRequests() -> the SendMessageToWX.Req objects sent so far.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    private static final List<SendMessageToWX.Req> sent = new ArrayList<SendMessageToWX.Req>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public void registerApp(String appId) {
            }

            @Override
            public void sendReq(SendMessageToWX.Req req) {
                synchronized (sent) {
                    sent.add(req);
                }
            }
        };
    }

    public static List<SendMessageToWX.Req> sentRequests() {
        synchronized (sent) {
            return new ArrayList<SendMessageToWX.Req>(sent);
        }
    }
}
