// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.StandInServer.Call;

import java.util.Comparator;
import java.util.List;

import static standin.Club.flag;
import static standin.Club.is;
import static standin.Club.me;
import static standin.Club.num;
import static standin.Club.str;

/**
 * The home tab: the home block (store object "home": banners, shortcuts "targets", course
 * "packages"; hot topics and the live strip from "topics" and "lives"), popular users by page, the
 * article lists, the live lists by type ("lives": linkType 1 or 2) and the topic list.
 */
public class Home {
    /** Rows a page of a list holds. */
    static final int PAGE = 5, USERS_PAGE = 3, HOT_TOPICS = 3, LIVE_STRIP = 3;

    private final Club club;

    private Home(Club club) {
        this.club = club;
    }

    static void register(StandInServer server) {
        Home home = new Home(new Club(server));
        server.signedIn("api/index/getIndexData", home::indexData);
        server.signedIn("api/index/getPopularUsers", home::popularUsers);
        server.signedIn("api/club/getArticleList", home::articles);
        server.signedIn("api/livelink/list", home::lives);
        server.signedIn("api/club/getTopicList", home::topics);
    }

    Object indexData(Call call) {
        JsonObject stored = club.store.root.getAsJsonObject("home");
        JsonObject data = new JsonObject();
        JsonArray banners = new JsonArray();
        stored.getAsJsonArray("bannerImgs").forEach(b -> banners.add(club.url(b.getAsString())));
        data.add("bannerImgs", banners);
        data.add("targetList", stored.get("targets"));
        data.add("packageList", stored.get("packages"));
        data.addProperty("showPackageList", stored.getAsJsonArray("packages").size() > 0);
        JsonArray hot = new JsonArray();
        hotTopics().stream().limit(HOT_TOPICS).forEach(t -> hot.add(topicHead(t)));
        data.add("hotTopicList", hot);
        JsonArray strip = new JsonArray();
        club.where("lives", l -> true).stream().limit(LIVE_STRIP).forEach(l -> strip.add(live(l, me(call))));
        data.add("liveLinkList", strip);
        return data;
    }

    /** Other users, most followed first, USERS_PAGE a page. */
    Object popularUsers(Call call) {
        long me = me(call);
        List<JsonObject> users = club.where("users", u -> !is(u, "customerId", me));
        users.sort(Comparator.comparingInt((JsonObject u) -> -fans(u)).thenComparingLong(u -> num(u, "customerId")));
        Club.Page page = new Club.Page(users, Math.max(1, call.integer("pageIndex", 1)), USERS_PAGE);
        return page.rows(u -> {
            JsonObject row = new JsonObject();
            row.add("targetId", u.get("customerId"));
            row.add("nickname", u.get("nickname"));
            row.add("headImage", u.get("headImage"));
            row.addProperty("fansNum", fans(u));
            row.addProperty("hasFollow", flag(club.has("follows", "targetId", num(u, "customerId"), me)));
            return row;
        });
    }

