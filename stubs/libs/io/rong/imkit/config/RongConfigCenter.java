// Stand-in for RongCloud IMKit's io.rong.imkit.config.RongConfigCenter: the kit-wide config; only
// the conversation list part is provided.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationListConfig CONVERSATION_LIST_CONFIG = new ConversationListConfig();

    public static ConversationListConfig conversationListConfig() {
        return CONVERSATION_LIST_CONFIG;
    }
}
