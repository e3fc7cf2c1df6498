package com.example.xcs_android_med.view.learningcenter.utils;

import android.content.Context;

/**
 * Converts dp values to pixels with the screen density of the given context.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 makes the cast round to nearest for positive values: 11 dp at density 1.5 is
        // 16.5, giving 17.
        return (int) (dpValue * scale + 0.5f);
    }
}
