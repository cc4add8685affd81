/*
 * Describes the request that adds a delivery address. Its annotations set POST, the path
 * /ccuser/addadress.action and Address as the type the reply is read into. Five fields marked
 * @HttpParamName carry the user name, recipient, phone, street detail and area id, each with a
 * plain getter and setter.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.Address;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 新增收货地址
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(Address.class)
@HttpPackageUrl("/ccuser/addadress.action")
public class AddAddressPackage extends BuyersHttpPackage {
    @HttpParamName
    private String userName;
    @HttpParamName
    private String trueName;
    @HttpParamName
    private String telephone;
    @HttpParamName
    private String area_info;// 详细地址
    /**
     * A primitive long, so it reads 0 when never set, unlike the boxed Long areaId in Address.
     */
    @HttpParamName
    private long areaId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }
}
