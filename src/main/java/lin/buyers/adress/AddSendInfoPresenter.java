/*
 * Sends a new sender record to the server. The view's values are copied into an AddSendInfoPackage
 * along with the presenter's context and sent through HttpCommunicate. The reply is cast to
 * SenderAddress and returned to the view through notifyResult.
 */
package lin.buyers.adress;

import java.util.List;

import lin.buyers.model.SenderAddress;
import lin.buyers.pack.AddSendInfoPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class AddSendInfoPresenter extends AbsBasePresenter<SendInfoManageContract.AddSendInfoView> implements SendInfoManageContract.AddSendInfoPresenter {
    @Override
    public void addSendInfo(String userName,String senderName,String telepone) {
          saveSendInfo(userName,senderName,telepone);
    }

    //保存新增的用户发货信息
    private void saveSendInfo(String userName,String senderName,String telepone){
        AddSendInfoPackage pack=new AddSendInfoPackage();
        // The presenter's context is attached to the package before the fields are filled and the
        // request is issued.
        pack.setContext(getContext());
        pack.setUserName(userName);
        pack.setSendUserName(senderName);
        pack.setSendUserPhone(telepone);

        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object obj, List<Error> warning) {
                // The cast assumes the reply body is the stored SenderAddress; it goes straight to
                // the add-sender view.
                SenderAddress info=(SenderAddress) obj;
                mView.notifyResult(info);
            }

            @Override
            public void fault(Error error) {

            }
        });
    }
}
