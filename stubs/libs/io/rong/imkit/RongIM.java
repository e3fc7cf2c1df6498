// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM (a cloud IM UI kit): keeps the group and user
// info cache and the group info provider in memory; a refreshed group reloads the conversation list.
package io.rong.imkit;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static UserDataProvider.GroupInfoProvider sGroupInfoProvider;
    private static boolean sCacheGroupInfo;

    private final Map<String, Group> groups = new HashMap<String, Group>();
    private final Map<String, UserInfo> users = new HashMap<String, UserInfo>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Replaces the provider asked for groups missing from the cache; isCacheGroupInfo keeps what it returns. */
    public static void setGroupInfoProvider(UserDataProvider.GroupInfoProvider provider, boolean isCacheGroupInfo) {
        synchronized (INSTANCE) {
            sGroupInfoProvider = provider;
            sCacheGroupInfo = isCacheGroupInfo;
        }
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) {
            return;
        }
        synchronized (this) {
            groups.put(group.getId(), group);
        }
        RongIMClient.notifyConversationChanged();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            users.put(userInfo.getUserId(), userInfo);
        }
    }

    /** Nothing to do: the stand-in's messages carry no user info. */
    public void setMessageAttachedUserInfo(boolean state) {
    }

    /**
     * Used by the stand-in's conversation list (the SDK has this lookup in RongUserInfoManager): the
     * cached group, else what the group info provider returns (cached if the provider was set so).
     */
    public Group getGroupInfo(String groupId) {
        UserDataProvider.GroupInfoProvider provider;
        synchronized (this) {
            Group cached = groups.get(groupId);
            if (cached != null || groupId == null) {
                return cached;
            }
            provider = sGroupInfoProvider;
        }
        Group group = provider == null ? null : provider.getGroupInfo(groupId);
        if (group != null) {
            synchronized (this) {
                if (sCacheGroupInfo) {
                    groups.put(groupId, group);
                }
            }
        }
        return group;
    }

    /** Used by the stand-in's conversation list: a user set through setCurrentUserInfo, or null. */
    public UserInfo getUserInfo(String userId) {
        synchronized (this) {
            return users.get(userId);
        }
    }
}
