package lin.buyers.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.R;
import lin.core.ResFragment;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;

/**
 * 我的二维码：显示登录用户的微站推广链接（与"微站分享"相同：WEIZHAN_URL 加用户 id），可复制。
 */
@NavTitle("我的二维码")
@ResId(R.layout.mine_erweima_view)
public class MineErWeiMaFragment extends ResFragment {

    @ViewById(R.id.mine_erweima_link)
    private TextView mLink;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        mLink.setText(Constants.WEIZHAN_URL + Global.getLoginUser().getId());
    }

    @Click(R.id.mine_erweima_copy)
    private void copyLink() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", mLink.getText()));
        Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }
}
