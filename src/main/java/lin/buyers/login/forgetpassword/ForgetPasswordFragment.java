/*
 * Hosts the forgot-password screen. Its annotations name the binding, view model, handler and
 * presenter classes, and the setters store the objects handed in. onCreateView then passes the
 * handler and view model to the layout binding. The presenter reports back through showText, which
 * shows a short toast, and through getTextView, which returns the send-code view it counts down
 * on.
 */
package lin.buyers.login.forgetpassword;

import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.LoginForgetPasswordViewBinding;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.ViewModel;

@BindCls(LoginForgetPasswordViewBinding.class)
@ViewModel(ForgetPasswordViewModel.class)
@Handler(ForgetPasswordHandler.class)
@Presenter(ForgetPasswordPresenter.class)
@NavTitle("忘记密码")
public class ForgetPasswordFragment extends BindFragment<LoginForgetPasswordViewBinding> implements ForgetPasswordContract.ForgetPasswordView {

    private ForgetPasswordViewModel viewModel;
    private ForgetPasswordHandler mHandler;
    private ForgetPasswordPresenter presenter;
    @ViewById(R.id.forget_password_configcode_click) private TextView mSendCode;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        // The setters must already have run by this point, or the binding receives a null handler
        // or view model.
        getBinding().setHandler(mHandler);
        getBinding().setVm(viewModel);
    }

    @Override
    public void setViewModel(ForgetPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setHandler(ForgetPasswordHandler handler) {
        mHandler = handler;
    }

    @Override
    public void setPresenter(ForgetPasswordContract.ForgetPasswordPresenter presenter) {
        // The cast needs the concrete ForgetPasswordPresenter class of this package; any other
        // implementation of the contract interface throws ClassCastException.
        this.presenter = (ForgetPasswordPresenter) presenter;
    }

    @Override
    public void showText(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public TextView getTextView() {
        return mSendCode;
    }
}
