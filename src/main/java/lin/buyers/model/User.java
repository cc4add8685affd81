/*
 * Holds a user record and answers role questions from userRole, ws_level, recommend_user and
 * newFlag. Every predicate reads those fields afresh and caches nothing, so a setter call changes
 * each dependent answer at once.
 */
package lin.buyers.model;

/**
 * 登录用户，也是代理/翠友列表里的一行。字段名即 JSON 名（WS 为微信号）。
 *
 * 角色不单独下发，由已有字段推出：
 * - userRole 是账号类型（登录时也放进请求头 app.role）："WS" 微商（代理与会员），"CY" 翠友，"SELLER" 商家。
 * - ws_level 是微商代理级别：0 非代理，1 一级(YJ)，2 总代(Zd)，3 区域总代(Area)。下单页在 ws_level==0 时不填发件人，
 *   所以能管理发件人的"代理"(DL) 就是 ws_level>0；代理列表行上的 "(总)/(一级)" 也按行用户的 ws_level 定。
 * - 会员(HY) 是推荐人不为 "" 的非代理、非商家用户：与 VmHandler 的 ws_level==0 价格规则一致（推荐人为 "" 取非会员价，否则取新售价）。
 * - newFlag 由服务端给出：账号属于新代理体系（开户走 regist_new），NewArea/NewZd 即新体系下的区域总代/总代。
 */
public class User {
    private long id;
    private String userName;
    private String userRole;
    private String trueName;
    private String nickName;
    /**
     * WS and wxno are separate fields; the cuiyou list row shows wxno.
     */
    private String WS;
    private String wxno;
    private String servicePhone;
    private String serviceWX;
    /**
     * Defaults to 0 when never set, which every predicate reads as a non-agent.
     */
    private int ws_level;
    private String ws_type;
    private String recommend_user;
    private String id_name;
    private String id_img;
    private String card;
    private String bank_card_num;
    private String bank_card_parent;
    private String bank_card_child;
    private int loginCount;
    private int deleteStatus;
    /**
     * Defaults to false; isNewArea and isNewZd both require it.
     */
    private boolean newFlag;

    /**
     * The constant-first equals means a null userRole is simply not a seller.
     */
    public boolean isSeller() {
        return "SELLER".equals(userRole);
    }

    public boolean isCY() {
        return "CY".equals(userRole);
    }

    public boolean isYJ() {
        return ws_level == 1;
    }

    public boolean isZd() {
        return ws_level == 2;
    }

    public boolean isArea() {
        return ws_level == 3;
    }

    /**
     * Any positive level counts, so 1, 2, 3 or any larger value makes an agent. isYJ, isZd and
     * isArea each match exactly one level.
     */
    public boolean isDL() {
        return ws_level > 0;
    }

    public boolean isHY() {
        // The empty-string test uses equals, so a null recommend_user counts as referred. With
        // ws_level 0 and userRole "WS", recommend_user null gives true while recommend_user ""
        // gives false.
        return ws_level == 0 && !isSeller() && !"".equals(recommend_user);
    }

    /**
     * Needs newFlag and an exact level: with newFlag true, ws_level 3 makes isNewArea true and
     * ws_level 2 makes isNewZd true.
     */
    public boolean isNewArea() {
        return newFlag && isArea();
    }

    public boolean isNewZd() {
        return newFlag && isZd();
    }

    /**
     * 代理列表中的一行是否总代：是则显示"(总)"并可打开其下级列表。
     */
    public boolean isZdInProxy() {
        // Has the same body as isZd. The two are separate methods, so a change to one does not
        // reach the other.
        return ws_level == 2;
    }

    public boolean isNewFlag() {
        return newFlag;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }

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

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getWS() {
        return WS;
    }

    public void setWS(String WS) {
        this.WS = WS;
    }

    public String getWxno() {
        return wxno;
    }

    public void setWxno(String wxno) {
        this.wxno = wxno;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getServiceWX() {
        return serviceWX;
    }

    public void setServiceWX(String serviceWX) {
        this.serviceWX = serviceWX;
    }

    public int getWs_level() {
        return ws_level;
    }

    public void setWs_level(int ws_level) {
        this.ws_level = ws_level;
    }

    public String getWs_type() {
        return ws_type;
    }

    public void setWs_type(String ws_type) {
        this.ws_type = ws_type;
    }

    public String getRecommend_user() {
        return recommend_user;
    }

    public void setRecommend_user(String recommend_user) {
        this.recommend_user = recommend_user;
    }

    public String getId_name() {
        return id_name;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public String getId_img() {
        return id_img;
    }

    public void setId_img(String id_img) {
        this.id_img = id_img;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBank_card_num() {
        return bank_card_num;
    }

    public void setBank_card_num(String bank_card_num) {
        this.bank_card_num = bank_card_num;
    }

    public String getBank_card_parent() {
        return bank_card_parent;
    }

    public void setBank_card_parent(String bank_card_parent) {
        this.bank_card_parent = bank_card_parent;
    }

    public String getBank_card_child() {
        return bank_card_child;
    }

    public void setBank_card_child(String bank_card_child) {
        this.bank_card_child = bank_card_child;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }
}
