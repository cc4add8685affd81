/*
 * Holds one sender record: the owner's userName, the sender name and phone, the creation time, a
 * default marker and deleteStatus. All values pass through setters and getters unchanged.
 */
package lin.buyers.model;

import java.util.Date;

/**
 * 发件人信息（代理发货时显示的寄件人）。default_val 为 1 表示默认。
 */
public class SenderAddress {
    private long id;
    private String userName;
    private String sendUserName;
    private String sendUserPhone;
    /**
     * A Date; how it is read from the response is decided outside this class.
     */
    private Date addTime;
    private int default_val;
    /**
     * Kept as a raw int and not interpreted here.
     */
    private int deleteStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getSendUserPhone() {
        return sendUserPhone;
    }

    public void setSendUserPhone(String sendUserPhone) {
        this.sendUserPhone = sendUserPhone;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public int getDefault_val() {
        return default_val;
    }

    public void setDefault_val(int default_val) {
        this.default_val = default_val;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
