// Stand-in for RongCloud Push's io.rong.push.notification.PushMessageReceiver: a broadcast receiver
// that hands "arrived" and "clicked" push broadcasts to the app's subclass.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    /** Broadcast when a push notification arrives (the SDK's action name). */
    public static final String ACTION_PUSH_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    /** Broadcast when the user clicks a push notification (the SDK's action name). */
    public static final String ACTION_NOTIFICATION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    /** Return true if the app handled it (the stand-in shows no notification of its own either way). */
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    /** Return true if the app handled it (the stand-in opens nothing of its own either way). */
    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_PUSH_MESSAGE_ARRIVED.equals(action)) {
            // Always a fresh empty message with the intent's extras unread; the SDK fills it from
            // the push.
            onNotificationMessageArrived(context, new PushNotificationMessage());
        } else if (ACTION_NOTIFICATION_MESSAGE_CLICKED.equals(action)) {
            onNotificationMessageClicked(context, new PushNotificationMessage());
        }
    }
}
