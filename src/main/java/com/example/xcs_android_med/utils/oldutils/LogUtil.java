/*
 * Logs under one fixed tag; String.valueOf turns a null message into the text "null".
 */
package com.example.xcs_android_med.utils.oldutils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "xcs_android_med";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
