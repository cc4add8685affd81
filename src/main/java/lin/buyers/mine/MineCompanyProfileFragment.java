/*
 * Lists company profile articles in a pull-to-refresh recycler view and opens the detail page for
 * a tapped row. onCreateView hands the presenter received through setPresenter to the binding. The
 * presenter then fills the adapter exposed by getAdapter, and calls refreshComplete and showText
 * when a request ends.
 */
package lin.buyers.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.MineCompanyProfileViewBinding;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.ptr.PtrRecyclerView;
import lin.core.recyclerview.RecyclerItemClickListener;

@BindCls(MineCompanyProfileViewBinding.class)
@NavTitle("公司简介")
@Presenter(MineCompanyProfilePresenter.class)
public class MineCompanyProfileFragment extends BindFragment<MineCompanyProfileViewBinding>
    implements MineCompanyProfileContract.CompanyProfileViewModel{

    private MineCompanyProfilePresenter profilePresenter;
    private MineCompanyProfileAdapter mAdapter;

    @ViewById(R.id.company_profile_list)
    private PtrRecyclerView mList;

    @Override
    protected void onCreateView() {
        super.onCreateView();

        getBinding().setPresenter(profilePresenter);
        mAdapter = new MineCompanyProfileAdapter(getContext());
        RecyclerView mListView = mList.getView();
        mListView.setAdapter(mAdapter);
        // A tap picks the row by position in the adapter's live list. The article object itself
        // becomes the detail page's first argument, which that page reads as its model; the result
        // callback does nothing.
        mListView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转到内容详情页面
                Nav.push(getActivity(), MineCompanyProfileDetailFragment.class, new Nav.Result() {
                    @Override
                    public void result(Object... result) {

                    }
                },new Object[]{mAdapter.getData().get(position)});
            }
        }));
    }

    @Override
    public MineCompanyProfileAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void refreshComplete() {
        // Stops the pull-to-refresh indicator; the presenter calls this after both success and
        // failure.
        mList.complete();
    }

    @Override
    public void showText(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(MineCompanyProfileContract.CompanyProfilePresenter presenter) {
        profilePresenter = (MineCompanyProfilePresenter) presenter;
    }
}
