/*
 * Sets up process-wide statics in onCreate: the application context, and the IWXAPI instance,
 * which is created and registered with WX_APP_ID.
 */
package com.example.xcs_android_med.bases;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static Context context;
    public static String user_token = "";
    public static IWXAPI api;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    /**
     * Returns null if it is called before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
