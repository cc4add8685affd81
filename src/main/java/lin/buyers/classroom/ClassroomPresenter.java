/*
 * Loads paged classroom data over HTTP for the view: a list of periods, a list of period items for
 * one class type, and one item to play, fetched by id. Refresh and first load clear the adapter's
 * data and start again at page 1, while load-more raises the page and asks for the next one. One
 * currentPage counter serves both lists. Each success hands the returned page's list to the
 * matching adapter and calls recyclerCompleted. On failure the counter steps back only if it still
 * equals the page that failed. The class type set by getPeriodItemFirst is kept in mClassType for
 * later refreshes and load-more calls.
 */
package lin.buyers.classroom;

import android.util.Log;

import java.util.List;

import lin.buyers.Global;
import lin.buyers.model.ClassPeriod;
import lin.buyers.model.ClassPeriodItem;
import lin.buyers.model.DefaultPage;
import lin.buyers.pack.PeriodItemPackage;
import lin.buyers.pack.PeriodPackage;
import lin.buyers.pack.PeriodPlayerPackage;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBaseBindPresenter;

public class ClassroomPresenter extends AbsBaseBindPresenter<ClassroomContract.ClassroomView, ClassroomViewModel> implements ClassroomContract.ClassroomPresenter {

    //初始化currentPage
    private int currentPage = 0;
    private ClassPeriodItem playingPeriodItem = null;
    /**
     * Holds the last period page returned, replaced on each success.
     */
    private DefaultPage<ClassPeriod> Cp  = null;
    private DefaultPage<ClassPeriodItem> Cpi = null ;
    /**
     * Stays null until getPeriodItemFirst sets it, and refreshPeriodItem and loadMorePeriodItem
     * send whatever it holds.
     */
    private String mClassType;


    //加载更多期数
    @Override
    public void loadMorePeriod() {currentPage++;getClassPeriod(currentPage);}
    //刷新期数
    @Override
    public void refreshPeriod() {
        // Old rows are cleared before the request is sent, so they are gone even if it fails.
        mView.getClassroomAdapter().getData().clear();
        currentPage = 1;
        getClassPeriod(currentPage);
    }
    /**
     * 期数查询
     * @param page
     */
    private void getClassPeriod(int page) {
        PeriodPackage pack=new PeriodPackage();
        // The page number travels as a decimal string, e.g. 2 becomes "2".
        pack.setCurrentPage(""+page);
        pack.setContext(mView.getContext());
        pack.setUserName(Global.getLoginUser().getUserName());
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<lin.comm.http.Error> list) {
                        // The response is cast to a page of ClassPeriod, and only this page's list
                        // is passed to the adapter.
                        Cp = ((DefaultPage<ClassPeriod>)o);
                        Log.i("devtag",Cp.toString());
                        mView.getClassroomAdapter().setData(Cp.getList());
                        mView.recyclerCompleted();
           }
            @Override
            public void fault(lin.comm.http.Error error) {
                // On failure the refresh or load indicator is stopped and the page counter is
                // stepped back so the failed page is asked for again.
                if (currentPage == page) currentPage = page - 1;
                mView.recyclerCompleted();
            }
        });

    }

    /**
     * 加载更多资源
     */
    @Override
    public void loadMorePeriodItem() {currentPage++;getClassPeriodItem(currentPage,mClassType);}
    //刷新资源期数
    @Override
    public void refreshPeriodItem() {
        mView.getClassroomDetailAdapter().getData().clear();
        currentPage = 1;
        getClassPeriodItem(currentPage,mClassType);
    }
    //检索资源资源
    private void getClassPeriodItem(int currentPage, String mClassType){
        // Same flow as getClassPeriod, but it also sends the class type and fills the detail
        // adapter.
        PeriodItemPackage pack = new PeriodItemPackage();
        pack.setCurrentPage(""+currentPage);
        pack.setUserName(Global.getLoginUser().getUserName());
        pack.setContext(mView.getContext());
        pack.setClasstype(mClassType);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<lin.comm.http.Error> list) {
                Cpi = ((DefaultPage<ClassPeriodItem>)o);
                mView.getClassroomDetailAdapter().setData(Cpi.getList());
                mView.recyclerCompleted();
            }

            @Override
            public void fault(lin.comm.http.Error error) {
                // The parameter shadows the field, so the field is reached via
                // ClassroomPresenter.this. Example: page 3 fails while the field is 3, the field
                // becomes 2 and the next load-more asks for 3 again; if a refresh has since set it
                // to 1, the check fails and 1 is kept.
                if (ClassroomPresenter.this.currentPage == currentPage) ClassroomPresenter.this.currentPage = currentPage - 1;
                mView.recyclerCompleted();
            }
        });
    }

    @Override
    public void getPeriodItemFirst(String classType) {
        mView.getClassroomDetailAdapter().getData().clear();
        // Restarts paging at 1 and stores the type, so later refresh and load-more calls reuse it.
        currentPage = 1;
        mClassType = classType;
        getClassPeriodItem(currentPage,mClassType);
    }

    @Override
    public void getPlayingPeriodItem(String id) {
        PeriodPlayerPackage pack = new PeriodPlayerPackage();
        pack.setId(id);
        // The page is fixed at "1", since a single item is fetched by its id.
        pack.setCurrentPage("1");
        pack.setContext(mView.getContext());

        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<lin.comm.http.Error> list) {
                // The result is cast to one ClassPeriodItem and shown directly, with no adapter
                // involved.
                ClassPeriodItem pi = (ClassPeriodItem) o;
                mView.showPlayingItem(pi);
            }

            @Override
            public void fault(lin.comm.http.Error error) {
                // A failure is only logged; the view is not told, so nothing on screen changes.
                Log.i("devtag","error");
            }
        });
    }
}
