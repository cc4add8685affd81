/*
 * Loads the user's receiving addresses page by page and sends delete and set-default requests
 * through HttpCommunicate, reporting results back to the view. The fields currentPage and username
 * are shared between calls. getReciveAddressList must run first, because it stores the user name
 * that later refresh and load-more requests reuse. Each list reply is passed on with the mode it
 * was requested in: 1 for refresh and 2 for load more, the same values the fragment checks.
 */
package lin.buyers.adress;

import java.util.List;

import lin.buyers.model.Address;
import lin.buyers.model.Page;
import lin.buyers.pack.DeleteAddressPackage;
import lin.buyers.pack.GetAddressListPackage;
import lin.buyers.pack.UpdateReceiveAddressPackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class ReceiveAddressManagePresenter extends AbsBasePresenter<ReceiveAddressManageContract.ReciveAddressManageView> implements ReceiveAddressManageContract.ReciveAddressManagePresenter
{
     /**
      * Page numbers start at 1; a refresh resets the counter to 1 and each load more adds 1.
      */
     private int currentPage=1;
     private String username;
     private int REFRESH=1;
     private int LOADMORE=2;
     @Override
    public void getReciveAddressList(String userName)
     {
         this.username=userName;
         getAdressList(userName,currentPage,REFRESH);
    }

    @Override
    public void deleteAddressById(String ids)
    {
        deleteAdress(ids);
    }

    @Override
    public void setDefaultAddress(long id)
    {
       setDefaultReceiveAddress(id);
    }


    @Override
    public void onRefresh()
    {
        currentPage=1;
        getAdressList(username,currentPage,REFRESH);

    }

    @Override
    public void onLoadMore()
    {
    // The counter moves before the request and moves back if the request fails: from page 2, a
    // failed load of page 3 returns it to 2, so the next load more asks for page 3 again.
    currentPage++;
        getAdressList(username,currentPage,LOADMORE);
    }

    private void deleteAdress(final String ids)
    {
        DeleteAddressPackage pack=new DeleteAddressPackage();
        pack.setContext(getContext());
        pack.setIds(ids);
        HttpCommunicate.request(pack, new ResultListener<Object>()
        {
            @Override
            public void result(Object obj, List<lin.comm.http.Error> warning)
            {
                // Passes the requested ids back so the view removes the matching row; a failed
                // delete changes nothing on screen.
                mView.notifyResult(""+ids);
            }

            @Override
            public void fault(lin.comm.http.Error error)
            {

            }
        });

    }

     private void getAdressList(String userName,int page,final int refreshModel)
     {
          GetAddressListPackage pack=new GetAddressListPackage();
          pack.setUserName(userName);
          // The page number is sent as decimal text.
          pack.setCurrentPage(""+page);
          HttpCommunicate.request(pack, new ResultListener<Object>()
          {
              @Override
              public void result(Object obj, List<lin.comm.http.Error> warning)
              {
                  // The reply is cast to a Page of Address; a null page is passed on as a null
                  // list.
                  Page<Address> addressPage= (Page<Address>) obj;
                  if(addressPage!=null)
                  {
                      mView.showAdressList(addressPage.getList(),refreshModel);
                  }else
                  {
                      mView.showAdressList(null,refreshModel);
                  }

              }

              @Override
              public void fault(lin.comm.http.Error error)
              {
                  if(refreshModel==LOADMORE) currentPage--;
                  // Stops the pull indicator, as showAdressList does on success.
                  mView.notifyRecyclerviewComplite();
              }
          });

     }

     private void  setDefaultReceiveAddress(long id)
     {
         UpdateReceiveAddressPackage pack=new UpdateReceiveAddressPackage();
         pack.setContext(getContext());
         pack.setId(id);
         // Sends "1" as the default value for this id; the adapter has already updated its rows
         // before this request.
         pack.setDefault_val("1");
         HttpCommunicate.request(pack, new ResultListener<Object>()
         {
             @Override
             public void result(Object obj, List<lin.comm.http.Error> warning)
             {

             }

             @Override
             public void fault(lin.comm.http.Error error)
             {

             }
         });

     }


}
