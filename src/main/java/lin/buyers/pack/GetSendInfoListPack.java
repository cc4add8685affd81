/*
 * Describes a paged request for sender addresses: a POST to /ccuser/getsenduserinfolist.action
 * whose reply is read as a DefaultPage of SenderAddress. It carries only userName and currentPage,
 * and both stay null until their setters run.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.buyers.model.DefaultPage;
import lin.buyers.model.SenderAddress;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(value = DefaultPage.class,parameterizedType = SenderAddress.class)
@HttpPackageUrl("/ccuser/getsenduserinfolist.action")
public class GetSendInfoListPack extends BuyersHttpPackage {
	@HttpParamName
	private String userName;
	/**
	 * The page number is held as text, e.g. "1" for the first page.
	 */
	@HttpParamName
	private String currentPage;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(String currentPage) {
		this.currentPage = currentPage;
	}
	
	
}
