/*
 * Loads and manages the proxy and cuiyou lists and their counts. It talks to the server through
 * request packages sent with HttpCommunicate and writes results back into the view. The flag picks
 * between the login user's own proxies (0) and those of the proxy given by zd_id (1). Refresh
 * resets a page counter and load-more advances it, and a failed page request steps the counter
 * back. Each list response enables the view's delete button only when a non-empty page arrives,
 * and the count requests report through showText with a "dl" or "cy" tag.
 */
package lin.buyers.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yixia.camera.util.Log;

import java.util.List;

import lin.buyers.R;
import lin.buyers.model.Page;
import lin.buyers.model.User;
import lin.buyers.pack.DeleteProxyPackage;
import lin.buyers.pack.GetAgentCountPackage;
import lin.buyers.pack.GetCuiyouCountPackage;
import lin.buyers.pack.GetZdProxyPackage;
import lin.buyers.pack.MineCuiYouListPackage;
import lin.buyers.pack.MineProxyListPackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;
import lin.util.LocalStorage;

/**
 * 会员页表现层
 */

public class MineProxyListPresenter extends AbsBasePresenter<MineProxyListContract.MineProxyListView> implements MineProxyListContract.MineProxyListPresenter {

    /**
     * Page counter used by the flag 0 proxy list and by the cuiyou list; both refresh paths reset
     * it to 1.
     */
    private int currentPage = 1;
    /**
     * Page counter for the flag 1 list only.
     */
    private int subCurrentPage = 1;

    private int flag;//代表区县代理和负责代理
    /**
     * Sent as user_id in flag 1 requests, so it must be set before loading in that mode.
     */
    private String zd_id; //代表负责代理的id
    /**
     * Passed as the sub-user-name filter on both proxy requests; null when no search was set.
     */
    private String condition;//搜索代理
    /**
     * Last page received by any of the three list requests.
     */
    private Page<User> gp = null;

