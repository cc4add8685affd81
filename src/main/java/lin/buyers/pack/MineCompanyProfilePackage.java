/*
 * Requests one page of articles from /wsarticle/getwssalearticlelist.action by POST, reading each
 * entry as a CompanyProfileModel inside a DefaultPage. currentPage is its only parameter. It is
 * set as text such as "1" and is null until setCurrentPage runs.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.mine.CompanyProfileModel;
import lin.buyers.model.DefaultPage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = CompanyProfileModel.class)
@HttpPackageUrl("/wsarticle/getwssalearticlelist.action")
public class MineCompanyProfilePackage extends BuyersHttpPackage {
    @HttpParamName
    private String currentPage;// 1

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

}
