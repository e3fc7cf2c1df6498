/*
 * Inflates the toast_custom layout, shows it as a short toast centred on screen, and keeps its
 * text view in tv_toast for the caller to fill.
 */
package com.example.xcs_android_med;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 自定义吐司：调用 toastShow 后在 tv_toast 上设置文字
 */
public class ToastUtils {
    /**
     * Replaced on each toastShow call, so it holds the text view of the latest toast and is null
     * before the first call.
     */
    public static TextView tv_toast;

    public static void toastShow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_custom, null);
        tv_toast = (TextView) view.findViewById(R.id.tv_toast);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
