/*
 * Holds login form state for data binding and keeps the remember-me and auto-login options linked
 * and persisted. Both flags are read from local storage when the object is built, and each setter
 * writes its flag back at once.
 */
package lin.buyers.login;

import android.databinding.Bindable;

import lin.buyers.Util;
import lin.core.mvvm.BaseViewModel;
import lin.util.LocalStorage;

public class LoginViewModel extends BaseViewModel {

    public LoginViewModel() {
        super();
        // Field initializers run before this body, so rememberMe already holds the stored flag;
        // the saved username and password are restored only when it was true.
        if(rememberMe) {
            setUsername(Util.null2String(LocalStorage.getItem("username")));
            setPassword(Util.null2String(LocalStorage.getItem("password")));
        }
    }


    private String username;

    private String password;

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        this.notifyPropertyChanged(47);
    }

    private boolean autoLogin = LocalStorage
            .getItem("isAutoLogin", Boolean.FALSE).booleanValue();

    @Bindable
    public boolean isAutoLogin() {
        return this.autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
        this.notifyPropertyChanged(2);
        // Turning auto-login on forces remember-me on; that call does not recurse back, since
        // setRememberMe only touches auto-login when given false.
        if (autoLogin) {
            this.setRememberMe(true);
        }
        LocalStorage.setItem("isAutoLogin", autoLogin);
    }

    private boolean rememberMe = LocalStorage
            .getItem("isRememberMe", Boolean.FALSE).booleanValue();

    @Bindable
    public boolean isRememberMe() {
        return rememberMe;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
        this.notifyPropertyChanged(42);
        // Turning remember-me off also turns auto-login off, so through these setters auto-login
        // cannot stay on without remember-me; setAutoLogin(false) does not call back.
        if (!rememberMe) {
            this.setAutoLogin(false);
        }
        LocalStorage.setItem("isRememberMe", rememberMe);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        this.notifyPropertyChanged(37);
    }
}
