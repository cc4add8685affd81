/*
 * Hosts the collect-commission screen: a two-tab list of commissions still to collect and already
 * collected, driven by CommissionPresenter through CommissionHandler. On creation it binds the
 * handler and view model, installs CommissionGetAdapter, loads the first tab and reloads on each
 * tab switch. The presenter pushes pages into the adapter and calls back recyclerCompleted and
 * getResult.
 */
package lin.buyers.mine.Commission;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.MineCommissionGetBinding;
import lin.core.BindFragment;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Handler;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.mvvm.ViewModel;
import lin.core.ptr.PtrRecyclerView;

@BindCls(MineCommissionGetBinding.class)
@NavTitle("收取佣金")
@Handler(CommissionHandler.class)
@Presenter(CommissionPresenter.class)
@View
@ViewModel(CommissionViewModel.class)
public class CommissionGetFragment extends BindFragment<MineCommissionGetBinding> implements CommissionContract.CommissionView{
    private CommissionContract.CommissionPresenter mPresenter;
    private CommissionViewModel mViewModel;
    private CommissionHandler mHandler;
    private CommissionGetAdapter mAdapter;
    @ViewById(R.id.mine_commission_get_group)
    private RadioGroup group;
    @ViewById(R.id.mine_commission_get_list)
    private PtrRecyclerView ptrRecyclerView;
    @ViewById(R.id.mine_commission_get_list_tv1)
    private TextView tv1;
    @ViewById(R.id.mine_commission_get_list_tv2)
    private TextView tv2;

    @Override
    protected void onCreateView() {
        // mHandler and mViewModel arrive through the setters below, so those must have run before
        // onCreateView.
        getBinding().setHandler(mHandler);
        getBinding().setViewmodel(mViewModel);

        RecyclerView  recyclerView = ptrRecyclerView.getView();
        // The adapter has to exist before the first fetch, because the presenter's result callback
        // fills getGetAdapter().
        mAdapter = new CommissionGetAdapter(getContext(), mHandler);
        recyclerView.setAdapter(mAdapter);
        mHandler.getCommissionNoGet();

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Rows are cleared before the other tab loads so the two lists never mix. The
                // presenter then loads that list again from its first page.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                if(checkedId == R.id.mine_commission_get_noget){
                    // tvReset whitens both tab indicators, then only the chosen tab's bar is
                    // turned green.
                    tvReset();
                    tv1.setBackgroundResource(R.color.buyer_chenlong_green);
                    mHandler.getCommissionNoGet();
                }
                if(checkedId == R.id.mine_commission_get_getted){
                    tvReset();
                    tv2.setBackgroundResource(R.color.buyer_chenlong_green);
                    mHandler.getCommissionGetted();
                }
            }
        });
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
        return null;
    }

    @Override
    public CommissionGetAdapter getGetAdapter() {
        return mAdapter;
    }

    @Override
    public void recyclerCompleted() {
        // Ends the pull-to-refresh or load-more state; the presenter calls it after every fetch,
        // whether it succeeds, returns null or fails.
        ptrRecyclerView.complete();
    }

    @Override
    public void payResult() {

    }

    @Override
    public void getResult() {
        // After a collect succeeds, refresh reloads the current tab from page 1, so the list shows
        // the server's updated data.
        Toast.makeText(getContext(), "成功收取佣金", Toast.LENGTH_SHORT).show();
        mPresenter.refresh();
    }
}
