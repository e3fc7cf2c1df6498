// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * The club: article and question detail with their comment threads, a thread's replies, topic
 * detail with its posts, comments and like/collect/follow toggles, posts and deletes.
 * <p>
 * Articles ("articles", each in a plate of "plates"), topics ("topics") and comments ("comments")
 * share one id space. A top-level comment names its article or topic by articleId (an answer is a
 * comment on a question, a topic post is a comment on a topic); a reply names the comment it
 * answers by parentId. Likes {customerId,targetId} go to articles or comments, collections
 * {customerId,articleId} to articles, follows {customerId,targetId} to users or topics. Likes and
 * comments leave a message for the owner ("messages"). Also holds the helpers Personal shares.
 */
public class Club {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Message types as MessageTypeAdapter reads them: 1 likes, 0 interaction, 3 system. */
    static final int LIKES = 1, INTERACTION = 0, SYSTEM = 3;
    /** A plate's publishType, numbered as the personal page's tabs: 0 articles, 3 questions, 4 shares. */
    static final int QUESTIONS = 3;

    final StandInServer server;
    final Store store;

    Club(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    static void register(StandInServer server) {
        Club club = new Club(server);
        server.signedIn("api/club/getArticleDetail", club::articleDetail);
        server.signedIn("api/club/getCommentDetail", club::commentDetail);
        server.signedIn("api/club/addAction", club::addAction);
        server.signedIn("api/club/updateFollow", club::updateFollow);
        server.signedIn("api/club/getTopicDetail", club::topicDetail);
        server.signedIn("api/club/saveUserPosts", club::savePost);
        server.signedIn("api/club/deleteArticle", club::delete);
    }

    // ---- endpoints

    /** The article (or question) with the user's flags and a page of its threads, newest first. */
    Object articleDetail(Call call) {
        long me = me(call);
        JsonObject article = need(byId("articles", idOf(call.string("articleId"))), "文章");
        long id = id(article);
        JsonObject detail = new JsonObject();
        detail.addProperty("articleId", id);
        detail.add("customerId", article.get("customerId"));
        detail.addProperty("title", str(article, "title"));
        detail.addProperty("content", str(article, "content"));
        detail.add("showImages", images(article.get("images")));
        detail.addProperty("showTime", showTime(article));
        author(detail, article, "headImage", "nickname");
        detail.addProperty("lookNum", num(article, "lookNum"));
        detail.addProperty("totalLikeNum", count("likes", "targetId", id));
        detail.addProperty("collectNum", count("collections", "articleId", id));
        detail.addProperty("hasLike", flag(has("likes", "targetId", id, me)));
        detail.addProperty("hasCollect", flag(has("collections", "articleId", id, me)));
        detail.addProperty("hasFollow", flag(has("follows", "targetId", num(article, "customerId"), me)));
        Page page = page(threads(id, Comparator.comparingLong(this::id).reversed()), call);
        JsonObject data = new JsonObject();
        data.add("articleDetail", detail);
        data.add("parentCommentList", page.rows(c -> threadRow(c, me)));
        data.addProperty("parentCommentTotalPages", page.totalPages);
        data.addProperty("parentCommentTotalRows", page.totalRows);
        if (call.integer("pageIndex", 1) <= 1) {
            article.addProperty("lookNum", num(article, "lookNum") + 1);
            removeIf("reads", r -> is(r, "articleId", id) && is(r, "customerId", me));
            JsonObject read = new JsonObject();
            read.addProperty("customerId", me);
            read.addProperty("articleId", id);
            read.addProperty("time", now());
            list("reads").add(read);
        }
        return data;
    }

    /** A thread (the top-level comment of parentId, or of the reply it names) and a page of its replies. */
    Object commentDetail(Call call) {
        long me = me(call);
        JsonObject root = root(need(byId("comments", idOf(call.string("parentId"))), "评论"));
        JsonObject head = new JsonObject();
        JsonObject author = author(root);
        head.addProperty("parentId", id(root));
        head.addProperty("content", str(root, "content"));
        head.addProperty("parentNickname", str(author, "nickname"));
        head.addProperty("parentHeadImage", str(author, "headImage"));
        head.addProperty("clickNum", count("likes", "targetId", id(root)));
        head.addProperty("hasLike", flag(has("likes", "targetId", id(root), me)));
        Page page = page(replies(id(root)), call);
        JsonObject data = new JsonObject();
        data.add("parentCommentList", head);
        data.add("sonCommentList", page.rows(this::replyRow));
        data.addProperty("sonCommentTotalPages", page.totalPages);
        data.addProperty("sonCommentTotalRows", page.totalRows);
        return data;
    }

    /** flag 1 comment (on articleId, or a reply to parentId), 2 like toggle (parentId's comment, else the article), 3 collect toggle. */
    Object addAction(Call call) {
        long me = me(call);
        Long articleId = idOf(call.string("articleId")), parentId = idOf(call.string("parentId"));
        switch (call.integer("flag", 0)) {
            case 1:
                return comment(me, articleId, parentId, text(call.string("content")), strings(call.params.get("commentImgs")));
            case 2:
                if (parentId != null) {
                    JsonObject comment = need(byId("comments", parentId), "评论");
                    boolean on = toggle("likes", "targetId", parentId, me);
                    if (on) {
                        notify(num(comment, "customerId"), me, LIKES, subject(root(comment)), "赞了你的评论：", str(comment, "content"));
                    }
                    return on ? "1" : "0";
                }
                JsonObject article = need(byId("articles", articleId), "文章");
                boolean on = toggle("likes", "targetId", articleId, me);
                if (on) {
                    notify(num(article, "customerId"), me, LIKES, article, "赞了你的" + kindName(article) + "：", headline(article));
                }
                return on ? "1" : "0";
            case 3:
                need(byId("articles", articleId), "文章");
                return toggle("collections", "articleId", articleId, me) ? "1" : "0";
            default:
                throw new Refusal(1, "未知操作");
        }
    }

    /** Follows or unfollows a user or a topic (TopicDetail passes the topic's id). */
    Object updateFollow(Call call) {
        long me = me(call);
        Long target = idOf(call.string("targetId"));
        if (target == null || byId("topics", target) == null && user(target) == null) {
            throw new Refusal(1, "关注对象不存在");
        }
        if (target == me) {
            throw new Refusal(1, "不能关注自己");
        }
        return toggle("follows", "targetId", target, me) ? "1" : "0";
    }

    /** The topic, the user's follow flag, and a page of its posts: flag 0 hottest first, 1 newest first. */
    Object topicDetail(Call call) {
        long me = me(call);
        JsonObject topic = need(byId("topics", idOf(call.string("articleId"))), "话题");
        long id = id(topic);
        if (call.integer("firstClick", 0) == 1) {
            topic.addProperty("lookNum", num(topic, "lookNum") + 1);
        }
        Comparator<JsonObject> newest = Comparator.comparingLong(this::id).reversed();
        Comparator<JsonObject> hottest = Comparator.comparingInt((JsonObject c) ->
                count("likes", "targetId", id(c)) + replies(id(c)).size()).reversed().thenComparing(newest);
        Page page = page(threads(id, call.integer("flag", 0) == 1 ? newest : hottest), call);
        JsonObject head = new JsonObject();
        head.addProperty("title", str(topic, "title"));
        head.addProperty("content", str(topic, "content"));
        head.addProperty("showImages", str(topic, "image").isEmpty() ? "" : url(str(topic, "image")));
        head.addProperty("lookNum", num(topic, "lookNum"));
        head.addProperty("discussNum", discussNum(id));
        head.addProperty("hasFollow", flag(has("follows", "targetId", id, me)));
        JsonObject data = new JsonObject();
        data.add("headTopicInfo", head);
        data.add("parentCommentList", page.rows(c -> threadRow(c, me)));
        data.addProperty("totalPages", page.totalPages);
        data.addProperty("totalRows", page.totalRows);
        return data;
    }

    /** A post: into a topic when plateId is a topic's id, else a new article in that plate. */
    Object savePost(Call call) {
        long me = me(call);
        String content = text(call.string("content"));
        Long plateId = idOf(call.string("plateId"));
        JsonArray media = strings(call.params.get("mediaUrl"));
        if (plateId != null && byId("topics", plateId) != null) {
            return comment(me, plateId, null, content, media);
        }
        need(byId("plates", plateId), "板块");
        JsonObject article = new JsonObject();
        article.addProperty("id", nextId());
        article.addProperty("plateId", plateId);
        article.addProperty("customerId", me);
        article.addProperty("title", "");
        article.addProperty("content", content);
        article.add("images", media);
        article.addProperty("layoutType", media.size() > 1 ? 3 : 1);
        article.addProperty("payType", 1);
        article.addProperty("chargeAmount", "0");
        article.addProperty("lookNum", 0);
        article.addProperty("review", 1); // the stand-in has no reviewer: posts pass at once
        article.addProperty("createdTime", now());
        list("articles").add(article);
        return String.valueOf(id(article));
    }

    /** Deletes the user's own article, question, share, answer or topic post (with what hangs on it). */
    Object delete(Call call) {
        long me = me(call);
        Long id = idOf(call.string("id"));
        JsonObject article = byId("articles", id), comment = byId("comments", id);
        JsonObject doomed = need(article != null ? article : comment, "内容");
        if (num(doomed, "customerId") != me) {
            throw new Refusal(1, "只能删除自己发布的内容");
        }
        Set<Long> gone = new HashSet<>(List.of(id));
        for (JsonObject c : where("comments", c -> true)) { // the comment with its replies; the article with its threads
            JsonObject root = root(c);
            if (ancestors(c).contains(id) || article != null && !root.has("parentId") && is(root, "articleId", id)) {
                gone.add(id(c));
            }
        }
        list("articles").remove(doomed);
        removeIf("comments", c -> gone.contains(id(c)));
        removeIf("likes", l -> gone.contains(num(l, "targetId")));
        removeIf("collections", c -> gone.contains(num(c, "articleId")));
        removeIf("messages", m -> gone.contains(num(m, "articleId")));
        return String.valueOf(id);
    }

    // ---- comments and threads

    private Object comment(long me, Long articleId, Long parentId, String content, JsonArray images) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        if (parentId != null) {
            JsonObject parent = need(byId("comments", parentId), "评论");
            c.addProperty("parentId", parentId);
            notify(num(parent, "customerId"), me, INTERACTION, subject(root(parent)), "回复了你：", content);
        } else {
            JsonObject about = need(subject(articleId), "文章");
            c.addProperty("articleId", articleId);
            boolean question = messageType(about) == 2;
            notify(num(about, "customerId"), me, INTERACTION, about, question ? "回答了你的问题：" : "评论了你的" + kindName(about) + "：", content);
        }
        c.addProperty("customerId", me);
        c.addProperty("content", content);
        c.add("images", images);
        c.addProperty("createdTime", now());
        list("comments").add(c);
        return String.valueOf(id(c));
    }

