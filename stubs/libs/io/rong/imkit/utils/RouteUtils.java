// Stand-in for RongCloud IMKit's io.rong.imkit.utils.RouteUtils: remembers which activity class
// shows a conversation and starts it with the conversation's target id and type.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.EnumMap;
import java.util.Map;

import io.rong.imlib.model.Conversation;

public class RouteUtils {
    /** Intent extra: the conversation's target id (String). */
    public static final String TARGET_ID = "targetId";
    /** Intent extra: the conversation type's getName(), e.g. "group" (String). */
    public static final String CONVERSATION_TYPE = "ConversationType";

    public enum RongActivityType {
        ConversationActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> sActivities =
            new EnumMap<RongActivityType, Class<? extends Activity>>(RongActivityType.class);

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activity) {
        synchronized (sActivities) {
            sActivities.put(type, activity);
        }
    }

    /**
     * Starts the registered conversation activity with bundle's extras plus TARGET_ID and
     * CONVERSATION_TYPE; does nothing (but log) if no activity is registered.
     */
    public static void routeToConversationActivity(Context context, Conversation.ConversationType type,
                                                    String targetId, Bundle bundle) {
        Class<? extends Activity> activity;
        synchronized (sActivities) {
            activity = sActivities.get(RongActivityType.ConversationActivity);
        }
        // Unlike the SDK, which falls back to its own conversation activity when none is
        // registered, nothing opens here.
        if (activity == null) {
            Log.w("RouteUtils", "no ConversationActivity registered; not routing to " + targetId);
            return;
        }
        Intent intent = new Intent(context, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra(TARGET_ID, targetId);
        intent.putExtra(CONVERSATION_TYPE, type == null ? null : type.getName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
