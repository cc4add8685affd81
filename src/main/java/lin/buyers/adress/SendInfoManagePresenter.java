/*
 * Drives the sender-address management screen by turning view calls into HTTP packages sent
 * through HttpCommunicate and passing results back to the view. Listing is paged. getSendInfoList
 * stores the user name, and onRefresh and onLoadMore reuse it, so getSendInfoList has to run
 * first. currentPage is shared by the load paths: refresh resets it, load more advances it before
 * sending, and a failed load more steps it back. Deleting reports the deleted id to the view on
 * success. Setting a default sends an update whose outcome is not passed on.
 */
package lin.buyers.adress;

import java.util.List;

import lin.buyers.model.Page;
import lin.buyers.model.SenderAddress;
import lin.buyers.pack.DeleteSendInfoPackage;
import lin.buyers.pack.GetSendInfoListPack;
import lin.buyers.pack.UpdateSendInfoPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class SendInfoManagePresenter extends AbsBasePresenter<SendInfoManageContract.SendInfoManageView> implements SendInfoManageContract.SendInfoManagePresenter {
    /**
     * One-based page number, sent with each list request.
     */
    private int currentPage = 1;
    /**
     * Mode tags passed unchanged to the view with each page so it can tell which request produced
     * it; the fault path compares against LOADMORE.
     */
    private int REFRESH = 1;
    private int LOADMORE = 2;
    /**
     * Set only by getSendInfoList; until then refresh and load more send null as the user name.
     */
    private String userName;
    /**
     * Id of the most recent delete request. Each delete request copies this field when it is
     * sent, so its callback reports its own id.
     */
    private long ids;

    @Override
    public void getSendInfoList(String currentuserName) {
        userName = currentuserName;
        // Uses currentPage as it stands rather than resetting it, so after two load-mores this
        // asks for page 3 in REFRESH mode.
        getsendinfo(userName, currentPage,REFRESH);
    }

    @Override
    public void deleteSendInfoById(long id) {
        // Must be stored before deleteSendInfo runs, because that method reads the field into its
        // callback's copy.
        this.ids = id;
        deleteSendInfo("" + id);
    }

    @Override
    public void setDefaultSendInfo(long id) {
        setDefaultSendinfoByid(id);
    }

    /**
     * 设置默认的发件人信息
     *
     * @param id
     */
    private void setDefaultSendinfoByid(long id) {
        UpdateSendInfoPackage updateSendInfoPackage = new UpdateSendInfoPackage();
        updateSendInfoPackage.setContext(getContext());
        updateSendInfoPackage.setId(id);
        // A default_val of "1" marks this record as the default; both callbacks below are empty,
        // so failures are silent.
        updateSendInfoPackage.setDefault_val("1");
        HttpCommunicate.request(updateSendInfoPackage, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warning) {

            }

            @Override
            public void fault(Error error) {

            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset before sending so a refresh always asks for page 1.
        currentPage = 1;
        getsendinfo(userName, currentPage,REFRESH);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request is sent, and the fault path steps it back.
        currentPage++;
        getsendinfo(userName, currentPage,LOADMORE);
    }

    /**
     * 删除发件人信息
     *
     * @param id
     */
    private void deleteSendInfo(String id) {
        DeleteSendInfoPackage deleteSendInfoPackage = new DeleteSendInfoPackage();
        deleteSendInfoPackage.setContext(getContext());
        deleteSendInfoPackage.setIds(id);
        final long deletedId = ids;
        HttpCommunicate.request(deleteSendInfoPackage, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warning) {
                // Sends the id copied when this request was sent, not a value from the response.
                mView.notifyResult(deletedId);
            }

            @Override
            public void fault(Error error) {

            }
        });
    }

    //获取联系人信息列表
    private void getsendinfo(String usrName, int page, final int refreshMode) {
        GetSendInfoListPack getSendInfoListPack = new GetSendInfoListPack();
        getSendInfoListPack.setUserName(usrName);
        // The page goes out as decimal text, e.g. 3 becomes "3".
        getSendInfoListPack.setCurrentPage("" + page);
        HttpCommunicate.request(getSendInfoListPack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warning) {
                // A null result still reaches the view as a null list, so the view always receives
                // the mode.
                Page<SenderAddress> content = (Page) o;
                if (content != null)
                    mView.showSendInfoList(content.getList(), refreshMode);
                else
                    mView.showSendInfoList(null, refreshMode);
            }

            @Override
            public void fault(Error error) {
                // Example: on page 2, onLoadMore makes it 3; if that fails it returns to 2, so the
                // next load more asks for 3 again. A failed refresh leaves the page at 1.
                if (refreshMode == LOADMORE)
                    currentPage--;
                mView.notifyRecyclerviewComplite();
            }
        });
    }

}
