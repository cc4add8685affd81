/*
 * Builds the main tab bar from the tab_view layout, wires one tab to share a link to WeChat, and
 * shows or hides two tabs based on the logged-in user's role flags. onCreateView reads
 * Global.getLoginUser() several times without a null check, so it needs a logged-in user.
 * shareWxStation accepts a null user and falls back to a generic title and a link without an id.
 */
package lin.buyers.main;

import android.text.TextUtils;
import android.view.View;

import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.WeixinUtils;
import lin.core.ResFragment;
import lin.core.TabBarItem;
import lin.core.annotation.ResId;

@ResId(R.layout.tab_view)
public class MainFragment extends ResFragment {
    @Override
    protected void onCreateView() {
        TabBarItem item = (TabBarItem) getView().findViewById(R.id.tab_weizhan_share);
        if (item != null) {
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareWxStation();
                }
            });
        }

        TabBarItem item2 = (TabBarItem) getView().findViewById(R.id.tab_weiketang);
        // A seller hides only the classroom tab, and a user for whom isCY() is true hides both
        // tabs; anyone else sees both, which undoes any earlier hiding.
        if (Global.getLoginUser().isSeller()) {
            item2.setVisibility(View.GONE);
        } else if (Global.getLoginUser().isCY()) {
            item.setVisibility(View.GONE);
            item2.setVisibility(View.GONE);
        }else {
            item.setVisibility(View.VISIBLE);
            item2.setVisibility(View.VISIBLE);
        }
    }

    private void shareWxStation() {
        String title;
        // A missing user or an empty nick name both fall back to the bare platform title;
        // otherwise the nick name is put before it.
        if (Global.getLoginUser() == null || TextUtils.isEmpty(Global.getLoginUser().getNickName())) {
            title = "翡翠货源平台";
        } else {
            title = Global.getLoginUser().getNickName() + "翡翠货源平台";
        }
        // The shared link is WEIZHAN_URL with the user's id appended when there is a user, sent to the "friend" target.
        WeixinUtils.shareLink(getActivity(), title, Constants.WEIZHAN_URL + (Global.getLoginUser() == null ? "" : Global.getLoginUser().getId()), "保证A货，假一罚十！工厂货源，比市场价至少便宜50%，全场包邮。", "friend");
    }

}
