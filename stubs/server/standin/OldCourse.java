// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import static standin.Club.idOf;
import static standin.Club.is;
import static standin.Club.me;
import static standin.Club.need;
import static standin.Club.num;
import static standin.Club.str;

/**
 * The old (pre-learning-center) endpoints that the old screens call, on the learning center's
 * data. A section's homework is its "tasks" and the user's answers are "taskAnswers", graded as
 * Learning grades them, so both APIs see the same answers. A course's final exam is the tasks of
 * its graduation exam section (sectionType 3); its certificate is the one Learning gives in
 * "certificates". Homework certificates go to "homeworkCertificates" {customerId, sectionId,
 * courseId, imageUrl, receivedTime}. Old notes are "notes" as Learning keeps them. The old
 * message list reads "messages"; "my posts" are the user's "articles" by review state (0 under
 * review, 1 passed, 2 rejected; none stored means passed).
 */
public class OldCourse {
    private final Club club;
    private final Learning learning;

    private OldCourse(Club club) {
        this.club = club;
        this.learning = new Learning(club);
    }

    static void register(StandInServer server) {
        OldCourse o = new OldCourse(new Club(server));
        server.signedIn("xtapi/homework/list", o::homework);
        server.signedIn("xtapi/homework/submit", o::submit);
        server.signedIn("xtapi/homework/finalExamList", o::finalExam);
        server.signedIn("xtapi/homework/getFinalExamScore", o::finalScore);
        server.signedIn("xtapi/certificate/getHomeworkCert", o::homeworkCertificate);
        server.signedIn("xtapi/certificate/getFinalExamCert", o::finalCertificate);
        server.signedIn("xtapi/course/noteAdd", o::addNote);
        server.signedIn("xtapi/course/noteUpdate", o::updateNote);
        String circle = "xtapi/circle/index/";
        server.signedIn(circle + "getAppUnreadMsg", o::messages);
        server.signedIn(circle + "getMyPosts", o::myPosts);
        server.signedIn(circle + "delPost", o::deletePost);
    }

    // ---- messages

    /**
     * The user's messages of type flag (all types without one; 2 is interaction as in Personal),
     * newest first. Each row shows the status it had; delivered, the messages are read.
     */
    Object messages(Call call) {
        long me = me(call);
        Long flag = idOf(call.string("flag"));
        Long type = flag != null && flag == 2 ? Long.valueOf(Club.INTERACTION) : flag;
        List<JsonObject> found = club.where("messages", m -> is(m, "customerId", me) && (type == null || is(m, "type", type)));
        found.sort(Comparator.comparing((JsonObject m) -> str(m, "createdTime")).thenComparingLong(this::id).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject m : found) {
            JsonObject from = club.user(num(m, "fromId")), row = new JsonObject();
            row.addProperty("id", id(m));
            row.addProperty("type", num(m, "type"));
            for (String key : new String[]{"title", "description", "showType", "content", "createdTime"}) {
                row.addProperty(key, str(m, key));
            }
            row.addProperty("articleId", num(m, "articleId"));
            row.addProperty("nickname", from == null ? "" : str(from, "nickname"));
            row.addProperty("headImage", from == null ? "" : str(from, "headImage"));
            row.addProperty("status", num(m, "status"));
            rows.add(row);
            m.addProperty("status", 1);
        }
        return rows;
    }

    // ---- homework

    /** The homework of an open section {id}, with the user's stored answers; hasDone once every task is answered. */
    Object homework(Call call) {
        long me = me(call);
        return homeworkOf(me, learning.openSection(me, call.string("id")));
    }

    /**
     * Grades and keeps {sectionId, customerAnswerList:[{homeworkId, customerAnswers}]} (empty
     * answers are left out, a later answer replaces an earlier one); answers the graded homework.
     */
    Object submit(Call call) {
        long me = me(call);
        JsonObject s = learning.openSection(me, call.string("sectionId"));
        JsonElement list = call.params.get("customerAnswerList");
        Map<JsonObject, String> given = new LinkedHashMap<>();
        for (JsonElement e : list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject t = need(club.byId("tasks", idOf(str(a, "homeworkId"))), "题目");
            if (!is(t, "sectionId", id(s))) {
                throw new Refusal(1, "题目不属于该小节");
            }
            String answer = str(a, "customerAnswers").trim();
            if (!answer.isEmpty()) {
                given.put(t, num(t, "taskType") == 3 ? answer : String.join(",", Learning.codes(answer)));
            }
        }
        if (given.isEmpty()) {
            throw new Refusal(1, "请先作答");
        }
        given.forEach((t, answer) -> {
            club.removeIf("taskAnswers", a -> is(a, "customerId", me) && is(a, "taskId", id(t)));
            JsonObject stored = new JsonObject();
            stored.addProperty("customerId", me);
            stored.addProperty("taskId", id(t));
            stored.addProperty("sectionId", id(s));
            stored.addProperty("customerAnswer", answer);
            stored.addProperty("right", Learning.right(t, answer));
            stored.addProperty("answeredTime", Club.now());
            club.list("taskAnswers").add(stored);
        });
        return homeworkOf(me, s);
    }

