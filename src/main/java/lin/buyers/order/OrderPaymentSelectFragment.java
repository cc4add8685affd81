/*
 * Lets the user pay for the order passed in as the first navigation argument, in one of four ways.
 * WeChat pay starts an order request on a background thread. Alipay builds a request map from the
 * order's id and sale price and runs it through AliPayRunnable. Offline payment opens its own
 * page. A payment link at an edited price is offered only to users who are not isCY. The presenter
 * answers through showResult and updatePriceResult, and every click handler reads nwom, which
 * onCreateView must have set.
 */
package lin.buyers.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.databinding.OrderPayselectBinding;
import lin.buyers.model.Address;
import lin.buyers.model.Nwom;
import lin.buyers.model.OrderBig;
import lin.buyers.model.SenderAddress;
import lin.buyers.model.User;
import lin.buyers.pay.AliPayRunnable;
import lin.buyers.wxapi.WXGetPayOrder;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.NavActivity;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

@BindCls(OrderPayselectBinding.class)
@NavTitle("支付方式")
@Handler(OrderHandler.class)
@Presenter(OrderPresenter.class)
@View
@ViewModel(OrderViewModel.class)
public class OrderPaymentSelectFragment extends BindFragment<OrderPayselectBinding> implements OrderContract.OrderView {

    private OrderViewModel mViewModel;
    private OrderHandler mHandler;
    private OrderContract.OrderPresenter mPresenter;
    private NavActivity mActivity;
    private User user;
    private Nwom nwom;
    // 微信支付
    private IWXAPI api;
    private String APP_ID = "WX_APP_ID_PLACEHOLDER";
    @ViewById(R.id.order_pay_btncopy)
    private Button btnCopy;

    @ViewById(R.id.order_pay_lianjie)
    private TextView lianjie;

    @ViewById(R.id.order_pay_lianjie_content)
    private LinearLayout lianjieContent;

    @ViewById(R.id.order_pay_lianjie_url)
    private TextView url;

    @ViewById(R.id.order_pay_lianjie_updateprice)
    private EditText updatePrice;

    @Override
    protected void onCreateView() {
        // The first argument is the order; when none is passed, nwom stays null, so callers must
        // supply it before any payment button is used.
        Object[] pas= Nav.getNav(this).getArgs();
        if(pas!=null&&pas.length>0){
            nwom= ((Nwom)pas[0]);
        }
        user= Global.getLoginUser();
        // Hiding the trigger is enough, because the link panel only opens from lianjieClick.
        if(user.isCY()){
            lianjie.setVisibility(android.view.View.GONE);
        }
        mActivity=(NavActivity) getActivity();
    }
    /**
     * Only success is acted on: it reports the order id with the channel "alipay" to the
     * presenter, whose answer comes back through showResult; confirm and failure are ignored.
     */
    class PayListener implements lin.buyers.pay.PayListener{

        @Override
        public void paySuccess() {
            mPresenter.paySuccess(nwom.getId()+"","alipay");
        }

        @Override
        public void payConfirm() {

        }

        @Override
        public void payFailed() {

        }
    }

