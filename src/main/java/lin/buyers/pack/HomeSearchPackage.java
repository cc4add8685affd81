/*
 * Search over goods posted to /goods/searchgoods.action and typed as a DefaultPage of Goods. The
 * caller sets keyword, currentPage and recommend, all as strings.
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

/*
 * 搜索商品
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = Goods.class)
@HttpPackageUrl("/goods/searchgoods.action")
public class HomeSearchPackage extends BuyersHttpPackage {
    @HttpParamName
    private String currentPage;
    /**
     * This class imposes no set of allowed values for recommend, and leaving it unset keeps it
     * null.
     */
    @HttpParamName
    private String recommend;
    /**
     * Stored exactly as given, so an empty string stays an empty string rather than becoming null.
     */
    @HttpParamName
    private String keyword;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
