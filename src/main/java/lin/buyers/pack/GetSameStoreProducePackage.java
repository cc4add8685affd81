/*
 * Paged goods query posted to /goods/storegoodslist.action, with a DefaultPage of Goods as the
 * declared result.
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
 * 同店铺商品
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = Goods.class)
@HttpPackageUrl("/goods/storegoodslist.action")
public class GetSameStoreProducePackage extends BuyersHttpPackage {
    /**
     * Unlike most of these packages, the page is an int, so a fresh instance carries 0, not null,
     * until setCurrentPage is called.
     */
    @HttpParamName
    private int currentPage;
    @HttpParamName
    private String storeID;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setStoreID(String storeID) {
        this.storeID = storeID;
    }
}
