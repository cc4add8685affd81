/*
 * Shows the paged proxy list in a pull-to-refresh RecyclerView. The adapter is owned here, and
 * MineProxyListPresenter reaches it through getAdapter, getButton, recyclerCompleted and showText.
 * The presenter is put in flag 0 mode and handed to the layout binding. A new account opened
 * through the options menu is added straight to the adapter.
 */
package lin.buyers.mine;

import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import lin.buyers.R;
import lin.buyers.databinding.MineProxylistViewBinding;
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
import lin.util.LocalStorage;

@BindCls(MineProxylistViewBinding.class)
@MenuId(R.menu.menu_open_account)
@NavTitle("代理列表")

@Presenter(MineProxyListPresenter.class)
@View
public class MineProxyListFragment extends BindFragment<MineProxylistViewBinding> implements MineProxyListContract.MineProxyListView {

    private ProxyListAdapter mAdapter;
    private MineProxyListPresenter mPresenter;
    @ViewById(R.id.mine_proxy_recycler)
    private PtrRecyclerView ptrRecyclerView;

    @ViewById(R.id.mine_delete_proxy_button)
    private Button mBtnDelete;


    private User user;

    @Override
    protected void onCreateView() {
        user = LocalStorage.getItem("user", User.class);
        // Flag 0 makes the presenter use the plain proxy list request and the currentPage counter;
        // it is set before the presenter is handed to the binding.
        mPresenter.setFlag(0);
        getBinding().setPresenter(mPresenter);
        RecyclerView recyclerView = ptrRecyclerView.getView();
        mAdapter = new ProxyListAdapter(getContext());
        mAdapter.setmActivity(getActivity());
        mAdapter.setFlag(0);
        recyclerView.setAdapter(mAdapter);

        // The add menu is hidden only for a user who is not an area user and whose new flag is
        // set; every other user gets it.
        if(user.isArea() ){

            setHasOptionsMenu(true);
        }else  if (user.isNewFlag()){
            setHasOptionsMenu(false);
        }else {
            setHasOptionsMenu(true);
        }

        //设置软键盘不顶替布局
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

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
    public void setPresenter(MineProxyListContract.MineProxyListPresenter mineProxyListPresenter) {
        // The cast requires the concrete MineProxyListPresenter, whose setFlag is called in
        // onCreateView.
        mPresenter = (MineProxyListPresenter) mineProxyListPresenter;
    }

    @MenuId(R.id.add_proxy)
    private void openAccountClick() {
        Nav.push(getActivity(), MineProxyOpenAccountFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {
                if (result != null && result.length > 0) {
                    // result[0] is taken as the newly opened User account.
                    User addProxy = (User) result[0];
                    mAdapter.addOpenAccount(addProxy);
                    // Re-enables the delete button with the same background the presenter uses for
                    // a non-empty list, in case an empty list had disabled it.
                    if (!mBtnDelete.isClickable()) {
                        mBtnDelete.setClickable(true);
                        mBtnDelete.setBackgroundResource(R.drawable.mine_logout_button_selector);
                    }
                }
            }
        });
    }

}
