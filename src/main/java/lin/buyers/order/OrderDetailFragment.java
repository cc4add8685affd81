/*
 * Shows one order in full and lets its owner act on it. onCreateView takes the OrderBig passed as
 * the first navigation argument and asks the presenter for a fresh copy by id. toOrderDetail
 * stores the reply in orderBig and nwom and calls showInfo, which binds the data and sets which
 * sections and buttons are visible. Edit, return, pay and goods detail each open another screen
 * and reload the order by id when that screen returns. showResult toasts a message and pops this
 * screen.
 */
package lin.buyers.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.Constants;
import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.Util;
import lin.buyers.databinding.OrderDetailBinding;
import lin.buyers.home.HomeGoodsDetailFragment;
import lin.buyers.model.Address;
import lin.buyers.model.Nwom;
import lin.buyers.model.OrderBig;
import lin.buyers.model.SenderAddress;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.Images;
import lin.core.Nav;
import lin.core.NavActivity;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.NavTag;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

@View
@BindCls(OrderDetailBinding.class)
@ViewModel(OrderViewModel.class)
@Handler(OrderHandler.class)
@NavTag("order_detail")
@NavTitle("订单详情")
@Presenter(OrderPresenter.class)
public class OrderDetailFragment extends BindFragment<OrderDetailBinding> implements OrderContract.OrderView {
    /**
     * These three are filled by the setters at the end of the class; onCreateView reads all three,
     * so the setters must have run before it.
     */
    private OrderViewModel mViewModel;
    private OrderContract.OrderPresenter mPresenter;
    private OrderHandler mHandler;
    private User user;
    /**
     * These start as the navigation argument and are replaced by each order passed to
     * toOrderDetail; every click handler acts on whatever order was stored here last.
     */
    private OrderBig orderBig;
    private Nwom nwom;
    private NavActivity mActivity;


    @ViewById(R.id.order_detail_goodsimage)
    ImageView goodsImage;

    @ViewById(R.id.order_detail_fhimagecontent)
    LinearLayout fhImageContent;
    @ViewById(R.id.order_detail_fhimage)
    ImageView fhImage;
    @ViewById(R.id.order_detail_fhnumbercontent)
    LinearLayout fhNumberContent;

    @ViewById(R.id.order_detail_thkdcontent)
    LinearLayout thKdContent;
    @ViewById(R.id.order_detail_thnumbercontent)
    LinearLayout thNumberContent;
    @ViewById(R.id.order_detail_threasoncontent)
    LinearLayout thReasonContent;

    @ViewById(R.id.order_detail_xiajiorder)
    TextView xiajiOrder;

    @ViewById(R.id.order_detail_btncontact)
    Button btnContact;
    @ViewById(R.id.order_detail_btnpay)
    Button btnPay;
    @ViewById(R.id.order_detail_btnreturn)
    Button btnReturn;
    @ViewById(R.id.order_detail_btnedit)
    Button btnEdit;
    @ViewById(R.id.order_detail_btnconfirm)
    Button btnConfirm;
    @ViewById(R.id.order_detail_btncopy)
    Button btnCopy;

    @ViewById(R.id.order_detail_sendercontent)
    LinearLayout SenderContent;


    @Override
    protected void onCreateView() {
        getBinding().setHandler(mHandler);
        getBinding().setViewmodel(mViewModel);

        mActivity = (NavActivity) getActivity();

        user = Global.getLoginUser();

        // The sender section is hidden when getWs_level is 0 and shown for any other level.
        if (user.getWs_level() == 0)
            SenderContent.setVisibility(android.view.View.GONE);
        else
            SenderContent.setVisibility(android.view.View.VISIBLE);


        // The screen must be pushed with the OrderBig as its first argument, because the request
        // below needs that order's Nwom id.
        Object[] args = Nav.getNav(this).getArgs();
        if (args != null && args.length > 0) {
            this.orderBig = (OrderBig) args[0];
            this.nwom = orderBig.getNwom();
        }

        // Nothing is rendered here; showInfo runs only once an order arrives through
        // toOrderDetail.
        mPresenter.getOrderById(nwom.getId() + "");

    }

