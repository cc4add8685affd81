/*
 * Nickname editing screen. onCreateView copies the logged-in user's true name, user name and
 * nickname into the shared view model, then binds the handler and model to the layout. The handler
 * forwards actions to the presenter's modifyNickName. The model and handler arrive through the
 * setters, which must have run before onCreateView reads them.
 */
package lin.buyers.mine.modify;

import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.databinding.MineInfoNickNameViewBinding;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

/**
 * @Description: 修改昵称
 */
@NavTitle("修改昵称")
@BindCls(MineInfoNickNameViewBinding.class)
@Handler(ModifyInfoHandler.class)
@ViewModel(ModifyInfoViewModel.class)
@Presenter(ModifyInfoPresenter.class)
@View
public class ModifyInfoNickNameFragment extends BindFragment<MineInfoNickNameViewBinding>
    implements ModifyInfoContract.ModifyInfoView {

    private ModifyInfoHandler mHandler;
    private ModifyInfoViewModel model;
    private ModifyInfoContract.ModifyInfoPresenter presenter;

    /**
     * The nickname is copied in so the form starts with the current value. The other two names
     * fill the remaining model fields the presenter works with.
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        User user = Global.getLoginUser();
        model.setModifyTrueName(user.getTrueName());
        model.setModifyUserName(user.getUserName());
        model.setModifyNickName(user.getNickName());
        getBinding().setHandler(mHandler);
        getBinding().setVm(model);
    }

    @Override
    public void showText(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setViewModel(ModifyInfoViewModel modifyInfoViewModel) {
        model = modifyInfoViewModel;
    }

    @Override
    public void setHandler(ModifyInfoHandler modifyInfoHandler) {
        mHandler = modifyInfoHandler;
    }

    @Override
    public void setPresenter(ModifyInfoContract.ModifyInfoPresenter modifyInfoPresenter) {
        presenter = modifyInfoPresenter;
    }
}
