/*
 * Shows a count on the launcher icon by posting a blank notification that ShortcutBadger tags with
 * that count. Callers start the service with an int extra named badgeCount. IntentService handles
 * each start on its worker thread, one at a time.
 */
package com.example.xcs_android_med.messagenotification;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.example.xcs_android_med.R;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 设置角标数量的Service
 *
 */

public class BadgeIntentService extends IntentService {

    /**
     * Holds the id of the last badge notification posted. Each request cancels that id and posts
     * under the next one, so earlier badge notifications do not pile up.
     */
    private int notificationId = 0;

    /**
     * NotificationManager is used to cancel
     * notifications
     */
    private NotificationManager mNotificationManager;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }


    @Override
    public void onStart(Intent intent, int startId) {
        // The manager is fetched before super.onStart hands the intent to the worker thread, so
        // onHandleIntent finds it set.
        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null checking
        if (intent != null) {
            // A missing extra gives a count of 0.
            int badgeCount = intent.getIntExtra("badgeCount", 0);

            // Example: the first request cancels id 0, which was never posted, and then notifies
            // under id 1. The next request cancels 1 and posts 2.
            mNotificationManager.cancel(notificationId);
            notificationId++;

            Notification notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.mipmap.logo)
                    .build();

            ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);

            mNotificationManager.notify(notificationId, notification);
        }
    }
}
