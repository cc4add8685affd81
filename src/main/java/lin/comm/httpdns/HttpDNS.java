/*
 * Contract for looking up host IPs over HTTP. A null IP means the caller falls back to the system
 * DNS.
 */
package lin.comm.httpdns;

import java.util.List;

/**
 * 通过HTTP查询域名IP的DNS服务
 */
public interface HttpDNS {
    /**
     * 决定哪些域名不走HTTPDNS(降级为系统DNS)
     */
    interface DegradationFilter {
        /**
         * True sends this host to the system DNS.
         */
        boolean shouldDegradeHttpDNS(String hostName);
    }

    /**
     * Replaces any earlier filter.
     */
    void setDegradationFilter(DegradationFilter filter);

    /**
     * 需要预先解析的域名
     */
    void setPreResolveHosts(List<String> hosts);

    /**
     * 域名的IP; 返回null时请求按原地址由系统DNS解析
     */
    String getIpByHost(String host);
}
