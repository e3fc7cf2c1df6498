// Stand-in for RongCloud IMKit's io.rong.imkit.config.ConversationListConfig: holds the app's
// conversation list behaviour listener.
package io.rong.imkit.config;

public class ConversationListConfig {
    private volatile ConversationListBehaviorListener listener;

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        this.listener = listener;
    }

    /** Used by the stand-in's ConversationListFragment; null until set. */
    public ConversationListBehaviorListener getListener() {
        return listener;
    }
}
