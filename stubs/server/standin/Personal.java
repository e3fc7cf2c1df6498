// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static standin.Club.flag;
import static standin.Club.idOf;
import static standin.Club.is;
import static standin.Club.me;
import static standin.Club.num;
import static standin.Club.str;

/**
 * The personal center: a user's home page and what they published, profile, follows, fans,
 * messages (store list "messages": type 1 likes, 0 interaction, 3 system, status 0 unread) and the
 * push switches (store list "pushSettings": {customerId,type 1 system/2 course/3 interaction,
 * msgPushStatus 0 on/1 off}).
 */
public class Personal {
    /** The home page's tabs: what each showUserPublishType lists. */
    static final String[] TABS = {"资讯", "话题", "回答", "提问", "晒理财"};
    static final int NEWS = 0, TOPIC_POSTS = 1, ANSWERS = 2, QUESTIONS = 3, SHARES = 4;
    static final String[] PROFILE = {"nickname", "headImage", "sex", "introduction", "birthday", "country", "province", "city"};

    private final Club club;

    private Personal(Club club) {
        this.club = club;
    }

    static void register(StandInServer server) {
        Personal p = new Personal(new Club(server));
        server.signedIn("api/personalCenter/queryHomePageInfo", p::homePage);
        server.signedIn("api/personalCenter/getUserInfo", call -> p.profile(p.club.user(me(call))));
        server.signedIn("api/personalCenter/modifyUserInfo", p::modifyProfile);
        server.signedIn("api/personalCenter/getUserFollowList", p::follows);
        server.signedIn("api/personalCenter/getMyFansList", p::fans);
        server.signedIn("api/personalCenter/getUnreadMessageList", call -> p.unread(me(call)));
        server.signedIn("api/personalCenter/clearUnreadMsg", p::clearUnread);
        server.signedIn("api/personalCenter/getMessageList", p::messages);
        server.signedIn("xtapi/app/notificationSetting", p::pushSetting);
        server.signedIn("api/personalCenter/getPersonalIndexData", p::index);
        server.signedIn("api/personalCenter/getUserCollection", p::collections);
        server.signedIn("api/personalCenter/getClubOrder", p::orders);
        server.signedIn("api/personalCenter/getUserRecentlyRead", p::recentReads);
        server.signedIn("xtapi/customer/saveFeedback", p::feedback);
    }

    /** customerId "0", empty or left out names the token's user. */
    private JsonObject person(Call call) {
        Long id = idOf(call.string("customerId"));
        return id == null || id == 0 ? club.user(me(call)) : Club.need(club.user(id), "用户");
    }

    // ---- home page

    Object homePage(Call call) {
        long me = me(call);
        JsonObject person = person(call);
        long id = num(person, "customerId");
        int type = call.integer("showUserPublishType", NEWS);
        Long plateId = idOf(call.string("plateId"));
        List<JsonObject> published;
        if (type == TOPIC_POSTS || type == ANSWERS) {
            published = club.where("comments", c -> is(c, "customerId", id) && !c.has("parentId")
                    && isTopicPost(c) == (type == TOPIC_POSTS) && (type == TOPIC_POSTS || answersQuestion(c)));
        } else {
            published = club.where("articles", a -> is(a, "customerId", id) && club.publishType(a) == type
                    && (plateId == null || plateId == 0 || is(a, "plateId", plateId)));
        }
        published.sort(Comparator.comparingLong(club::id).reversed());
        Club.Page page = Club.page(published, call);
        JsonObject data = new JsonObject();
        data.add("customerInfo", customerInfo(person));
        data.addProperty("followed", club.has("follows", "targetId", id, me));
        JsonArray news = new JsonArray(), tabs = new JsonArray();
        for (JsonObject plate : club.where("plates", p -> num(p, "publishType") == NEWS)) {
            JsonObject row = new JsonObject();
            row.add("id", plate.get("id"));
            row.add("plateName", plate.get("plateName"));
            news.add(row);
        }
        for (int i = 0; i < TABS.length; i++) {
            JsonObject tab = new JsonObject();
            tab.addProperty("plateName", TABS[i]);
            tab.addProperty("showUserPublishType", i);
            tabs.add(tab);
        }
        data.add("newsPlateList", news);
        data.add("ordinaryPlateBos", tabs);
        data.add("articleList", page.rows(o -> o.has("plateId") ? club.articleRow(o, me) : commentRow(o, me)));
        data.addProperty("totalPages", page.totalPages);
        return data;
    }

    private boolean isTopicPost(JsonObject comment) {
        return club.byId("topics", num(comment, "articleId")) != null;
    }

    private boolean answersQuestion(JsonObject comment) {
        JsonObject article = club.byId("articles", num(comment, "articleId"));
        return article != null && club.publishType(article) == QUESTIONS;
    }

