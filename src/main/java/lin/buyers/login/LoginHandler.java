/*
 * Forwards each layout action unchanged to the login presenter, so the binding reaches the
 * presenter only through these four methods.
 */
package lin.buyers.login;

import lin.core.mvvm.AbsActionHandler;

public class LoginHandler extends AbsActionHandler<LoginContract.LoginPresenter>{
    public void login(){
        mPresenter.login();
    }

    public void gotoRegister(){
        mPresenter.gotoRegister();
    }

    public void changeRememberMe(){
        mPresenter.changeRememberMe();
    }

    public void changeAutoLogin(){
        mPresenter.changeAutoLogin();
    }
}
