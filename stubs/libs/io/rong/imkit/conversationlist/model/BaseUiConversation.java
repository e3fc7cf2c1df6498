// Stand-in for RongCloud IMKit's io.rong.imkit.conversationlist.model.BaseUiConversation: a
// conversation as the list shows it; like the SDK's, it fills in an empty title from the info cache.
package io.rong.imkit.conversationlist.model;

import android.text.TextUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class BaseUiConversation {
    public Conversation mCore;

    public BaseUiConversation(Conversation conversation) {
        mCore = conversation;
        if (conversation != null && TextUtils.isEmpty(conversation.getConversationTitle())) {
            String name = null;
            if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                Group group = RongIM.getInstance().getGroupInfo(conversation.getTargetId());
                name = group == null ? null : group.getName();
            } else {
                UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
                name = user == null ? null : user.getName();
            }
            if (!TextUtils.isEmpty(name)) {
                conversation.setConversationTitle(name);
            }
        }
    }
}
