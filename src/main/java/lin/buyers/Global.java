/*
 * Holds app-wide state: in-memory static fields and a few boolean preferences that are saved to
 * disk. The preference getters and setters are instance methods reached through the singleton from
 * install(). Each of them reads or writes one LocalStorage key, so those values survive restarts.
 * The static fields (login user, timers, codes, login flag) live only in memory. The upload
 * manager is built on first request and then shared by every caller.
 */
package lin.buyers;

import android.os.CountDownTimer;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import lin.buyers.model.User;
import lin.util.LocalStorage;

public class Global {


	/**
	 * getCountDownTimer and setCountDownTimer use this field, while getTimer and setTimer use
	 * countDownTimer below, so the two pairs hold separate objects.
	 */
	private static CountDownTimer timer;

	private static Long millisUntilFinished = 0L;
	
	private static UploadManager uploadManager;
	
	private static  User loginUser;
	
	private static Long randomCode;
	
	private static CountDownTimer countDownTimer;
	
	private static Long mFinishTime=0l;
	
	private static Long timerRandomCode;
	
	/**
	 * Reads false when the key has never been stored.
	 */
	public  boolean isLogoutFromConfig(){
		return LocalStorage.getItem("isLogoutFromConfig",false);
	}
	
	public void setLogoutFromConfig(boolean isLogout){
		 LocalStorage.setItem("isLogoutFromConfig", isLogout);
	}
	
	
	
	
	/**
	 * A user set through setLoginUser wins; after setLoginUser(null), calls read the stored "user"
	 * entry again.
	 */
	public static User getLoginUser() {
		// 未设置时从本地存储读取，不缓存
		return loginUser != null ? loginUser : LocalStorage.getItem("user", User.class);
	}
	
	public static void setLoginUser(User user) {
		loginUser = user;
	}
	
	//判断是否加入用户体验
	public boolean isJoinUserExperience(){
		return LocalStorage.getItem("isJoinUserExperience",false);
	}
	
	public void  setJoinUserExperience(boolean isJoinUserExperience){
		 LocalStorage.setItem("isJoinUserExperience", isJoinUserExperience);

	}
	
	/**
	 * Unlike the two flags above, this flag and the two sharing flags below read true until they
	 * are set to false.
	 */
	public boolean isDisplayCostPrice(){
		return LocalStorage.getItem("isDisplayCostPrice",true);
	}
	public void setDisplayCostPrice(boolean displayCostPrice){
		 LocalStorage.setItem("isDisplayCostPrice", displayCostPrice);

	}
	
	public boolean isShareWithPrice(){
		return LocalStorage.getItem("isShareWithPrice",true);
	}
	public void setShareWithPrice(boolean shareWithPrice){
		 LocalStorage.setItem("isShareWithPrice", shareWithPrice);

	}
	
	public boolean isShareWithVideo(){
		return LocalStorage.getItem("isShareWithVideo",true);
	}
	public void setShareWithVideo(boolean shareWithVideo){
		 LocalStorage.setItem("isShareWithVideo", shareWithVideo);

	}

	
	/**
	 * Created eagerly when the class loads, so install() never returns null.
	 */
	private static Global _install = new Global();

	public static Global install() {

		return _install;

	}

	/**
	 * With these settings a 1 MB file passes the 512 KB threshold and goes up as four 256 KB
	 * chunks, while smaller files go in one request.
	 */
	public static UploadManager getUploadManager() {
		if (uploadManager == null) {

			Configuration config = new Configuration.Builder()
					.chunkSize(256 * 1024) // 分片上传时，每片的大小
					.putThreshhold(512 * 1024) // 启用分片上传阀值
					.connectTimeout(10) // 链接超时，单位秒
					.responseTimeout(60) // 服务器响应超时，单位秒
					.build();
			uploadManager = new UploadManager(config);
		}
		return uploadManager;

	}
	
	public static CountDownTimer getCountDownTimer() {
		return timer;
	}
	public static void setCountDownTimer(CountDownTimer _timer){
		timer = _timer;
	}

	public static Long getMillisUntilFinished() {
		return millisUntilFinished;
	}

	public static void setMillisUntilFinished(Long millisUntilFinished) {
		Global.millisUntilFinished = millisUntilFinished;
	}

	public static Long getRandomCode() {
		return randomCode;
	}

	public static void setRandomCode(Long randomCode) {
		Global.randomCode = randomCode;
	}

	public static CountDownTimer getTimer() {
		return countDownTimer;
	}

	public static void setTimer(CountDownTimer timer) {
		Global.countDownTimer = timer;
	}

	public static Long getmFinishTime() {
		return mFinishTime;
	}

	public static void setmFinishTime(Long mFinishTime) {
		Global.mFinishTime = mFinishTime;
	}

	public static Long getTimerRandomCode() {
		return timerRandomCode;
	}

	public static void setTimerRandomCode(Long timerRandomCode) {
		Global.timerRandomCode = timerRandomCode;
	}

	public static boolean isPay(){
		return Constants.IS_PAY;
	}

	public static boolean isLogin() {
		return isLogin;
	}

	public static void setIsLogin(boolean isLogin) {
		Global.isLogin = isLogin;
	}

	/**
	 * Starts false, is changed only by setIsLogin and is not saved, so a restart resets it.
	 */
	private static boolean isLogin=false;
}
