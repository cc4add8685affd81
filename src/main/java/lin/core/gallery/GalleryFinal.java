/*
 * Keeps the configuration and the one pending request in static fields. init must run before
 * openGalleryMuti, which stores the request code, config and callback and then starts the picker.
 * The picker reads the config back through the package-private getters and reports through
 * onSuccess or onFailure.
 */
package lin.core.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import lin.core.gallery.model.PhotoInfo;

/**
 * 打开选图页 (PhotoSelectActivity), 选好后把图片交给回调; 同一时间只有一个等待中的回调.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig sCoreConfig;
    private static FunctionConfig sFunctionConfig;
    private static int sRequestCode;
    private static OnHanlderResultCallback sCallback;

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
        // Null when the CoreConfig was built without setFunctionConfig.
        sFunctionConfig = coreConfig.getFunctionConfig();
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        sRequestCode = requestCode;
        // Replaces the config from init for this and later openings.
        sFunctionConfig = config;
        sCallback = callback;
        // init must have run first, otherwise sCoreConfig is null here.
        Context context = sCoreConfig.getContext();
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity, such as the application
            // context, requires FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static CoreConfig getCoreConfig() {
        return sCoreConfig;
    }

    static FunctionConfig getFunctionConfig() {
        return sFunctionConfig;
    }

    static void onSuccess(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = sCallback;
        // Cleared before the call, so a request gets at most one result. A second report, of
        // either kind, finds null and is dropped.
        sCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(sRequestCode, photos);
        }
    }

    static void onFailure(String errorMsg) {
        OnHanlderResultCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(sRequestCode, errorMsg);
        }
    }
}
