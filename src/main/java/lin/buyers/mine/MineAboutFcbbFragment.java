/*
 * Shows the about page by binding the current logged-in user into the about-view data binding;
 * super.onCreateView runs first so the binding exists before setUser is called.
 */
package lin.buyers.mine;

import lin.buyers.Global;
import lin.buyers.databinding.MineInfoAboutFcbbViewBinding;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;

@BindCls(MineInfoAboutFcbbViewBinding.class)
@NavTitle("关于翡翠吧吧")
public class MineAboutFcbbFragment extends BindFragment<MineInfoAboutFcbbViewBinding> {

    @Override
    protected void onCreateView() {
        super.onCreateView();
        User user = Global.getLoginUser();
        getBinding().setUser(user);
    }
}
