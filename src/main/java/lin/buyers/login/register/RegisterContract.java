package lin.buyers.login.register;

import android.widget.TextView;

import lin.core.mvvm.BaseBindView;
import lin.core.mvvm.BasePresenter;

/**
 * 此类是对注册   的“视图-中介-业务”抽象
 */
public class RegisterContract {

    /**
     * 注册视图
     */
    interface RegisterView extends BaseBindView<RegisterPresenter, RegisterViewModel, RegisterHandler> {
        /**
         * 获取 验证码 文本框
         */
        TextView getConfigCodeText();

        /**
         * 显示信息
         */
        void showText(String msg);
    }

    /**
     * 注册中介
     */
    interface RegisterPresenter extends BasePresenter<RegisterView> {

        /**
         * 发送验证码
         */
        void sendCode();

        /**
         * 注册
         */
        void register();
    }
}
