/*
 * Returns the default display's width or height in pixels, filling a fresh DisplayMetrics from the
 * activity's window manager on each call.
 */
package com.example.xcs_android_med.utils.oldutils;

import android.app.Activity;
import android.util.DisplayMetrics;

public class ScreenUtils {
    public static int getScreenWidth(Activity activity) {
        return getDisplayMetrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return getDisplayMetrics(activity).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
