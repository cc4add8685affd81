/*
 * Posts an id and a currentPage to /wsarticle/getwstraining.action. Unlike PeriodPackage, the
 * result is typed as a single ClassPeriodItem rather than a DefaultPage.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.ClassPeriodItem;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 微课堂单节
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(ClassPeriodItem.class)
@HttpPackageUrl("/wsarticle/getwstraining.action")
public class PeriodPlayerPackage extends BuyersHttpPackage {
    @HttpParamName
    private String id;
    /**
     * Sent alongside id even though the declared result is not a DefaultPage, and it stays null
     * unless set.
     */
    @HttpParamName
    private String currentPage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }
}
