/*
 * Shows the user's sender-information entries in a pull-to-refresh list and, when opened with the
 * "order" argument, returns a tapped entry to the previous screen. The flow matches the
 * receiving-address screen. The presenter delivers pages to showSendInfoList, deletes to
 * notifyResult and failures to notifyRecyclerviewComplite. deleteSendInfo and setDefaltSendinfo
 * pass row actions to the presenter. sendInfo holds the list handed to the adapter, so additions
 * and removals made here reach the screen once the adapter is notified.
 */
package lin.buyers.adress;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.home.SpacesItemDecoration;
import lin.buyers.model.SenderAddress;
import lin.core.Nav;
import lin.core.ResFragment;
import lin.core.annotation.Click;
import lin.core.annotation.ResCls;
import lin.core.annotation.ResId;
import lin.core.annotation.ViewById;
import lin.core.mvvm.Presenter;
import lin.core.mvvm.View;
import lin.core.ptr.PtrRecyclerView;
import lin.core.ptr.PtrView;
import lin.core.recyclerview.RecyclerItemClickListener;

@ResCls(R.class)
@ResId(R.layout.send_info_manage_view)
@Presenter(SendInfoManagePresenter.class)
@View
public class SendInfoManageFragment extends ResFragment implements SendInfoManageContract.SendInfoManageView
{
    private SendInfoManageContract.SendInfoManagePresenter mpresenter;

    private SendInfoRecyclerAdapter madapter;

    @ViewById(R.id.send_info_manage_view_recyclerview)
    private PtrRecyclerView recyclerView;

    /**
     * Null before any load; afterwards it is the list most recently handed to or taken from the
     * adapter.
     */
    private List<SenderAddress> sendInfo;



    // Set to false by touches on an item's buttons so that the item click does not pick the entry
    public static boolean flag=true;
    @Override
    protected void onCreateView()
    {
        super.onCreateView();
        Nav nav=Nav.getNav(getContext());
        nav.setTitle("发货信息管理");
        // Only a first argument equal to "order" turns on picking mode; a first argument that is
        // not a String fails the cast.
        Object []objects=nav.getArgs();
        String key=null;
        if(objects!=null&&objects.length>0)
        {
            key= (String) objects[0];
        }

        // Reset on every creation, because the static flag may still be false from an earlier
        // button touch.
        flag=true;
        // The first page is requested before the adapter is built; it arrives in showSendInfoList
        // with mode 1.
        mpresenter.getSendInfoList(Global.getLoginUser().getUserName());
        madapter=new SendInfoRecyclerAdapter(getContext(),SendInfoManageFragment.this);
        recyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.getView().addItemDecoration(new SpacesItemDecoration(0, (int) (10 * getResources().getDisplayMetrics().density),0,0));
        recyclerView.getView().setAdapter(madapter);
        if("order".equals(key))
        {
            recyclerView.getView().addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener()
            {
                @Override
                public void onItemClick(android.view.View view, int position)
                {
                    // A cleared flag means the touch began on a row button, so this tap only
                    // re-arms the flag instead of returning the entry.
                    if(!flag)
                    {
                        flag=true;
                    }else if(sendInfo!=null&&sendInfo.size()>position)
                    {
                        // The size check ignores taps at positions beyond the loaded entries,
                        // including taps before any load.
                        Nav.getNav(getContext()).pop(sendInfo.get(position));
                    }

                }
            }));
        }
        recyclerView.setOnRefreshListener(new PtrView.OnRefreshListener()
        {
            @Override
            public void onRefresh(PtrView ptrView)
            {
                mpresenter.onRefresh();
            }
        });
        recyclerView.setOnLoadMoreListener(new PtrView.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(PtrView ptrView)
            {
                mpresenter.onLoadMore();
            }
        });
    }

    @Click(R.id.send_info_manage_view_add_new_btn)
    private void addNewSendInfo()
    {
        // The add screen returns the new SenderAddress as its first result value, and it goes to
        // the end of the list.
        Nav.push(getActivity(), AddSendInfoFragment.class, new Nav.Result()
            {
                @Override
                public void result(Object... objects)
                {
                    if(objects!=null&&objects.length>0)
                    {
                        if(sendInfo!=null)
                        {
                            sendInfo.add((SenderAddress) objects[0]);
                        }else
                        {
                            // With nothing loaded, a new list is made and handed to the adapter,
                            // so both hold it.
                            List<SenderAddress>list=new ArrayList<>();
                            list.add((SenderAddress) objects[0]);
                            sendInfo=list;
                            madapter.setData(list);
                        }
                        madapter.notifyDataSetChanged();
                        Toast.makeText(getContext(),"添加成功！",Toast.LENGTH_LONG).show();
                    }


                }
            }
        );
    }


    @Override
    public void setPresenter(SendInfoManageContract.SendInfoManagePresenter sendInfoManagePresenter)
    {
        mpresenter=sendInfoManagePresenter;
    }

    @Override
    public void deleteSendInfo(long id)
    {
        // The entry stays on screen until the presenter reports success through notifyResult.
        mpresenter.deleteSendInfoById(id);
    }

    @Override
    public void notifyRecyclerviewComplite()
    {
        recyclerView.complete();
    }

    @Override
    public void notifyResult(long result)
    {
        // result is the id of the deleted entry, compared by numeric value: result 42 removes the
        // entry whose id is 42.
        for(int i=0;i<sendInfo.size();i++)
        {
            if(sendInfo.get(i).getId()==result)
            {
                sendInfo.remove(i);
            }
        }
        madapter.notifyDataSetChanged();
        Toast.makeText(getContext(),"删除成功！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSendInfoList(List<SenderAddress> sendInfo,int refreshMode)
    {
        this.sendInfo=sendInfo;
        // Mode 1 empties the adapter's old list and shows the new page in its place.
        if(refreshMode==1)
        {
            if(madapter.getData()!=null)
            {
                madapter.getData().clear();
            }
            madapter.setData(sendInfo);
            recyclerView.complete();
        }
        if(refreshMode==2)
        {
            // Load more adds its page below the rows already shown.
            if(madapter.getData()!=null)
            {
                // For example, 10 entries shown plus a page of 5 gives 15, and this.sendInfo then
                // refers to that combined list; a null page adds nothing.
                if(sendInfo!=null) madapter.getData().addAll(sendInfo);
                this.sendInfo=madapter.getData();
            }
            // If the adapter had no list, the new page alone becomes its data.
            madapter.setData(this.sendInfo);
            recyclerView.complete();

        }

    }

    /**
     * Passes a set-default request for the entry with this id to the presenter.
     */
    public void setDefaltSendinfo(long id)
    {
        mpresenter.setDefaultSendInfo(id);
    }
}
