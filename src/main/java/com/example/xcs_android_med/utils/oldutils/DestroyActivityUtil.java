package com.example.xcs_android_med.utils.oldutils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class DestroyActivityUtil {
    // Activities registered by name so that another screen can close them.
    public static final Map<String, Activity> destoryMap = new HashMap<>();

    /**
     * The entry is removed even when its activity is already finishing; an unknown name does
     * nothing.
     */
    public static void destoryActivity(String name) {
        Activity activity = destoryMap.remove(name);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