    /**
     * Right answers and analysis go out with the questions: the homework screen hands the list it
     * loaded to its answer-analysis screen, which shows them.
     */
    private JsonObject homeworkOf(long me, JsonObject s) {
        JsonArray rows = new JsonArray();
        for (JsonObject t : learning.tasksOf(s)) {
            JsonObject a = learning.answer(me, id(t));
            String mine = a == null ? "" : str(a, "customerAnswer");
            JsonObject row = new JsonObject();
            row.addProperty("homeworkId", String.valueOf(id(t)));
            row.addProperty("type", num(t, "taskType"));
            row.addProperty("question", str(t, "taskTitle"));
            row.addProperty("analysis", str(t, "analysis"));
            row.addProperty("rightAnswerCode", str(t, "rightAnswer"));
            row.addProperty("customerAnswerCode", mine);
            row.addProperty("selected", a != null);
            row.add("answerList", options(t, num(t, "taskType") == 3 ? List.of() : Learning.codes(mine)));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("hasDone", learning.answered(me, s));
        data.add("homeworkList", rows);
        return data;
    }

    /** A task's options; with the user's codes (homework) each says whether the user chose it. */
    private static JsonArray options(JsonObject t, List<String> chosen) {
        JsonArray out = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject(), row = new JsonObject();
            row.addProperty("answerCode", str(o, "answerCode"));
            row.addProperty("content", str(o, "answerContent"));
            row.addProperty("checked", false);
            if (chosen != null) {
                row.addProperty("customerSelected", chosen.contains(str(o, "answerCode").toUpperCase()));
            }
            out.add(row);
        }
        return out;
    }

    // ---- final exam

