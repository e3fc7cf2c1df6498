// Stand-in for RongCloud IMKit's io.rong.imkit.feature.mention.RongMentionManager: the stand-in has no
// @-mention picker, so nothing asks the app's provider of a group's members.
package io.rong.imkit.feature.mention;

import java.util.List;

import io.rong.imlib.model.UserInfo;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();

    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The provider is dropped here, unlike the SDK, which keeps it for its @-mention member list.
     */
    public void setGroupMembersProvider(IGroupMembersProvider provider) {
    }
}
