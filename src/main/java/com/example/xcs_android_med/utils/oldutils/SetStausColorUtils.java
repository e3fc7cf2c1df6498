/*
 * Switches the status bar icons between dark and light by setting or clearing one system UI flag
 * on the decor view.
 */
package com.example.xcs_android_med.utils.oldutils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class SetStausColorUtils {
    // dark = true gives dark status bar icons/text (for a light status bar background).
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // The flag needs API level M; below it, or with no activity, nothing changes.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starting from the current flags keeps every other bit as it was.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
