/*
 * Shows a pull-to-refresh list of accounts driven by MineProxyListPresenter and adds newly opened
 * accounts to it. The options menu item opens MineCuiyouOpenAccountFragment. When that page
 * returns a User, the user is added to the adapter and the delete button is made clickable with
 * its active background. The presenter reaches the list, refresh indicator, toasts and delete
 * button through the view methods below.
 */
package lin.buyers.mine;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.MineCuiyouViewBinding;
import lin.buyers.model.User;
import lin.core.BindFragment;
import lin.core.Nav;
import lin.core.annotation.BindCls;
import lin.core.annotation.MenuId;
import lin.core.annotation.NavTitle;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.ptr.PtrRecyclerView;

@BindCls(MineCuiyouViewBinding.class)
@MenuId(R.menu.menu_open_account)
@NavTitle("翠友列表")
@Presenter(MineProxyListPresenter.class)
@View
public class MineCuiyouListFragment extends BindFragment<MineCuiyouViewBinding> implements MineProxyListContract.MineProxyListView {

    @ViewById(R.id.mine_cuiyou_recycler)
    private PtrRecyclerView ptrRecyclerView;

    @ViewById(R.id.mine_delete_cuiyou_button)
    private Button mBtnDelete;

    private MineProxyListPresenter mPresenter;
    private ProxyListAdapter mAdapter;


    @Override
    protected void onCreateView() {
        getBinding().setPresenter(mPresenter);
        RecyclerView recyclerView = ptrRecyclerView.getView();
        mAdapter = new ProxyListAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        setHasOptionsMenu(true);
    }

    @Override
    public void recyclerCompleted() {
        ptrRecyclerView.complete();
    }

    @Override
    public ProxyListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void showText(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Button getButton() {
        return mBtnDelete;
    }

    @Override
    public void setPresenter(MineProxyListContract.MineProxyListPresenter presenter) {
        mPresenter = (MineProxyListPresenter) presenter;
    }

    /**
     * Bound to the menu item through the MenuId annotation; it pushes the open-account page with
     * no arguments.
     */
    @MenuId(R.id.mine_proxy_open_account)
    private void openAccountClick() {
        Nav.push(getActivity(), MineCuiyouOpenAccountFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {
                // Only a non-empty result is used; its first element is the new User, which
                // MineCuiyouOpenAccountFragment pops back on success.
                if (result != null && result.length > 0) {
                    User addCuiyou = (User)result[0];
                    mAdapter.addOpenAccount(addCuiyou);
                    // Re-enables the delete button only if it was disabled, since the list now
                    // holds at least one entry.
                    if (!mBtnDelete.isClickable()) {
                        mBtnDelete.setClickable(true);
                        mBtnDelete.setBackgroundResource(R.drawable.mine_logout_button_selector);
                    }
                }
            }
        }, new Object[0]);
    }

}
