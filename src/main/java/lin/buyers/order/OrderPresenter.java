/*
 * Talks to the order server for the buyer app: each public method builds a request package, fills
 * it from its arguments and the logged-in user's name, sends it through HttpCommunicate.request,
 * and reports back to the bound view from the listener callbacks. The five list loaders share one
 * status field, the current search term and a page counter per tab, so refresh, loadMore and
 * search act on whichever tab was loaded last. Paged results go to the view's order adapter,
 * followed by recyclerCompleted. One-shot actions such as return, commit, confirm, pay and price
 * change end in showResult or another view callback. The last fetched addresses are kept in fields
 * so that a failed fetch can show them again.
 */
package lin.buyers.order;

import android.util.Log;

import java.util.List;

import lin.buyers.Global;
import lin.buyers.model.Address;
import lin.buyers.model.DefaultPage;
import lin.buyers.model.OrderBig;
import lin.buyers.model.SenderAddress;
import lin.buyers.pack.GetDefaultAddressPackage;
import lin.buyers.pack.GetDefaultSenderAddressPackage;
import lin.buyers.pack.GetOrderAllPackage;
import lin.buyers.pack.GetOrderByIdPackage;
import lin.buyers.pack.GetOrderNoconfirmPackage;
import lin.buyers.pack.GetOrderNodealPackage;
import lin.buyers.pack.GetOrderNopayPackage;
import lin.buyers.pack.GetOrderReturningPackage;
import lin.buyers.pack.GoodsDetailPackage;
import lin.buyers.pack.OrderCommitPackage;
import lin.buyers.pack.OrderConfirmPackage;
import lin.buyers.pack.OrderPaySuccessPackage;
import lin.buyers.pack.OrderReturnPackage;
import lin.buyers.pack.OrderUpdatePricePackage;
import lin.buyers.pack.PostOrderPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBaseBindPresenter;

public class OrderPresenter extends AbsBaseBindPresenter<OrderContract.OrderView, OrderViewModel> implements OrderContract.OrderPresenter {
    /**
     * 收件地址
     */
    private Address receiverAddress;
    /**
     * 发件地址
     */
    private SenderAddress senderAddress;
    /**
     * Order fetched by getOrderById, stored before it is passed on to the detail screen.
     */
    private OrderBig orderBig;

    /**
     * Page counters, one per tab, each starting at 1. Refresh resets a counter to 1 and loadMore
     * raises it before the request. A failed request lowers it again, but never below 1.
     */
    private int allPage = 1;
    private int noconfirmPage = 1;
    private int nopayPage = 1;
    private int nodealPage = 1;
    private int returnPage = 1;
    /**
     * Tab loaded last: all, noconfirm, nopay, nodeal or return. Each loader sets it and refresh
     * and loadMore branch on it, so one loader must run before either of them is called.
     */
    private String status;
    /**
     * Search term. The empty string means no filter, and the list requests receive it only when it
     * is non-empty.
     */
    private String seach = "";

    private String postResult;
    private String retrnResult;
    /**
     * Last page received by any of the list loaders.
     */
    private DefaultPage<OrderBig> dpOrder;


    /**
     * 获取收件默认地址
     */
    @Override
    public void getDefaultReceiverAddress() {
        // Looks up the logged-in user's default receiver address. On success the view gets the new
        // value, otherwise it gets the stored one.
        GetDefaultAddressPackage pack = new GetDefaultAddressPackage();
        pack.setUserName(Global.getLoginUser().getUserName());
        pack.setContext(mView.getContext());
        HttpCommunicate.request(pack, new ResultListener<Address>() {
            @Override
            public void result(Address data, List<Error> errors) {
                receiverAddress = data;
                mView.showInfo(receiverAddress);
            }

            @Override
            public void fault(Error error) {
                // On failure the stored address is shown again, which is null if none has loaded
                // yet.
                mView.showInfo(receiverAddress);
            }
        });
    }

    /**
     * 获取发件地址
     */
    @Override
    public void getDefaultSenderAddress() {
        // Looks up the logged-in user's default sender address, using the same store-and-show
        // pattern as the receiver address.
        GetDefaultSenderAddressPackage pack = new GetDefaultSenderAddressPackage();
        pack.setUserName(Global.getLoginUser().getUserName());
        pack.setContext(mView.getContext());
        HttpCommunicate.request(pack, new ResultListener<SenderAddress>() {
            @Override
            public void result(SenderAddress data, List<Error> errors) {
                senderAddress = data;
                mView.showSenderInfo(senderAddress);
            }

            @Override
            public void fault(Error error) {
                Log.i("orderlog", "error");
                // As with the receiver address, the stored sender address is shown, possibly null.
                mView.showSenderInfo(senderAddress);
            }
        });
    }

