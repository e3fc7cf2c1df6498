/*
 * Shows toasts from any thread using the application context; calls made off the main thread are
 * posted to a handler on the main looper.
 */
package com.example.xcs_android_med.utils.oldutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    // duration is either Toast.LENGTH_SHORT / LENGTH_LONG or a time in milliseconds.
    public static void show(Context context, String message, int duration) {
        // LENGTH_SHORT and LENGTH_LONG are 0 and 1, so 3000 maps to long, while 1500 or
        // LENGTH_SHORT maps to short.
        int length = duration == Toast.LENGTH_LONG || duration > 2000
                ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        makeToast(context, message, length);
    }

    public static void showLong(Context context, String message) {
        makeToast(context, message, Toast.LENGTH_LONG);
    }

    public static void showShort(Context context, String message) {
        makeToast(context, message, Toast.LENGTH_SHORT);
    }

    private static void makeToast(Context context, final String message, final int length) {
        if (context == null) {
            return;
        }
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        // Toast.makeText throws on a thread without a looper, so worker threads such as the one in
        // DonwloadSaveImg go through MAIN_HANDLER.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, message, length).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, message, length).show();
                }
            });
        }
    }
}
