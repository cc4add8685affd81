/*
 * Sends edits of an existing receiving address to the server. It fills an
 * UpdateReceiveAddressPackage with the context, record id, name, phone, region id and detail text,
 * and sends it through HttpCommunicate. On a result it tells the view, without passing data, and
 * the view returns the copy it built itself.
 */
package lin.buyers.adress;

import java.util.List;

import lin.buyers.pack.UpdateReceiveAddressPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class EditReceiveAddressPresenter extends AbsBasePresenter<ReceiveAddressManageContract.EditReceiveAddressView> implements ReceiveAddressManageContract.EditReceiveAdressPresenter {
    @Override
    public void editReceiveAddress(long ID, String trueName, String telephone, String area_info,Long areaId) {
        updateReceiveAddress(ID,trueName,telephone,area_info,areaId);
    }

    //修改用户的收货地址信息
    private void updateReceiveAddress(long ID, String trueName, String telephone, String area_info,Long areaId){
           UpdateReceiveAddressPackage pack=new UpdateReceiveAddressPackage();
           // The presenter's context is attached before the fields are filled and the request is
           // issued.
           pack.setContext(getContext());
           pack.setId(ID);
           pack.setTrueName(trueName);
           // The region id goes through as the boxed Long the view keeps, with no conversion here.
           pack.setAreaId(areaId);
           pack.setTelephone(telephone);
           pack.setArea_info(area_info);
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object obj, List<Error> warning) {
                 // The reply body is ignored; only the fact that a result arrived is reported to
                 // the view.
                 mView.nitifyResult();
            }

            @Override
            public void fault(Error error) {

            }
        });
    }
}
