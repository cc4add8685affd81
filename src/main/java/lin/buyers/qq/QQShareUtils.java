/*
 * Shares a goods item to QQ friends or to Qzone through the Tencent SDK. The constructor creates
 * the Tencent instance and one ShareListener. shareToQQ picks the target from the type string, and
 * each target fills a Bundle with title, summary, target page and image addresses. The SDK then
 * reports back to ShareListener, which only shows a toast.
 */
package lin.buyers.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import lin.buyers.Util;

public class QQShareUtils {

    private Activity activity;
    private Tencent mTencent;
    private ShareListener mListener;
    /**
     * Overwritten by each share call with the images mapped through Util.imagePath.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    private String title = "示例商城";

    public QQShareUtils(Activity activity) {
        this.activity = activity;
        mTencent = Tencent.createInstance(QQConstants.APP_ID, activity.getApplicationContext());
        mListener = new ShareListener(activity);
    }

    /**
     *
     * @param content 分享内容
     * @param goodsUrl 商品详情页地址
     * @param images 商品图片
     * @param type 分享大类
     */
    public void shareToQQ(String content, String goodsUrl, String[] images, String type, String goodsId) {
        // Only "qq" and "qzone" are handled; any other type does nothing.
        switch (type) {
            case "qq":
                shareToQQFriend(content, goodsUrl, images, goodsId);
                break;
            case "qzone":
                shareToQzone(content, goodsUrl, images, goodsId);
                break;
            default:
                break;
        }
    }

    //分享给QQ好友
    private void shareToQQFriend(String content, String goodsUrl, String[] images, String goodsId) {
        imageUrls = getImages(images);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        // The goods id, not the goods name, is sent as both title and appName.
        params.putString("title", goodsId);// 标题
        params.putString("summary", content);// 摘要
        // Only an empty string gets the fallback page here and null passes through, while the
        // Qzone path uses TextUtils.isEmpty, which covers both.
        params.putString("targetUrl", "".equals(goodsUrl) ? "http://m.shop.example/0" : goodsUrl);// 内容地址
        // A friend share carries just the first image, and none when images is null or empty.
        if (images != null && images.length > 0) {
            params.putString("imageUrl", imageUrls.get(0));// 网络图片地址
        }
        params.putString("appName", goodsId);// 应用名称
        mTencent.shareToQQ(activity, params, mListener);
    }

    //分享给QQ空间
    private void shareToQzone(String content, String goodsUrl, String[] images, String goodsId) {
        imageUrls = getImages(images);
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", goodsId);//必填
        params.putString("summary", content);//选填
        params.putString("targetUrl", TextUtils.isEmpty(goodsUrl) ? "http://m.shop.example/0" : goodsUrl);//必填
        // Qzone receives the whole mapped list, which is empty when no images were given.
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(activity, params, mListener);
    }

    /**
     * Maps each image path through Util.imagePath in order; null or empty input gives an empty
     * list.
     */
    private ArrayList<String> getImages(String[] images) {
        ArrayList<String> tempImages = new ArrayList<>();
        if (images != null && images.length > 0) {
            for (int i = 0; i < images.length; i++) {
                tempImages.add(Util.imagePath(images[i]));
            }
        }
        return tempImages;
    }

    /**
     * Reports each SDK outcome only as a toast in the activity given at construction.
     */
    private class ShareListener implements IUiListener {

        private Context mContext;

        public ShareListener(Context context) {
            mContext = context;
        }

        @Override
        public void onComplete(Object o) {
            Toast.makeText(mContext, "QQ分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(mContext, "QQ分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Toast.makeText(mContext, "取消QQ分享", Toast.LENGTH_SHORT).show();
        }
    }
}
