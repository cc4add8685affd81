/*
 * Holds one delivery address: the recipient's name and phone, the chosen area id and its text, the
 * street detail and a default marker.
 */
package lin.buyers.model;

/**
 * 收货地址。areaDesc 是所选地区的显示文字，area_info 是详细地址，default_val 为 1 表示默认地址。
 */
public class Address {
    /**
     * id and areaId are boxed Longs and may be null, while default_val is a primitive int.
     */
    private Long id;
    private String trueName;
    private String telphone;
    private Long areaId;
    private String areaDesc;
    private String area_info;
    /**
     * Unset, this reads 0 and so counts as not default.
     */
    private int default_val;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public int getDefault_val() {
        return default_val;
    }

    public void setDefault_val(int default_val) {
        this.default_val = default_val;
    }
}
