/*
 * Validates the forgot-password form held in the view model and sends two requests. sendCode
 * checks the phone number, starts a 60-second countdown on the view's send-code text and requests
 * a code, keeping that request's timestamp in Global. resetPassword checks every field and then
 * sends the same timestamp along with the phone, code and new password. Countdown progress lives
 * in Global, so it outlives this presenter. Validation errors and request results reach the user
 * through showText.
 */
package lin.buyers.login.forgetpassword;

import android.os.CountDownTimer;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import lin.buyers.Global;
import lin.buyers.Util;
import lin.buyers.pack.ForgetPasswordPackage;
import lin.buyers.pack.GetConfigCodePackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.Nav;
import lin.core.mvvm.AbsBaseBindPresenter;

public class ForgetPasswordPresenter extends AbsBaseBindPresenter<ForgetPasswordContract.ForgetPasswordView, ForgetPasswordViewModel> implements ForgetPasswordContract.ForgetPasswordPresenter {

    @Override
    public void sendCode() {
        if (TextUtils.isEmpty(mViewModel.getPhone())) {
            mView.showText("请输入手机号");
        } else if (!Util.isPhoneNumber(mViewModel.getPhone())) {
            mView.showText("手机号码格式错误");
        } else if (lin.buyers.Global.getmFinishTime() == 0) {

            // Reached only when Global's finish time is 0, meaning no countdown is running, so
            // tapping again during a countdown sends nothing and shows nothing.
            CountDownTimer c = lin.buyers.Global.getTimer();
            if (c==null || lin.buyers.Global.getmFinishTime() == 0) {
                // Runs 60000 ms with 1000 ms ticks. A tick with 42300 ms left shows 42 and stores
                // 42300 in Global, which keeps the branch above closed until onFinish resets the
                // value to 0.
                CountDownTimer timer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mView.getTextView().setText((millisUntilFinished / 1000) + "s后重新发送");
                        // The send-code view stays unclickable for the whole countdown; onFinish
                        // makes it clickable again and shows the retry label.
                        mView.getTextView().setClickable(false);
                        lin.buyers.Global.setmFinishTime(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        mView.getTextView().setText("重新获取");
                        mView.getTextView().setClickable(true);
                        lin.buyers.Global.setmFinishTime(0L);
                    }
                };
                // Stored in Global so the timer is reachable beyond this presenter instance.
                lin.buyers.Global.setTimer(timer);
                timer.start();
            }

            // The current millisecond time becomes this request's random code, and the same value
            // is kept in Global so resetPassword can send it again.
            Long timestamp = new Date().getTime();
            GetConfigCodePackage pack = new GetConfigCodePackage();
            pack.setPhone(mViewModel.getPhone());
            pack.setRandomCode("" + timestamp);
            lin.buyers.Global.setTimerRandomCode(timestamp);
            HttpCommunicate.request(pack, new ResultListener<Object>() {
                @Override
                public void result(Object o, List<Error> warning) {
                    // Both callbacks only report to the user; the countdown keeps running even
                    // when the request fails.
                    mView.showText("验证码已发送");
                }

                @Override
                public void fault(Error error) {
                    mView.showText("验证码发送失败，请重试");
                }
            });
        }
    }

    @Override
    public void resetPassword() {
        // Stops at the first failed check: phone present, phone well formed, code present,
        // password present, confirmation present, then both passwords equal.
        if (TextUtils.isEmpty(mViewModel.getPhone())) {
            mView.showText("请输入手机号");
        } else if (!Util.isPhoneNumber(mViewModel.getPhone())) {
            mView.showText("手机号码格式错误");
        } else if (TextUtils.isEmpty(mViewModel.getConfigCode())) {
            mView.showText("请输入验证码");
        } else if (TextUtils.isEmpty(mViewModel.getPassword())) {
            mView.showText("请输入密码");
        } else if (TextUtils.isEmpty(mViewModel.getConfimPassword())) {
            mView.showText("请再次输入密码");
        } else if (!mViewModel.getPassword().equals(mViewModel.getConfimPassword())) {
            mView.showText("两次输入的密码不一致");
        } else {
            ForgetPasswordPackage pack = new ForgetPasswordPackage();
            pack.setPhone(mViewModel.getPhone());
            pack.setConfigCode(mViewModel.getConfigCode());
            pack.setPassword(mViewModel.getPassword());
            // Reuses the timestamp that sendCode stored in Global, so this request carries the
            // same random code as the code request.
            pack.setRandomCode("" + lin.buyers.Global.getTimerRandomCode());
            pack.setContext(mView.getContext());
            HttpCommunicate.request(pack, new ResultListener<Object>() {
                @Override
                public void result(Object o, List<Error> warning) {
                    mView.showText("密码修改成功");
                    // On success the navigator pops one level, leaving this screen.
                    Nav.getNav(getContext()).pop(1);
                }

                @Override
                public void fault(Error error) {
                    mView.showText("密码修改失败");
                }
            });
        }

    }
}
