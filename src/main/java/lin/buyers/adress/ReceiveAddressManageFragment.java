/*
 * Shows the logged-in user's receiving addresses in a pull-to-refresh list and, in "order" mode,
 * lets a row tap return the chosen address to the previous screen. The presenter fetches pages and
 * calls back into showAdressList, notifyResult and notifyRecyclerviewComplite. The adapter's row
 * buttons call deleteAdress and setDefaltAddress, which forward to the presenter. Once
 * showAdressList has run, addressList and the adapter's data are the same list object, so adds and
 * removals made here appear after the adapter is notified. The static flag is shared with the
 * adapter to tell a button touch apart from a row tap.
 */
package lin.buyers.adress;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.Global;
import lin.buyers.R;
import lin.buyers.home.SpacesItemDecoration;
import lin.buyers.model.Address;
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
@ResId(R.layout.receive_address_manage_view)
@Presenter(ReceiveAddressManagePresenter.class)
@View
public class ReceiveAddressManageFragment extends ResFragment implements ReceiveAddressManageContract.ReciveAddressManageView
{
    private ReceiveAddressManageContract.ReciveAddressManagePresenter mpresenter;

    @ViewById(R.id.address_recyclerview)
    private PtrRecyclerView recyclerView;

    private ReceiveAddressRecyclerAdapter madapter;
    /**
     * Null until the first list arrives or the first address is added; after that it is the
     * adapter's own list object.
     */
    private List<Address> addressList;
    // Set to false by touches on an item's buttons so that the item click does not pick the address
    public static boolean flag=true;

    @Override
    protected void onCreateView()
    {
        super.onCreateView();
        Nav.getNav(getContext()).setTitle("收货地址管理");
        Nav nav=Nav.getNav(getContext());
        // The first navigation argument, when present, is cast to a String mode key; only "order"
        // changes behaviour below.
        Object []objects=nav.getArgs();
        String key=null;
        if(objects!=null&&objects.length>0)
        {
             key= (String) objects[0];
        }
        // Reset because the field is static: a button touch on an earlier visit may have left it
        // false, which would swallow the first row tap.
        flag=true;
        // The first page is requested before the adapter is built; its reply is applied in
        // showAdressList with refresh mode 1.
        mpresenter.getReciveAddressList(Global.getLoginUser().getUserName());
        madapter=new ReceiveAddressRecyclerAdapter(getContext(),ReceiveAddressManageFragment.this);
        recyclerView.getView().setLayoutManager(new LinearLayoutManager(getContext()));
        // The second spacing value is 10 dp converted to pixels, e.g. 10 × density 3.0 = 30 px.
        recyclerView.getView().addItemDecoration(new SpacesItemDecoration(0, (int) (10 * getResources().getDisplayMetrics().density),0,0));
        recyclerView.getView().setAdapter(madapter);
        // In "order" mode, tapping a row pops this screen with the tapped Address as the
        // navigation result.
        if("order".equals(key))
        {
            recyclerView.getView().addOnItemTouchListener(new RecyclerItemClickListener(getContext(), new RecyclerItemClickListener.OnItemClickListener()
            {
                @Override
                public void onItemClick(android.view.View view, int position)
                {
                    // A cleared flag means the touch began on a row button; the tap only re-arms
                    // the flag instead of picking the address.
                    if(!flag)
                    {
                        flag=true;
                    }else if(addressList!=null&&addressList.size()>position)
                    {
                        // The size check skips taps on the placeholder row, which is shown when
                        // the list is null or empty.
                        Nav.getNav(getContext()).pop(addressList.get(position));
                    }

                }
            }));
        }

        recyclerView.setOnLoadMoreListener(new PtrView.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(PtrView ptrView)
            {
                mpresenter.onLoadMore();
            }
        });

        recyclerView.setOnRefreshListener(new PtrView.OnRefreshListener()
        {
            @Override
            public void onRefresh(PtrView ptrView)
            {
                mpresenter.onRefresh();
            }
        });
    }


    @Override
    public void setPresenter(ReceiveAddressManageContract.ReciveAddressManagePresenter reciveAddressManagePresenter)
    {
        mpresenter=reciveAddressManagePresenter;
    }

    @Override
    public ReceiveAddressRecyclerAdapter getMadapter()
    {
        return madapter;
    }

    @Override
    public void notifyRecyclerviewComplite()
    {
        // The presenter calls this when a list request fails, to stop the refresh or load-more
        // indicator.
        recyclerView.complete();
    }

    /**
     * Called from a row's delete button; the row stays until the server confirms and notifyResult
     * runs.
     */
    public void deleteAdress(String id)
    {
        mpresenter.deleteAddressById(id);

    }

    /**
     * By the time this runs, the adapter has already marked the address as default in the shared
     * list.
     */
    public void setDefaltAddress(Long id)
    {
        mpresenter.setDefaultAddress(id);
    }
    @Override
    public void notifyResult(String id)
    {
        // The id arrives as the decimal text of Address.getId(), so it is parsed back to a long to
        // compare; because the adapter holds this same list, removing an entry removes its row.
        for(int i=0;i<addressList.size();i++)
        {
            if(addressList.get(i).getId()==Long.parseLong(id))
            {
                addressList.remove(i);
            }
        }
        madapter.notifyDataSetChanged();
        Toast.makeText(getContext(),"删除成功！",Toast.LENGTH_SHORT).show();
    }

    @Click(R.id.receive_address_manage_view_add_new_address_btn)
    private void addNewAddressClick()
    {
        // Opens the add screen; its first result value, a new Address, is appended to the end of
        // the current list.
        Nav.push(getActivity(), AddReceiveAddressFragment.class, new Nav.Result()
                    {
                        @Override
                        public void result(Object... objects) {
                            if (objects != null && objects.length > 0) {
                                if(addressList!=null)
                                {
                                     addressList.add((Address) objects[0]);

                                }else
                                {
                                    // With nothing loaded yet, a new list is created and given to
                                    // the adapter, so both hold the same list, as they do after
                                    // showAdressList.
                                    List<Address>list=new ArrayList<>();
                                    list.add((Address) objects[0]);
                                    addressList=list;
                                    madapter.setData(list);
                                }
                                Toast.makeText(getContext(),"添加成功！",Toast.LENGTH_SHORT).show();
                                madapter.notifyDataSetChanged();
                            }
                        }
                    }
        );

    }

    @Override
    public void showAdressList(List<Address> addresses, int refreshModel)
    {
        addressList=addresses;
        // Mode 1 (refresh) empties the adapter's old list and makes the new page its data.
        if(refreshModel==1)
        {
            if(madapter.getData()!=null)
            {
                madapter.getData().clear();

            }
            madapter.setData(addresses);
            recyclerView.complete();
        }
        if(refreshModel==2)
        {
            // Load more adds its page below the rows already shown.
            if(madapter.getData()!=null)
            {
                // For example, 10 rows shown plus a page of 10 gives 20 in the adapter's list,
                // which addressList then refers to; a null page leaves the rows unchanged.
                if(addresses!=null) madapter.getData().addAll(addresses);
                addressList=madapter.getData();
            }
            // If the adapter had no list, addressList is just the new page, and that page becomes
            // the data.
            madapter.setData(addressList);
            recyclerView.complete();

        }

    }

}
