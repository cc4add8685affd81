/*
 * Sets up process-wide services when the app starts: the HTTP client with its base URL, timeouts,
 * identifying headers and DNS, then local storage, image loading, remote logging, crash handling
 * and the Weibo SDK. The constructor publishes the instance statically so code such as Constants
 * can reach the application before any activity exists. isDebug reads the debuggable flag from the
 * installed application info, and isTest returns a constant.
 */
package lin.buyers;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;

import java.net.URL;
import java.util.Arrays;
import java.util.List;

import lin.buyers.weibo.WBConstants;
import lin.comm.http.HttpCommunicate;
import lin.comm.http.HttpCommunicateImpl;
import lin.comm.http.HttpCommunicateType;
import lin.comm.http.HttpPackage;
import lin.comm.http.HttpRequestListener;
import lin.comm.httpdns.AliHttpDNS;
import lin.comm.httpdns.HttpDNS;
import lin.core.CrashHandler;
import lin.core.Images;
import lin.core.log.Log;
import lin.util.LocalStorage;

public class BuyersApplication extends Application{
    /**
     * Set in the constructor, before onCreate; getApplication returns null if called before the
     * application object is built.
     */
    public static BuyersApplication _instance;

    public BuyersApplication()
    {
        super();
        _instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initHttp reads Constants.HTTP_COMM_URL, which runs Constants' static setup; that setup
        // needs _instance, already set by the constructor.
        initHttp();
        LocalStorage.init(this);
        Images.init(this);
        Images.setImageUrl(Constants.HTTP_IMG_URL);
        Images.setImageBackupUrl(Constants.HTTP_IMG_BACKUP_URL);
        Log.init(this, Util.httpUrl("/exception/addLog.action"),
                Util.httpUrl("/exception/add.action"),
                "buyers android "+ Constants.CHANNEL);

        // Non-debuggable builds exit on a crash, debuggable builds restart.
        if(!isDebug()){
            CrashHandler.getInstance().setHandlerType(CrashHandler.CrashHandlerType.EXIT);
        }else{
            CrashHandler.getInstance().setHandlerType(CrashHandler.CrashHandlerType.RESTART);
        }
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://m.shop.example", WBConstants.SCOPE));
    }

    /**
     * An exception in the first block ends that block and leaves its later settings unapplied, but
     * the DNS setup and listener below still run because they sit outside the try.
     */
    private void initHttp(){
        try{
            HttpCommunicate.setType(HttpCommunicateType.HttpURLConnection);
            HttpCommunicate.init(this);
            HttpCommunicate.setCommUrl(new URL(Constants.HTTP_COMM_URL));
            HttpCommunicate.setDebug(true);
            HttpCommunicate.setMainThread(true);
            HttpCommunicate.setTimeout(1000 * 20);
            BuyersHttpPackage.setHttpUIInfo(HttpCommunicate.global());
            HttpCommunicate.addHeader("app.platform", "android "
                    + Build.VERSION.RELEASE);
            PackageInfo packInfo= null;
            try {
                PackageManager packageManager = this.getPackageManager();
                packInfo =
                        packageManager.getPackageInfo(this .getPackageName(),0);
            } catch (PackageManager.NameNotFoundException e) {
            }

            if(packInfo != null){
                HttpCommunicate.addHeader("app.identifier",
                        packInfo.packageName);
                HttpCommunicate.addHeader("app.version", packInfo.versionCode + "");
                HttpCommunicate.addHeader("app.versionName",packInfo.versionName);
            }
        }catch(Exception e){
        }
        HttpCommunicate.setHttpDNS(new AliHttpDNS(BuyersApplication.this, "YOUR_HTTPDNS_ACCOUNT_ID"));
        HttpCommunicate.getHttpDNS().setDegradationFilter(new HttpDNS.DegradationFilter() {
            @Override
            public boolean shouldDegradeHttpDNS(String hostName) {
                // Returns false for shop.example and its subdomains and true for every other host
                // or null; for example api.shop.example gives false, while shop.example.org gives
                // true because it does not end with .shop.example.
                if (hostName != null && ("shop.example".equals(hostName) || hostName.endsWith(".shop.example"))) {
                    return false;
                }
                return true;
            }
        });
        HttpCommunicate.getHttpDNS().setPreResolveHosts(Arrays.asList("s.shop.example"));
        HttpCommunicate.addHttpRequestListener(new HttpRequestListener() {
            @Override
            public void request(HttpCommunicateImpl impl, HttpPackage pack) {

            }

            @Override
            public void requestComplete(HttpCommunicateImpl impl, HttpPackage pack, Object obj, List<lin.comm.http.Error> warning) {

            }

            @Override
            public void requestFault(HttpCommunicateImpl impl, HttpPackage pack, lin.comm.http.Error error) {
                StringBuffer sb = new StringBuffer();
                if(pack != null) {
                    sb.append(pack.getUrl());
                }
                sb.append(" code:"+error.getCode());
                sb.append(" message:"+error.getMessage());
                sb.append(" cause:"+error.getCause());
                sb.append(" stackTrace:"+error.getStackTrace());
            }
        });
    }

    public static BuyersApplication getApplication(){
        return _instance;
    }

    public boolean isDebug(){
        ApplicationInfo appInfo = getApplicationContext().getApplicationInfo();
        // Example: a build installed as debuggable has FLAG_DEBUGGABLE set, so this returns true
        // whatever BuildConfig.DEBUG says.
        return (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isTest(){
        return Constants.IS_TEST;
    }
}
