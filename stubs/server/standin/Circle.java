// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Club.is;
import static standin.Club.me;
import static standin.Club.num;
import static standin.Club.str;

/**
 * The club tab: whether the user is a member, the plates it shows by level ("plates": level 1 the
 * top menu, 2 the icons, 3 the banners; 0 not in a menu), the latest-and-popular block and
 * picture uploads (kept in the store's files and served back).
 */
public class Circle {
    static final int LATEST = 5;

    private final Club club;

    private Circle(Club club) {
        this.club = club;
    }

    static void register(StandInServer server) {
        Circle circle = new Circle(new Club(server));
        server.signedIn("api/club/getUserIsVip", call -> str(circle.club.user(me(call)), "hasVip"));
        server.signedIn("api/club/getUserVisibleSection", circle::sections);
        server.signedIn("api/club/getLatestAndPopular", circle::latestAndPopular);
        server.open("api/qiniu/fileUpload", circle::upload);
    }

    Object sections(Call call) {
        JsonObject data = new JsonObject();
        for (int level = 1; level <= 3; level++) {
            int l = level;
            JsonArray plates = new JsonArray();
            club.where("plates", p -> is(p, "level", l)).forEach(p -> {
                JsonObject row = p.deepCopy();
                row.remove("level");
                row.remove("publishType");
                plates.add(row);
            });
            data.add("plateLevel" + level, plates);
        }
        return data;
    }

    Object latestAndPopular(Call call) {
        long me = me(call);
        JsonObject user = club.user(me);
        JsonObject data = new JsonObject();
        JsonArray latest = new JsonArray();
        newest(plateOf(0)).stream().limit(LATEST).forEach(a -> {
            JsonObject row = new JsonObject();
            row.addProperty("articleId", club.id(a));
            row.addProperty("title", str(a, "title"));
            row.addProperty("showTime", str(a, "createdTime"));
            row.addProperty("payType", num(a, "payType"));
            row.addProperty("chargeAmount", str(a, "chargeAmount"));
            row.addProperty("hasVip", str(user, "hasVip").equals("true"));
            row.addProperty("alreadyPaid", club.has("purchases", "articleId", club.id(a), me));
            latest.add(row);
        });
        data.add("articleList", latest);
        JsonObject commentPlate = club.where("plates", p -> is(p, "level", 0)).get(0);
        List<JsonObject> comments = newest(a -> is(a, "plateId", club.id(commentPlate)));
        if (!comments.isEmpty()) {
            JsonObject a = comments.get(0), row = new JsonObject();
            row.addProperty("articleId", club.id(a));
            row.addProperty("content", str(a, "content"));
            row.addProperty("payType", num(a, "payType"));
            row.addProperty("chargeAmount", str(a, "chargeAmount"));
            row.addProperty("showTime", str(a, "createdTime").substring(0, 10));
            data.add("commentArticle", row);
        }
        data.addProperty("commentPlateId", String.valueOf(club.id(commentPlate)));
        JsonArray topics = new JsonArray();
        club.where("topics", t -> true).forEach(t -> {
            JsonObject row = new JsonObject();
            row.addProperty("topicId", club.id(t));
            row.addProperty("title", str(t, "title"));
            row.addProperty("participantsNum", club.discussNum(club.id(t)));
            topics.add(row);
        });
        data.add("hotTopicList", topics);
        JsonArray questions = new JsonArray();
        newest(plateOf(Club.QUESTIONS)).stream().limit(LATEST).forEach(q -> {
            JsonObject row = new JsonObject();
            row.addProperty("articleId", club.id(q));
            row.addProperty("content", str(q, "content"));
            row.addProperty("responsesNum", club.threads(club.id(q), Comparator.comparingLong(club::id)).size());
            questions.add(row);
        });
        data.add("answerQuestionsList", questions);
        data.addProperty("questionPlateId", String.valueOf(club.id(club.where("plates", p -> is(p, "publishType", Club.QUESTIONS)).get(0))));
        return data;
    }

    /** The first file part: stored, and its URL answered. */
    Object upload(Call call) {
        if (call.files.isEmpty()) {
            throw new Refusal(1, "没有文件");
        }
        Map.Entry<String, byte[]> file = call.files.entrySet().iterator().next();
        String path = "files/uploads/" + club.store.files.size() + "-" + file.getKey();
        club.store.files.put(path, file.getValue());
        return club.url(path);
    }

    private java.util.function.Predicate<JsonObject> plateOf(int publishType) {
        return a -> is(club.byId("plates", num(a, "plateId")), "publishType", publishType);
    }

    private List<JsonObject> newest(java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> rows = club.where("articles", test);
        rows.sort(Comparator.comparing((JsonObject a) -> str(a, "createdTime")).reversed());
        return rows;
    }
}
