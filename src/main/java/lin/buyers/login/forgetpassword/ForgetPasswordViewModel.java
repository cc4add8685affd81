/*
 * Holds the four strings typed on the reset-password screen: phone, configCode, password and
 * confimPassword.
 */
package lin.buyers.login.forgetpassword;

import lin.core.mvvm.BaseViewModel;

/**
 * 找回密码视图模型。四个输入框经双向绑定写进来，presenter 只读取，所以不发属性变更通知。
 */
public class ForgetPasswordViewModel extends BaseViewModel {
    /**
     * Each field stays null until its setter runs, so readers must handle null as well as empty
     * text.
     */
    private String phone;
    private String configCode;
    private String password;
    private String confimPassword;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getConfigCode() {
        return configCode;
    }

    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfimPassword() {
        return confimPassword;
    }

    public void setConfimPassword(String confimPassword) {
        this.confimPassword = confimPassword;
    }
}
