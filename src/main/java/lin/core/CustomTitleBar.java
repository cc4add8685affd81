package lin.core;

import android.app.Activity;

/**
 * Static helper holding no state.
 */
public class CustomTitleBar {
    public static void getTitleBar(Activity activity, String title) {
    }
}
