/*
 * Declares a POST to /cctool/getalipaykey.action and reads the reply as a plain String. Its single
 * content parameter is stored by setContent and returned unchanged by getContent.
 */
package lin.buyers.pack;

import lin.buyers.BuyersHttpPackage;
import lin.comm.http.HttpMethod;
import lin.comm.http.annotation.HttpPackageMethod;
import lin.comm.http.annotation.HttpPackageReturnType;
import lin.comm.http.annotation.HttpPackageUrl;
import lin.comm.http.annotation.HttpParamName;

@HttpPackageMethod(HttpMethod.POST)
@HttpPackageReturnType(String.class)
@HttpPackageUrl("/cctool/getalipaykey.action")
public class GetPrivaryKeyPackage extends BuyersHttpPackage {
	@HttpParamName
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
