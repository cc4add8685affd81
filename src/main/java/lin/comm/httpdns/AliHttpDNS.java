/*
 * Implements HttpDNS by storing the degradation filter and pre-resolve host list it is handed, and
 * answering every host lookup with null. As a result, every request keeps its original host and
 * goes through the system DNS.
 */
package lin.comm.httpdns;

import android.content.Context;

import java.util.List;

/**
 * 阿里云HTTPDNS。该服务(按 accountId 查询)是外部主机, 在这里无法访问:
 * 被过滤器降级的域名本就走系统DNS; 未降级的域名也无服务可查, 同样交给系统DNS解析。
 */
public class AliHttpDNS implements HttpDNS {
    private final Context mContext;
    private final String mAccountId;
    /**
     * Stored only. getIpByHost does not consult it, because every host gets null anyway.
     */
    private DegradationFilter mFilter;
    private List<String> mPreResolveHosts;

    public AliHttpDNS(Context context, String accountId) {
        mContext = context;
        mAccountId = accountId;
    }

    @Override
    public void setDegradationFilter(DegradationFilter filter) {
        mFilter = filter;
    }

    /**
     * 记下预解析的域名; 预解析要查询HTTPDNS服务, 在这里不进行
     */
    @Override
    public void setPreResolveHosts(List<String> hosts) {
        mPreResolveHosts = hosts;
    }

    /**
     * Always null, for any host, including ones listed in setPreResolveHosts.
     */
    @Override
    public String getIpByHost(String host) {
        // 降级的域名和未降级的域名(HTTPDNS服务不可达)都返回null, 由系统DNS解析
        return null;
    }
}