    /** The top-level comments on an article or topic (threads, answers, posts). */
    List<JsonObject> threads(long subjectId, Comparator<JsonObject> order) {
        List<JsonObject> threads = where("comments", c -> !c.has("parentId") && is(c, "articleId", subjectId));
        threads.sort(order);
        return threads;
    }

    /** All replies in a thread, at any depth, oldest first. */
    List<JsonObject> replies(long rootId) {
        return where("comments", c -> c.has("parentId") && id(root(c)) == rootId);
    }

    JsonObject root(JsonObject comment) {
        while (comment.has("parentId")) {
            JsonObject parent = byId("comments", num(comment, "parentId"));
            if (parent == null) {
                break;
            }
            comment = parent;
        }
        return comment;
    }

    private List<Long> ancestors(JsonObject comment) {
        List<Long> ids = new ArrayList<>();
        for (JsonObject c = comment; c.has("parentId"); ) {
            ids.add(num(c, "parentId"));
            c = byId("comments", num(c, "parentId"));
            if (c == null) {
                break;
            }
        }
        return ids;
    }

    /** The article or topic a top-level comment is on. */
    JsonObject subject(JsonObject topComment) {
        return subject(num(topComment, "articleId"));
    }

    JsonObject subject(Long id) {
        JsonObject article = byId("articles", id);
        return article != null ? article : byId("topics", id);
    }

