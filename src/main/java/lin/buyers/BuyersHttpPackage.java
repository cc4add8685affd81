/*
 * Extends HttpPackage with a context and per-request UI text, and installs one shared listener
 * that shows a blocking progress dialog when a request from an activity starts and dismisses it on
 * completion or fault. On fault it also shows an error dialog with a formatted code. setContext
 * must be given an Activity for any dialog to appear, and setHttpUIInfo must run on the client so
 * the listener is registered.
 */
package lin.buyers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import java.util.List;

import lin.comm.http.HttpCommunicateImpl;
import lin.comm.http.HttpPackage;
import lin.comm.http.HttpRequestListener;
import lin.core.Utils;
import lin.core.log.Log;

public class BuyersHttpPackage<T> extends HttpPackage {
	/**
	 * Replaced on each setHttpUIInfo call, and each call adds one more listener to the client.
	 */
	private static HttpRequestListener listener;
	private Context mContext;
	private boolean mIsActivity = false;

	/**
	 * A Handler created without a looper binds to the looper of the thread that loads this class;
	 * every dismissal below is posted there.
	 */
	private static Handler mHandler = new Handler();
	public class UIInfo{
		public String info = "数据加载中...";
		public String title = "";
		public boolean showError = true;
	}

	protected UIInfo mUIInfo = new UIInfo();

	public void setContext(Context context){
		mContext = context;
		mIsActivity = mContext instanceof Activity;
	}

	public UIInfo getUIInfo(){
		return mUIInfo;
	}
		
	public void setUIInfo(UIInfo uinfo){
		mUIInfo = uinfo;
	}

	private ProgressDialog mDialog = null;
	public static void setHttpUIInfo(HttpCommunicateImpl impl){
		listener = new HttpRequestListener() {
			@Override
			public void request(HttpCommunicateImpl impl, HttpPackage pack) {
				if(pack instanceof BuyersHttpPackage){
					final BuyersHttpPackage hpack = (BuyersHttpPackage) pack;
					// Packages without an activity context get no progress dialog, and so no error
					// dialog later either.
					if(!hpack.mIsActivity) return;
					if(Utils.isAppRunningForeground(hpack.mContext))
					{
						ProgressDialog progressDialog = new ProgressDialog(hpack.mContext);
						progressDialog.setIndeterminate(true);
						progressDialog.setTitle(hpack.mUIInfo.title);
						progressDialog.setMessage(hpack.mUIInfo.info);
						progressDialog.setCancelable(false);
						progressDialog.show();
						hpack.mDialog = progressDialog;
					}
				}
			}

			@Override
			public void requestComplete(HttpCommunicateImpl impl, HttpPackage pack, Object obj, List<lin.comm.http.Error> warning) {
				if(pack instanceof BuyersHttpPackage){
					final BuyersHttpPackage hpack = (BuyersHttpPackage) pack;
					if(hpack.mDialog != null) {
						// Dismissal is posted to mHandler so it runs on the handler's thread even
						// when completion is reported on another thread.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								hpack.mDialog.dismiss();
							}
						});
					}
				}
			}

			@Override
			public void requestFault(HttpCommunicateImpl impl, HttpPackage pack, final lin.comm.http.Error error) {
				if(pack instanceof BuyersHttpPackage){
					final BuyersHttpPackage hpack = (BuyersHttpPackage) pack;
					if(hpack.mDialog != null) {
						// The error dialog is shown only when a progress dialog was shown, because
						// it is posted inside this check.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								hpack.mDialog.dismiss();
								showError(hpack, error);
							}
						});
					}

					// A code of -2 is also sent to the crash log with its stack trace.
					if(error.getCode() == -2){
						Log.crash("android http", error.getStackTrace());
					}
				}
			}
		};
		impl.addHttpRequestListener(listener);
	}
	private static void showError(BuyersHttpPackage pack, lin.comm.http.Error error){
		if(pack.mUIInfo.showError && pack.mIsActivity) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("错误码：");
			if(error.getCode() < 0){
				buffer.append("-");
			}
			buffer.append("0x");
			// Example: code -0x12345678 formats as 12345678, longer than four digits, so the text
			// reads -0x5678_1234 with the two halves swapped; code 255 gives 0xff.
			String s = String.format("%x", Math.abs(error.getCode()));
			if(s.length() > 4){
				buffer.append(s.substring(4,s.length()));
				buffer.append("_");
				buffer.append(s.substring(0,4));
			}else {
				buffer.append(s);
			}
			buffer.append("\n错误消息：");
			// A null or empty message prints the placeholder instead of an empty text.
			if(error.getMessage() == null || "".equals(error.getMessage())){
				buffer.append("无");
			}else{
				buffer.append(error.getMessage());
				buffer.append("！");
			}
			AlertDialog errorDialog = new AlertDialog.Builder(pack.mContext)
					.setCancelable(true)
					.setTitle("错误")
					.setPositiveButton("确定", null)
					.setMessage(buffer.toString()).create();
			errorDialog.show();
		}
	}
}