    /**
     * Articles newest first, PAGE a page: of plateId (and categoryId) when given, else of every
     * article plate; flag 3 the members' ones (payType 3). A plate with categories also answers
     * them; a question plate answers its questions, flag 0 most answered first, else newest.
     */
    Object articles(Call call) {
        long me = me(call);
        Long plateId = Club.idOf(call.string("plateId")), categoryId = Club.idOf(call.string("categoryId"));
        int flag = call.integer("flag", 0);
        JsonObject plate = club.byId("plates", plateId);
        List<JsonObject> rows = club.where("articles", a -> (plate == null
                ? num(club.byId("plates", num(a, "plateId")), "publishType") == 0 : is(a, "plateId", plateId))
                && (categoryId == null || categoryId == 0 || is(a, "categoryId", categoryId))
                && (flag != 3 || is(a, "payType", 3)));
        rows.sort(Comparator.comparing((JsonObject a) -> str(a, "createdTime")).reversed());
        JsonObject data = new JsonObject();
        if (plate != null && num(plate, "publishType") == Club.QUESTIONS) {
            if (flag == 0) {
                rows.sort(Comparator.comparingInt((JsonObject q) -> -answers(q)));
            }
            Club.Page page = new Club.Page(rows, Math.max(1, call.integer("pageIndex", 1)), PAGE);
            data.add("articleList", page.rows(q -> {
                JsonObject row = new JsonObject();
                row.addProperty("articleId", club.id(q));
                row.addProperty("content", str(q, "content"));
                row.addProperty("answerNum", answers(q));
                row.addProperty("showTime", Club.showTime(q));
                club.author(row, q, "headImage", "nickname");
                return row;
            }));
            data.addProperty("totalPages", page.totalPages);
            return data;
        }
        Club.Page page = new Club.Page(rows, Math.max(1, call.integer("pageIndex", 1)), PAGE);
        data.add("articList", page.rows(a -> club.articleRow(a, me)));
        List<JsonObject> categories = club.where("categories", c -> plate != null && is(c, "plateId", plateId));
        if (!categories.isEmpty()) {
            JsonArray list = new JsonArray();
            categories.forEach(c -> {
                JsonObject row = new JsonObject();
                row.addProperty("categoryId", String.valueOf(club.id(c)));
                row.addProperty("categoryName", str(c, "categoryName"));
                list.add(row);
            });
            data.add("categoryList", list);
        }
        data.addProperty("haveVipPermissions", str(club.user(me), "haveVipPermissions").equals("true"));
        data.addProperty("totalPages", page.totalPages);
        return data;
    }

    private int answers(JsonObject question) {
        return club.threads(club.id(question), Comparator.comparingLong(club::id)).size();
    }

    /** The lives of one linkType, newest first, PAGE a page. */
    Object lives(Call call) {
        int type = call.integer("liveLinkType", 1);
        List<JsonObject> rows = club.where("lives", l -> is(l, "linkType", type));
        rows.sort(Comparator.comparing((JsonObject l) -> str(l, "startTime")).reversed());
        return new Club.Page(rows, Math.max(1, call.integer("pageIndex", 1)), PAGE).rows(l -> live(l, me(call)));
    }

    /** All topics, newest first, PAGE a page; the most discussed ones as hot topics. */
    Object topics(Call call) {
        List<JsonObject> rows = club.where("topics", t -> true);
        rows.sort(Comparator.comparing((JsonObject t) -> str(t, "createdTime")).reversed());
        Club.Page page = new Club.Page(rows, Math.max(1, call.integer("pageIndex", 1)), PAGE);
        JsonObject data = new JsonObject();
        data.add("clubTopicList", page.rows(t -> {
            JsonObject row = topicHead(t);
            row.addProperty("content", str(t, "content"));
            row.addProperty("articleType", 3);
            row.addProperty("parentCommentNum", club.threads(club.id(t), Comparator.comparingLong(club::id)).size());
            JsonArray images = new JsonArray();
            if (!str(t, "image").isEmpty()) {
                images.add(club.url(str(t, "image")));
            }
            row.add("showImages", images);
            return row;
        }));
        JsonArray hot = new JsonArray();
        hotTopics().stream().limit(HOT_TOPICS).forEach(t -> hot.add(topicHead(t)));
        data.add("hotTopicList", hot);
        data.addProperty("totalPages", page.totalPages);
        return data;
    }

    private List<JsonObject> hotTopics() {
        List<JsonObject> topics = club.where("topics", t -> true);
        topics.sort(Comparator.comparingInt((JsonObject t) -> -club.discussNum(club.id(t))).thenComparingLong(club::id));
        return topics;
    }

    private JsonObject topicHead(JsonObject topic) {
        JsonObject row = new JsonObject();
        row.addProperty("articleId", club.id(topic));
        row.addProperty("title", str(topic, "title"));
        row.addProperty("participantsNum", club.discussNum(club.id(topic)));
        return row;
    }

    private JsonObject live(JsonObject stored, long me) {
        JsonObject row = stored.deepCopy();
        row.remove("id");
        row.addProperty("liveImage", club.url(str(stored, "liveImage")));
        row.addProperty("userIsVip", str(club.user(me), "hasVip").equals("true"));
        return row;
    }

    private int fans(JsonObject user) {
        return club.count("follows", "targetId", num(user, "customerId"));
    }
}
