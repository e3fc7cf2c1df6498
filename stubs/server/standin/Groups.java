// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import standin.StandInServer.Call;

import static standin.Club.me;
import static standin.Club.need;
import static standin.Club.str;

/**
 * The IM groups (api/rongyun/…, xtapi/rongyun/…): store list "groups" {groupNo, groupName,
 * groupImg, announcement, members (customerIds), robots {nickname, headImage}}.
 */
public class Groups {
    private final Club club;

    private Groups(Club club) {
        this.club = club;
    }

    static void register(StandInServer server) {
        Groups g = new Groups(new Club(server));
        server.signedIn("api/rongyun/getGroupInfo", g::info);
        server.signedIn("xtapi/rongyun/getGroupList", g::mine);
        server.signedIn("api/rongyun/groupQueryUser", g::members);
        server.signedIn("api/rongyun/getGroupAnnouncement", call -> str(g.group(call), "announcement"));
    }

    private JsonObject group(Call call) {
        return need(club.store.find("groups", "groupNo", call.string("groupId")), "群组");
    }

    /** The group's name and picture. */
    Object info(Call call) {
        JsonObject group = group(call), data = new JsonObject();
        data.add("groupName", group.get("groupName"));
        data.addProperty("groupImg", str(group, "groupImg").isEmpty() ? "" : club.url(str(group, "groupImg")));
        return data;
    }

    /** The groups the user is a member of. */
    Object mine(Call call) {
        long me = me(call);
        JsonArray data = new JsonArray();
        for (JsonObject group : club.where("groups", g -> g.getAsJsonArray("members").contains(new JsonPrimitive(me)))) {
            JsonObject row = new JsonObject();
            row.add("groupNo", group.get("groupNo"));
            row.add("groupName", group.get("groupName"));
            data.add(row);
        }
        return data;
    }

    /** The group's members and its robots, each with nickname and head picture. */
    Object members(Call call) {
        JsonObject group = group(call), data = new JsonObject();
        JsonArray users = new JsonArray();
        for (JsonElement id : group.getAsJsonArray("members")) {
            JsonObject user = club.user(id.getAsLong()), row = new JsonObject();
            if (user != null) {
                row.addProperty("customerId", id.getAsLong());
                row.add("nickname", user.get("nickname"));
                row.add("headImage", user.get("headImage"));
                users.add(row);
            }
        }
        data.add("ordinaryUserList", users);
        data.add("robotList", group.has("robots") ? group.get("robots") : new JsonArray());
        return data;
    }
}