    private int pageSize = 24; // 代理列表每页数量


    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }


    public String getZd_id() {
        return zd_id;
    }

    public void setZd_id(String zd_id) {
        this.zd_id = zd_id;
    }

    @Override
    public void onRefresh() {
        // Clears the adapter before the request so old rows are not shown with the new first page;
        // with a flag other than 0 or 1, the list is only cleared.
        mView.getAdapter().getData().clear();
        if (flag == 0){
            currentPage = 1;
            getProxyList(currentPage,condition);
        }
        if (flag==1){
            subCurrentPage = 1;
            getProxyList(subCurrentPage,condition);
        }

    }

    @Override
    public void onLordMore() {
        if(flag ==0){
            // The counter is advanced before the request and stepped back by the fault handler.
            // For example, a failed page 3 returns it to 2, so the next load-more asks for 3
            // again.
            currentPage++;
            getProxyList(currentPage,condition);

        }if (flag==1){
            subCurrentPage ++;
            getProxyList(subCurrentPage,condition);
        }
        

    }

    @Override
    public void onCuiYouRefresh() {

        // Resets the same currentPage counter that the flag 0 proxy list uses.
        mView.getAdapter().getData().clear();
        currentPage = 1;
        getCuiYouList(currentPage);
    }

    @Override
    public void onCuiYouMore() {

        currentPage++;
        getCuiYouList(currentPage);
    }

    @Override
    public void deleteItem() {

        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        LinearLayout layoutView = new LinearLayout(mView.getContext());

        // The dialog content comes from mine_alter_dialog, and its sure and cancel buttons are
        // wired below.
        View view = LinearLayout.inflate(mView.getContext(), R.layout.mine_alter_dialog, null);
        Button mBtnSure = (Button) view.findViewById(R.id.dialog_sure);
        Button mBtnCancel = (Button) view.findViewById(R.id.dailog_cancel);

        final Dialog dialog = new Dialog(mView.getContext());


        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes before the request starts, so a failed delete is reported only
                // through showText.
                dialog.dismiss();
                ProxyListAdapter mAdapter = mView.getAdapter();
                // The item to delete is whichever one the adapter has marked as chosen; with none,
                // only a message is shown and no request is sent.
                User mProxy = mAdapter.getChooseItem();
                if (mProxy == null) {
                    mView.showText("没有要删除的项");
                } else {
                    DeleteProxyPackage pack = new DeleteProxyPackage();
                    pack.setUser_id(mProxy.getId() + "");
                    HttpCommunicate.request(pack, new ResultListener<String>() {
                        @Override
                        public void result(String obj, List<lin.comm.http.Error> warning) {

                            // On success the chosen row is removed locally. Once the list is
                            // empty, the delete button is disabled and greyed, matching the
                            // empty-page case in the list handlers.
                            mAdapter.delete();
                            if (mAdapter.getItemCount() == 0) {
                                mView.getButton().setClickable(false);
                                mView.getButton().setBackgroundResource(R.color.buyers_text_grey);
                            }

                        }

                        @Override
                        public void fault(lin.comm.http.Error error) {
                            mView.showText("删除失败");

                        }
                    });
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setTitle("请选择");

        dialog.setContentView(view);
        // Not cancelable, so back presses and outside taps don't close it; only the two buttons
        // do.
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Does nothing unless flag is 0 or 1. Both branches send the stored login user's name when
     * there is one, plus the page, the page size of 24 and the search text, and both handle the
     * reply the same way.
     */
    public void getProxyList(int page, String search) {
        if (flag == 0) {
            final User loginUser = LocalStorage.getItem("user", User.class);
            MineProxyListPackage pack = new MineProxyListPackage();
            pack.setContext(mView.getContext());
            pack.setCurrentPage("" + page);
            pack.setPageSize("" + pageSize);
            pack.setSubUserName(search);

            if(loginUser != null){
                pack.setUsername(loginUser.getUserName());
            }

            HttpCommunicate.request(pack, new ResultListener<Page<User>>() {
                @Override
                public void result(Page<User> obj, List<lin.comm.http.Error> warning) {
                    gp = obj;

                    // The delete button is enabled only for a non-null page with at least one
                    // user; an empty or missing page disables it.
                    if (gp != null && gp.getList() != null && gp.getList().size() != 0) {
                        mView.getButton().setClickable(true);
                        mView.getButton().setBackgroundResource(R.drawable.mine_logout_button_selector);
                    } else {
                        mView.getButton().setClickable(false);
                        mView.getButton().setBackgroundResource(R.color.buyers_text_grey);
                    }

                    if (gp != null) mView.getAdapter().setData(gp.getList());
                    // Tells the adapter whether the login user is a new area user, read from the
                    // stored user at request time.
                    if (loginUser != null) mView.getAdapter().setNewFlag(loginUser.isNewArea());
                    // Called on success and on failure, so the view's pull state ends either way.
                    mView.recyclerCompleted();
                }

                @Override
                public void fault(lin.comm.http.Error error) {

                    Log.d("devtag", "listfailed");
                    // Undoes the increment from onLordMore; the floor of 1 keeps a failed first
                    // page at page 1.
                    if (currentPage > 1) currentPage--;

                    mView.recyclerCompleted();
                    mView.showText("数据加载失败");

                }
            });
        }
        if (flag == 1) {
            final User loginUser = LocalStorage.getItem("user", User.class);
            GetZdProxyPackage pack = new GetZdProxyPackage();
            // Unlike flag 0, this request targets the proxy named by zd_id rather than the login
            // user's own list.
            pack.setUser_id(zd_id);
            pack.setContext(mView.getContext());
            pack.setCurrentPage("" + page);
            pack.setPageSize("" + pageSize);
            pack.setSubUserName(search);

            if(loginUser != null){
                pack.setUsername(loginUser.getUserName());
            }

            HttpCommunicate.request(pack, new ResultListener<Page<User>>() {
                @Override
                public void result(Page<User> obj, List<lin.comm.http.Error> warning) {
                    gp = obj;

                    if (gp != null && gp.getList() != null && gp.getList().size() != 0) {
                        mView.getButton().setClickable(true);
                        mView.getButton().setBackgroundResource(R.drawable.mine_logout_button_selector);
                    } else {
                        mView.getButton().setClickable(false);
                        mView.getButton().setBackgroundResource(R.color.buyers_text_grey);
                    }

                    if (gp != null) mView.getAdapter().setData(gp.getList());
                    if (loginUser != null) mView.getAdapter().setNewFlag(loginUser.isNewArea());
                    mView.recyclerCompleted();
                }

                @Override
                public void fault(lin.comm.http.Error error) {

                    Log.d("devtag", "listfailed");
                    if (subCurrentPage > 1) subCurrentPage--;

                    mView.recyclerCompleted();
                    mView.showText("数据加载失败");

                }
            });
        }
    }

    /**
     * Loads one cuiyou page for the login user, with no search filter.
     */
    public void getCuiYouList(int page) {

        final User loginUser = LocalStorage.getItem("user", User.class);
        MineCuiYouListPackage pack = new MineCuiYouListPackage();
        pack.setContext(mView.getContext());
        pack.setCurrentPage("" + page);
        pack.setPageSize("" + pageSize);

        if(loginUser != null){
            pack.setUsername(loginUser.getUserName());
        }

        HttpCommunicate.request(pack, new ResultListener<Page<User>>() {
            @Override
            public void result(Page<User> obj, List<lin.comm.http.Error> warning) {

                gp = obj;

                if (gp != null && gp != null && gp.getList() != null && gp.getList().size() != 0) {
                    mView.getButton().setClickable(true);
                    mView.getButton().setBackgroundResource(R.drawable.mine_logout_button_selector);
                } else {
                    mView.getButton().setClickable(false);
                    mView.getButton().setBackgroundResource(R.color.buyers_text_grey);
                }
                // Type 2 is set only on success and before setData, so the adapter has the type
                // when it receives the rows.
                mView.getAdapter().setType(2);
                if (gp != null) mView.getAdapter().setData(gp.getList());
                mView.recyclerCompleted();

            }

            @Override
            public void fault(lin.comm.http.Error error) {

                Log.d("devtag", "listfailed");
                // Steps back the shared counter that onCuiYouMore advanced.
                if (currentPage > 1) currentPage--;

                mView.recyclerCompleted();
                mView.showText("数据加载失败");

            }
        });
    }

    @Override
    public void getProxySize() {
        // Asks for the login user's proxy count. The reply is tagged "dl", so 5 becomes "dl5", and
        // a null count is sent as "dl0".
        GetAgentCountPackage pack = new GetAgentCountPackage();
        User loginUser = LocalStorage.getItem("user", User.class);
        if(loginUser != null){
            pack.setUserName(loginUser.getUserName());
        }
        HttpCommunicate.request(pack, new ResultListener<Integer>() {
            @Override
            public void result(Integer o, List<lin.comm.http.Error> list) {
                if (o != null) {
                    int size = o;
                    mView.showText("dl" + size);
                } else {
                    mView.showText("dl" + 0);
                }
            }

            // A failure is ignored, so the view keeps its previous count.
            @Override
            public void fault(lin.comm.http.Error error) {

            }
        });
    }

    @Override
    public void getCuiyouSize() {

        // Works like getProxySize but for cuiyou: the reply is tagged "cy" and the user name goes
        // through setUsername.
        GetCuiyouCountPackage pack = new GetCuiyouCountPackage();
        User loginUser = LocalStorage.getItem("user", User.class);
        if(loginUser != null){
            pack.setUsername(loginUser.getUserName());
        }
        HttpCommunicate.request(pack, new ResultListener<Integer>() {
            @Override
            public void result(Integer o, List<lin.comm.http.Error> list) {
                if (o != null) {
                    int size = o;
                    mView.showText("cy" + size);
                } else {
                    mView.showText("cy" + 0);
                }
            }

            @Override
            public void fault(lin.comm.http.Error error) {

            }
        });
    }
}
