/*
 * Shares one WenAn item through the base dialog's buttons. initView hides the link buttons, QQ,
 * WeChat friend and the extra row, so WeChat moments, Weibo and share-all stay visible. setWenAn,
 * and normally setShortUrl, must be called before a tap, since every action reads wenAn and
 * shortUrl.
 */
package lin.buyers.view;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;

import lin.buyers.WeixinUtils;
import lin.buyers.model.WenAn;
import lin.buyers.qq.QQShareUtils;
import lin.buyers.weibo.WBAuthActivity;

public class WenAnShareDialog extends ShareDialog {

    private WenAn wenAn;

    private String[] images;

    private String shortUrl;

    public WenAnShareDialog(@NonNull  Activity activity) {
        super(activity);
    }

    @Override
    protected void initView(){
        mBtnToLink.setVisibility(View.GONE);
        mLine.setVisibility(View.GONE);
        mShareOtherLayout.setVisibility(View.GONE);
        mBtnDetailLink.setVisibility(View.GONE);
        mBtnQQFriend.setVisibility(View.GONE);
        mBtnQQMoment.setVisibility(View.GONE);
        mBtnWenXinFriend.setVisibility(View.GONE);
    }
    @Override
    protected void shareToWeiBo() {
        Intent mIntent = new Intent(activity, WBAuthActivity.class);
        // The images and watermark type are attached only when the item has at least one image
        // URL. The image array travels as a JSON string.
        if(wenAn.getImageUrls() != null && wenAn.getImageUrls().size() > 0){
            mIntent.putExtra("images", JSON.toJSONString(images));
            mIntent.putExtra("sn",wenAn.getPhoto_type());
        }
        String content = wenAn.getContent();
        // This appends the item's "more" text and the short link in brackets. It happens only when
        // setShortUrl received a non-empty value.
        if(!"".equals(shortUrl)){
            content += "\n[" + wenAn.getMore() + "\uD83D\uDC49" + shortUrl  +"]";
        }
        mIntent.putExtra("text", content);
        activity.startActivity(mIntent);
    }

    @Override
    protected void shareToQQ(String type) {
        // QQ gets the raw content plus the short link, images, share type and item id as separate
        // arguments.
        new QQShareUtils(activity).shareToQQ(wenAn.getContent(), shortUrl, images,type,wenAn.getId());
    }

    @Override
    protected void shareToWeiXin(String type) {
        String content = wenAn.getContent();
        if(!"".equals(shortUrl)){
            content += "\n[" + wenAn.getMore() + "\uD83D\uDC49" + shortUrl  +"]";
        }
        WeixinUtils.share(activity, wenAn.getPhoto_type(), content, type, wenAn.getImageUrls());
    }

    @Override
    protected void shareAll() {
        // With images, the photo type is used as the watermark spec for shareImage. Without
        // images, only the text is shared.
        if(wenAn.getImageUrls() != null && wenAn.getImageUrls().size() > 0){
            SystemShareUtil.shareImage(activity, wenAn.getImageUrls(), wenAn.getPhoto_type(), wenAn.getContent());
        }else{
            SystemShareUtil.shareText(activity, wenAn.getContent());
        }
    }

    public void setWenAn(WenAn wenAn) {
        this.wenAn = wenAn;
        // The URLs are copied into an array for the Weibo and QQ calls. The image list must not be
        // null here.
        images = new String[wenAn.getImageUrls().size()];
        for(int i = 0 ; i < wenAn.getImageUrls().size(); i++){
            images [i] = wenAn.getImageUrls().get(i) ;
        }
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
        // Null or empty input is stored as "", which the "".equals checks treat as having no link.
        if(TextUtils.isEmpty(shortUrl)){
            this.shortUrl = "";
        }
    }
}
