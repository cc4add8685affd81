/*
 * Shows the sub-agent list of the user passed in as the navigation argument, using a
 * pull-to-refresh recycler and the shared ProxyListAdapter in flag 1 mode. onCreateView reads that
 * user and passes its id and flag 1 to the presenter. It also decides from the locally stored user
 * whether the open-account menu is shown. The presenter must already have been set through
 * setPresenter, because onCreateView uses mPresenter right away. The presenter then calls back
 * through recyclerCompleted, getAdapter, showText and getButton, and the menu item opens the
 * open-account screen and prepends the account it returns.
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

@View
@Presenter(MineProxyListPresenter.class)
@BindCls(MineProxylistViewBinding.class)
@NavTitle("子代理列表")
@MenuId(R.menu.menu_open_account)
public class MineProxyListSubFragment extends BindFragment<MineProxylistViewBinding> implements MineProxyListContract.MineProxyListView {
    @ViewById(R.id.mine_proxy_recycler)
    private PtrRecyclerView ptrRecyclerView;
    @ViewById(R.id.mine_delete_proxy_button)
    private Button mBtnDelete;
    private ProxyListAdapter mAdapter;
    private User zdUser;
    private MineProxyListPresenter mPresenter;
    private User user;

    @Override
    protected void onCreateView() {
        // args[0] is expected to be the User whose sub-agents are listed; with no args zdUser
        // stays null.
        Object[] args = Nav.getNav(this).getArgs();
        if(args!=null&&args.length>0){
            zdUser=(User) args[0];
        }
        // Flag 1 matches the adapter's flag below, so rows get only the plain single-selection
        // handlers.
        mPresenter.setFlag(1);
        mPresenter.setZd_id(String.valueOf(zdUser.getId()));
        getBinding().setPresenter(mPresenter);
        RecyclerView recyclerView = ptrRecyclerView.getView();
        mAdapter = new ProxyListAdapter(getContext());
        mAdapter.setmActivity(getActivity());
        mAdapter.setFlag(1);
        recyclerView.setAdapter(mAdapter);
        user = LocalStorage.getItem("user", User.class);
        // The menu is hidden only for a non-area user who has the new flag; area users and users
        // without the new flag see it.
        if(user.isArea()){
            setHasOptionsMenu(true);
        }else if (user.isNewFlag()) {
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }
        //键盘弹出时平移页面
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
        Toast.makeText(getContext(),text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public Button getButton() {
        return mBtnDelete;
    }

    @Override
    public void setPresenter(MineProxyListContract.MineProxyListPresenter presenter) {
        // The cast requires the concrete MineProxyListPresenter, since onCreateView calls setFlag
        // and setZd_id on it.
        mPresenter = (MineProxyListPresenter) presenter;
    }

    @MenuId(R.id.open_account_menu)
    private void openAccountClick() {
        // The same zdUser is passed on so the new account is created under the listed user rather
        // than the logged-in one.
        Nav.push(getActivity(),MineProxyOpenAccountFragment.class, new Nav.Result() {
            @Override
            public void result(Object... result) {
                // A returned account goes to row 0, and a delete button that was made unclickable
                // is enabled again with its normal background.
                if (result!=null&&result.length> 0){
                    User addProxy = (User) result[0];
                    mAdapter.addOpenAccount(addProxy);
                    if (!mBtnDelete.isClickable()){
                        mBtnDelete.setClickable(true);
                        mBtnDelete.setBackgroundResource(R.drawable.mine_logout_button_selector);
                    }
                }
            }
        },new Object[]{zdUser});
    }
}
