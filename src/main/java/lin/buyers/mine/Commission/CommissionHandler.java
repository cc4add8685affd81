package lin.buyers.mine.Commission;

import lin.core.mvvm.AbsActionHandler;

/**
 * Forwards each screen action to the presenter, one method per call, with no logic of its own; the
 * fragments use it directly and the adapters pass it to each row's VmHandler. It has no forwarder
 * for shaiXuan.
 */
public class CommissionHandler extends AbsActionHandler<CommissionContract.CommissionPresenter> {
    public void getCommissionNoPay(){
        mPresenter.getCommissionNoPay();
    }
    public void getCommissionPayed(){
        mPresenter.getCommissionPayed();
    }
    public void getCommissionNoGet(){
        mPresenter.getCommissionNoGet();
    }
    public void getCommissionGetted(){
        mPresenter.getCommissionGetted();
    }
    public void refresh(){
        mPresenter.refresh();
    }
    public void loadMore(){
        mPresenter.loadMore();
    }
    public void payCommission(String id){
        mPresenter.payCommission(id);
    }
    public void getCommission(String id){
        mPresenter.getCommission(id);
    }
}