    private JsonObject customerInfo(JsonObject user) {
        long id = num(user, "customerId");
        JsonObject info = new JsonObject();
        info.addProperty("nickname", str(user, "nickname"));
        info.addProperty("headImage", str(user, "headImage"));
        info.addProperty("introduction", str(user, "introduction"));
        info.addProperty("sex", new String[]{"", "男", "女"}[Math.max(0, Math.min(2, (int) sex(user)))]);
        info.addProperty("address", (str(user, "province") + " " + str(user, "city")).trim());
        info.addProperty("followNum", club.where("follows", f -> is(f, "customerId", id)).size());
        info.addProperty("fansNum", club.count("follows", "targetId", id));
        // likes on what the user published: articles and comments
        info.addProperty("likeNum", club.where("likes", l -> {
            JsonObject target = club.byId("articles", num(l, "targetId"));
            target = target != null ? target : club.byId("comments", num(l, "targetId"));
            return target != null && is(target, "customerId", id);
        }).size());
        return info;
    }

    /** An article, question or share as the personal page's lists show it. */

    /** A topic post or an answer, with what it is on; liked and deleted by commentId. */
    private JsonObject commentRow(JsonObject c, long me) {
        long id = club.id(c);
        JsonObject on = club.subject(c);
        JsonObject row = new JsonObject();
        row.addProperty("commentId", id);
        row.addProperty("articleId", num(c, "articleId"));
        row.addProperty("title", on == null ? "" : str(on, "title"));
        row.addProperty("articleContent", on == null ? "" : club.headline(on));
        row.addProperty("content", str(c, "content"));
        row.addProperty("commentContent", str(c, "content"));
        row.add("showImages", club.images(c.get("images")));
        club.author(row, c, "headImage", "nickname");
        row.addProperty("showTime", Club.showTime(c));
        int likes = club.count("likes", "targetId", id);
        row.addProperty("clickNum", likes);
        row.addProperty("likeNum", likes);
        row.addProperty("hasLike", flag(club.has("likes", "targetId", id, me)));
        row.addProperty("commentNum", club.replies(id).size());
        row.addProperty("review", 1);
        return row;
    }

    // ---- profile

    private static long sex(JsonObject user) {
        Long sex = idOf(str(user, "sex"));
        return sex == null ? 0 : sex;
    }

    Object profile(JsonObject user) {
        JsonObject data = new JsonObject();
        for (String key : PROFILE) {
            data.addProperty(key, str(user, key));
        }
        data.addProperty("sex", sex(user));
        return data;
    }

    /** Only the keys sent change. */
    Object modifyProfile(Call call) {
        JsonObject user = club.user(me(call));
        if (call.params.has("nickname") && Club.text(call.string("nickname")).length() > 20) {
            throw new Refusal(1, "昵称不能超过20个字");
        }
        for (String key : PROFILE) {
            JsonElement value = call.params.get(key);
            if (value != null && !value.isJsonNull()) {
                user.addProperty(key, value.getAsString());
            }
        }
        return "修改成功";
    }

    // ---- follows and fans

