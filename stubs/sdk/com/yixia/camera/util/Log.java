// Stand-in for the yixia VCamera SDK class com.yixia.camera.util.Log: writes to android.util.Log.
package com.yixia.camera.util;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
