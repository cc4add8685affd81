/*
 * Validates the entered credentials, sends the login request and, on success, saves the login
 * options and the user, installs identity headers for later requests and moves to the main screen.
 * Input comes from the view model and feedback goes through the view.
 */
package lin.buyers.login;

import java.util.List;

import lin.buyers.Global;
import lin.buyers.model.User;
import lin.buyers.pack.LoginPackage;
import lin.comm.http.HttpCommParams;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBaseBindPresenter;
import lin.util.LocalStorage;

public class LoginPresenter extends AbsBaseBindPresenter<LoginContract.LoginView, LoginViewModel> implements LoginContract.LoginPresenter {

    @Override
    public void login() {

        // Checks stop at the first missing field, so an empty username and password shows only the
        // username message.
        if(mViewModel.getUsername() == null || "".equals(mViewModel.getUsername())){
            mView.showText("请输入用户名");
            return;
        }

        if(mViewModel.getPassword() == null || "".equals(mViewModel.getPassword())){
            mView.showText("请输入密码");
            return;
        }

        LoginPackage pack = new LoginPackage();
        pack.setContext(mView.getContext());
        // Spaces are stripped only for the request: "ab c" is sent as "abc", while the stored
        // username keeps the text as typed.
        pack.setUserName(mViewModel.getUsername().replaceAll(" ", ""));
        pack.setPassword(mViewModel.getPassword());
        pack.setRoleName("WS");    //固定写死
        HttpCommParams params = pack.getCommParams();
        // Sets the timeout on this package's params to 20000 before sending.
        params.setTimeout(20000);

        HttpCommunicate.request(pack, new ResultListener<Object>() {

            @Override
            public void result(Object obj, List<lin.comm.http.Error> warning) {
                LocalStorage.setItem("username", mViewModel.getUsername());
                // The password is kept only for 记住密码 and 自动登录, the two that read it again.
                LocalStorage.setItem("password", mViewModel.isRememberMe() || mViewModel.isAutoLogin() ? mViewModel.getPassword() : null);
                LocalStorage.setItem("isAutoLogin", mViewModel.isAutoLogin());
                LocalStorage.setItem("isRememberMe", mViewModel.isRememberMe());
                Global.install().setLogoutFromConfig(false);
                // The whole response object is stored under "user" before it is cast.
                LocalStorage.setItem("user", obj);
                User loginUser = (User) obj;
                // With a user, three headers identify it by name, id and role; without one, only
                // the typed username is sent as a header.
                if(loginUser != null){
                    //以后请求的时候请求头需要带的参数
                   HttpCommunicate.addHeader("app.username",loginUser.getUserName());
                   HttpCommunicate.addHeader("app.uid",""+loginUser.getId());
                   HttpCommunicate.addHeader("app.role",loginUser.getUserRole());
                }else{
                    HttpCommunicate.addHeader("app.username",mViewModel.getUsername());
                }
                Global.setIsLogin(true);
                mView.gotoMain();
            }

            @Override
            public void fault(lin.comm.http.Error error) {}
        });
    }

    @Override
    public void gotoRegister() {
        mView.gotoRegister();
    }

    @Override
    public void changeRememberMe() {
        // Toggling goes through the view model setters, which also keep the two options linked and
        // persist them.
        mViewModel.setRememberMe(!mViewModel.isRememberMe());
    }

    @Override
    public void changeAutoLogin() {
        mViewModel.setAutoLogin(!mViewModel.isAutoLogin());
    }


}