    @Click(R.id.order_pay_weixin)
    private void WXpayClick(){
        // Rounds to two decimals by formatting and reparsing; "#.00" has no required integer
        // digit, so 0.5 formats as ".50", which parseDouble still reads as 0.5.
        DecimalFormat df = new DecimalFormat("#.00");
        Double price=Double.parseDouble(df.format(nwom.getSale_price()));
        WXGetPayOrder getPayOrder=new WXGetPayOrder(getContext());
        // The app id is registered with the WeChat API before the order request starts.
        api = WXAPIFactory.createWXAPI(getContext(), APP_ID);
        api.registerApp(APP_ID);
        // The network request runs off the main thread, with the current time in millis as its
        // first argument and the rounded price as text.
        new Thread(){
            @Override
            public void run(){
                getPayOrder.getWXHttp(System.currentTimeMillis()+"",String.valueOf(price));
            }
        }.start();
        Toast.makeText(getContext(), "开始微信支付……",Toast.LENGTH_SHORT).show();
    }
    @Click(R.id.order_pay_zhifubao)
    private void zhifubaoClick(){
        // Switching to another method closes an open link panel.
        lianjieContent.setVisibility(android.view.View.GONE);
        Map<String, String> orderInfo = new HashMap<>();
        orderInfo.put("app_id", "ALIPAY_APP_ID_PLACEHOLDER");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr=sdf.format(new Date());
        // Keeps the last six digits of the epoch millis, e.g. a value ending in 987654 gives
        // "987654"; appended to the order id, this gives each attempt on the same order a
        // different out_trade_no.
        String timeStamp=new Date().getTime()+"";
        timeStamp=timeStamp.substring(timeStamp.length()-6,timeStamp.length());
        DecimalFormat df = new DecimalFormat("#.00");
        Double price=Double.parseDouble(df.format(nwom.getSale_price()));
        // Subject is true name, user id in parentheses, then goods id; the same text is cut to 256
        // characters for subject and 128 for body.
        String subject=user.getTrueName()+"("+ user.getId()+")"+nwom.getGoods_id();
        String subjectStr;
        if(subject.length()>256)
            subjectStr=subject.substring(0,256);
        else
            subjectStr=subject;
        String bodyStr;
        if(subject.length()>128)
            bodyStr=subject.substring(0,128);
        else
            bodyStr=subject;
        // JSON built by concatenation: a five-minute timeout, the rounded price as total_amount,
        // and out_trade_no "<orderId>_<six digits>".
        orderInfo.put("biz_content", "{\"timeout_express\":\"5m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""+price+"\",\"subject\":\""+subjectStr+"\",\"body\":\""+bodyStr+"\",\"out_trade_no\":\""+nwom.getId ()+"_"+timeStamp+"\"}");
        orderInfo.put("charset", "utf-8");
        orderInfo.put("notify_url", "http://s.shop.example/newwsorder/alipayback.action");
        orderInfo.put("method", "alipay.trade.app.pay");
        orderInfo.put("sign_type", "RSA2");
        orderInfo.put("timestamp", dateStr);
        orderInfo.put("version", "1.0");
        PayListener payListener=new PayListener();
        // The runnable gets the activity and the listener, so the payment outcome returns through
        // PayListener on whatever thread the runnable calls it from.
        AliPayRunnable payRunnable=new AliPayRunnable(getActivity(),payListener);
        payRunnable.setOrderInfo(orderInfo);
        Thread pay=new Thread(payRunnable);
        pay.start();
    }

    @Click(R.id.order_pay_xianxia)
    private void xianxiaClick(){
        lianjieContent.setVisibility(android.view.View.GONE);
        // The result callback is empty; returning from the offline page changes nothing here.
        Nav.push(mActivity, OrderPayOutlineFragment.class, new Nav.Result() {
            @Override
            public void result(Object... pas) {
            }
        });
    }

    @Click(R.id.order_pay_lianjie)
    private void lianjieClick(){
        // Opens the link panel with the current sale price prefilled for editing.
        lianjieContent.setVisibility(android.view.View.VISIBLE);
        updatePrice.setText(""+nwom.getSale_price());
    }

    @Click(R.id.order_pay_btncreate)
    private void btnCreatClick(){
        // Sends the entered text and the order id; the link only appears once updatePriceResult is
        // called.
        mPresenter.updatePrice(updatePrice.getText().toString(),nwom.getId()+"");

    }

    @Click(R.id.order_pay_btncopy)
    private void btnCopyClick(){
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(url.getText().toString());
        Toast.makeText(getContext(), "复制成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void recyclerCompleted() {

    }

    @Override
    public OrderAdapter getOrderAdapter() {
        return null;
    }

    @Override
    public void showInfo(Address address) {

    }

    @Override
    public void showSenderInfo(SenderAddress address) {

    }

    @Override
    public void result(Object data) {

    }

    /**
     * Only these two exact strings are handled: success returns to the page tagged "order_list",
     * the second only shows a toast, and any other text is ignored.
     */
    @Override
    public void showResult(String result) {
            if(result.equals("支付成功")){
                Toast.makeText(getContext(),result,Toast.LENGTH_SHORT).show();
                Nav.getNav(this).popToTag("order_list");
            }else if(result.equals("未知异常，但支付成功，请联系客服")){
                Toast.makeText(getContext(),result,Toast.LENGTH_SHORT).show();
            }
    }

    @Override
    public void updatePriceResult() {
        url.setVisibility(android.view.View.VISIBLE);
        btnCopy.setVisibility(android.view.View.VISIBLE);
        // The link is WEIZHAN_URL + "pay/" + order id; the local order price is then replaced,
        // parsed as a whole number such as "88", so later WeChat or Alipay clicks use it.
        url.setText(Constants.WEIZHAN_URL+"pay/"+nwom.getId());
        nwom.setSale_price(Integer.parseInt(updatePrice.getText().toString()));
        Toast.makeText(getContext(), "价格已修改，链接已生成",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toOrderDetail(OrderBig order) {

    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        mViewModel=viewModel;
    }

    @Override
    public void setHandler(OrderHandler handler) {
        mHandler=handler;
    }

    @Override
    public void setPresenter(OrderContract.OrderPresenter presenter) {
        mPresenter=presenter;
    }
}
