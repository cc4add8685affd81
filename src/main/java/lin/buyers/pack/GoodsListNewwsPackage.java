/*
 * Requests one page of goods from /goods/goodslistnewws.action by POST and reads the reply as a
 * DefaultPage of Goods. Its only parameter is the page number. Unlike HomeSelectPackage, it
 * carries no category, sort or filter fields.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.DefaultPage;
import lin.buyers.model.Goods;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/**
 * 推荐
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = Goods.class)
@HttpPackageUrl("/goods/goodslistnewws.action")
public class GoodsListNewwsPackage extends BuyersHttpPackage {
    @HttpParamName
    private String currentPage;// 1

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

}
