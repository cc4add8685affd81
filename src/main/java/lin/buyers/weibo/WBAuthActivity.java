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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SsoHandler(this).authorize(this);
    }

    @Override
    public void onSuccess() {
        Intent intent = new Intent(this, WBShareActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
