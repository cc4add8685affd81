/*
 * Holds one commission record: the fee, nwomId, two settlement flags, and a user name and true
 * name for each side. Paying and receiving are tracked by separate flags, so one side can be
 * settled while the other is not.
 */
package lin.buyers.model;

/**
 * 一条订单佣金：收取方 userName/userTrueName，付出方 recUserName/recUserTrueName（空表示平台）。
 * payDealStatus 表示已付出，dealStatus 表示已收取。
 */
public class Commission {
    private long id;
    /**
     * fee is a plain int, and this class does no unit conversion.
     */
    private int fee;
    private int nwomId;
    private boolean dealStatus;
    /**
     * Both flags read false until set.
     */
    private boolean payDealStatus;
    private String userName;
    private String userTrueName;
    private String recUserName;
    private String recUserTrueName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getNwomId() {
        return nwomId;
    }

    public void setNwomId(int nwomId) {
        this.nwomId = nwomId;
    }

    public boolean isDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(boolean dealStatus) {
        this.dealStatus = dealStatus;
    }

    public boolean isPayDealStatus() {
        return payDealStatus;
    }

    public void setPayDealStatus(boolean payDealStatus) {
        this.payDealStatus = payDealStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTrueName() {
        return userTrueName;
    }

    public void setUserTrueName(String userTrueName) {
        this.userTrueName = userTrueName;
    }

    public String getRecUserName() {
        return recUserName;
    }

    public void setRecUserName(String recUserName) {
        this.recUserName = recUserName;
    }

    public String getRecUserTrueName() {
        return recUserTrueName;
    }

    public void setRecUserTrueName(String recUserTrueName) {
        this.recUserTrueName = recUserTrueName;
    }
}
