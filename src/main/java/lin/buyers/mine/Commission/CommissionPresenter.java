/*
 * Fetches commission pages over HttpCommunicate and pushes them into whichever adapter the view
 * exposes, and sends pay and collect updates for single rows. Each fetch builds a
 * GetCommissionPackage with the logged-in user, a status flag and the list's page number; results
 * append to the adapter and every outcome ends with recyclerCompleted. Pay and collect report back
 * through payResult or getResult, and the shown views then call refresh.
 */
package lin.buyers.mine.Commission;

import android.util.Log;

import java.util.List;

import lin.buyers.Global;
import lin.buyers.model.Commission;
import lin.buyers.model.DefaultPage;
import lin.buyers.pack.GetCommissionPackage;
import lin.buyers.pack.UpdateCommissionPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBaseBindPresenter;

/**
 * Presenter for both screens. status records which of four lists was fetched last and steers
 * refresh and loadMore. Each list keeps its own page counter, starting at 1 and again at 1 when
 * another list was fetched last (the screen clears the rows on a tab switch).
 */
public class CommissionPresenter extends AbsBaseBindPresenter<CommissionContract.CommissionView, CommissionViewModel> implements CommissionContract.CommissionPresenter {
    /**
     * Last page response; only its list is read, right after it is stored.
     */
    private DefaultPage<Commission> dpCommission;
    private String status;
    private int noPayPage = 1;
    private int payedPage = 1;
    private int noGetPage = 1;
    private int gettedPage = 1;
    /**
     * Filter set by shaiXuan; while empty the pay lists send no userName, and the collect lists
     * never use it.
     */
    private String userName = "";
    /**
     * Needs status set by an earlier fetch, since status.equals fails on null. It clears the
     * current list in place without a redraw; the fetch's callback redraws through setData or
     * notifyDataSetChanged.
     */
    @Override
    public void refresh() {
        // Each branch clears the adapter its matching fetch fills: the pay adapter for nopay and
        // payed, the get adapter for noget and getted.
        if(status.equals("nopay")){
            mView.getPayAdapter().getData().clear();
            noPayPage = 1;
            getCommissionNoPay();
        }else if(status.equals("payed")){
            mView.getPayAdapter().getData().clear();
            payedPage = 1;
            getCommissionPayed();
        }else if(status.equals("noget")){
            mView.getGetAdapter().getData().clear();
            noGetPage = 1;
            getCommissionNoGet();
        }else if(status.equals("getted")){
            mView.getGetAdapter().getData().clear();
            gettedPage = 1;
            getCommissionGetted();
        }
    }

    /**
     * Advances only the current list's counter and fetches that page, which setData appends.
     * Example: on noget page 2, loadMore asks for page 3; if that request fails, fault puts the
     * counter back to 2.
     */
    @Override
    public void loadMore() {
        if(status.equals("nopay")){
            noPayPage ++;
            getCommissionNoPay();
        }else if(status.equals("payed")){
            payedPage ++;
            getCommissionPayed();
        }else if(status.equals("noget")){
            noGetPage ++;
            getCommissionNoGet();
        }else if(status.equals("getted")){
            gettedPage ++;
            getCommissionGetted();
        }
    }

