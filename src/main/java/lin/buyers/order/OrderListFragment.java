/*
 * Lists the user's orders under five status tabs, with pull-to-refresh and a search box, using the
 * shared order presenter, view model and handler. onCreateView wires the binding and adapter,
 * loads all orders, and opens OrderDetailFragment for a tapped row, refreshing the list when that
 * screen returns. Each tab click empties the adapter, highlights only its own label and asks the
 * handler for that status. The order_list tag lets other screens pop back here, and showResult
 * refreshes the list after showing a message.
 */
package lin.buyers.order;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.OrderListBinding;
import lin.buyers.event.OrderBackEvent;
import lin.buyers.model.Address;
import lin.buyers.model.OrderBig;
import lin.buyers.model.SenderAddress;
import lin.core.BindFragment;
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
import lin.core.ptr.PtrRecyclerView;
import lin.core.recyclerview.RecyclerItemClickListener;

import org.greenrobot.eventbus.EventBus;

@BindCls(OrderListBinding.class)
@NavTag("order_list")
@NavTitle("我的订单")
@Handler(OrderHandler.class)
@Presenter(OrderPresenter.class)
@View
@ViewModel(OrderViewModel.class)
public class OrderListFragment extends BindFragment<OrderListBinding> implements OrderContract.OrderView {

    @ViewById(R.id.order_orderlist)
    private PtrRecyclerView ptrRecyclerView;
    @ViewById(R.id.order_list_edtsearch)
    private EditText editText;
    @ViewById(R.id.order_list_tv1)
    TextView tv1;
    @ViewById(R.id.order_list_tv2)
    TextView tv2;
    @ViewById(R.id.order_list_tv3)
    TextView tv3;
    @ViewById(R.id.order_list_tv4)
    TextView tv4;
    @ViewById(R.id.order_list_tv5)
    TextView tv5;

    private NavActivity mActivity;
    private OrderAdapter mAdapter;
    private OrderViewModel mViewModel;
    private OrderContract.OrderPresenter mPresenter;
    private OrderHandler mHandler;
    /**
     * When true, the next row tap is swallowed and flag is cleared instead of opening the detail
     * screen. It is changed from outside through setFlag.
     */
    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    protected void onCreateView() {
        // mHandler, mViewModel and mPresenter are read here, so the three setters must have run
        // before onCreateView.
        getBinding().setHandler(mHandler);
        getBinding().setViewmodel(mViewModel);
        mActivity = (NavActivity) getActivity();
        RecyclerView recyclerView = ptrRecyclerView.getView();
        // The adapter receives the presenter and this view. getOrderAdapter returns it so the list
        // data can be reached through the view contract.
        mAdapter = new OrderAdapter(getContext(), this, mActivity,mPresenter);
        recyclerView.setAdapter(mAdapter);
        // The first load asks for all orders, the same request radioallClick makes.
        mHandler.getOrderAll();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                // Example: with flag true, one tap only resets it to false, and the following tap
                // opens the detail screen.
                if(flag){
                    flag = false;
                }else {
                    // The tapped row's order is passed as the push argument. Whatever the detail
                    // screen returns, the callback ignores r and refreshes the list.
                    Nav.push(mActivity, OrderDetailFragment.class, new Nav.Result() {
                        @Override
                        public void result(Object... r) {
                            mPresenter.refresh();
                        }
                    }, mAdapter.getData().get(position));
                }
            }
        }));
        // Posted once at the end of view creation, after the adapter and the first request are in
        // place.
        EventBus.getDefault().post(new OrderBackEvent());
    }

    @Click(R.id.order_list_radioall)
    private void radioallClick(){
        // Clearing and notifying first keeps rows from the previous tab from showing, or being
        // tapped by position, while the new request is pending.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        // tvReset sets all five labels to the back color, so after the next line only this tab is
        // green.
        tvReset();
        tv1.setBackgroundResource(R.color.buyer_chenlong_green);
        mHandler.getOrderAll();
    }
    @Click(R.id.order_list_radionoconfirm)
    private void radionoconfirmClick(){
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        tvReset();
        tv2.setBackgroundResource(R.color.buyer_chenlong_green);
        mHandler.getOrderNoconfirm();
    }
    @Click(R.id.order_list_radionopay)
    private void radionopayClick(){
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        tvReset();
        tv3.setBackgroundResource(R.color.buyer_chenlong_green);
        mHandler.getOrderNopay();
    }
    @Click(R.id.order_list_radionodeal)
    private void radionodealClick(){
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        tvReset();
        tv4.setBackgroundResource(R.color.buyer_chenlong_green);
        mHandler.getOrderNodeal();
    }
    @Click(R.id.order_list_radioreturning)
    private void radioreturningClick(){
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();

        tvReset();
        tv5.setBackgroundResource(R.color.buyer_chenlong_green);
        mHandler.getOrderReturning();
    }
    @Click(R.id.order_list_btnsearch)
    private void btnsearchClick(){
        // The search text goes to the presenter exactly as typed, including an empty string.
        mPresenter.search(editText.getText().toString());
    }
    @Click(R.id.order_list_editsearch)
    private void editsearchClick(){
        // Only the search field is cleared; the list is not reloaded.
        editText.setText("");
    }

    private void tvReset(){
        tv1.setBackgroundResource(R.color.buyer_chenlong_back_color);
        tv2.setBackgroundResource(R.color.buyer_chenlong_back_color);
        tv3.setBackgroundResource(R.color.buyer_chenlong_back_color);
        tv4.setBackgroundResource(R.color.buyer_chenlong_back_color);
        tv5.setBackgroundResource(R.color.buyer_chenlong_back_color);
    }

    @Override
    public void showSenderInfo(SenderAddress info) {

    }

    @Override
    public OrderAdapter getOrderAdapter() {
        return mAdapter;
    }

    @Override
    public void showInfo(Address info) {

    }

    @Override
    public void recyclerCompleted() {
        // Ends the pull-to-refresh indicator when the presenter reports through the view contract
        // that loading has finished.
        ptrRecyclerView.complete();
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
        mHandler = handler;
    }

    @Override
    public void result(Object data) {

    }

    @Override
    public void showResult(String message) {
        Toast.makeText(getContext(),message,Toast.LENGTH_SHORT).show();
        // After the message is shown, the current list is reloaded through the presenter.
        mPresenter.refresh();
    }

    @Override
    public void updatePriceResult() {

    }

    @Override
    public void toOrderDetail(OrderBig orderBig) {

    }
}
