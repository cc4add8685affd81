/*
 * Builds WeChat SDK share requests: a webpage message for a link, or one image message per
 * picture. Each one goes through send, to a chat when friend is true or to the timeline otherwise.
 */
package lin.buyers;

import android.app.Activity;
import android.net.Uri;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享: 链接, 以及多张图片(微信一条消息只带一张图, 每张图发一条, 文字放在描述里)
 */
public class WeixinHelper {

    private static final String APP_ID = "YOUR_WX_APP_ID";

    public static void shareLink(Activity activity, String title, String desc, String link, boolean friend) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = desc;
        send(activity, "webpage", msg, friend);
    }

    public static void shareFriends(Activity activity, Uri[] images, String text) {
        shareImages(activity, images, text, true);
    }

    public static void shareTimeline(Activity activity, Uri[] images, String text) {
        shareImages(activity, images, text, false);
    }

    private static void shareImages(Activity activity, Uri[] images, String text, boolean friend) {
        for (Uri image : images) {
            WXImageObject imageObject = new WXImageObject();
            // Only the Uri's path is read, so each Uri must name a local file; the same text is
            // attached to every image.
            imageObject.imagePath = image.getPath();
            WXMediaMessage msg = new WXMediaMessage(imageObject);
            msg.description = text;
            send(activity, "img", msg, friend);
        }
    }

    private static void send(Activity activity, String type, WXMediaMessage msg, boolean friend) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Prefixing the message type to the current time in milliseconds gives each request its
        // transaction tag.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = friend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // A new API object is created and registered with APP_ID for every message, so no
        // connection state is kept between calls.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
        api.sendReq(req);
    }
}
