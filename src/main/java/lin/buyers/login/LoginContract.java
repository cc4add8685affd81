/*
 * Defines the login screen's contract: the presenter runs login, registration navigation and the
 * two option toggles, and the view shows messages, navigates and provides the Context the request
 * package needs.
 */
package lin.buyers.login;

import android.content.Context;

import lin.core.mvvm.BaseBindView;
import lin.core.mvvm.BasePresenter;

public interface LoginContract {
    interface LoginView extends BaseBindView<LoginPresenter, LoginViewModel, LoginHandler> {

        void gotoMain();
        void gotoRegister();
        void showText(String showText);


        Context getContext();
    }

    interface LoginPresenter extends BasePresenter<LoginView>{
        void login();
        void gotoRegister();
        void changeRememberMe();
        void changeAutoLogin();
    }



}