    /** A thread as the article, question and topic screens list it, with its first replies. */
    JsonObject threadRow(JsonObject c, long me) {
        List<JsonObject> replies = replies(id(c));
        JsonObject row = new JsonObject();
        row.addProperty("parentId", id(c));
        row.addProperty("content", str(c, "content"));
        row.add("commentImgs", images(c.get("images")));
        author(row, c, "headImage", "nickname");
        row.addProperty("showTime", showTime(c));
        row.addProperty("clickNum", count("likes", "targetId", id(c)));
        row.addProperty("hasLike", flag(has("likes", "targetId", id(c), me)));
        row.addProperty("commentNum", replies.size());
        if (!replies.isEmpty()) {   // a thread without replies has no list: the screens show its own reply button then
            JsonArray sons = new JsonArray();
            replies.stream().limit(3).forEach(r -> sons.add(replyRow(r)));
            row.add("sonCommentList", sons);
        }
        return row;
    }

    /** A reply: level 2 answers the thread's head, level 3 another reply (shown as "name:"). */
    JsonObject replyRow(JsonObject r) {
        JsonObject parent = byId("comments", num(r, "parentId"));
        JsonObject row = new JsonObject();
        row.addProperty("sonId", id(r));
        row.addProperty("content", str(r, "content"));
        author(row, r, "sonHeadImage", "sonNickname");
        row.addProperty("showTime", showTime(r));
        row.addProperty("level", parent == null || !parent.has("parentId") ? 2 : 3);
        row.addProperty("parentNickname", parent == null ? "" : str(author(parent), "nickname"));
        return row;
    }

