/*
 * Hosts the registration screen. It wires the annotated handler and view model into the layout
 * binding and gives the presenter a toast-based showText and the send-code text view. When the
 * view is rebuilt while a registration countdown is still running in Global, it replaces that
 * timer with one that continues from the remaining time on this view.
 */
package lin.buyers.login.register;

import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.databinding.LoginRegisterViewBinding;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

/**
 * 注册碎片
 */
@BindCls(LoginRegisterViewBinding.class)
@ViewModel(RegisterViewModel.class)
@Handler(RegisterHandler.class)
@Presenter(RegisterPresenter.class)
@View
@NavTitle("注册")
public class RegisterFragment extends BindFragment<LoginRegisterViewBinding> implements RegisterContract.RegisterView {

    private RegisterViewModel mViewModel;
    private RegisterHandler mHandler;
    private RegisterContract.RegisterPresenter mPresenter;
    @ViewById(R.id.register_configcode_click) private TextView configCodeText;

    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setHandler(RegisterHandler handler) {
        this.mHandler = handler;
    }

    @Override
    public void setPresenter(RegisterContract.RegisterPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onCreateView() {
        // The setters must already have run, or the binding receives null.
        getBinding().setHandler(mHandler);
        getBinding().setVm(mViewModel);
        // Both conditions are needed: a stored timer and time still remaining. After onFinish the
        // remaining time is 0, so nothing is restored.
        if (Global.getCountDownTimer()!=null && Global.getMillisUntilFinished()!=0) {
            // The old timer is cancelled first so that only one timer keeps updating the label and
            // Global.
            Global.getCountDownTimer().cancel();
            configCodeText.setClickable(false);
            // Starts from the stored remainder: with 23400 ms left it runs 23.4 s more, showing 23
            // first and then lower whole seconds until the retry label appears.
            CountDownTimer timer = new CountDownTimer(Global.getMillisUntilFinished(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    configCodeText.setText(millisUntilFinished / 1000 + "秒后可重发");
                    Global.setMillisUntilFinished(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    configCodeText.setText("重新获取");
                    configCodeText.setClickable(true);
                    Global.setMillisUntilFinished(0L);
                }
            };
            // Replacing Global's timer lets the next rebuild cancel this one in turn.
            Global.setCountDownTimer(timer);
            timer.start();
        }
    }

    @Override
    public TextView getConfigCodeText() {
        return configCodeText;
    }

    @Override
    public void showText(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }
}
