/*
 * Lets the user file a return for one order. It reads the order passed as the first navigation
 * argument, shows its order number, and tracks the chosen courier and return reason from two radio
 * groups. On submit it checks that a tracking number was typed. It then calls the presenter's
 * returnOrder with the order id, tracking number, courier, and either the preset reason or the
 * typed text. When the presenter answers through showResult, the screen shows the message and pops
 * the navigation stack back to the order list. The other view callbacks are left empty here.
 */
package lin.buyers.order;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.OrderReturnBinding;
import lin.buyers.model.Address;
import lin.buyers.model.Nwom;
import lin.buyers.model.OrderBig;
import lin.buyers.model.SenderAddress;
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

@BindCls(OrderReturnBinding.class)
@NavTitle("退货信息")
@Handler(OrderHandler.class)
@Presenter(OrderPresenter.class)
@View
@ViewModel(OrderViewModel.class)
public class OrderReturnFragment extends BindFragment<OrderReturnBinding> implements OrderContract.OrderView {

    @ViewById(R.id.order_return_groupyy)
    private RadioGroup groupYy;
    @ViewById(R.id.order_return_groupkd)
    private RadioGroup groupKd;
    @ViewById(R.id.order_return_ordernumber)
    private TextView orderNumber;
    @ViewById(R.id.order_return_thkdnumber)
    private EditText thkdNumber;
    @ViewById(R.id.order_return_why)
    private EditText why;

    /**
     * Courier and reason sent if the user never changes a selection; the radio listeners overwrite
     * them.
     */
    private String kd = "顺丰";
    private String yuanyin = "色差大";
    private Nwom nwom;
    private NavActivity mActivity;
    private OrderBig orderBig;


    private OrderContract.OrderPresenter mPresenter;
    private OrderViewModel mViewModel;
    private OrderHandler mHandler;
    @Override
    protected void onCreateView() {
        // The first navigation argument must be an OrderBig. Its Nwom supplies both the order
        // number shown here and the id sent on submit, so the screen needs that argument to open.
        Object[] objs = Nav.getNav(this).getArgs();
        if (objs != null && objs.length > 0) {
            orderBig = (OrderBig) objs[0];
            nwom = orderBig.getNwom();
        }
        orderNumber.setText(nwom.getOrder_number());
        mActivity = (NavActivity) getActivity();

        groupKd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.order_return_group_shunfeng) {
                    kd = "顺丰";
                }
                if (checkedId == R.id.order_return_group_EMS) {
                    kd = "ems";
                }
                if (checkedId == R.id.order_return_group_yuantong) {
                    kd = "圆通";
                }
                if (checkedId == R.id.order_return_group_shentong) {
                    kd = "申通";
                }
                if (checkedId == R.id.order_return_group_qita) {
                    kd = "其他";
                }
            }
        });
        groupYy.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The three preset reasons disable the text field and store a fixed reason. The
                // other-problem option only enables the field and leaves yuanyin unchanged,
                // because postClick reads the typed text in that case.
                if (checkedId == R.id.order_return_group_secha) {
                    why.setEnabled(false);
                    yuanyin = "色差大";
                }
                if (checkedId == R.id.order_return_group_quexian) {
                    why.setEnabled(false);
                    yuanyin = "有缺陷";
                }
                if (checkedId == R.id.order_return_group_facuo) {
                    why.setEnabled(false);
                    yuanyin = "发错货";
                }
                if (checkedId == R.id.order_return_group_qitawenti) {
                    why.setEnabled(true);
                }
            }
        });
    }

    @Click(R.id.order_return_post)
    private void postClick(){
        // An empty tracking number stops the request and shows a prompt instead.
        if (thkdNumber.getText().toString().equals("")){
            Toast.makeText(getContext(),"请输入快递单号",Toast.LENGTH_SHORT).show();
        } else {
            // The reason is chosen from the group's current check, not from yuanyin, so the typed
            // text is sent only while the other-problem option is selected.
            if (groupYy.getCheckedRadioButtonId() == R.id.order_return_group_qitawenti) {
                mPresenter.returnOrder("" + nwom.getId(), thkdNumber.getText().toString(), kd, why.getText().toString());
            } else {
                mPresenter.returnOrder("" + nwom.getId(), thkdNumber.getText().toString(), kd, yuanyin);
            }
        }
    }

    @Override
    public OrderAdapter getOrderAdapter() {
        return null;
    }

    @Override
    public void toOrderDetail(OrderBig orderDetail) {

    }

    @Override
    public void result(Object goods) {

    }

    @Override
    public void showResult(String result) {
        Toast.makeText(getContext(),result,Toast.LENGTH_SHORT).show();
        // After the toast, the stack is popped back to the page tagged order_list.
        Nav.getNav(this).popToTag("order_list");
    }

    @Override
    public void showInfo(Address receiverAddress) {

    }

    @Override
    public void showSenderInfo(SenderAddress senderAddress) {

    }

    @Override
    public void updatePriceResult() {

    }

    @Override
    public void recyclerCompleted() {

    }

    @Override
    public void setHandler(OrderHandler handler) {
        this.mHandler=handler;
    }

    /**
     * Holds the presenter that postClick calls, so it must be set before the submit button is
     * pressed.
     */
    @Override
    public void setPresenter(OrderContract.OrderPresenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void setViewModel(OrderViewModel viewModel) {
        this.mViewModel=viewModel;
    }
}