    /** flag 1 the users, 2 the topics that the customer follows. */
    Object follows(Call call) {
        long id = num(person(call), "customerId");
        boolean topics = call.integer("flag", 1) == 2;
        JsonArray rows = new JsonArray();
        for (JsonObject follow : club.where("follows", f -> is(f, "customerId", id))) {
            long target = num(follow, "targetId");
            JsonObject topic = club.byId("topics", target), user = club.user(target);
            JsonObject row = new JsonObject();
            row.addProperty("targetId", target);
            if (topics && topic != null) {
                row.addProperty("title", str(topic, "title"));
                row.addProperty("parentCommentNum", club.threads(target, Comparator.comparingLong(club::id)).size());
                row.addProperty("discussNum", club.discussNum(target));
            } else if (!topics && topic == null && user != null) {
                row.addProperty("nickname", str(user, "nickname"));
                row.addProperty("headImage", str(user, "headImage"));
                row.addProperty("mutualConcern", flag(club.has("follows", "targetId", id, target)));
            } else {
                continue;
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("followList", rows);
        data.addProperty("totalRows", rows.size());
        return data;
    }

    /** The users who follow the customer, paged; mutualRelations 1 when the customer follows back. */
    Object fans(Call call) {
        long id = num(person(call), "customerId");
        List<JsonObject> fans = club.where("follows", f -> is(f, "targetId", id) && club.user(num(f, "customerId")) != null);
        Club.Page page = Club.page(fans, call);
        JsonObject data = new JsonObject();
        data.add("fansList", page.rows(f -> {
            JsonObject fan = club.user(num(f, "customerId")), row = new JsonObject();
            row.add("customerId", fan.get("customerId"));
            row.addProperty("nickname", str(fan, "nickname"));
            row.addProperty("headImage", str(fan, "headImage"));
            row.addProperty("mutualRelations", flag(club.has("follows", "targetId", num(fan, "customerId"), id)));
            return row;
        }));
        data.addProperty("totalPages", page.totalPages);
        data.addProperty("totalRows", page.totalRows);
        return data;
    }

    // ---- messages and push switches

    /** The list screens call interaction 0 (MessageTypeAdapter) and the brief 2: both mean it. */
    private static int messageType(int flag) {
        return flag == 2 ? Club.INTERACTION : flag;
    }

    private List<JsonObject> messagesOf(long me, int type) {
        List<JsonObject> found = club.where("messages", m -> is(m, "customerId", me) && is(m, "type", type));
        found.sort(Comparator.comparing((JsonObject m) -> str(m, "createdTime")).thenComparingLong(club::id).reversed());
        return found;
    }

    /** Per type (likes, interaction, system): unread count and the latest message. */
    Object unread(long me) {
        JsonArray data = new JsonArray();
        for (int type : new int[]{Club.LIKES, Club.INTERACTION, Club.SYSTEM}) {
            List<JsonObject> all = messagesOf(me, type);
            JsonObject row = new JsonObject();
            row.addProperty("type", type);
            row.addProperty("unreadNum", (int) all.stream().filter(m -> num(m, "status") == 0).count());
            String latest = "", time = "";
            if (!all.isEmpty()) {
                JsonObject m = all.get(0);
                String from = str(fromUser(m), "nickname");
                latest = type == Club.SYSTEM ? str(m, "title")
                        : type == Club.LIKES ? from : from + " " + str(m, "showType") + str(m, "content");
                time = str(m, "createdTime");
            }
            row.addProperty("showContent", latest);
            row.addProperty("createdTime", time);
            data.add(row);
        }
        return data;
    }

    private JsonObject fromUser(JsonObject message) {
        JsonObject user = club.user(num(message, "fromId"));
        return user == null ? new JsonObject() : user;
    }

    /** Marks the user's messages of a type read; "" or no type marks all. */
    Object clearUnread(Call call) {
        long me = me(call);
        Long type = idOf(call.string("type"));
        for (JsonObject m : club.where("messages", m -> is(m, "customerId", me))) {
            if (type == null || num(m, "type") == messageType(type.intValue())) {
                m.addProperty("status", 1);
            }
        }
        return unread(me);
    }

    /** The user's messages of a type, newest first, paged: system ones in systemMessageList. */
    Object messages(Call call) {
        long me = me(call);
        int type = messageType(call.integer("flag", Club.LIKES));
        Club.Page page = Club.page(messagesOf(me, type), call);
        JsonObject data = new JsonObject();
        JsonArray none = new JsonArray();
        if (type == Club.SYSTEM) {
            data.add("systemMessageList", page.rows(m -> {
                JsonObject row = new JsonObject();
                row.addProperty("title", str(m, "title"));
                row.addProperty("description", str(m, "description"));
                row.addProperty("createdTime", str(m, "createdTime"));
                return row;
            }));
            data.add("messageRecordList", none);
        } else {
            data.add("messageRecordList", page.rows(m -> {
                JsonObject from = fromUser(m), row = new JsonObject();
                row.add("articleId", m.get("articleId"));
                row.add("articleType", m.get("articleType"));
                row.addProperty("showType", str(m, "showType"));
                row.addProperty("content", str(m, "content"));
                row.addProperty("nickname", str(from, "nickname"));
                row.addProperty("headImage", str(from, "headImage"));
                row.addProperty("showTime", Club.showTime(m));
                row.add("status", m.get("status"));
                return row;
            }));
            data.add("systemMessageList", none);
        }
        data.addProperty("totalPages", page.totalPages);
        return data;
    }

    /** Stores one push switch (type 1 system, 2 course, 3 interaction; status 0 on, 1 off). */
    Object pushSetting(Call call) {
        long me = me(call);
        int type = call.integer("type", 0), status = call.integer("msgPushStatus", -1);
        if (type < 1 || type > 3 || status < 0 || status > 1) {
            throw new Refusal(1, "参数错误");
        }
        club.removeIf("pushSettings", s -> is(s, "customerId", me) && is(s, "type", type));
        JsonObject setting = new JsonObject();
        setting.addProperty("customerId", me);
        setting.addProperty("type", type);
        setting.addProperty("msgPushStatus", status);
        club.list("pushSettings").add(setting);
        return unread(me);
    }

    // ---- the my tab

    /** The my tab's summary: profile, counts, unread messages and the user's classes. */
    Object index(Call call) {
        long me = me(call);
        JsonObject user = club.user(me), info = customerInfo(user), data = new JsonObject();
        JsonArray classes = new JsonArray();
        for (JsonObject e : club.where("enrolments", e -> is(e, "customerId", me))) {
            JsonObject cls = club.byId("classes", idOf(str(e, "classId")));
            if (cls != null) {
                JsonObject row = new JsonObject();
                row.add("campName", cls.get("campPeriodName"));
                row.add("className", cls.get("className"));
                classes.add(row);
            }
        }
        data.add("classList", classes);
        for (String key : new String[]{"nickname", "headImage", "followNum", "fansNum", "likeNum"}) {
            data.add(key, info.get(key));
        }
        data.addProperty("hasVip", str(user, "hasVip").equals("true"));
        data.addProperty("vipExpirationTime", str(user, "vipExpirationTime"));
        data.addProperty("inWhitelist", str(user, "inWhitelist").equals("true"));
        data.addProperty("unreadNum", club.where("messages", m -> is(m, "customerId", me) && num(m, "status") == 0).size());
        return data;
    }

    /**
     * The user's collections, newest first: all of them, or those of the plate's kind (news,
     * shares, questions) and category; with the plates the screen offers.
     */
    Object collections(Call call) {
        long me = me(call);
        JsonObject plate = club.byId("plates", idOf(call.string("plateId")));
        Long category = idOf(call.string("categoryId"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : club.where("collections", c -> is(c, "customerId", me))) {
            JsonObject a = club.byId("articles", num(c, "articleId"));
            if (a != null && (plate == null || club.publishType(a) == num(plate, "publishType"))
                    && (category == null || category == 0 || is(a, "categoryId", category))) {
                found.add(0, a);
            }
        }
        JsonArray plates = new JsonArray();
        plates.add(shownPlate(0, "全部"));
        for (int type : new int[]{NEWS, SHARES, QUESTIONS}) {
            club.where("plates", p -> num(p, "publishType") == type).stream().findFirst()
                    .ifPresent(p -> plates.add(shownPlate(club.id(p), TABS[type])));
        }
        Club.Page page = Club.page(found, call);
        JsonObject data = new JsonObject();
        data.add("showPlateList", plates);
        data.add("articleList", page.rows(a -> club.articleRow(a, me)));
        data.addProperty("totalPages", page.totalPages);
        return data;
    }

    private static JsonObject shownPlate(long plateId, String name) {
        JsonObject row = new JsonObject();
        row.addProperty("plateId", plateId);
        row.addProperty("showPlateName", name);
        return row;
    }

    /** The articles the user bought, newest first. */
    Object orders(Call call) {
        long me = me(call);
        List<JsonObject> bought = club.where("purchases", b -> is(b, "customerId", me));
        Collections.reverse(bought);
        JsonObject data = new JsonObject();
        data.add("orderList", Club.page(bought, call).rows(b -> {
            JsonObject a = club.byId("articles", num(b, "articleId")), row = new JsonObject();
            row.add("articleId", b.get("articleId"));
            row.addProperty("title", a == null ? "" : club.headline(a));
            row.addProperty("chargeAmount", a == null ? "" : str(a, "chargeAmount"));
            row.addProperty("createdTime", str(b, "time"));
            return row;
        }));
        return data;
    }

    /** The articles the user opened (store list "reads", kept by the article detail), newest first. */
    Object recentReads(Call call) {
        List<JsonObject> reads = club.where("reads", r -> is(r, "customerId", me(call)) && club.byId("articles", num(r, "articleId")) != null);
        Collections.reverse(reads);
        JsonObject data = new JsonObject();
        data.add("readRecordList", Club.page(reads, call).rows(r -> {
            JsonObject a = club.byId("articles", num(r, "articleId")), row = new JsonObject();
            JsonObject plate = club.byId("plates", num(a, "plateId"));
            row.add("articleId", a.get("id"));
            row.addProperty("articleTitle", club.headline(a));
            row.addProperty("articleContent", str(a, "content"));
            club.author(row, a, "headImage", "nickname");
            row.addProperty("plateId", str(a, "plateId"));
            row.addProperty("plateName", plate == null ? "" : str(plate, "plateName"));
            row.addProperty("showAuthorInfo", club.publishType(a) == NEWS ? 0 : 1);
            row.addProperty("showTime", str(r, "time"));
            row.addProperty("topicFlag", false);
            return row;
        }));
        return data;
    }

    /** Stores a feedback {type, url (the pictures), content}; an empty content is refused. */
    Object feedback(Call call) {
        String content = call.string("content");
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal(1, "反馈内容不能为空");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("customerId", me(call));
        entry.addProperty("type", call.integer("type", 1));
        entry.addProperty("url", call.string("url"));
        entry.addProperty("content", content);
        entry.addProperty("createdTime", Club.now());
        club.list("feedback").add(entry);
        return null;
    }
}
