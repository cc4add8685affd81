/*
 * Login screen that binds a handler and view model into the layout and carries out navigation
 * asked for by the presenter. The three setters receive the presenter, view model and handler, and
 * onCreateView then puts the handler and view model into the binding, so they must be set before
 * it runs. A tap on register goes handler to presenter and back to gotoRegister here, while
 * forgot-password opens its screen directly.
 */
package lin.buyers.login;

import android.widget.Toast;

import lin.buyers.BuyersActivity;
import lin.buyers.R;
import lin.buyers.databinding.LoginViewBinding;
import lin.buyers.login.forgetpassword.ForgetPasswordFragment;
import lin.buyers.login.register.RegisterFragment;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

@BindCls(LoginViewBinding.class)
@Handler(LoginHandler.class)
@Presenter(LoginPresenter.class)
@View
@ViewModel(LoginViewModel.class)
public class LoginFragment extends BindFragment<LoginViewBinding> implements LoginContract.LoginView {
    private LoginContract.LoginPresenter mPresenter;
    private LoginViewModel mViewModel;
    private LoginHandler mHandler;

    @Override
    public void showText(String showText) {
        Toast.makeText(getContext(),showText, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreateView(){
        getBinding().setHandler(mHandler);
        getBinding().setVm(mViewModel);
    }

    @Override
    public void gotoMain() {
        // Relies on the host activity being a BuyersActivity; the cast throws otherwise.
        BuyersActivity activity = (BuyersActivity) getActivity();
        activity.gotoMain();
    }

    @Override
    public void gotoRegister() {
        Nav.push(this.getActivity(), RegisterFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {
                // The register screen reports success as a first result whose string form is "1";
                // any other value, or no result, shows nothing.
                if (result != null && result.length > 0) {
                    String resultStr = result[0].toString();
                    if ("1".equals(resultStr)) {
                        Toast.makeText(getContext(),"注册成功", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, new Object[]{});
    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        this.mViewModel=viewModel;
    }

    @Override
    public void setHandler(LoginHandler handler) {
        this.mHandler=handler;
    }
    @Click(R.id.login_register)
    private void register() {
        // Goes through the handler and presenter, which call back gotoRegister on this fragment.
        mHandler.gotoRegister();
    }

    @Click(R.id.login_forget_password)
    private void forgetPassword() {
        Nav.push(getActivity(), ForgetPasswordFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {

            }
        }, new Object[]{});
    }
}
