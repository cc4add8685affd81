/*
 * Password change screen. onCreateView copies the logged-in user's true name and user name into
 * the shared view model, then binds the handler and model to the layout. The handler forwards the
 * change to the presenter's modifyPassword. The setters must have supplied the model and handler
 * before onCreateView reads them.
 */
package lin.buyers.mine.modify;

import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.databinding.MineInfoUpdatePasswordViewBinding;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

/**
 * @Description: 修改密码
 */
@NavTitle("修改密码")
@BindCls(MineInfoUpdatePasswordViewBinding.class)
@Handler(ModifyInfoHandler.class)
@ViewModel(ModifyInfoViewModel.class)
@Presenter(ModifyInfoPresenter.class)
@View
public class ModifyInfoPasswordFragment extends BindFragment<MineInfoUpdatePasswordViewBinding>
        implements ModifyInfoContract.ModifyInfoView{

    private ModifyInfoContract.ModifyInfoPresenter mPresenter;
    private ModifyInfoViewModel model;
    private ModifyInfoHandler handler;


    /**
     * Only the two name fields are preset here. The password fields start empty and are filled
     * through the binding.
     */
    @Override
    protected void onCreateView() {
        super.onCreateView();
        User user = Global.getLoginUser();
        model.setModifyTrueName(user.getTrueName());
        model.setModifyUserName(user.getUserName());
        getBinding().setHandler(handler);
        getBinding().setVm(model);

    }

    @Override
    public void setViewModel(ModifyInfoViewModel modifyInfoViewModel) {
        model = modifyInfoViewModel;
    }

    @Override
    public void setHandler(ModifyInfoHandler modifyInfoHandler) {
        handler = modifyInfoHandler;
    }

    @Override
    public void setPresenter(ModifyInfoContract.ModifyInfoPresenter modifyInfoPresenter) {
        mPresenter = modifyInfoPresenter;
    }

    /**
     * Shows presenter messages as a short toast using this fragment's context.
     */
    @Override
    public void showText(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }



}
