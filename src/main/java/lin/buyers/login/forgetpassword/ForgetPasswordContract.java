/*
 * Pairs a view that shows messages and exposes the send-code text view with a presenter that
 * offers sendCode and resetPassword and is bound to the view and the view model.
 */
package lin.buyers.login.forgetpassword;

import android.widget.TextView;

import lin.core.mvvm.BaseBindPresenter;
import lin.core.mvvm.BaseBindView;

public class ForgetPasswordContract {

    interface ForgetPasswordView extends BaseBindView<ForgetPasswordPresenter, ForgetPasswordViewModel, ForgetPasswordHandler> {
        void showText(String text);
        TextView getTextView();
    }

    interface ForgetPasswordPresenter extends BaseBindPresenter<ForgetPasswordView, ForgetPasswordViewModel> {

        void resetPassword();
        void sendCode();
    }
}
