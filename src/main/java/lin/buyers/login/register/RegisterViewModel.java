/*
 * Holds the five registration form fields that the layout binds to and RegisterPresenter reads.
 * Each getter is @Bindable. Each setter stores its value and then calls notifyPropertyChanged with
 * its own id, and the five ids are all different.
 */
package lin.buyers.login.register;

import android.databinding.Bindable;

import lin.core.mvvm.BaseViewModel;

/**
 * 注册视图模型
 */
public class RegisterViewModel extends BaseViewModel {
    private String phoneNumber;
    private String configCode;
    private String password;
    private String confirmPassword;
    /**
     * Optional in practice, because register sends it to the server without validation.
     */
    private String recommend;


    @Bindable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        notifyPropertyChanged(38);
    }

    @Bindable
    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
        notifyPropertyChanged(11);
    }

    @Bindable
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        notifyPropertyChanged(37);
    }

    @Bindable
    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
        notifyPropertyChanged(41);
    }
}
