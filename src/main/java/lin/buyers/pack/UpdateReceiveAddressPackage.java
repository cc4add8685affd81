/*
 * Posts id, trueName, telephone, area_info, areaId and default_val to /ccuser/updateadress.action,
 * with the reply typed as Address.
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
 * 修改收货地址、设为默认
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(Address.class)
@HttpPackageUrl("/ccuser/updateadress.action")
public class UpdateReceiveAddressPackage extends BuyersHttpPackage {
    /**
     * A primitive long, so an instance whose setId is never called carries 0 rather than null.
     */
    @HttpParamName
    private long id;
    @HttpParamName
    private String trueName;
    @HttpParamName
    private String telephone;
    @HttpParamName
    private String area_info;
    /**
     * A boxed Long, unlike id, so it stays null when unset. getAreaId then returns that null, and
     * unboxing it into a long throws NullPointerException.
     */
    @HttpParamName
    private Long areaId;
    /**
     * A String flag, set as "1" rather than the number 1, and null when left unset.
     */
    @HttpParamName
    private String default_val;// 1 默认

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getDefault_val() {
        return default_val;
    }

    public void setDefault_val(String default_val) {
        this.default_val = default_val;
    }
}
