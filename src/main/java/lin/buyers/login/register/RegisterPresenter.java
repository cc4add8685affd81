/*
 * Validates the registration form from the view model and sends the code and registration
 * requests. sendCode keeps its countdown and request timestamp in Global, which is the same state
 * RegisterFragment reads to restore the countdown. register sends that timestamp back with the
 * account fields. The isSubmit flag blocks a second code request while one is pending.
 */
package lin.buyers.login.register;

import android.os.CountDownTimer;

import java.util.Date;
import java.util.List;

import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.Util;
import lin.buyers.pack.GetConfigCodePackage;
import lin.buyers.pack.RegisterPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.Nav;
import lin.core.mvvm.AbsBaseBindPresenter;

public class RegisterPresenter extends AbsBaseBindPresenter<RegisterContract.RegisterView, RegisterViewModel> implements RegisterContract.RegisterPresenter {

    /**
     * 防止重复提交
     */
    private boolean isSubmit = false;

    @Override
    public void sendCode() {
        // A pending request, or a countdown with time left (nonzero in Global), ends the call
        // silently.
        if (isSubmit) {
            return;
        }
        if (Global.getMillisUntilFinished() != 0) {
            return;
        }

        if (!Util.isPhoneNumber(mViewModel.getPhoneNumber())) {
            mView.showText("手机号码格式错误");
            return;
        }
        isSubmit = true;
        CountDownTimer timer = Global.getCountDownTimer();
        // The check above already returned on nonzero time, so this branch always runs here, and a
        // fresh 60-second timer replaces any stored one.
        if (timer == null || Global.getMillisUntilFinished() == 0) {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                        // A tick with 42300 ms left shows 42 and stores 42300, so later sendCode
                        // calls return early until onFinish writes 0.
                        mView.getConfigCodeText().setText((millisUntilFinished / 1000) + "秒后可重发");
                        Global.setMillisUntilFinished(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                        mView.getConfigCodeText().setText("重新获取");
                        Global.setMillisUntilFinished(0L);
                }
            };
            Global.setCountDownTimer(timer);
            timer.start();
        }
        // The millisecond time becomes the random code of this request and is kept in Global for
        // register to resend.
        Long timestamp = new Date().getTime();
        GetConfigCodePackage pack = new GetConfigCodePackage();
        pack.setPhone(mViewModel.getPhoneNumber());
        pack.setRandomCode("" + timestamp);
        Global.setRandomCode(timestamp);
        //发送验证码请求
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warning) {
                // Clearing the flag in both callbacks allows the next send once the countdown has
                // also ended.
                isSubmit = false;
                mView.showText("验证码已发送");
            }

            @Override
            public void fault(Error error) {
                isSubmit = false;
                mView.showText("验证码发送失败，请重试");
            }
        });
    }

    @Override
    public void register() {
        // Checks stop at the first failure: phone format, code format, password, confirmation,
        // then equality. The recommender field is sent without any check.
        if (!Util.isPhoneNumber(mViewModel.getPhoneNumber())) {
            mView.showText("请填写正确的手机号码");
            return;
        }
        if (!Util.isConfigCode(mViewModel.getConfigCode())) {
            mView.showText("请填写正确的验证码");
            return;
        }
        if (mViewModel.getPassword() == null || "".equals(mViewModel.getPassword())) {
            mView.showText("请输入密码");
            return;
        }
        if (mViewModel.getConfirmPassword() == null || "".equals(mViewModel.getConfirmPassword())) {
            mView.showText("请输入确认密码");
            return;
        }

        if (!mViewModel.getConfirmPassword().equals(mViewModel.getPassword())) {
            mView.showText("两次输入密码不一致");
            return;
        }
        isSubmit = true;
        RegisterPackage pack = new RegisterPackage();
        pack.setContext(getContext());
        // Reuses the timestamp from the last sendCode, so the registration carries the same random
        // code as the code request.
        pack.setRandomCode("" + Global.getRandomCode());
        pack.setConfigCode(mViewModel.getConfigCode());
        pack.setPassword(mViewModel.getPassword());
        pack.setUserfrom(Constants.CHANNEL);
        // The phone number doubles as the username, and the channel constant fills userfrom.
        pack.setUsername(mViewModel.getPhoneNumber());
        pack.setRecusername(mViewModel.getRecommend());
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warning) {
                // Success shows no message and pops one level off the navigator.
                Nav.getNav(getContext()).pop(1);
            }

            @Override
            public void fault(Error error) {
                isSubmit = false;
                // The server's message is shown only when it is present and non-empty; the pop(0)
                // call runs either way.
                if (error != null && error.getMessage() != null && !"".equals(error.getMessage())) {
                    mView.showText(error.getMessage());
                }
                Nav.getNav(getContext()).pop(0);
            }
        });
    }
}
