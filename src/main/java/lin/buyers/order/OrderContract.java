/*
 * Pairs the presenter and view interfaces for the order screens. The presenter loads order lists
 * by state, single orders, goods and default addresses, and performs actions on an order; the view
 * receives the results. OrderAdapter and OrderDetailFragment both work against OrderPresenter, and
 * OrderDetailFragment implements OrderView.
 */
package lin.buyers.order;

import lin.buyers.model.Address;
import lin.buyers.model.OrderBig;
import lin.buyers.model.SenderAddress;
import lin.core.mvvm.BaseBindView;
import lin.core.mvvm.BasePresenter;

public class OrderContract {
    interface OrderPresenter extends BasePresenter<OrderView> {
        void refresh();

        void loadMore();

        void getOrderAll();

        /**
         * The id is passed as a string. OrderDetailFragment builds it from the Nwom id and renders
         * the order it receives in toOrderDetail.
         */
        void getOrderById(String order_id);

        void getOrderNoconfirm();

        void getOrderNodeal();

        void getOrderNopay();

        void getOrderReturning();

        void confirmOrder(String order_id);

        void getDefaultReceiverAddress();

        void getDefaultSenderAddress();

        void updatePrice(String txt,String nwomId);

        void returnOrder(String order_id,String th_reason,String th_kd,String th_kdno);

        void 	paySuccess(String order_id,String pay_msg);


        void commitOrder(String goods_id, String goods_count, String receiver_name, String receiver_mobile, String receiver_area_info,
                         String sender_name, String sender_mobile, String sender_area_info);


        void getGoodsById(String goods_id);

        void search(String txt);

        void postOrder(String id, String code, String txt, String fast_order_user_area, String fast_order_area_id, String main_order_id, String user_area_info, String area_id, String store_id, String extra);

    }

    interface OrderView extends BaseBindView<OrderPresenter, OrderViewModel, OrderHandler> {

        OrderAdapter getOrderAdapter();


        void recyclerCompleted();

        void showInfo(Address address);

        void showSenderInfo(SenderAddress address);

        void result(Object o);

        void 	showResult(String str);

        void    updatePriceResult();

        void toOrderDetail(OrderBig orderBig);
    }
}