    @Override
    public void getCommissionNoPay() {
        if (!"nopay".equals(status)) noPayPage = 1; // switched to: its rows were cleared
        status = "nopay";
        GetCommissionPackage pack = new GetCommissionPackage();
        pack.setContext(mView.getContext());
        // Pay lists send the logged-in user as recUserName and filter on paydealstatus, 0 for this
        // list and 1 for the paid one; the page goes as a string.
        pack.setRecUserName(Global.getLoginUser().getUserName());
        pack.setPaydealstatus("0");
        // Example: after two loadMore calls on this list, noPayPage is 3 and the request carries
        // "3".
        pack.setCurrentPage(noPayPage + "");
        if(!userName.equals("")){
            pack.setUserName(userName);
        }
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                // A null result still redraws, so rows cleared by refresh disappear, and still
                // stops the loading state.
                if(o != null){
                    dpCommission = (DefaultPage<Commission>)o;
                    mView.getPayAdapter().setData(dpCommission.getList());
                    mView.recyclerCompleted();
                }else{
                    mView.getPayAdapter().notifyDataSetChanged();
                    mView.recyclerCompleted();
                }
            }
            @Override
            public void fault(Error error) {
                // Rolls back the counter so the failed page is asked for again; page 1 stays at 1.
                if(noPayPage > 1){
                    noPayPage --;
                }
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void getCommissionPayed() {
        if (!"payed".equals(status)) payedPage = 1; // switched to: its rows were cleared
        status = "payed";
        GetCommissionPackage pack = new GetCommissionPackage();
        pack.setContext(mView.getContext());
        pack.setRecUserName(Global.getLoginUser().getUserName());
        pack.setPaydealstatus("1");
        pack.setCurrentPage(payedPage + "");
        if(!userName.equals("")){
            pack.setUserName(userName);
        }
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                if(o != null){
                    dpCommission = (DefaultPage<Commission>)o;
                    mView.getPayAdapter().setData(dpCommission.getList());
                    mView.recyclerCompleted();
                }else{
                    mView.getPayAdapter().notifyDataSetChanged();
                    mView.recyclerCompleted();
                }
            }
            @Override
            public void fault(Error error) {
                if(payedPage > 1){
                    payedPage --;
                }
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void getCommissionNoGet() {
        if (!"noget".equals(status)) noGetPage = 1; // switched to: its rows were cleared
        status = "noget";
        GetCommissionPackage pack = new GetCommissionPackage();
        pack.setContext(mView.getContext());
        // Collect lists send the logged-in user as userName and filter on dealstatus instead; the
        // shaiXuan filter is not applied here.
        pack.setUserName(Global.getLoginUser().getUserName());
        pack.setDealstatus("0");
        pack.setCurrentPage(noGetPage + "");
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                if(o != null){
                    dpCommission = (DefaultPage<Commission>)o;
                    mView.getGetAdapter().setData(dpCommission.getList());
                    mView.recyclerCompleted();
                }else{
                    mView.getGetAdapter().notifyDataSetChanged();
                    mView.recyclerCompleted();
                }
            }
            @Override
            public void fault(Error error) {
                if(noGetPage > 1){
                    noGetPage --;
                }
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void getCommissionGetted() {
        if (!"getted".equals(status)) gettedPage = 1; // switched to: its rows were cleared
        status = "getted";
        GetCommissionPackage pack = new GetCommissionPackage();
        pack.setContext(mView.getContext());
        pack.setUserName(Global.getLoginUser().getUserName());
        pack.setDealstatus("1");
        pack.setCurrentPage(gettedPage + "");
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                if(o != null){
                    dpCommission = (DefaultPage<Commission>)o;
                    mView.getGetAdapter().setData(dpCommission.getList());
                    mView.recyclerCompleted();
                }else{
                    mView.getGetAdapter().notifyDataSetChanged();
                    mView.recyclerCompleted();
                }
            }
            @Override
            public void fault(Error error) {
                if(gettedPage > 1){
                    gettedPage --;
                }
                mView.recyclerCompleted();
            }
        });
    }


    /**
     * Only stores the filter; it takes effect on the next fetch, such as the refresh from the
     * filter button.
     */
    @Override
    public void shaiXuan(String userName) {
        this.userName = userName;
    }
    @Override
    public void payCommission(String id) {
        //status=1(付款状态)
        UpdateCommissionPackage pack = new UpdateCommissionPackage();
        // Marks one row with paydealstatus 1. result calls payResult whatever the errors list
        // holds; fault only logs, so the view gets no callback and keeps its list.
        pack.setContext(mView.getContext());
        pack.setId(id);
        pack.setPaydealstatus("1");
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                mView.payResult();
            }

            @Override
            public void fault(Error error) {
                Log.i("jsmith", "error");
            }
        });
    }

    @Override
    public void getCommission(String id) {
        //status=1(收取状态)
        UpdateCommissionPackage pack = new UpdateCommissionPackage();
        // Same flow as payCommission, but sets dealstatus 1 and reports through getResult.
        pack.setContext(mView.getContext());
        pack.setId(id);
        pack.setDealstatus("1");
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> errors) {
                mView.getResult();
            }

            @Override
            public void fault(Error error) {
                Log.i("jsmith", "error");
            }
        });
    }
}
