/*
 * Forwards each action named in a layout to the matching presenter method, through the presenter
 * reference inherited from AbsActionHandler. It keeps no state or logic of its own.
 */
package lin.buyers.mine.modify;

import lin.core.mvvm.AbsActionHandler;

public class ModifyInfoHandler extends AbsActionHandler<ModifyInfoContract.ModifyInfoPresenter> {

    public void modifyPassword(){
        mPresenter.modifyPassword();
    }

    public void modifyNickName(){
        mPresenter.modifyNickName();
    }

    public void modifyWx(){
        mPresenter.modifyWx();
    }

    public void savePersonal(){
        mPresenter.savePersonal();
    }

    public void saveCompany(){
        mPresenter.saveCompany();
    }

    public void bankCardBinding(){
        mPresenter.bankCardBinding();
    }
}
