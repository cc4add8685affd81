/*
 * Hosts the pay-commission screen: a two-tab list of unpaid and paid commissions, plus a user-name
 * filter. On creation it binds handler and view model, installs CommissionPayAdapter and loads the
 * unpaid tab. Tab switches clear the rows and fetch the other list, typing stores the filter in
 * the presenter, and the filter button applies it by refreshing. The presenter fills the adapter
 * and calls back recyclerCompleted and payResult.
 */
package lin.buyers.mine.Commission;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.MineCommissionPayBinding;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.Click;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;
import lin.core.ptr.PtrRecyclerView;

@BindCls(MineCommissionPayBinding.class)
@NavTitle("付出佣金")
@Handler(CommissionHandler.class)
@Presenter(CommissionPresenter.class)
@View
@ViewModel(CommissionViewModel.class)
public class CommissionPayFragment extends BindFragment<MineCommissionPayBinding> implements CommissionContract.CommissionView{
    private CommissionContract.CommissionPresenter mPresenter;
    private CommissionViewModel mViewModel;
    private CommissionHandler mHandler;
    private CommissionPayAdapter mAdapter;
    @ViewById(R.id.mine_commission_pay_list)
    private PtrRecyclerView ptrRecyclerView;
    @ViewById(R.id.mine_commission_pay_group)
    private RadioGroup group;
    @ViewById(R.id.mine_commission_pay_list_tv1)
    private TextView tv1;
    @ViewById(R.id.mine_commission_pay_list_tv2)
    private TextView tv2;
    @ViewById(R.id.mine_commission_edit)
    private EditText edit;

    @Override
    protected void onCreateView() {
        // Uses mHandler and mViewModel, so the setters below must have run before onCreateView.
        getBinding().setHandler(mHandler);
        getBinding().setViewmodel(mViewModel);

        RecyclerView  recyclerView = ptrRecyclerView.getView();
        // Created before the first fetch, since the presenter's result callback writes into
        // getPayAdapter().
        mAdapter = new CommissionPayAdapter(getContext(), mHandler);
        recyclerView.setAdapter(mAdapter);
        mHandler.getCommissionNoPay();

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // The fetch is asynchronous, so the emptied list is redrawn now rather than when
                // the new page arrives; the fetch resets that list's page to 1 because the status
                // changes.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                if(checkedId == R.id.mine_commission_pay_nopay){
                    tvReset();
                    tv1.setBackgroundResource(R.color.buyer_chenlong_green);
                    mHandler.getCommissionNoPay();
                }
                if(checkedId == R.id.mine_commission_pay_payed){
                    tvReset();
                    tv2.setBackgroundResource(R.color.buyer_chenlong_green);
                    mHandler.getCommissionPayed();
                }
            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit only stores the text as the filter, and an empty string means no
                // filter; nothing is fetched until the filter button calls refresh.
                String userName = edit.getText().toString();
                mPresenter.shaiXuan(userName);
            }
        });
    }

    @Click(R.id.mine_commission_shaixuan)
    private void shaixuanClick(){
        // Reloads whichever pay list was fetched last from page 1, now with the stored user-name
        // filter.
        mPresenter.refresh();
    }

    private void tvReset(){
        tv1.setBackgroundResource(R.color.buyer_chenlong_white);
        tv2.setBackgroundResource(R.color.buyer_chenlong_white);
    }

    @Override
    public void setHandler(CommissionHandler mHandler) {
        this.mHandler = mHandler;
    }

    @Override
    public void setPresenter(CommissionContract.CommissionPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setViewModel(CommissionViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public CommissionPayAdapter getPayAdapter() {
        // The presenter's nopay and payed methods fill this adapter; getGetAdapter returns null,
        // so the collect-list methods must not be used with this view.
        return mAdapter;
    }

    @Override
    public CommissionGetAdapter getGetAdapter() {
        return null;
    }

    @Override
    public void recyclerCompleted() {
        ptrRecyclerView.complete();
    }

    @Override
    public void payResult() {
        // After a payment succeeds, the current tab is reloaded from page 1, so the paid row's new
        // state comes from the server.
        Toast.makeText(getContext(), "成功支付佣金", Toast.LENGTH_SHORT).show();
        mPresenter.refresh();
    }

    @Override
    public void getResult() {

    }
}
