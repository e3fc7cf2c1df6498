// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver: a broadcast receiver that
// hands registration and notification-opened broadcasts to the app's subclass.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public void onRegister(Context context, String registrationId) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /**
     * JPushInterface.ACTION_REGISTRATION_ID (id in EXTRA_REGISTRATION_ID) calls onRegister;
     * JPushInterface.ACTION_NOTIFICATION_OPENED calls onNotifyMessageOpened.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            // Empty message; the SDK's carries the notification's id, title, content and extras.
            onNotifyMessageOpened(context, new NotificationMessage());
        }
    }
}
