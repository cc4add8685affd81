/*
 * Reports whether an HTTP proxy is configured, returning true only when both a host and a port are
 * found.
 */
package lin.comm;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

public class Utils {
    public static boolean detectIfProxyExist(Context context) {
        // From ICS on, the proxy comes from the http.proxyHost and http.proxyPort system
        // properties; older releases use the android.net.Proxy getters.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;

        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            // A missing port becomes -1, which the return treats as no proxy; a non-numeric port
            // throws NumberFormatException.
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = android.net.Proxy.getHost(context);
            proxyPort = android.net.Proxy.getPort(context);
        }
        return !((proxyAddress == null) || (proxyPort == -1));
    }
}
