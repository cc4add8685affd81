/*
 * Binds the User passed as the first navigation argument, then opens one editing page per tapped
 * row. Each page is pushed with a result callback that rebinds from Global.getLoginUser(). This
 * screen therefore shows whatever user the child page leaves there.
 */
package lin.buyers.mine.modify;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.adress.ReceiveAddressManageFragment;
import lin.buyers.adress.SendInfoManageFragment;
import lin.buyers.databinding.MineResetInfoViewBinding;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;

/**
 * 个人资料：昵称、微信号、密码、身份认证、银行卡、收货地址，代理(isDL)另有发货人信息。
 * 打开时第一个导航参数是当前用户。子页面保存后把用户写回本地存储，返回时重新读取刷新本页。
 */
@NavTitle("个人资料")
@BindCls(MineResetInfoViewBinding.class)
public class ModifyInfoFragment extends BindFragment<MineResetInfoViewBinding> {

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The args must be non-empty with a User first, otherwise this throws
        // ArrayIndexOutOfBoundsException or ClassCastException.
        getBinding().setUser((User) Nav.getNav(this).getArgs()[0]);
    }

    @Click(R.id.reset_info_nick_segue)
    private void toNickName() {
        open(ModifyInfoNickNameFragment.class);
    }

    @Click(R.id.reset_info_weixin_segue)
    private void toWeixin() {
        open(ModifyInfoWXFragment.class);
    }

    @Click(R.id.reset_info_password_segue)
    private void toPassword() {
        open(ModifyInfoPasswordFragment.class);
    }

    @Click(R.id.reset_info_shenfen_segue)
    private void toIdentity() {
        open(IndentityFragment.class);
    }

    @Click(R.id.reset_info_bank_card_segue)
    private void toBankCard() {
        open(BankCardBindingFragment.class);
    }

    @Click(R.id.reset_info_received_goods_segue)
    private void toReceiveAddress() {
        open(ReceiveAddressManageFragment.class);
    }

    @Click(R.id.reset_info_send_goods_segue)
    private void toSendInfo() {
        open(SendInfoManageFragment.class);
    }

    /**
     * The callback ignores the values passed back and rereads the login user every time, so the
     * screen refreshes even when the child page returns nothing.
     */
    private void open(Class<?> cls) {
        Nav.push(getActivity(), cls, new Nav.Result() {
            @Override
            public void result(Object... result) {
                getBinding().setUser(Global.getLoginUser());
            }
        });
    }
}
