package com.example.xcs_android_med;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xcs_android_med.bases.BaseApplication;

public class ToastUtils {
    // Callers set the message on this view right after toastShow().
    public static TextView tv_toast;

    public static void toastShow(Context context) {
        // The application context keeps the static view from holding on to an activity.
        Context appContext = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : BaseApplication.getContext();
        if (appContext == null) {
            appContext = context;
        }
        View view = LayoutInflater.from(appContext).inflate(R.layout.toast_custom, null);
        tv_toast = (TextView) view.findViewById(R.id.tv_toast);
        Toast toast = new Toast(appContext);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