    /**
     * Binds orderBig and nwom into the layout and decides what to show. The delivery photo needs
     * only a non-null path, while the tracking number, return courier, return number and return
     * reason each need a non-null, non-empty string.
     */
    public void showInfo() {
        getBinding().setOrderbig(orderBig);
        getBinding().setNwom(nwom);

        Images.setImage(goodsImage, nwom.getMain_photo_url());

        if (nwom.getKd_imgpath() != null) {
            fhImageContent.setVisibility(android.view.View.VISIBLE);
            Images.setImage(fhImage, nwom.getKd_imgpath());

        }
        if (nwom.getKd_no() != null && !"".equals(nwom.getKd_no())) {
            fhNumberContent.setVisibility(android.view.View.VISIBLE);
        }

        if (nwom.getTh_kd() != null && !"".equals(nwom.getTh_kd())) {
            thKdContent.setVisibility(android.view.View.VISIBLE);
        }
        if (nwom.getTh_kdno() != null && !"".equals(nwom.getTh_kdno())) {
            thNumberContent.setVisibility(android.view.View.VISIBLE);
        }
        if (nwom.getTh_reason() != null && !"".equals(nwom.getTh_reason())) {
            thReasonContent.setVisibility(android.view.View.VISIBLE);
        }


        // Unlike in the adapter, each button is set both ways here, so a refreshed order can also
        // hide a button it showed before.
        btnEdit.setVisibility(orderBig.isCommitFlag() ? android.view.View.VISIBLE : android.view.View.GONE);
        btnReturn.setVisibility(orderBig.isReturnFlag() ? android.view.View.VISIBLE : android.view.View.GONE);
        btnPay.setVisibility(Constants.IS_PAY && orderBig.isPayFlag()
                ? android.view.View.VISIBLE : android.view.View.GONE);
        btnConfirm.setVisibility(orderBig.isConfirmFlag() ? android.view.View.VISIBLE : android.view.View.GONE);
        btnCopy.setVisibility("0".equals(nwom.getOrderType()) ? android.view.View.VISIBLE : android.view.View.GONE);


        // Orders placed by another (subordinate) user are shown read-only
        if (!Global.getLoginUser().getUserName().equals(nwom.getUser_name())) {

            // This runs last, so it overrides the flag checks: another user's order gets the owner
            // label and no action buttons at all.
            xiajiOrder.setVisibility(android.view.View.VISIBLE);
            xiajiOrder.setText("用户：" + nwom.getUser_truename() + "(" + nwom.getUser_name() + ")" + "的订单");
            btnContact.setVisibility(android.view.View.GONE);
            btnReturn.setVisibility(android.view.View.GONE);
            btnEdit.setVisibility(android.view.View.GONE);
            btnPay.setVisibility(android.view.View.GONE);
            btnConfirm.setVisibility(android.view.View.GONE);
            btnCopy.setVisibility(android.view.View.GONE);
        }

    }

    /**
     * Reloads the order by its current Nwom id. Every child screen opened from here uses this as
     * its Nav.Result callback, so changes made there appear on return.
     */
    public void refresh() {
        mPresenter.getOrderById(nwom.getId() + "");
    }

    @Click(R.id.order_detail_goodscontent)
    private void goodsContentClick() {
        Nav.push(mActivity, HomeGoodsDetailFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
                refresh();
            }
        }, orderBig.getNwom().getGoods_id());
    }

    /*联系客服*/
    @Click(R.id.order_detail_btncontact)
    private void btnContactClick() {

        // Both the dialog title and the dialled number read the service phone from the logged-in
        // user at that moment. ACTION_CALL places the call straight away instead of opening the
        // dialer, which on Android needs the CALL_PHONE permission.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确认拨打:" + Global.getLoginUser().getServicePhone()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + Global.getLoginUser().getServicePhone());
                intent.setData(data);
                OrderDetailFragment.this.startActivity(intent);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();


    }


    @Click(R.id.order_detail_btnedit)
    private void btnEditClick() {
        Nav.push(mActivity, OrderEditFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
                refresh();
            }
        }, orderBig);
    }

    @Click(R.id.order_detail_btnreturn)
    private void btnReturnClick() {
        Nav.push(mActivity, OrderReturnFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
                refresh();
            }
        }, orderBig);
    }

    @Click(R.id.order_detail_btnpay)
    private void btnPayClick() {
        // Unlike edit and return, the payment screen receives the Nwom rather than the OrderBig.
        Nav.push(mActivity, OrderPaymentSelectFragment.class, new Nav.Result() {
            @Override
            public void result(Object... objects) {
                refresh();
            }

        }, nwom);
    }

    @Click(R.id.order_detail_btnconfirm)
    private void btnConfirmClick() {
        // The dialog asks first because confirming receipt rules out a later return. Only the
        // positive button sends confirmOrder; the negative one just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("确认收货，确认后无法退货").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.confirmOrder(nwom.getId() + "");
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();


    }

    @Click(R.id.order_detail_btncopy)
    private void btnCopyClick() {
        // Builds the update link from the id string and its MD5 as _s. For example, id 42 gives
        // /admin/nwom_update.htm?order_ids=42&_s= followed by Util.getMD5("42"); that path goes
        // through Util.httpUrl before being put on the clipboard.
        String order_ids = nwom.getId() + "";
        String _s = Util.getMD5(order_ids);
        String url = "/admin/nwom_update.htm?order_ids=" + order_ids + "&_s=" + _s;
        url = Util.httpUrl(url);
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(url);
        Toast.makeText(mActivity, "复制成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public OrderAdapter getOrderAdapter() {
        return null;
    }

    @Override
    public void recyclerCompleted() {

    }

    @Override
    public void showInfo(Address address) {

    }

    @Override
    public void showSenderInfo(SenderAddress address) {

    }

    @Override
    public void result(Object o) {

    }

    /**
     * Toasts the message and pops this screen off the navigation stack, so whatever triggers this
     * also closes the detail view.
     */
    @Override
    public void showResult(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
        Nav.getNav(this).pop();
    }

    @Override
    public void updatePriceResult() {

    }

    /*调转到订单的详情*/
    @Override
    public void toOrderDetail(OrderBig obj) {
        if (obj != null && obj.getNwom() != null) {
            this.orderBig = obj;
            this.nwom = orderBig.getNwom();
            showInfo();
        } else {
            Toast.makeText(getContext(), "请求异常，请重试", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setPresenter(OrderContract.OrderPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void setHandler(OrderHandler handler) {
        this.mHandler = handler;
    }
}
