/*
 * Thin action handler that forwards each call, unchanged and in the same argument order, to the
 * presenter held by AbsActionHandler in mPresenter. OrderListFragment calls it directly for its
 * status tabs and also sets it on its data binding.
 */
package lin.buyers.order;

import lin.core.mvvm.AbsActionHandler;

public class OrderHandler extends AbsActionHandler<OrderContract.OrderPresenter> {

    public void getDefaultReceiverAddress() {
        mPresenter.getDefaultReceiverAddress();
    }

    public void getDefaultSenderAddress(){mPresenter.getDefaultSenderAddress();}

    public void getGoodsById(String Id){mPresenter.getGoodsById(Id);}

    /**
     * All ten strings pass straight through with no checking here, so any validation has to happen
     * in the caller or the presenter.
     */
    public void postOrder(String goods_ids,String user_name,String send_phone,String send_name,String cs_name,String cs_phone ,String cs_address,String cs_remark,String kd,String sale_price ){
        mPresenter.postOrder(goods_ids,user_name,send_phone,send_name,cs_name,cs_phone,cs_address,cs_remark,kd,sale_price);}

    public void getOrderAll(){
        mPresenter.getOrderAll();}
    public void getOrderNoconfirm(){mPresenter.getOrderNoconfirm();}
    public void getOrderNopay(){mPresenter.getOrderNopay();}
    public void getOrderNodeal(){mPresenter.getOrderNodeal();}
    public void getOrderReturning(){mPresenter.getOrderReturning();}

    public void loadMore() {
        mPresenter.loadMore();
    }

    public void refresh() {
        mPresenter.refresh();
    }
}
