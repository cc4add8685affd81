/*
 * Settings screen with four switches mirrored from Global's preferences and a logout button.
 * onCreateView turns on each switch whose preference is set. onDestroy writes all four switch
 * states back to Global, so changes reach Global only when the fragment is destroyed. Logout
 * empties the stored user, flags the logout in Global, calls pop(0) on the navigation and posts a
 * LogoutEvent.
 */
package lin.buyers.mine;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.databinding.MineConfigViewBinding;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.form.Switch;
import lin.util.LocalStorage;

import org.greenrobot.eventbus.EventBus;

@BindCls(MineConfigViewBinding.class)
@NavTitle("设置")
@ResId(R.layout.mine_config_view)
public class MineConfigFragment extends BindFragment<MineConfigViewBinding> {
    private User user;

    @ViewById(R.id.mine_config_joinUserExperience)
    private Switch joinUserExperience;

    @ViewById(R.id.mine_config_costprice)
    private Switch costpriceSwitch;

    @ViewById(R.id.mine_config_withprice)
    private Switch priceSwitch;

    @ViewById(R.id.mine_config_withvideo)
    private Switch videoSwitch;

    @Click({R.id.mine_config_logout_button})
    public void onClick(View v) {
        // Empties the "user" entry in LocalStorage, the same key MineCuiyouOpenAccountFragment
        // reads its referrer from.
        LocalStorage.setItem("user", "");
        Global.install().setLogoutFromConfig(true);
        Nav.getNav(getContext()).pop(0);
        EventBus.getDefault().post(new LogoutEvent());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreateView() {
        super.onCreateView();
        user = Global.getLoginUser();
        getBinding().setGlobal(Global.install());
        getBinding().setLoginUser(user);

        // Switches are only turned on here; a false preference leaves the switch as the layout set
        // it.
        if (Global.install().isJoinUserExperience()) {
            joinUserExperience.setSwitch(true);
        }
        if (Global.install().isDisplayCostPrice()) {
            costpriceSwitch.setSwitch(true);
        }

        if (Global.install().isShareWithPrice()) {
            priceSwitch.setSwitch(true);
        }

        if (Global.install().isShareWithVideo()) {
            videoSwitch.setSwitch(true);
        }
    }

    @Override
    public void onDestroy() {
        // Every setting is written back on destroy, whether or not the user touched its switch.
        boolean isJoin = joinUserExperience.isSwitch();
        boolean isDisplay = costpriceSwitch.isSwitch();
        boolean isPrice = priceSwitch.isSwitch();
        boolean isVideo = videoSwitch.isSwitch();
        Global.install().setJoinUserExperience(isJoin);
        Global.install().setDisplayCostPrice(isDisplay);
        Global.install().setShareWithPrice(isPrice);
        Global.install().setShareWithVideo(isVideo);
        super.onDestroy();
    }

    @Override
    public MineConfigViewBinding getBinding() {
        return super.getBinding();
    }
}