    /**
     * 根据id获取单个商品信息
     *
     * @param id
     */
    @Override
    public void getGoodsById(String id) {
        // Fetches one goods item by id for the logged-in user.
        GoodsDetailPackage pack = new GoodsDetailPackage<>();
        pack.setContext(mView.getContext());
        pack.setId(id);
        pack.setUserName(Global.getLoginUser().getUserName());
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errors) {
                // A null response is dropped, so the view is called only with data. Faults are
                // ignored as well.
                if (data != null) {
                    mView.result(data);
                }
            }

            @Override
            public void fault(Error error) {

            }
        });
    }

    /**
     * 生成订单
     *
     * @param goods_ids
     * @param user_name
     * @param send_name
     * @param send_phone
     * @param cs_name
     * @param cs_phone
     * @param cs_address
     * @param cs_remark
     * @param kd
     */
    @Override
    public void postOrder(String goods_ids, String user_name, String send_phone, String send_name, String cs_name, String cs_phone, String cs_address, String cs_remark, String kd, String sale_price) {
        // Creates an order from the given fields, with sale_price going into setSale_prices. In
        // the parameter list send_phone comes before send_name, so callers must pass them in that
        // order.
        PostOrderPackage pack = new PostOrderPackage();
        pack.setContext(mView.getContext());
        pack.setGoods_ids(goods_ids);
        pack.setUser_name(user_name);
        pack.setSend_name(send_name);
        pack.setSend_phone(send_phone);
        pack.setCs_name(cs_name);
        pack.setCs_phone(cs_phone);
        pack.setCs_address(cs_address);
        pack.setCs_remark(cs_remark);
        pack.setKd(kd);
        pack.setSale_prices(sale_price);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errors) {
                // The response body is not read. Any result, with or without errors, reaches the
                // view as an empty message.
                mView.showResult("");
            }

            @Override
            public void fault(Error error) {
                // A failure is only logged, so the view gets no showResult call.
                Log.i("orderlog", "error");
            }
        });
    }

    /**
     * 页面刷新与加载更多
     */
    @Override
    public void refresh() {
        // Each branch empties the adapter and resets that tab's counter to 1 before reloading, so
        // a refresh starts again from page 1. A status matching none of the five names does
        // nothing.
        if (status.equals("all")) {
            mView.getOrderAdapter().getData().clear();
            allPage = 1;
            getOrderAll();
        } else if (status.equals("noconfirm")) {
            mView.getOrderAdapter().getData().clear();
            noconfirmPage = 1;
            getOrderNoconfirm();
        } else if (status.equals("nopay")) {
            mView.getOrderAdapter().getData().clear();
            nopayPage = 1;
            getOrderNopay();
        } else if (status.equals("nodeal")) {
            mView.getOrderAdapter().getData().clear();
            nodealPage = 1;
            getOrderNodeal();
        } else if (status.equals("return")) {
            mView.getOrderAdapter().getData().clear();
            returnPage = 1;
            getOrderReturning();
        }
    }

    @Override
    public void loadMore() {
        // Raises the current tab's counter before requesting. For example, allPage 2 becomes 3 and
        // page "3" is fetched. If that request fails, the loader's fault handler steps the counter
        // back to 2.
        if (status.equals("all")) {
            allPage++;
            getOrderAll();
        } else if (status.equals("noconfirm")) {
            noconfirmPage++;
            getOrderNoconfirm();
        } else if (status.equals("nopay")) {
            nopayPage++;
            getOrderNopay();
        } else if (status.equals("nodeal")) {
            nodealPage++;
            getOrderNodeal();
        } else if (status.equals("return")) {
            returnPage++;
            getOrderReturning();
        }
    }

    @Override
    public void search(String searchContent) {
        // Stores the term and reloads the current tab from page 1, so passing "" clears the
        // filter.
        seach = searchContent;
        refresh();
    }

    /**
     * 所有订单
     */
    @Override
    public void getOrderAll() {
        // Setting status first is what lets later refresh and loadMore calls target this tab.
        status = "all";
        GetOrderAllPackage pack = new GetOrderAllPackage();
        pack.setContext(mView.getContext());
        pack.setUsername(Global.getLoginUser().getUserName());
        // The page number is sent as a string, so 3 becomes "3".
        pack.setCurrentPage(allPage + "");
        if (!"".equals(seach)) {
            pack.setSeach(seach);
            Log.i("orderlog", "errorbug");
        }
        HttpCommunicate.request(pack, new ResultListener<DefaultPage<OrderBig>>() {
            @Override
            public void result(DefaultPage<OrderBig> data, List<Error> errors) {
                // The page is kept in dpOrder and its list is handed to the adapter.
                // recyclerCompleted then tells the view the load has finished.
                dpOrder = data;
                mView.getOrderAdapter().setData(dpOrder.getList());
                mView.recyclerCompleted();

            }

            @Override
            public void fault(Error error) {
                // Undoes loadMore's increment so the same page is requested next time. At page 1
                // the counter is left unchanged.
                if (allPage > 1) allPage--;
                mView.recyclerCompleted();
            }
        });

    }

    /**
     * 待确认
     */
    @Override
    public void getOrderNoconfirm() {
        // Same flow as getOrderAll, using the noconfirm status and counter.
        status = "noconfirm";
        GetOrderNoconfirmPackage pack = new GetOrderNoconfirmPackage();
        pack.setUsername(Global.getLoginUser().getUserName());
        pack.setCurrentPage(noconfirmPage + "");
        pack.setContext(mView.getContext());
        if (!"".equals(seach)) {
            pack.setSeach(seach);
        }
        HttpCommunicate.request(pack, new ResultListener<DefaultPage<OrderBig>>() {
            @Override
            public void result(DefaultPage<OrderBig> data, List<Error> errors) {
                dpOrder = data;
                mView.getOrderAdapter().setData(dpOrder.getList());
                mView.recyclerCompleted();

            }

            @Override
            public void fault(Error error) {
                if (noconfirmPage > 1) noconfirmPage--;
                mView.recyclerCompleted();
            }
        });
    }

    /**
     * 未付款
     */
    @Override
    public void getOrderNopay() {
        // Same flow as getOrderAll, using the nopay status and counter.
        status = "nopay";
        GetOrderNopayPackage pack = new GetOrderNopayPackage();
        pack.setContext(mView.getContext());
        pack.setUsername(Global.getLoginUser().getUserName());
        pack.setCurrentPage(nopayPage + "");
        if (!"".equals(seach)) {
            pack.setSeach(seach);
        }
        HttpCommunicate.request(pack, new ResultListener<DefaultPage<OrderBig>>() {
            @Override
            public void result(DefaultPage<OrderBig> data, List<Error> errors) {
                dpOrder = data;
                mView.getOrderAdapter().setData(dpOrder.getList());
                mView.recyclerCompleted();
            }

            @Override
            public void fault(Error error) {
                if (nopayPage > 1) nopayPage--;
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void getOrderNodeal() {
        // Same flow as getOrderAll, using the nodeal status and counter.
        status = "nodeal";
        GetOrderNodealPackage pack = new GetOrderNodealPackage();
        pack.setContext(mView.getContext());
        pack.setUsername(Global.getLoginUser().getUserName());
        pack.setCurrentPage(nodealPage + "");
        if (!"".equals(seach)) {
            pack.setSeach(seach);
        }
        HttpCommunicate.request(pack, new ResultListener<DefaultPage<OrderBig>>() {
            @Override
            public void result(DefaultPage<OrderBig> data, List<Error> errors) {
                dpOrder = data;
                mView.getOrderAdapter().setData(dpOrder.getList());
                mView.recyclerCompleted();

            }

            @Override
            public void fault(Error error) {
                if (nodealPage > 1) nodealPage--;
                mView.recyclerCompleted();
            }
        });
    }

    /**
     * 退货中
     */
    @Override
    public void getOrderReturning() {
        // Same flow for the return tab, except that this request also carries a fixed page size of
        // 12 and a fixed status value.
        status = "return";
        GetOrderReturningPackage pack = new GetOrderReturningPackage();
        pack.setContext(mView.getContext());
        pack.setUsername(Global.getLoginUser().getUserName());
        pack.setCurrentPage(returnPage + "");
        pack.setPageSize(12);
        pack.setStatus("4");
        if (!"".equals(seach)) {
            pack.setSeach(seach);
        }
        HttpCommunicate.request(pack, new ResultListener<DefaultPage<OrderBig>>() {
            @Override
            public void result(DefaultPage<OrderBig> data, List<Error> errors) {
                dpOrder = data;
                mView.getOrderAdapter().setData(dpOrder.getList());
                mView.recyclerCompleted();

            }

            @Override
            public void fault(Error error) {
                if (returnPage > 1) returnPage--;
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void returnOrder(String id, String th_kdno, String th_kd, String th_reason) {
        // Sends a return request. The arguments come in the order id, tracking number, courier,
        // reason, and the return screen passes them that way.
        OrderReturnPackage pack = new OrderReturnPackage();
        pack.setContext(mView.getContext());
        pack.setId(id);
        pack.setTh_kd(th_kd);
        pack.setTh_kdno(th_kdno);
        pack.setTh_reason(th_reason);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errors) {
                // Success shows a fixed message. The fault handler only logs.
                mView.showResult("退货请求已发出");
            }

            @Override
            public void fault(Error error) {
                Log.i("orderlog", "error");
            }
        });
    }

    /**
     * 提交订单
     *
     * @param order_id
     * @param send_phone
     * @param send_name
     * @param cs_name
     * @param cs_phone
     * @param cs_address
     * @param cs_remark
     * @param kd
     */
    @Override
    public void commitOrder(String order_id, String send_phone, String send_name, String cs_name, String cs_phone, String cs_address, String cs_remark, String kd) {
        // Submits an existing order with sender, receiver and courier details. As in postOrder,
        // send_phone comes before send_name.
        OrderCommitPackage pack = new OrderCommitPackage();
        pack.setContext(mView.getContext());
        pack.setOrder_id(order_id);
        pack.setSend_phone(send_phone);
        pack.setSend_name(send_name);
        pack.setCs_name(cs_name);
        pack.setCs_phone(cs_phone);
        pack.setCs_address(cs_address);
        pack.setCs_remark(cs_remark);
        pack.setKd(kd);
        HttpCommunicate.request(pack, new ResultListener<String>() {
            @Override
            public void result(String data, List<Error> errors) {
                mView.showResult("提交成功");
            }

            // Failures are silent, with no log and no view call.
            @Override
            public void fault(Error error) {

            }
        });
    }

    @Override
    public void confirmOrder(String id) {
        // Confirms receipt of the order with the given id. On fault only the error text is logged.
        OrderConfirmPackage pack = new OrderConfirmPackage();
        pack.setContext(mView.getContext());
        pack.setId(id);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errors) {
                mView.showResult("收货成功");
            }

            @Override
            public void fault(Error error) {
                Log.i("orderlog", error.toString());
            }
        });
    }

    @Override
    public void paySuccess(String id, String payment) {
        // Reports a finished payment for the order id together with the payment value.
        OrderPaySuccessPackage pack = new OrderPaySuccessPackage();
        pack.setId(id);
        pack.setPayment(payment);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errors) {
                mView.showResult("支付成功");
            }

            // Both outcomes end in showResult with different messages, so the view takes the same
            // follow-up step whether or not the server accepted the report.
            @Override
            public void fault(Error error) {
                mView.showResult("未知异常，但支付成功，请联系客服");
            }
        });
    }

    @Override
    public void updatePrice(String salePrice, String id) {
        // Changes an order's sale price. Success calls updatePriceResult with no data, and failure
        // only logs.
        OrderUpdatePricePackage pack = new OrderUpdatePricePackage();
        pack.setContext(mView.getContext());
        pack.setSale_price(salePrice);
        pack.setId(id);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object data, List<Error> errors) {
                mView.updatePriceResult();
            }

            @Override
            public void fault(Error error) {
                Log.i("orderlog", "error");
            }
        });
    }

    @Override
    public void getOrderById(String id) {
        // Loads one order, stores it in orderBig and asks the view to open the detail screen with
        // it. Failure only logs.
        GetOrderByIdPackage pack = new GetOrderByIdPackage();
        pack.setContext(mView.getContext());
        pack.setId(id);
        HttpCommunicate.request(pack, new ResultListener<OrderBig>() {
            @Override
            public void result(OrderBig data, List<Error> errors) {
                orderBig = data;
                mView.toOrderDetail(orderBig);
            }

            @Override
            public void fault(Error error) {
                Log.i("orderlog", "error");
            }
        });
    }
}
