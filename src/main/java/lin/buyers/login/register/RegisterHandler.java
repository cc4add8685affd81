/*
 * Forwards the layout binding's sendCode and register actions straight to the registration
 * presenter it holds.
 */
package lin.buyers.login.register;

import lin.core.mvvm.AbsActionHandler;

public class RegisterHandler extends AbsActionHandler<RegisterContract.RegisterPresenter> {

    public void sendCode() {
        mPresenter.sendCode();
    }

    public void register() {
        mPresenter.register();
    }
}
