/*
 * Receives JPush callbacks. On registration it logs the registration ID and stores it in shared
 * preferences. When the user taps a pushed notification, it opens NewMyMessagesActivity whatever
 * the notification holds.
 */
package com.example.xcs_android_med.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.my.newactivity.NewMyMessagesActivity;

public class MyReceiver  extends JPushMessageReceiver {
    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        Log.e("registerId", "onRegister: "+s);
        // Any code that reads the registration ID back must use this exact key spelling,
        // "regisitertId".
        SharePreferenceUtil.put(BaseApplication.getContext(),"regisitertId",s);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        Intent msgIntent = new Intent(context, NewMyMessagesActivity.class);
        // This flag lets startActivity work from the non-Activity context that a receiver callback
        // is given.
        msgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(msgIntent);
    }
}
