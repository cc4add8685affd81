/*
 * Sends the add-address form to the server. It copies the values into an AddAddressPackage,
 * parsing the region id from text to long, and issues it through HttpCommunicate. The reply is
 * cast to Address and passed to the view's nitifyResult, which closes the add screen.
 */
package lin.buyers.adress;

import java.util.List;

import lin.buyers.model.Address;
import lin.buyers.pack.AddAddressPackage;
import lin.comm.http.Error;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.ResultListener;
import lin.core.mvvm.AbsBasePresenter;

public class AddReceiveAddressPresenter extends AbsBasePresenter<ReceiveAddressManageContract.AddReceiveAddressView> implements ReceiveAddressManageContract.AddReceiveAddressPresenter {
    @Override
    public void addNewAddress(String userName, String trueName, String telephone, String area_info, String areaId) {
        saveAddressInfo(userName, trueName, telephone, area_info, areaId);
    }


    //保存新增用户的收货地址信息
    private void saveAddressInfo(String userName, String trueName, String telephone, String area_info, String areaId) {
        AddAddressPackage pack = new AddAddressPackage();
        pack.setUserName(userName);
        pack.setTrueName(trueName);
        pack.setTelephone(telephone);
        pack.setArea_info(area_info);
        // The region id must be a decimal number string; "110101" becomes 110101L, and non-numeric
        // text makes Long.parseLong throw before any request is made.
        pack.setAreaId(Long.parseLong(areaId));
        HttpCommunicate.request(pack, new ResultListener<Object>() {
            @Override
            public void result(Object o, List<Error> warning) {
                //返回保存的收货地址
                Address address = (Address) o;
                // mView is the attached add-address view; the cast assumes the reply body is an
                // Address.
                mView.nitifyResult(address);
            }

            @Override
            public void fault(Error error) {

            }
        });
    }

}
