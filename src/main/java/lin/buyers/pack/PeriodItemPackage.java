/*
 * Requests one page of training articles from /wsarticle/getwstraininglist.action by POST, reading
 * the reply as a DefaultPage of ClassPeriodItem. The classtype code picks the category, userName
 * may be left blank, and currentPage selects which set of chapters to load. All three are Strings
 * kept exactly as set.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.ClassPeriodItem;
import lin.buyers.model.DefaultPage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

/**
 * @Package lin.buyers.pack
 * @Description: 获取章节内容
 */
@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class, parameterizedType = ClassPeriodItem.class)
@HttpPackageUrl("/wsarticle/getwstraininglist.action")
public class PeriodItemPackage extends BuyersHttpPackage {

    /**
     * The category is held as text, so the code 10 is set as the string "10".
     */
    @HttpParamName
    private String classtype; //1 推荐好课  2 酒品分类  6 香知识 7 红报知识  10冲泡收藏 11 看泡相牌poi
    @HttpParamName
    private String userName;  //用户名   不需要可传空
    @HttpParamName
    private String currentPage;  //0默认 更多章节传零以上的数  1-6  代表第2-7个翡翠原石的色系
    public void setCurrentPage(String currentPage){
        this.currentPage = currentPage;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getClasstype() {
        return classtype;
    }

    public void setClasstype(String classtype) {
        this.classtype = classtype;
    }
}
