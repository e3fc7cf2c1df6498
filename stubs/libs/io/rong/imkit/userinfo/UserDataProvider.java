// Stand-in for RongCloud IMKit's io.rong.imkit.userinfo.UserDataProvider: holds the provider
// interface through which the kit asks the app for a group's info.
package io.rong.imkit.userinfo;

import io.rong.imlib.model.Group;

public class UserDataProvider {

    public interface GroupInfoProvider {
        /** The group's info, or null if the app will supply it later through RongIM.refreshGroupInfoCache. */
        Group getGroupInfo(String groupId);
    }
}
