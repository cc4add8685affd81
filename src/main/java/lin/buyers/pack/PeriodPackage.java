/*
 * Paged query posted to /wsarticle/getwstrainingperiodlist.action, with the reply typed as a
 * DefaultPage of ClassPeriod. The caller sets currentPage and userName.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.ClassPeriod;
import lin.buyers.model.DefaultPage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 微课堂期数
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = ClassPeriod.class)
@HttpPackageUrl("/wsarticle/getwstrainingperiodlist.action")
public class PeriodPackage extends BuyersHttpPackage {
    /**
     * The page number is text, for example "1", and stays null until set.
     */
    @HttpParamName
    private String currentPage;
    /**
     * Uses camel case here while the order-list packages use username, so the getters are
     * getUserName and getUsername respectively.
     */
    @HttpParamName
    private String userName;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