    /** The questions of the course's graduation exam {courseId}, once it is open to the user. */
    Object finalExam(Call call) {
        long me = me(call);
        JsonObject s = exam(call);
        if (!club.has("unlocks", "sectionId", id(s), me)) {
            throw new Refusal(1, "期末考试未解锁");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject t : learning.tasksOf(s)) {
            JsonObject row = new JsonObject();
            row.addProperty("type", num(t, "taskType"));
            row.addProperty("question", str(t, "taskTitle"));
            row.addProperty("analysis", str(t, "analysis"));
            row.addProperty("rightAnswerCode", str(t, "rightAnswer"));
            row.add("answerList", options(t, null));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("finalExamQuestions", rows);
        // FinalTestActivity takes any message as a refusal, so a success has none
        return new StandInServer.Worded(null, data);
    }

    /** The user's exam result from the stored answers (unanswered questions count wrong); refused before any answer. */
    Object finalScore(Call call) {
        long me = me(call);
        JsonObject s = exam(call);
        List<JsonObject> tasks = learning.tasksOf(s);
        if (tasks.stream().noneMatch(t -> learning.answer(me, id(t)) != null)) {
            throw new Refusal(1, "尚未提交期末考试答案");
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerName", str(club.user(me), "nickname"));
        data.addProperty("score", String.valueOf(learning.score(me, s)));
        data.addProperty("totalQuestionNum", String.valueOf(tasks.size()));
        data.addProperty("rightQuestionNum", String.valueOf(tasks.stream().filter(t -> learning.isRight(me, t)).count()));
        return data;
    }

    /** The course's graduation exam section (the first one, by id). */
    private JsonObject exam(Call call) {
        JsonObject course = need(club.byId("courses", idOf(call.string("courseId"))), "课程");
        return club.where("sections", s -> is(s, "courseId", id(course)) && is(s, "sectionType", Learning.EXAM)).stream()
                .min(Comparator.comparingLong(this::id)).orElseThrow(() -> new Refusal(1, "该课程没有期末考试"));
    }

    // ---- certificates

    /** The certificate of a section's passed homework {id: sectionId}. */
    Object homeworkCertificate(Call call) {
        long me = me(call);
        JsonObject s = need(club.byId("sections", idOf(call.string("id"))), "课程小节");
        if (is(s, "sectionType", Learning.EXAM)) {
            throw new Refusal(1, "毕业考试请领取毕业证书");
        }
        if (!learning.answered(me, s) || learning.score(me, s) < Learning.PASS) {
            throw new Refusal(1, "作业未通过，暂不能领取证书");
        }
        return certificate(me, s, "homeworkCertificates", "files/learning/homework-certificate-" + id(s) + "-" + me + ".png");
    }

    /** The graduation certificate of a course {courseId}: the same one Learning gives. */
    Object finalCertificate(Call call) {
        long me = me(call);
        JsonObject s = exam(call);
        if (!learning.passed(me, s)) {
            throw new Refusal(1, "毕业考试未通过，暂不能领取毕业证");
        }
        return certificate(me, s, "certificates", "files/learning/certificate-" + num(s, "courseId") + "-" + me + ".png");
    }

    private JsonObject certificate(long me, JsonObject s, String list, String path) {
        JsonObject cert = club.where(list, c -> is(c, "customerId", me) && is(c, "sectionId", id(s))).stream().findFirst().orElse(null);
        if (cert == null) {
            cert = new JsonObject();
            cert.addProperty("customerId", me);
            cert.addProperty("sectionId", id(s));
            cert.addProperty("courseId", num(s, "courseId"));
            cert.addProperty("imageUrl", path);
            cert.addProperty("receivedTime", Club.now());
            club.list(list).add(cert);
        }
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", club.url(str(cert, "imageUrl")));
        return data;
    }

    // ---- notes (kept as Learning keeps them: content, course and chapter from the section)

    /** A new note {sectionId, noteContent}; answers its id. */
    Object addNote(Call call) {
        long me = me(call);
        JsonObject s = need(club.byId("sections", idOf(call.string("sectionId"))), "课程小节");
        JsonObject note = new JsonObject();
        note.addProperty("id", club.where("notes", n -> true).stream().mapToLong(this::id).max().orElse(7000) + 1);
        note.addProperty("customerId", me);
        note.addProperty("courseId", num(s, "courseId"));
        note.addProperty("chapterId", num(s, "chapterId"));
        note.addProperty("sectionId", id(s));
        note.addProperty("content", noteText(call.string("noteContent")));
        note.addProperty("createdTime", Club.now());
        club.list("notes").add(note);
        return String.valueOf(id(note));
    }

    /** Changes the user's note {noteId, noteContent}; without noteContent (nothing typed) it stays. */
    Object updateNote(Call call) {
        long me = me(call);
        JsonObject note = club.byId("notes", idOf(call.string("noteId")));
        if (note == null || !is(note, "customerId", me)) {
            throw new Refusal(1, "笔记不存在");
        }
        if (call.params.has("noteContent")) {
            note.addProperty("content", noteText(call.string("noteContent")));
            note.addProperty("updatedTime", Club.now());
        }
        return String.valueOf(id(note));
    }

    private static String noteText(String content) {
        String text = Club.text(content);
        if (text.length() > 255) {
            throw new Refusal(1, "最多输入255个字");
        }
        return text;
    }

    // ---- my posts

    private static long review(JsonObject article) {
        return article.has("review") ? num(article, "review") : 1;
    }

    /** A page of the user's posts in a review state {isReviewed} (all without one), newest first. */
    Object myPosts(Call call) {
        long me = me(call);
        Long state = idOf(call.string("isReviewed"));
        List<JsonObject> posts = club.where("articles", a -> is(a, "customerId", me) && (state == null || review(a) == state));
        posts.sort(Comparator.comparingLong(this::id).reversed());
        JsonObject data = new JsonObject();
        data.add("subjectList", Club.page(posts, call).rows(a -> {
            JsonObject row = new JsonObject();
            row.addProperty("subjectId", id(a));
            row.addProperty("content", str(a, "content"));
            return row;
        }));
        return data;
    }

    /** Deletes the user's post {subjectId} with what hangs on it, as Club deletes. */
    Object deletePost(Call call) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id(myPost(call)));
        return club.delete(new Call(params, call.user, Map.of()));
    }

    private JsonObject myPost(Call call) {
        JsonObject post = club.byId("articles", idOf(call.string("subjectId")));
        if (post == null || !is(post, "customerId", me(call))) {
            throw new Refusal(1, "帖子不存在");
        }
        return post;
    }

    // ---- sections, tasks and grading (as Learning grades)

    private long id(JsonObject o) {
        return num(o, "id");
    }
}
