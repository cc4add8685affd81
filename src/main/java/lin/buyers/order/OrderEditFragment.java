/*
 * Collects sender and receiver details and a courier choice for the order passed in as the first
 * navigation argument, then hands them to the presenter's commitOrder. onCreateView reads that
 * order and the login user's level, and hides the sender rows at level 0. A radio-group listener
 * keeps kd in step with the checked button, and postClick validates the fields and submits. The
 * presenter, view model and handler arrive through the three setters and are kept in fields. When
 * a result message comes back, showResult shows it and pops the navigation stack to the fragment
 * tagged order_list.
 */
package lin.buyers.order;

import android.support.annotation.IdRes;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.databinding.OrderEditinfoBinding;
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
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;

@BindCls(OrderEditinfoBinding.class)
@NavTitle("信息填写")
@Handler(OrderHandler.class)
@Presenter(OrderPresenter.class)
@View
@ViewModel(OrderViewModel.class)
public class OrderEditFragment extends BindFragment<OrderEditinfoBinding> implements OrderContract.OrderView {
    @ViewById(R.id.order_edit_orderimage)
    private ImageView orderImage;
    @ViewById(R.id.order_edit_ordernumber)
    private TextView orderNumber;
    @ViewById(R.id.order_edit_sendername)
    private EditText senderName;
    @ViewById(R.id.order_edit_senderphone)
    private EditText senderPhone;
    @ViewById(R.id.order_edit_llsendername)
    private LinearLayout llSenderName;
    @ViewById(R.id.order_edit_llsenderphone)
    private LinearLayout llSenderPhone;
    @ViewById(R.id.order_edit_receivername)
    private EditText receiverName;
    @ViewById(R.id.order_edit_receiverphone)
    private EditText receiverPhone;
    @ViewById(R.id.order_edit_receiveraddress)
    private EditText receiverAddress;
    @ViewById(R.id.order_edit_remark)
    private EditText remark;
    @ViewById(R.id.order_edit_group)
    private RadioGroup group;

    /**
     * Both are set only when navigation arguments are present. nwom supplies the order number,
     * photo and id used for the header and for the submission.
     */
    private OrderBig orderBig;
    private Nwom nwom;
    private User user;
    /**
     * Read once from the login user's getWs_level. A value of 0 selects the receiver-only form in
     * postClick; any other value selects the form that also needs sender name and phone.
     */
    private int myLv;
    private NavActivity mActivity;
    private OrderContract.OrderPresenter mPresenter;
    private OrderViewModel mViewModel;
    private OrderHandler mHandler;
    /**
     * Courier string sent with the order. It starts as the same value the first listener branch
     * sets, so a submission made without any radio change still carries it.
     */
    private String kd = "顺丰";

    @Override
    protected void onCreateView() {
        Object[] objects = Nav.getNav(this).getArgs();
        if (objects != null && objects.length > 0) {
            orderBig = (OrderBig) objects[0];
            nwom = orderBig.getNwom();
        }
        user = Global.getLoginUser();
        myLv = user.getWs_level();
        // At level 0 the sender rows are hidden, and postClick sends empty strings in their place.
        if (myLv == 0) {
            llSenderName.setVisibility(android.view.View.GONE);
            llSenderPhone.setVisibility(android.view.View.GONE);
        }
        orderNumber.setText(nwom.getOrder_number());
        Images.setImage(orderImage, nwom.getMain_photo_url());
        mActivity = (NavActivity) getActivity();
        // Each check change overwrites kd. An id that matches none of the six branches leaves the
        // previous value in place.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.order_edit_group_shunfeng) {
                    kd = "顺丰";
                }
                if (checkedId == R.id.order_edit_group_EMS) {
                    kd = "EMS";
                }
                if (checkedId == R.id.order_edit_group_qita) {
                    kd = "其他";
                }
                if (checkedId == R.id.order_edit_group_shentong) {
                    kd = "申通";
                }
                if (checkedId == R.id.order_edit_group_yuantong) {
                    kd = "圆通";
                }
                if (checkedId == R.id.order_edit_group_zhongtong) {
                    kd = "中通";
                }
            }
        });
    }

    @Override
    public void updatePriceResult() {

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
    public void showResult(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // Returns to the screen registered under the order_list tag, so the edit screen closes
        // after any result message.
        Nav.getNav(this).popToTag("order_list");
    }

    @Override
    public void result(Object data) {

    }

    @Override
    public void showSenderInfo(SenderAddress info) {

    }

    @Override
    public void toOrderDetail(OrderBig orderBig) {

    }

    @Click(R.id.order_edit_Postbutton)
    private void postClick() {
        // The level 0 and non-zero branches exclude each other, so exactly one runs per click.
        // Fields are checked in a fixed order and only the first empty one is reported. For
        // example, with the name filled but phone and address empty, only the phone prompt
        // appears. A field holding only spaces is not "" and passes.
        if (myLv == 0) {
            if ("".equals(receiverName.getText().toString())) {
                Toast.makeText(getContext(), "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            } else if ("".equals(receiverPhone.getText().toString())) {
                Toast.makeText(getContext(), "请输入收货人电话", Toast.LENGTH_SHORT).show();
            } else if ("".equals(receiverAddress.getText().toString())) {
                Toast.makeText(getContext(), "请输入收货人地址", Toast.LENGTH_SHORT).show();
            } else {
                // The order id is sent as a string. The two empty strings fill the sender phone
                // and sender name slots, in the same order as the call below.
                mPresenter.commitOrder(""+nwom.getId(),"","",receiverName.getText().toString(),receiverPhone.getText().toString(),
                        receiverAddress.getText().toString(),remark.getText().toString(),kd);
            }
        }
        if (myLv != 0) {
            if ("".equals(senderName.getText().toString())) {
                Toast.makeText(getContext(), "请输入发货人姓名", Toast.LENGTH_SHORT).show();
            } else if ("".equals(senderPhone.getText().toString())) {
                Toast.makeText(getContext(), "请输入发货人电话", Toast.LENGTH_SHORT).show();
            } else if ("".equals(receiverName.getText().toString())) {
                Toast.makeText(getContext(), "请输入收货人姓名", Toast.LENGTH_SHORT).show();
            } else if ("".equals(receiverPhone.getText().toString())) {
                Toast.makeText(getContext(), "请输入收货人电话", Toast.LENGTH_SHORT).show();
            } else if ("".equals(receiverAddress.getText().toString())) {
                Toast.makeText(getContext(), "请输入收货人地址", Toast.LENGTH_SHORT).show();
            } else {
                // Sender phone comes before sender name in this argument list, matching the
                // positions of the empty strings in the level 0 call.
                mPresenter.commitOrder(""+nwom.getId(),senderPhone.getText().toString(),senderName.getText().toString(),receiverName.getText().toString(),receiverPhone.getText().toString(),
                        receiverAddress.getText().toString(),remark.getText().toString(),kd);
            }
        }

    }

    /**
     * The presenter stored here is the one postClick calls, so it must be set before the post
     * button is tapped.
     */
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
        mHandler = handler;
    }
}
