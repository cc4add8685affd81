/*
 * Reads the app's endpoints and settings from manifest meta-data once, when the class is first
 * used, falling back to built-in defaults for missing keys. Debuggable builds take the debug
 * server URL key and the test web URL. The static block needs the BuyersApplication instance to
 * exist already and its manifest meta-data to be readable.
 */
package lin.buyers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Constants {
	public static final String APP_TYPE = "android buyers";
	/**
	 * Unlike the other values it is not final, so it can be reassigned after class setup.
	 */
	public static String HTTP_COMM_URL;
	public static final String WEIZHAN_URL;
	public static final String HTTP_IMG_URL;
	public static final String HTTP_IMG_BACKUP_URL;
	public static final String UPDATE_VERSION_URL;
	public static final String APK_DOWNLOAD_URL;
	public static final String APK_NAME;
	public static final String DEBUG_USERNAME;

	public static final String OPEN_FIRE_HOST;
	public static final String CHANNEL;
	public static final String RUNNING_SERVICE_NAME;
	public static final int OPEN_FIRE_PORT;
	public static final String OPEN_FIRE_TITLE;
	public static final boolean IS_TEST;
	public static final boolean IS_PAY;

	static{
		Context context = BuyersApplication.getApplication();
		ApplicationInfo info = null;
		try {
			 info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
		}catch (Throwable t){

		}
		String weizhan_url = "http://m.shop.example/";
		if(BuyersApplication.getApplication().isDebug()){
			weizhan_url = "http://t.shop.example/";
			HTTP_COMM_URL = info.metaData.getString("HTTP_COMM_URL_DEBUG", "http://test.shop.example");
		}else{
			HTTP_COMM_URL = info.metaData.getString("HTTP_COMM_URL", "http://test.shop.example");
		}
		WEIZHAN_URL = weizhan_url;
		HTTP_IMG_URL = info.metaData.getString("HTTP_IMG_URL", "http://i.shop.example");
		HTTP_IMG_BACKUP_URL = info.metaData.getString("HTTP_IMG_BACKUP_URL", "http://www.shop.example");
		UPDATE_VERSION_URL = info.metaData.getString("UPDATE_VERSION_URL", "https://www.shop.example/buyers/buyers.php?version=true&android=true");
		APK_DOWNLOAD_URL = info.metaData.getString("APK_DOWNLOAD_URL", "https://www.shop.example/buyers/buyers.apk");
		APK_NAME = info.metaData.getString("APK_NAME", "buyers.apk");
		DEBUG_USERNAME = info.metaData.getString("DEBUG_USERNAME", "13800000000");

		OPEN_FIRE_HOST = info.metaData.getString("OPEN_FIRE_HOST", "www.shop.example");
		CHANNEL = info.metaData.getString("CHANNEL_VALUE", "develop");
		RUNNING_SERVICE_NAME = info.metaData.getString("RUNNING_SERVICE_NAME", "lin.buyers.plugin.OpenfireService");
		// Reads an integer meta-data value; a missing key gives 5522.
		OPEN_FIRE_PORT = info.metaData.getInt("OPEN_FIRE_PORT", 5522);
		OPEN_FIRE_TITLE = info.metaData.getString("OPEN_FIRE_TITLE", "示例商城");
		// No default is given, so a missing key reads as false.
		IS_TEST = info.metaData.getBoolean("IS_TEST");
		IS_PAY = info.metaData.getBoolean("IS_PAY");
	}
}
