/*
 * Screen for editing the Wx number. Its annotations name the binding, handler, presenter and view
 * model classes, and the setters below receive the instances.
 */
package lin.buyers.mine.modify;

import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.databinding.MineInfoModifyWxViewBinding;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

@BindCls(MineInfoModifyWxViewBinding.class)
@NavTitle("修改微信号")
@Handler(ModifyInfoHandler.class) @Presenter(ModifyInfoPresenter.class) @View @ViewModel(ModifyInfoViewModel.class)
public class ModifyInfoWXFragment extends BindFragment<MineInfoModifyWxViewBinding> implements ModifyInfoContract.ModifyInfoView{

    private ModifyInfoViewModel model;
    private ModifyInfoHandler mHandler;
    private ModifyInfoContract.ModifyInfoPresenter presenter;

    @Override
    protected void onCreateView() {
        // Relies on model and mHandler having been set through setViewModel and setHandler by this
        // point.
        super.onCreateView();
        User user = Global.getLoginUser();
        // User name and true name are filled in as well because saveAll always sends them.
        model.setModifyUserName(user.getUserName());
        model.setModifyTrueName(user.getTrueName());
        model.setModifyWxNumber(user.getWS());
        getBinding().setHandler(mHandler);
        getBinding().setVm(model);
    }

    @Override
    public void showText(String text) {
        // Every presenter message is shown as a short toast.
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setViewModel(ModifyInfoViewModel viewModel) {
        model = viewModel;
    }

    @Override
    public void setHandler(ModifyInfoHandler handler) {
        mHandler = handler;
    }

    @Override
    public void setPresenter(ModifyInfoContract.ModifyInfoPresenter presenter) {
        this.presenter = presenter;
    }

}
