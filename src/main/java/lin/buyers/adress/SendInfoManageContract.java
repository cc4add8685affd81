/*
 * Groups the view and presenter interfaces for the sender-information screens: the list screen,
 * the add screen and the edit screen. Each view gets its presenter through BaseView's setter and
 * exposes getContext.
 */
package lin.buyers.adress;

import android.content.Context;

import java.util.List;

import lin.buyers.model.SenderAddress;
import lin.core.mvvm.BasePresenter;
import lin.core.mvvm.BaseView;

public class SendInfoManageContract
{
    interface SendInfoManagePresenter extends BasePresenter<SendInfoManageView>
    {

        void getSendInfoList(String userName);

        void deleteSendInfoById(long id);

        void onRefresh();

        void onLoadMore();

        void setDefaultSendInfo(long id);
    }

    interface SendInfoManageView extends BaseView<SendInfoManagePresenter>
    {

        /**
         * refreshMode is 1 for a refresh, which replaces the shown list, or 2 for load more, which
         * appends to it; SendInfoManageFragment handles both values.
         */
        void showSendInfoList(List<SenderAddress> sendInfo,int refreshMode);

        void notifyRecyclerviewComplite();

        void deleteSendInfo(long id);

        /**
         * SendInfoManageFragment treats result as the id of a deleted entry and removes that entry
         * from its list.
         */
        void notifyResult(long result);


        Context getContext();
    }

    interface AddSendInfoPresenter extends BasePresenter<AddSendInfoView>
    {
        void addSendInfo(String province, String city, String area);

    }

    interface AddSendInfoView extends BaseView<AddSendInfoPresenter>
    {
        void notifyResult(SenderAddress sendinfo);

        Context getContext();
    }

    interface EditSendInfoPresenter extends BasePresenter<EditSendInfoView>
    {
        void editSendInfo(long id, String trueName, String telephone);
    }

    interface EditSendInfoView extends BaseView<EditSendInfoPresenter>
    {
        void notifyResult();

        Context getContext();
    }
}
