/*
 * Receives layout actions through the binding and forwards resetPassword and sendCode unchanged to
 * the presenter it holds.
 */
package lin.buyers.login.forgetpassword;

import lin.core.mvvm.AbsActionHandler;

public class ForgetPasswordHandler extends AbsActionHandler<ForgetPasswordContract.ForgetPasswordPresenter> {
    public void resetPassword() {
        mPresenter.resetPassword();
    }

    public void sendCode() {
        mPresenter.sendCode();
    }
}