    /** Users who posted or replied in a topic. */
    int discussNum(long topicId) {
        Set<Long> people = new HashSet<>();
        for (JsonObject post : threads(topicId, Comparator.comparingLong(this::id))) {
            people.add(num(post, "customerId"));
            replies(id(post)).forEach(r -> people.add(num(r, "customerId")));
        }
        return people.size();
    }

    // ---- messages

    /** Leaves a message for a user about something another user did. */
    void notify(long to, long from, int type, JsonObject about, String showType, String content) {
        if (to == from || user(to) == null || about == null) {
            return;
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", list("messages").size() == 0 ? 1 : maxId("messages") + 1);
        m.addProperty("customerId", to);
        m.addProperty("fromId", from);
        m.addProperty("type", type);
        m.addProperty("articleId", id(about));
        m.addProperty("articleType", messageType(about));
        m.addProperty("showType", showType);
        m.addProperty("content", content);
        m.addProperty("status", 0);
        m.addProperty("createdTime", now());
        list("messages").add(m);
    }

    /** As the message lists open it: 1 article, 2 question, 3 topic. */
    int messageType(JsonObject about) {
        if (byId("topics", id(about)) == about) {
            return 3;
        }
        return publishType(about) == QUESTIONS ? 2 : 1;
    }

    int publishType(JsonObject article) {
        JsonObject plate = byId("plates", num(article, "plateId"));
        return plate == null ? 0 : (int) num(plate, "publishType");
    }

    private String kindName(JsonObject about) {
        return new String[]{"", "文章", "问题", "话题"}[messageType(about)];
    }

    String headline(JsonObject article) {
        String title = str(article, "title");
        return title.isEmpty() ? str(article, "content") : title;
    }

    /** An article as the lists show it, with the user's flags. */
    JsonObject articleRow(JsonObject a, long me) {
        long id = id(a);
        JsonObject plate = byId("plates", num(a, "plateId"));
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("articleId", id);
        row.addProperty("title", str(a, "title"));
        row.addProperty("content", str(a, "content"));
        row.add("showImages", images(a.get("images")));
        row.add("labels", a.has("labels") ? a.get("labels") : new JsonArray());
        row.addProperty("layoutType", a.has("layoutType") ? num(a, "layoutType") : 1);
        row.addProperty("plateName", plate == null ? "" : str(plate, "plateName"));
        author(row, a, "headImage", "nickname");
        row.addProperty("showTime", showTime(a));
        row.addProperty("lookNum", num(a, "lookNum"));
        int likes = count("likes", "targetId", id), threads = threads(id, Comparator.comparingLong(this::id)).size();
        row.addProperty("clickNum", likes);
        row.addProperty("likeNum", likes);
        row.addProperty("hasLike", flag(has("likes", "targetId", id, me)));
        row.addProperty("parentCommentCount", threads);
        row.addProperty("commentNum", threads);
        row.addProperty("answerNum", threads);
        row.addProperty("payType", a.has("payType") ? num(a, "payType") : 1);
        row.addProperty("chargeAmount", str(a, "chargeAmount"));
        row.addProperty("alreadyPaid", has("purchases", "articleId", id, me));
        row.addProperty("hasVip", str(user(me), "hasVip").equals("true"));
        row.addProperty("review", a.has("review") ? num(a, "review") : 1);
        row.add("customerId", a.get("customerId"));
        row.addProperty("collectNum", count("collections", "articleId", id));
        row.addProperty("hasCollect", flag(has("collections", "articleId", id, me)));
        row.addProperty("hasFollow", flag(has("follows", "targetId", num(a, "customerId"), me)));
        return row;
    }

    // ---- shared helpers (Personal uses them too)

    /** One page of rows by pageIndex (1-based) and pageSize (default 20). */
    static class Page {
        final List<JsonObject> rows;
        final int totalPages, totalRows;

        Page(List<JsonObject> all, int index, int size) {
            totalRows = all.size();
            totalPages = (totalRows + size - 1) / size;
            int from = Math.min((index - 1) * size, totalRows);
            rows = all.subList(from, Math.min(from + size, totalRows));
        }

        JsonArray rows(Function<JsonObject, JsonObject> row) {
            JsonArray out = new JsonArray();
            rows.forEach(r -> out.add(row.apply(r)));
            return out;
        }
    }

    static Page page(List<JsonObject> all, Call call) {
        int size = call.integer("pageSize", 20);
        return new Page(all, Math.max(1, call.integer("pageIndex", 1)), size > 0 ? size : 20);
    }

    /** A list of the store, made empty when the seed has none. */
    JsonArray list(String name) {
        if (store.list(name) == null) {
            store.root.add(name, new JsonArray());
        }
        return store.list(name);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.list(name) == null ? new JsonArray() : store.list(name)) {
            if (test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    void removeIf(String name, Predicate<JsonObject> test) {
        for (Iterator<JsonElement> it = list(name).iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
            }
        }
    }

    JsonObject byId(String name, Long id) {
        if (id == null) {
            return null;
        }
        List<JsonObject> found = where(name, o -> is(o, "id", id));
        return found.isEmpty() ? null : found.get(0);
    }

    JsonObject user(long customerId) {
        return store.find("users", "customerId", String.valueOf(customerId));
    }

    /** The author of an entry, or an empty one when the user is gone. */
    JsonObject author(JsonObject entry) {
        JsonObject user = user(num(entry, "customerId"));
        return user == null ? new JsonObject() : user;
    }

    /** Puts the entry's author's head image and nickname under the given names. */
    void author(JsonObject row, JsonObject entry, String headKey, String nameKey) {
        JsonObject author = author(entry);
        row.addProperty(headKey, str(author, "headImage"));
        row.addProperty(nameKey, str(author, "nickname"));
    }

    boolean has(String name, String key, long target, long user) {
        return !where(name, o -> is(o, key, target) && is(o, "customerId", user)).isEmpty();
    }

    int count(String name, String key, long target) {
        return where(name, o -> is(o, key, target)).size();
    }

    /** Adds the user's entry, or removes it if there was one; true when it is now there. */
    boolean toggle(String name, String key, long target, long user) {
        List<JsonObject> found = where(name, o -> is(o, key, target) && is(o, "customerId", user));
        if (!found.isEmpty()) {
            found.forEach(list(name)::remove);
            return false;
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("customerId", user);
        entry.addProperty(key, target);
        list(name).add(entry);
        return true;
    }

    /** Articles, topics and comments share one id space. */
    long nextId() {
        return Math.max(maxId("articles"), Math.max(maxId("topics"), maxId("comments"))) + 1;
    }

    private long maxId(String name) {
        return where(name, o -> true).stream().mapToLong(this::id).max().orElse(0);
    }

    /** A stored path becomes a URL of this server; a full URL (an upload's) stays. */
    String url(String path) {
        return path.startsWith("http") ? path : server.baseUrl() + "/" + path;
    }

    JsonArray images(JsonElement stored) {
        JsonArray out = new JsonArray();
        strings(stored).forEach(e -> out.add(url(e.getAsString())));
        return out;
    }

    static JsonArray strings(JsonElement e) {
        JsonArray out = new JsonArray();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(s -> {
                if (!s.isJsonNull() && !s.getAsString().isEmpty()) {
                    out.add(s.getAsString());
                }
            });
        }
        return out;
    }

    static long me(Call call) {
        return call.user.get("customerId").getAsLong();
    }

    /** An id sent as a number or a string; null when missing, empty or "null". */
    static Long idOf(String s) {
        try {
            return s == null || s.isEmpty() ? null : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    long id(JsonObject o) {
        return num(o, "id");
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static boolean is(JsonObject o, String key, long value) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsLong() == value;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int flag(boolean b) {
        return b ? 1 : 0;
    }

    static <T> T need(T found, String what) {
        if (found == null) {
            throw new Refusal(1, what + "不存在");
        }
        return found;
    }

    static String text(String content) {
        if (content == null || content.trim().isEmpty()) {
            throw new Refusal(1, "内容不能为空");
        }
        return content.trim();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** "刚刚", "5分钟前", "3小时前", else the day. */
    static String showTime(JsonObject entry) {
        String created = str(entry, "createdTime");
        if (created.isEmpty()) {
            return "";
        }
        Duration ago = Duration.between(LocalDateTime.parse(created, TIME), LocalDateTime.now());
        if (ago.toMinutes() < 1) {
            return "刚刚";
        }
        if (ago.toHours() < 1) {
            return ago.toMinutes() + "分钟前";
        }
        return ago.toHours() < 24 ? ago.toHours() + "小时前" : created.substring(0, 10);
    }
}
