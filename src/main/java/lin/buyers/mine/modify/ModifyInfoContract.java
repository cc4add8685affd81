/*
 * Defines the view and presenter interfaces that the modify-info screens share. The view supplies
 * a context and short messages, and the presenter offers one operation for each user action on
 * these screens.
 */
package lin.buyers.mine.modify;

import android.content.Context;

import lin.core.mvvm.BaseBindPresenter;
import lin.core.mvvm.BaseBindView;

public class ModifyInfoContract {

    interface ModifyInfoView extends BaseBindView<ModifyInfoPresenter, ModifyInfoViewModel, ModifyInfoHandler> {

        Context getContext();

        void showText(String msg);
    }

    interface ModifyInfoPresenter extends BaseBindPresenter<ModifyInfoView, ModifyInfoViewModel> {

        void modifyPassword();

        void modifyNickName();

        void modifyWx();

        void savePersonal();

        void saveCompany();

        void bankCardBinding();
    }
}
