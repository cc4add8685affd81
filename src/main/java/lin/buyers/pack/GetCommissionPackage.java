/*
 * Loads a page of Commission records: a POST to /newwsorder/getwsreconciliationlist.action whose
 * reply is read as a DefaultPage of Commission, the same model that VmHandler's payer methods and
 * commission buttons read. Seven String fields, request, response, userName, recUserName,
 * currentPage, dealstatus and paydealstatus, are each marked as named parameters, so the filters
 * and the page number travel together in one request. Nothing here gives them defaults or checks
 * their values; callers set the ones a query needs through the setters.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.Commission;
import lin.buyers.model.DefaultPage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(parameterizedType = Commission.class, value = DefaultPage.class)
@HttpPackageUrl("/newwsorder/getwsreconciliationlist.action")
public class GetCommissionPackage extends BuyersHttpPackage {
    @HttpParamName
    private String request;

    @HttpParamName
    private String response;

    @HttpParamName
    private String userName;

    @HttpParamName
    private String recUserName;

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRecUserName() {
        return recUserName;
    }

    public void setRecUserName(String recUserName) {
        this.recUserName = recUserName;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getDealstatus() {
        return dealstatus;
    }

    public void setDealstatus(String dealstatus) {
        this.dealstatus = dealstatus;
    }

    public String getPaydealstatus() {
        return paydealstatus;
    }

    public void setPaydealstatus(String paydealstatus) {
        this.paydealstatus = paydealstatus;
    }

    /**
     * As in GetAddressListPackage, the blank line leaves currentPage annotated as a parameter.
     */
    @HttpParamName

    private String currentPage;

    @HttpParamName
    private String dealstatus;

    @HttpParamName
    private String paydealstatus;
}
