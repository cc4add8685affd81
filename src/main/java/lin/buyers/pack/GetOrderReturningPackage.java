/*
 * Describes one paged order-list request. The annotations declare a POST to
 * newwsorder/getnewworderlist.action and read the reply as a DefaultPage of OrderBig. Each
 * @HttpParamName field is one value for that request. Callers fill the flags, user, page and
 * search text through the setters, and the getters hand the same values back. The class keeps this
 * state and has no other logic.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.DefaultPage;
import lin.buyers.model.OrderBig;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 退货
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = OrderBig.class)
@HttpPackageUrl("newwsorder/getnewworderlist.action")
public class GetOrderReturningPackage extends BuyersHttpPackage {
    /**
     * The flag fields are Strings, so a flag that is never set stays null. The note on status ties
     * null to listing everything.
     */
    @HttpParamName
    private String status;// nul 	全部
    @HttpParamName
    private String send_flag;// 0 	未发货
    @HttpParamName
    private String commit_flag;// 0 	未评价
    @HttpParamName
    private String pay_flag;// 0 	未付款
    @HttpParamName
    private String th_flag;// 0 	退货中
    @HttpParamName
    private String username;
    /**
     * The page number is held as text, so page one is set as the string "1".
     */
    @HttpParamName
    private String currentPage;// 1
    /**
     * pageSize is the only int here, so it can never be null. Until setPageSize runs it reads 0,
     * not the 50 the note suggests.
     */
    @HttpParamName
    private int pageSize;// 50
    @HttpParamName
    private String seach;// 商品名称


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSend_flag() {
        return send_flag;
    }

    public void setSend_flag(String send_flag) {
        this.send_flag = send_flag;
    }

    public String getCommit_flag() {
        return commit_flag;
    }

    public void setCommit_flag(String commit_flag) {
        this.commit_flag = commit_flag;
    }

    public String getPay_flag() {
        return pay_flag;
    }

    public void setPay_flag(String pay_flag) {
        this.pay_flag = pay_flag;
    }

    public String getTh_flag() {
        return th_flag;
    }

    public void setTh_flag(String th_flag) {
        this.th_flag = th_flag;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @return the seach
     */
    public String getSeach() {
        return seach;
    }

    /**
     * @param seach the seach to set
     */
    public void setSeach(String seach) {
        this.seach = seach;
    }


}
