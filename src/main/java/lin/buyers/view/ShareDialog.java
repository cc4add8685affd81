/*
 * Defines a bottom-anchored share dialog that subclasses complete by supplying the share actions.
 * onCreate inflates the layout, stores each button in a field and calls the initView hook so a
 * subclass can hide buttons. It then gives every button a listener built by click(), keyed by the
 * button's label string resource. A tap runs the matching abstract or overridable method and then
 * cancels the dialog. The view fields stay null until onCreate has run, so subclasses should touch
 * them only from initView or later.
 */
package lin.buyers.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import lin.buyers.R;

public abstract class ShareDialog extends Dialog{

    /**
     * The view fields are public and are filled only in onCreate. Subclasses read them in initView
     * to hide the buttons they do not support.
     */
    public ImageItemView mBtnWenXinFriend;

    public ImageItemView mBtnWeiXinMoment;

    public ImageItemView mBtnQQFriend;

    public ImageItemView mBtnQQMoment;

    public ImageItemView mBtnWeiBo;

    public ImageItemView mBtnWeiBoVideo;

    public ImageItemView mBtnToLink;

    public ImageItemView mBtnDetailLink;

    private Button mBtnCancel;

    public ImageItemView mBtnSaveImages;

    public View mLine;

    public HorizontalScrollView mShareOtherLayout;

    public ImageItemView mBtnShareAllOne;

    public ImageItemView mBtnShareAll;

    public ImageItemView mBtnSaveVideo;

    /**
     * Kept for the screen metrics read in setViewLocation and for subclasses, which use it to
     * start share activities.
     */
    public Activity activity;

    /**
     * This is a no-op by default. onCreate calls it after every view lookup and before any
     * listener is attached.
     */
    protected void initView(){}

    public ShareDialog(@NonNull Activity activity) {
        // The style resource is passed straight to Dialog, so window appearance such as background
        // and animation comes from that theme.
        super(activity, R.style.ShareViewDialogStyle);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must come before the findViewById calls, because lookups on a dialog with no
        // content view find nothing.
        setContentView(R.layout.share_dialog_view);
        mBtnWenXinFriend = (ImageItemView)findViewById(R.id.btn_share_to_friend);
        mBtnWeiXinMoment = (ImageItemView)findViewById(R.id.btn_share_to_moment);
        mBtnQQFriend = (ImageItemView)findViewById(R.id.btn_share_to_qq);
        mBtnQQMoment = (ImageItemView)findViewById(R.id.btn_share_to_qq_moment);
        mBtnWeiBo = (ImageItemView)findViewById(R.id.btn_share_to_weibo);
        mBtnWeiBoVideo = (ImageItemView)findViewById(R.id.btn_share_to_weibo_video);
        mBtnToLink = (ImageItemView)findViewById(R.id.share_to_link);
        mBtnCancel = (Button)findViewById(R.id.share_layout_cancel);
        mBtnDetailLink = (ImageItemView)findViewById(R.id.btn_share_link_to_moments);
        mBtnSaveImages = (ImageItemView)findViewById(R.id.save_image);
        mLine = (View)findViewById(R.id.share_line);
        mShareOtherLayout = (HorizontalScrollView)findViewById(R.id.share_other_layout);
        mBtnShareAllOne = (ImageItemView)findViewById(R.id.share_all1);
        mBtnShareAll = (ImageItemView)findViewById(R.id.share_all);
        mBtnSaveVideo = (ImageItemView) findViewById(R.id.save_video);

        // Hiding a button here does not skip its listener below. A button set to GONE still gets
        // one, but it cannot be tapped.
        initView();

        // Each listener is keyed by the button's label resource, which click() maps to one share
        // method.
        mBtnWenXinFriend.setListener(click(R.string.friends));
        mBtnWeiXinMoment.setListener(click(R.string.moments));
        mBtnQQFriend.setListener(click(R.string.qq));
        mBtnQQMoment.setListener(click(R.string.qzone));
        mBtnWeiBo.setListener(click(R.string.weibo));
        mBtnWeiBoVideo.setListener(click(R.string.weibo_video));
        mBtnToLink.setListener(click(R.string.copy_link));
        mBtnDetailLink.setListener(click(R.string.detail_link));
        mBtnSaveImages.setListener(click(R.string.save_image));
        mBtnShareAll.setListener(click(R.string.share_all));
        // Both share-all buttons use the same key, so either one runs shareAll.
        mBtnShareAllOne.setListener(click(R.string.share_all));
        mBtnSaveVideo.setListener(click(R.string.save_video));

        // Cancel is a plain Button, so it uses the standard View listener, not ImageItemView's own
        // callback interface.
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareDialog.this.cancel();
            }
        });

        // This runs after setContentView, so it adjusts the window of the dialog that was just set
        // up.
        setViewLocation();
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    // Maps the button's label resource to its share action, then closes the dialog.
    private lin.buyers.view.ImageItemView.OnClickListener click(final int type){
        lin.buyers.view.ImageItemView.OnClickListener clickListener =  new lin.buyers.view.ImageItemView.OnClickListener() {
            @Override
            public void onClick() {
                // A key with no matching case runs no action, but the dialog is still cancelled
                // below.
                switch (type){
                    case R.string.friends:
                    {
                        // The subclass receives these type strings verbatim: "friend" and
                        // "momonts" for the WeChat buttons, "qq" and "qzone" for QQ.
                        shareToWeiXin("friend");
                    }
                    break;
                    case R.string.moments:
                    {
                        shareToWeiXin("momonts");
                    }
                    break;
                    case R.string.qq:
                    {
                        shareToQQ("qq");
                    }
                    break;
                    case R.string.qzone:
                    {
                        shareToQQ("qzone");
                    }
                    break;
                    case R.string.weibo:
                    {
                        shareToWeiBo();
                    }
                    break;
                    case R.string.copy_link:
                    {
                        shareToLink();
                    }
                    break;
                    case R.string.detail_link:
                    {
                        shareDetailLink();
                    }
                    break;
                    case R.string.save_image:{
                        saveImages();
                    }
                    break;
                    case R.string.share_all:{
                        shareAll();
                    }
                    break;
                    case R.string.save_video:{
                        saveVideo();
                    }
                    break;
                    case R.string.weibo_video:{
                        shareToWeiBoVideo();
                    }break;
                }

                // This runs after every case, so the share method starts its work, such as
                // launching an activity or thread, before the dialog closes.
                ShareDialog.this.cancel();
            }
        };
        return clickListener;
    }

    /**
     * Subclasses must provide these four actions. The five methods below default to doing nothing,
     * so an unoverridden button just closes the dialog.
     */
    protected abstract void shareToWeiBo();
    protected abstract void shareToWeiXin(String type);
    protected abstract void shareToQQ(String type);
    protected abstract void shareAll();

    protected  void saveVideo(){}
    protected void shareToWeiBoVideo(){}
    protected void shareToLink(){}
    protected void shareDetailLink(){}
    protected void saveImages(){}

    // Places the dialog at the bottom of the screen with full width.
    private void setViewLocation()
    {
        DisplayMetrics dm=new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // On a 1080x1920 display, h is 1920. Using it as the y offset pushes the window as far
        // down as the display allows.
        int h=dm.heightPixels;

        Window mWindow=this.getWindow();
        // These are the window's own attributes, changed in place and then pushed through
        // onWindowAttributesChanged.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.x=0;
        lp.y=h;
        // Full width spans the screen, and wrap-content height sizes the window to the share
        // layout.
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        this.onWindowAttributesChanged(lp);
    }


}
