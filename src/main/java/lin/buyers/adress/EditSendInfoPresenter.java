/*
 * Sends edits of a sender record to the server. It fills an UpdateSendInfoPackage with the
 * context, record id, name and phone, and sends it through HttpCommunicate. When a result arrives
 * it calls the view's notifyResult without data.
 */
package lin.buyers.adress;

import java.util.List;

import lin.buyers.pack.UpdateSendInfoPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class EditSendInfoPresenter extends AbsBasePresenter<SendInfoManageContract.EditSendInfoView> implements SendInfoManageContract.EditSendInfoPresenter {
    @Override
    public void editSendInfo(long id, String trueName, String sendPhone) {
        updateSendInfo(id,trueName,sendPhone);
    }

    //保存发货信息
    private void updateSendInfo(long id, String trueName, String sendPhone){
          UpdateSendInfoPackage pack=new UpdateSendInfoPackage();
          // The context is attached before the fields are filled and the request is issued.
          pack.setContext(getContext());
          pack.setId(id);
          pack.setSendUserName(trueName);
          pack.setSendUserPhone(sendPhone);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object obj, List<Error> warning) {
                // The reply object is ignored; the view returns the edited copy it built itself.
                mView.notifyResult();
            }

            @Override
            public void fault(Error error) {

            }
        });
    }
}
