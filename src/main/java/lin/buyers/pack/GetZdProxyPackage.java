/*
 * Paged query posted to /WS/getzdsublist.action and typed as a DefaultPage of User. It sends five
 * strings: user_id, currentPage, pageSize, subUserName and username. Unlike the order lists, the
 * caller also chooses the page size, for example currentPage "2" with pageSize "20".
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.DefaultPage;
import lin.buyers.model.User;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/*
 * 总代下的代理列表
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = User.class)
@HttpPackageUrl("/WS/getzdsublist.action")
public class GetZdProxyPackage extends BuyersHttpPackage {
    @HttpParamName
    private String user_id;// 总代id
    /**
     * currentPage and pageSize are both strings, so the caller converts numbers itself, and either
     * one left unset stays null.
     */
    @HttpParamName
    private String currentPage;
    @HttpParamName
    private String pageSize;
    @HttpParamName
    private String subUserName;// 搜索
    /**
     * username sits beside user_id as an independent field, and nothing in this class keeps the
     * two consistent.
     */
    @HttpParamName
    private String username;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getSubUserName() {
        return subUserName;
    }

    public void setSubUserName(String subUserName) {
        this.subUserName = subUserName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
