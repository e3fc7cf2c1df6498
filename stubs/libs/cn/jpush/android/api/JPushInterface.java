// Stand-in for JPush's cn.jpush.android.api.JPushInterface (a cloud push service): setTags keeps the
// device's tags in memory and reports success (0) on the main thread; also names JPushMessageReceiver's broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    /** Broadcast action (the SDK's name) giving the device's registration id to JPushMessageReceiver. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    /** String extra of ACTION_REGISTRATION_ID: the registration id. */
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    /** Broadcast action (the SDK's name) telling JPushMessageReceiver a notification was opened. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    /** The tags last set for this device; each call replaces the whole set, as JPush does. */
    static final Set<String> sTags = new LinkedHashSet<String>();

    /**
     * Always reports 0 and keeps tags locally; real JPush sends them to its server and can fail.
     */
    public static void setTags(Context context, Set<String> tags, final TagAliasCallback callback) {
        final Set<String> result;
        synchronized (sTags) {
            sTags.clear();
            if (tags != null) {
                sTags.addAll(tags);
            }
            result = new LinkedHashSet<String>(sTags);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, null, result);
                }
            });
        }
    }
}
