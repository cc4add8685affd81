/*
 * Starts Weibo single sign-on as soon as the activity is created, passing itself as the listener.
 * The SDK reports back through onActivityResult, which must be forwarded to the SsoHandler for the
 * listener to fire. On success, the extras of the launching intent are forwarded unchanged to
 * WBShareActivity, and this activity closes.
 */
package lin.buyers.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

/**
 * 微博授权: 授权后把收到的 extras(text, images, sn, video) 原样交给 WBShareActivity 分享, 然后关闭
 */
public class WBAuthActivity extends Activity implements WbAuthListener {

    private SsoHandler mSsoHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSsoHandler = new SsoHandler(this);
        mSsoHandler.authorize(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler is created in onCreate; the check only guards a result that arrives before
        // that.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(this, WBShareActivity.class);
        // Copies every extra of the intent that started this activity, so the share screen gets
        // the same text, images and other values.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
