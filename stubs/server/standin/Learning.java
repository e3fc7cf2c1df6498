// Part of the stand-in for the app's backend, which can't be had (README, stubs/).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.StandInServer.Call;
import standin.StandInServer.Refusal;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

import static standin.Club.idOf;
import static standin.Club.is;
import static standin.Club.me;
import static standin.Club.need;
import static standin.Club.num;
import static standin.Club.str;

/**
 * The learning center (api/learningCentre/…).
 * <p>
 * The user's "enrolments" (the packages bought, none in the seed) route the tab.
 * "enrolments" {customerId, packageId, classId} put users in "coursePackages" (courseIds) and in
 * "classes" (packageId, start time, capacity). "courses" (kind dake, newbie or reading) hold
 * "chapters" (chapterType 1 lesson, 3 graduation exam, 4 newbie lesson), which hold "sections"
 * (sectionType 1 lesson with audioUrl and duration in seconds, 3 exam). A section is open to a
 * user listed with it in "unlocks". "progress" holds the progress socket's events {customerId,
 * sectionId, type 1 paused / 2 playing, time}: a section with events is studied, and the time
 * from a playing event to the user's next event is listening time. "tasks" (taskType 1 single,
 * 2 multiple, 3 text; options A, B…; rightAnswer; points) belong to a section; "taskAnswers"
 * keep each user's graded answer. Also "notes", "contractTemplates" and "contractSignatures" per
 * package, and "certificates" given for passed graduation exams.
 */
public class Learning {
    /** Section types, as the catalogues read them. */
    static final int LESSON = 1, EXAM = 3;
    /** A course card's state: waiting to start, studying, finished. */
    static final int WAITING = 0, STUDYING = 3, FINISHED = 4;
    /** The progress socket's type of a playing event. */
    static final String PLAYING = "2";
    /**
     * A graduation exam passes at this score. The result screen (XiaoBaiFinalActivity) asks for a
     * retest and refuses the certificate below 80, so the stand-in passes at 80 as well.
     */
    static final int PASS = 80;
    static final String NEWBIE = "newbie", DAKE = "dake", READING = "reading";

    private final Club club;

    Learning(Club club) {
        this.club = club;
    }

    static void register(StandInServer server) {
        Learning l = new Learning(new Club(server));
        String at = "api/learningCentre/";
        server.signedIn(at + "getUserClassification", l::classification);
        server.signedIn(at + "getCourseList", l::courseList);
        server.signedIn(at + "getStartTimeStatus", l::startTimeStatus);
        server.signedIn(at + "findNewUnlockCourses", l::todayLessons);
        server.signedIn(at + "findContract", l::contract);
        server.signedIn("xtapi/contract/seal", l::seal);
        server.signedIn(at + "getCourseTime", l::courseTimes);
        server.signedIn(at + "confirmCourseTime", l::confirmCourseTime);
        server.signedIn(at + "getCourseDetail", l::courseDetail);
        server.signedIn(at + "getNoobCourseMenu", l::newbieMenu);
        server.signedIn(at + "getPuppyMoneyCourseId", l::readingCourseId);
        server.signedIn(at + "getSectionDetail", l::sectionDetail);
        server.signedIn(at + "findUnlockedCourseInfo", l::audioList);
        server.signedIn(at + "getTask", l::tasks);
        server.signedIn(at + "saveTask", l::saveTasks);
        server.signedIn(at + "getFinalExamCert", l::certificate);
        server.signedIn(at + "getCourseNotes", l::notes);
        server.signedIn(at + "saveOrUpdateNote", l::saveNote);
        server.signedIn(at + "deleteNotes", l::deleteNote);
        String my = "api/personalCenter/";
        server.signedIn(my + "getUserAchievements", l::achievements);
        server.signedIn(my + "getCourseCardList", l::courseCards);
        server.signedIn(my + "getUserCertificate", l::diplomas);
        server.signedIn(my + "getUserClass", l::myClasses);
    }

    // ---- the tab, the class and the contract

    /**
     * {typeCode, flag}: 2 with a big course among the user's packages, else 3 with the newbie camp, else 1
     * (no course); flag: the user has both, so the pages offer the switch between them.
     */
    Object classification(Call call) {
        long me = me(call);
        JsonObject data = new JsonObject();
        boolean dake = enrolmentOfKind(me, DAKE) != null, newbie = enrolmentOfKind(me, NEWBIE) != null;
        data.addProperty("typeCode", dake ? 2 : newbie ? 3 : 1);
        data.addProperty("flag", dake && newbie);
        return data;
    }

    /** The courses of the user's packages (not the newbie camp), with their state and last section. */
    Object courseList(Call call) {
        long me = me(call);
        JsonArray rows = new JsonArray();
        for (JsonObject course : myCourses(me)) {
            if (kind(course, NEWBIE)) {
                continue;
            }
            JsonObject last = lastStudied(me, id(course));
            JsonObject row = new JsonObject();
            row.addProperty("courseId", String.valueOf(id(course)));
            row.addProperty("courseName", str(course, "courseName"));
            row.addProperty("courseType", str(course, "courseType"));
            row.addProperty("coverImage", image(course, "coverImage"));
            row.addProperty("sectionName", last == null ? null : str(last, "sectionName"));
            row.addProperty("typeCode", courseState(me, course));
            rows.add(row);
        }
        return rows;
    }

    /** The class of the user's big-course package: chosen or not, started or not; null without such a package. */
    Object startTimeStatus(Call call) {
        JsonObject enrolment = enrolmentOfKind(me(call), DAKE);
        if (enrolment == null) {
            return null;
        }
        JsonObject cls = classOf(enrolment);
        JsonObject data = new JsonObject();
        data.addProperty("classId", cls == null ? null : String.valueOf(id(cls)));
        data.addProperty("className", cls == null ? null : str(cls, "className"));
        data.addProperty("campPeriodName", cls == null ? null : str(cls, "campPeriodName"));
        data.addProperty("packingId", String.valueOf(num(enrolment, "packageId")));
        data.addProperty("lectureStartTime", cls == null ? null : str(cls, "lectureStartTime"));
        data.addProperty("teacherQrCode", cls == null ? null : image(cls, "teacherQrCode"));
        data.addProperty("haveChooseClass", cls != null);
        data.addProperty("showAddTeacher", cls != null && started(cls));
        return data;
    }

    /** The user's open lessons of the big course of the class; null when the user is not in a started class. */
    Object todayLessons(Call call) {
        long me = me(call);
        JsonObject cls = club.byId("classes", idOf(call.string("classId")));
        if (cls == null || !started(cls)
                || club.where("enrolments", e -> is(e, "customerId", me) && is(e, "classId", id(cls))).isEmpty()) {
            return null;
        }
        JsonObject course = coursesOfPackage(num(cls, "packageId")).stream().filter(c -> kind(c, DAKE)).findFirst().orElse(null);
        if (course == null) {
            return null;
        }
        JsonArray sections = new JsonArray();
        sectionsOf(id(course)).stream().filter(s -> is(s, "sectionType", LESSON) && unlocked(me, s)).forEach(s -> {
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(id(s)));
            row.addProperty("sectionName", str(s, "sectionName"));
            sections.add(row);
        });
        if (sections.size() == 0) {
            return null;
        }
        JsonObject data = new JsonObject();
        data.addProperty("courseId", id(course));
        data.addProperty("courseName", str(course, "courseName"));
        data.add("sectionList", sections);
        return data;
    }

    /** flag: every contract of the user's packages is signed; the list holds the unsigned ones (all when none is). */
    Object contract(Call call) {
        long me = me(call);
        List<JsonObject> templates = new ArrayList<>();
        for (JsonObject e : club.where("enrolments", e -> is(e, "customerId", me))) {
            templates.addAll(club.where("contractTemplates", t -> is(t, "packageId", num(e, "packageId"))));
        }
        List<JsonObject> unsigned = new ArrayList<>();
        for (JsonObject t : templates) {
            if (club.where("contractSignatures", s -> is(s, "customerId", me) && is(s, "packageId", num(t, "packageId"))).isEmpty()) {
                unsigned.add(t);
            }
        }
        JsonArray list = new JsonArray();
        (unsigned.isEmpty() ? templates : unsigned).forEach(t -> {
            JsonObject row = new JsonObject();
            row.addProperty("content", str(t, "content"));
            row.addProperty("coursePackageId", String.valueOf(num(t, "packageId")));
            list.add(row);
        });
        JsonObject data = new JsonObject();
        data.addProperty("flag", unsigned.isEmpty());
        data.add("conTractTempLateLists", list);
        return data;
    }

    /** Signs, under {realName, idCardNum}, the contracts of the user's packages that are unsigned; answers as findContract. */
    Object seal(Call call) {
        long me = me(call);
        String realName = call.string("realName"), idCardNum = call.string("idCardNum");
        if (realName == null || realName.trim().isEmpty() || idCardNum == null || idCardNum.trim().isEmpty()) {
            throw new Refusal(1, "请填写真实姓名和身份证号");
        }
        for (JsonObject e : club.where("enrolments", e -> is(e, "customerId", me))) {
            if (club.where("contractSignatures", s -> is(s, "customerId", me) && is(s, "packageId", num(e, "packageId"))).isEmpty()
                    && !club.where("contractTemplates", t -> is(t, "packageId", num(e, "packageId"))).isEmpty()) {
                JsonObject signature = new JsonObject();
                signature.addProperty("customerId", me);
                signature.addProperty("packageId", num(e, "packageId"));
                signature.addProperty("realName", realName.trim());
                signature.addProperty("idCardNum", idCardNum.trim());
                signature.addProperty("signedTime", Club.now());
                club.list("contractSignatures").add(signature);
            }
        }
        return contract(call);
    }

    /** The classes of a package by start time, each full or not. */
    Object courseTimes(Call call) {
        Long packageId = idOf(call.string("packageId"));
        List<JsonObject> classes = club.where("classes", c -> packageId != null && is(c, "packageId", packageId));
        classes.sort(Comparator.comparing((JsonObject c) -> str(c, "lectureStartTime")));
        JsonArray rows = new JsonArray();
        classes.forEach(c -> {
            JsonObject row = new JsonObject();
            row.addProperty("classId", String.valueOf(id(c)));
            row.addProperty("classTime", str(c, "lectureStartTime"));
            row.addProperty("hasFull", full(c));
            row.addProperty("checked", false);
            rows.add(row);
        });
        return rows;
    }

    /** Puts the user in the class (of a package the user has), unless it is full. */
    Object confirmCourseTime(Call call) {
        long me = me(call);
        JsonObject cls = need(club.byId("classes", idOf(call.string("classId"))), "班级");
        JsonObject enrolment = club.where("enrolments", e -> is(e, "customerId", me) && is(e, "packageId", num(cls, "packageId")))
                .stream().findFirst().orElseThrow(() -> new Refusal(1, "您尚未购买该课程"));
        if (!is(enrolment, "classId", id(cls)) && full(cls)) {
            throw new Refusal(1, "该班级已满");
        }
        enrolment.addProperty("classId", id(cls));
        JsonObject data = new JsonObject();
        data.addProperty("classId", String.valueOf(id(cls)));
        data.addProperty("classTime", str(cls, "lectureStartTime"));
        return data;
    }

    // ---- catalogues

    /** The course with its chapters and sections, each with the user's unlock and study state. */
    Object courseDetail(Call call) {
        long me = me(call);
        JsonObject course = need(club.byId("courses", idOf(call.string("courseId"))), "课程");
        List<JsonObject> sections = sectionsOf(id(course));
        long open = sections.stream().filter(s -> unlocked(me, s)).count();
        JsonObject last = lastStudied(me, id(course));
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : chaptersOf(id(course))) {
            List<JsonObject> inChapter = sectionsOfChapter(id(chapter));
            JsonArray rows = new JsonArray();
            for (JsonObject s : inChapter) {
                int seconds = listened(me, s);
                JsonObject row = new JsonObject();
                row.addProperty("id", String.valueOf(id(s)));
                row.addProperty("chapterId", String.valueOf(id(chapter)));
                row.addProperty("courseId", String.valueOf(id(course)));
                row.addProperty("sectionName", str(s, "sectionName"));
                row.addProperty("sectionType", num(s, "sectionType"));
                row.addProperty("sectionStatus", unlocked(me, s) ? 1 : 0);
                row.addProperty("learnedCode", studied(me, s) ? 1 : 0);
                row.addProperty("message", studyMessage(me, s));
                row.addProperty("listenTime", "已听" + clock(seconds));
                row.addProperty("readTime", "约" + Math.max(1, str(s, "content").length() / 300) + "分钟");
                row.addProperty("studentsNum", String.valueOf(students(s)));
                row.addProperty("lastTimeLearning", last != null && id(last) == id(s));
                row.addProperty("hasGraduationExam", is(s, "sectionType", EXAM) && answered(me, s));
                row.addProperty("finishedExercises", answered(me, s));
                row.addProperty("checked", false);
                rows.add(row);
            }
            List<JsonObject> exams = exams(inChapter);
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(id(chapter)));
            row.addProperty("chapterName", str(chapter, "chapterName"));
            row.addProperty("chapterType", num(chapter, "chapterType"));
            row.addProperty("unlock", inChapter.stream().anyMatch(s -> unlocked(me, s)));
            row.addProperty("hasGraduationExam", exams.stream().anyMatch(s -> answered(me, s)));
            row.addProperty("hasPass", !exams.isEmpty() && exams.stream().allMatch(s -> passed(me, s)));
            row.addProperty("sumScore", exams.stream().mapToInt(s -> score(me, s)).sum());
            row.addProperty("choice", false);
            row.add("courseSectionList", rows);
            chapters.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("courseName", str(course, "courseName"));
        data.addProperty("coverImage", image(course, "coverImage"));
        data.addProperty("description", str(course, "description"));
        data.addProperty("sectiontotalNum", sections.size());
        data.addProperty("sectionUnlockNum", open);
        data.addProperty("unlockProgressNum", open + "/" + sections.size());
        data.add("courseChapterBoList", chapters);
        return data;
    }

    /** The user's newbie camp: class, top images, teacher code and the menu of chapters and sections. */
    Object newbieMenu(Call call) {
        long me = me(call);
        JsonObject enrolment = enrolmentOfKind(me, NEWBIE);
        if (enrolment == null) {
            return null;
        }
        JsonObject course = coursesOfPackage(num(enrolment, "packageId")).stream().filter(c -> kind(c, NEWBIE)).findFirst().get();
        JsonObject cls = classOf(enrolment);
        JsonObject pack = club.byId("coursePackages", num(enrolment, "packageId"));
        JsonArray top = new JsonArray();
        Club.strings(pack.get("topImages")).forEach(i -> top.add(club.url(i.getAsString())));
        JsonArray menu = new JsonArray();
        for (JsonObject chapter : chaptersOf(id(course))) {
            JsonArray rows = new JsonArray();
            for (JsonObject s : sectionsOfChapter(id(chapter))) {
                JsonObject row = new JsonObject();
                row.addProperty("sectionId", String.valueOf(id(s)));
                row.addProperty("sectionName", str(s, "sectionName"));
                row.addProperty("chapterId", String.valueOf(id(chapter)));
                row.addProperty("courseId", String.valueOf(id(course)));
                row.addProperty("isUnlock", unlocked(me, s) ? 1 : 0);
                row.addProperty("isStudyCode", studyCode(me, s));
                row.addProperty("isStudyMsg", studyMessage(me, s));
                row.addProperty("studyNum", students(s) + "人学过");
                row.addProperty("finishedExercises", answered(me, s));
                row.addProperty("hasGraduationExam", is(s, "sectionType", EXAM) && answered(me, s));
                row.addProperty("hasPass", passed(me, s));
                row.addProperty("sumScore", score(me, s));
                rows.add(row);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("course", str(chapter, "chapterName"));
            entry.addProperty("sectionId", String.valueOf(id(chapter)));
            entry.addProperty("chapterType", num(chapter, "chapterType"));
            entry.add("sectionList", rows);
            menu.add(entry);
        }
        JsonObject data = new JsonObject();
        data.addProperty("classId", cls == null ? null : String.valueOf(id(cls)));
        data.addProperty("classStartTime", cls == null ? null : str(cls, "lectureStartTime"));
        data.addProperty("campId", String.valueOf(num(enrolment, "packageId")));
        data.addProperty("className", cls == null ? null : str(cls, "className"));
        data.addProperty("campName", cls == null ? str(pack, "packageName") : str(cls, "campPeriodName"));
        data.add("topImgUrl", top);
        data.addProperty("qrCodeUrl", cls == null ? null : image(cls, "teacherQrCode"));
        data.add("menu", menu);
        return data;
    }

    /** The id of the pre-course reading: the one in the user's packages, else the first there is. */
    Object readingCourseId(Call call) {
        JsonObject course = myCourses(me(call)).stream().filter(c -> kind(c, READING)).findFirst()
                .orElse(club.where("courses", c -> kind(c, READING)).stream().findFirst().orElse(null));
        return course == null ? null : String.valueOf(id(course));
    }

    // ---- sections

    /** An open section: content, audio, neighbours, the user's note and whether its homework is open. */
    Object sectionDetail(Call call) {
        long me = me(call);
        JsonObject s = need(club.byId("sections", idOf(call.string("sectionId"))), "课程小节");
        if (!unlocked(me, s)) {
            throw new Refusal(1, "课程未解锁");
        }
        return detail(me, s);
    }


    /** The open lessons of a course with their audio, in course order. */
    Object audioList(Call call) {
        long me = me(call);
        Long courseId = idOf(call.string("courseId"));
        JsonArray rows = new JsonArray();
        if (courseId != null) {
            sectionsOf(courseId).stream().filter(s -> !str(s, "audioUrl").isEmpty() && unlocked(me, s)).forEach(s -> {
                JsonObject row = new JsonObject();
                row.addProperty("audioUrl", club.url(str(s, "audioUrl")));
                row.addProperty("sectionId", String.valueOf(id(s)));
                row.addProperty("sectionName", str(s, "sectionName"));
                rows.add(row);
            });
        }
        return rows;
    }

    private JsonObject detail(long me, JsonObject s) {
        JsonObject course = club.byId("courses", num(s, "courseId"));
        JsonObject previous = neighbour(s, -1), next = neighbour(s, 1);
        JsonObject note = myNoteOn(me, id(s));
        String audio = str(s, "audioUrl");
        JsonObject data = new JsonObject();
        data.addProperty("contentType", 2);
        data.addProperty("content", str(s, "content"));
        data.addProperty("sectionName", str(s, "sectionName"));
        data.addProperty("audioUrl", audio.isEmpty() ? null : club.url(audio));
        data.addProperty("coverImage", course == null ? null : image(course, "coverImage"));
        data.addProperty("upperSectionId", previous == null ? null : String.valueOf(id(previous)));
        data.addProperty("lowerSectionId", next == null ? null : String.valueOf(id(next)));
        data.addProperty("lowerSectionUnlock", next != null && unlocked(me, next));
        data.addProperty("noteId", note == null ? null : String.valueOf(id(note)));
        data.addProperty("taskCode", !tasksOf(s).isEmpty());
        // The lesson screens open the homework only when this is true ("作业待解锁" otherwise):
        // it opens once the user has studied the section, and stays open once answered.
        data.addProperty("taskStatus", !tasksOf(s).isEmpty() && (studied(me, s) || answered(me, s)));
        data.addProperty("closeMediaPlayer", String.valueOf(audio.isEmpty()));
        return data;
    }

    /** The lesson before (-1) or after (1) a lesson in its course, across chapters. */
    private JsonObject neighbour(JsonObject s, int step) {
        List<JsonObject> lessons = new ArrayList<>();
        sectionsOf(num(s, "courseId")).stream().filter(x -> is(x, "sectionType", LESSON)).forEach(lessons::add);
        int at = -1;
        for (int i = 0; i < lessons.size(); i++) {
            if (id(lessons.get(i)) == id(s)) {
                at = i;
            }
        }
        int to = at + step;
        return at < 0 || to < 0 || to >= lessons.size() ? null : lessons.get(to);
    }

    // ---- tasks

    /** The section's tasks; once answered also the user's answers, the right answers and the score. */
    Object tasks(Call call) {
        long me = me(call);
        JsonObject s = openSection(me, call.string("id"));
        boolean done = answered(me, s);
        JsonObject course = club.byId("courses", num(s, "courseId"));
        JsonArray list = new JsonArray();
        for (JsonObject t : tasksOf(s)) {
            JsonObject answer = answer(me, id(t));
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(id(t)));
            row.addProperty("taskType", num(t, "taskType"));
            row.addProperty("taskTitle", str(t, "taskTitle"));
            row.addProperty("analysis", done ? str(t, "analysis") : "");
            row.addProperty("rigthAnswer", done ? str(t, "rightAnswer") : "");
            row.addProperty("customerAnswer", answer == null ? "" : str(answer, "customerAnswer"));
            row.addProperty("edAnswer", "");
            row.addProperty("checked", false);
            JsonArray options = new JsonArray();
            List<String> right = codes(str(t, "rightAnswer"));
            for (JsonElement e : t.getAsJsonArray("options")) {
                JsonObject o = e.getAsJsonObject(), option = new JsonObject();
                option.addProperty("answerCode", str(o, "answerCode"));
                option.addProperty("answerContent", str(o, "answerContent"));
                option.addProperty("rightAnswer", done && right.contains(str(o, "answerCode")) ? 1 : 0);
                option.addProperty("checked", false);
                options.add(option);
            }
            row.add("answerList", options);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("courseName", course == null ? "" : str(course, "courseName"));
        data.addProperty("sumScore", score(me, s));
        data.addProperty("rightAnsewerNum", String.valueOf(rightCount(me, s)));
        data.addProperty("graduaCardReceived", !club.where("certificates", c -> is(c, "customerId", me) && is(c, "sectionId", id(s))).isEmpty());
        data.addProperty("taskStatus", done);
        data.add("taskList", list);
        return data;
    }

    /** Grades and keeps the answers {taskListParam:[{id, customerAnswers, taskType}]}; answers each section's score. */
    Object saveTasks(Call call) {
        long me = me(call);
        JsonElement param = call.params.get("taskListParam");
        if (param == null || !param.isJsonArray() || param.getAsJsonArray().size() == 0) {
            throw new Refusal(1, "请先作答");
        }
        Map<Long, JsonObject> sections = new LinkedHashMap<>();
        Map<Long, JsonObject> results = new LinkedHashMap<>();
        for (JsonElement e : param.getAsJsonArray()) {
            JsonObject given = e.getAsJsonObject();
            JsonObject t = need(club.byId("tasks", idOf(str(given, "id"))), "题目");
            JsonObject s = openSection(me, String.valueOf(num(t, "sectionId")));
            String answer = str(given, "customerAnswers").trim();
            boolean right = right(t, answer);
            club.removeIf("taskAnswers", a -> is(a, "customerId", me) && is(a, "taskId", id(t)));
            JsonObject stored = new JsonObject();
            stored.addProperty("customerId", me);
            stored.addProperty("taskId", id(t));
            stored.addProperty("sectionId", id(s));
            stored.addProperty("customerAnswer", answer);
            stored.addProperty("right", right);
            stored.addProperty("answeredTime", Club.now());
            club.list("taskAnswers").add(stored);
            sections.put(id(s), s);
            JsonObject result = new JsonObject();
            result.addProperty("id", String.valueOf(id(t)));
            result.addProperty("right", right);
            result.addProperty("rigthAnswer", str(t, "rightAnswer"));
            results.put(id(t), result);
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : sections.values()) {
            JsonArray graded = new JsonArray();
            tasksOf(s).stream().filter(t -> results.containsKey(id(t))).forEach(t -> graded.add(results.get(id(t))));
            JsonObject row = new JsonObject();
            row.addProperty("sectionId", String.valueOf(id(s)));
            row.addProperty("sumScore", score(me, s));
            row.addProperty("rightAnsewerNum", String.valueOf(rightCount(me, s)));
            row.addProperty("taskStatus", answered(me, s));
            row.addProperty("hasPass", passed(me, s));
            row.add("taskList", graded);
            out.add(row);
        }
        return out.size() == 1 ? out.get(0) : out;
    }



    /** The certificate of a passed graduation exam {id: sectionId}; refused before a pass. */
    Object certificate(Call call) {
        long me = me(call);
        JsonObject s = need(club.byId("sections", idOf(call.string("id"))), "毕业考试");
        if (!is(s, "sectionType", EXAM)) {
            throw new Refusal(1, "该小节不是毕业考试");
        }
        if (!passed(me, s)) {
            throw new Refusal(1, "毕业考试未通过，暂不能领取毕业证");
        }
        JsonObject cert = club.where("certificates", c -> is(c, "customerId", me) && is(c, "sectionId", id(s))).stream().findFirst().orElse(null);
        if (cert == null) {
            cert = new JsonObject();
            cert.addProperty("customerId", me);
            cert.addProperty("sectionId", id(s));
            cert.addProperty("courseId", num(s, "courseId"));
            cert.addProperty("imageUrl", "files/learning/certificate-" + num(s, "courseId") + "-" + me + ".png");
            cert.addProperty("receivedTime", Club.now());
            club.list("certificates").add(cert);
        }
        JsonObject data = new JsonObject();
        data.addProperty("imageUrl", image(cert, "imageUrl"));
        return data;
    }

    // ---- the my tab: course cards, diplomas and classes

    /**
     * Each section of a course is a card: a lesson's once it is listened through, the graduation
     * exam's once its certificate is taken (claimable when the exam is passed).
     */
    private List<JsonObject> cards(long me, JsonObject course) {
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject s : sectionsOf(id(course))) {
            JsonObject cert = club.where("certificates", c -> is(c, "customerId", me) && is(c, "sectionId", id(s))).stream().findFirst().orElse(null);
            boolean exam = is(s, "sectionType", EXAM);
            boolean received = exam ? cert != null : studyCode(me, s) == 1;
            JsonObject first = events(me).stream().filter(p -> Long.valueOf(id(s)).equals(number(p, "sectionId"))).findFirst().orElse(null);
            JsonObject card = new JsonObject();
            card.addProperty("sectionId", String.valueOf(id(s)));
            card.addProperty("cardTemplate", image(course, "coverImage"));
            card.addProperty("certificateUrl", cert != null ? image(cert, "imageUrl") : image(course, "coverImage"));
            card.addProperty("hasReceive", received ? 1 : 0);
            card.addProperty("receiveTime", !received ? "" : cert != null ? str(cert, "receivedTime") : str(first, "time"));
            card.addProperty("showReceive", exam && cert == null && passed(me, s));
            cards.add(card);
        }
        return cards;
    }

    private int received(long me) {
        return myCourses(me).stream().mapToInt(c -> (int) cards(me, c).stream().filter(k -> num(k, "hasReceive") == 1).count()).sum();
    }

    /** Cards per course, the total, and the share of the other users with fewer cards. */
    Object achievements(Call call) {
        long me = me(call);
        JsonArray info = new JsonArray();
        for (JsonObject course : myCourses(me)) {
            List<JsonObject> cards = cards(me, course);
            JsonObject row = new JsonObject();
            row.addProperty("courseId", id(course));
            row.addProperty("courseName", str(course, "courseName"));
            row.addProperty("coverImage", image(course, "coverImage"));
            row.addProperty("courseCardNum", cards.size());
            row.addProperty("getCardNum", cards.stream().filter(k -> num(k, "hasReceive") == 1).count());
            info.add(row);
        }
        int mine = received(me);
        List<JsonObject> others = club.where("users", u -> num(u, "customerId") != me);
        long fewer = others.stream().filter(u -> received(num(u, "customerId")) < mine).count();
        JsonObject data = new JsonObject();
        data.add("courseCardInfo", info);
        data.addProperty("getCardTotalNum", mine);
        data.addProperty("headImage", str(club.user(me), "headImage"));
        data.addProperty("overrate", (others.isEmpty() ? 0 : fewer * 100 / others.size()) + "%");
        return data;
    }

    /** The cards of one of the user's courses {courseId}. */
    Object courseCards(Call call) {
        long me = me(call);
        JsonObject course = need(club.byId("courses", idOf(call.string("courseId"))), "课程");
        List<JsonObject> cards = cards(me, course);
        JsonArray list = new JsonArray();
        cards.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("courseCardList", list);
        data.addProperty("courseName", str(course, "courseName"));
        data.addProperty("getCardNum", cards.stream().filter(k -> num(k, "hasReceive") == 1).count());
        data.addProperty("totalCardNum", cards.size());
        return data;
    }

    /** The pictures of the user's graduation certificates. */
    Object diplomas(Call call) {
        long me = me(call);
        JsonArray data = new JsonArray();
        club.where("certificates", c -> is(c, "customerId", me)).forEach(c -> data.add(image(c, "imageUrl")));
        return data;
    }

    /** The classes the user is placed in, with their package and teacher. */
    Object myClasses(Call call) {
        JsonArray data = new JsonArray();
        for (JsonObject e : club.where("enrolments", e -> is(e, "customerId", me(call)))) {
            JsonObject cls = classOf(e);
            if (cls != null) {
                JsonObject row = new JsonObject();
                row.addProperty("campName", str(cls, "campPeriodName"));
                row.addProperty("className", str(cls, "className"));
                row.addProperty("packageName", str(club.byId("coursePackages", num(e, "packageId")), "packageName"));
                row.addProperty("startTime", str(cls, "lectureStartTime"));
                row.addProperty("endTime", str(cls, "endTime"));
                row.addProperty("teacherQrCode", image(cls, "teacherQrCode"));
                data.add(row);
            }
        }
        return data;
    }

    // ---- notes

    /** The user's notes of a course (all of them without courseId), newest first. */
    Object notes(Call call) {
        long me = me(call);
        Long courseId = idOf(call.string("courseId"));
        List<JsonObject> notes = club.where("notes", n -> is(n, "customerId", me) && (courseId == null || is(n, "courseId", courseId)));
        notes.sort(Comparator.comparing(this::written).thenComparingLong(this::id).reversed());
        JsonArray rows = new JsonArray();
        notes.forEach(n -> rows.add(noteRow(n)));
        return rows;
    }


    /**
     * Saves {sectionId, content} (chapter and course follow the section): into the note named by
     * id or noteId when one is sent, else into the user's note on that section (the lesson screens
     * know one noteId per section), else as a new note. Answers the note's id.
     */
    Object saveNote(Call call) {
        long me = me(call);
        String content = Club.text(call.string("content"));
        Long named = idOf(call.string("id") != null ? call.string("id") : call.string("noteId"));
        JsonObject note = named != null ? myNote(me, named) : null;
        JsonObject s = need(club.byId("sections", note != null && call.string("sectionId") == null
                ? Long.valueOf(num(note, "sectionId")) : idOf(call.string("sectionId"))), "课程小节");
        if (note == null) {
            note = myNoteOn(me, id(s));
        }
        if (note == null) {
            note = new JsonObject();
            note.addProperty("id", club.where("notes", n -> true).stream().mapToLong(this::id).max().orElse(7000) + 1);
            note.addProperty("customerId", me);
            note.addProperty("createdTime", Club.now());
            club.list("notes").add(note);
        } else {
            note.addProperty("updatedTime", Club.now());
        }
        note.addProperty("courseId", num(s, "courseId"));
        note.addProperty("chapterId", num(s, "chapterId"));
        note.addProperty("sectionId", id(s));
        note.addProperty("content", content);
        return String.valueOf(id(note));
    }

    /** Deletes the user's note {id}. */
    Object deleteNote(Call call) {
        long me = me(call);
        JsonObject note = myNote(me, idOf(call.string("id") != null ? call.string("id") : call.string("noteId")));
        club.list("notes").remove(note);
        return new JsonObject();
    }

    /** The picture of a certificate and of each path under files/ that the data names: a plain placeholder, one solid colour. */
    static byte[] plainPicture() {
        BufferedImage picture = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0xFD9503));
        g.fillRect(0, 0, 600, 400);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private JsonObject myNote(long me, Long id) {
        JsonObject note = club.byId("notes", id);
        if (note == null || !is(note, "customerId", me)) {
            throw new Refusal(1, "笔记不存在");
        }
        return note;
    }

    private JsonObject myNoteOn(long me, long sectionId) {
        return club.where("notes", n -> is(n, "customerId", me) && is(n, "sectionId", sectionId)).stream()
                .max(Comparator.comparing(this::written)).orElse(null);
    }

    private String written(JsonObject note) {
        return note.has("updatedTime") ? str(note, "updatedTime") : str(note, "createdTime");
    }

    private JsonObject noteRow(JsonObject n) {
        JsonObject s = club.byId("sections", num(n, "sectionId"));
        JsonObject shown = new JsonObject();
        shown.addProperty("createdTime", written(n));
        JsonObject row = new JsonObject();
        row.addProperty("id", String.valueOf(id(n)));
        row.addProperty("courseId", String.valueOf(num(n, "courseId")));
        row.addProperty("chapterId", String.valueOf(num(n, "chapterId")));
        row.addProperty("sectionId", String.valueOf(num(n, "sectionId")));
        row.addProperty("sectionName", s == null ? "" : str(s, "sectionName"));
        row.addProperty("content", str(n, "content"));
        row.addProperty("showTime", Club.showTime(shown));
        return row;
    }

    // ---- courses, classes and sections

    private long id(JsonObject o) {
        return num(o, "id");
    }

    private static boolean kind(JsonObject course, String kind) {
        return str(course, "kind").equals(kind);
    }

    private String image(JsonObject o, String key) {
        String path = str(o, key);
        return path.isEmpty() ? "" : club.url(path);
    }

    private List<JsonObject> coursesOfPackage(long packageId) {
        List<JsonObject> courses = new ArrayList<>();
        JsonObject pack = club.byId("coursePackages", packageId);
        if (pack != null) {
            for (JsonElement e : pack.getAsJsonArray("courseIds")) {
                JsonObject course = club.byId("courses", e.getAsLong());
                if (course != null && !courses.contains(course)) {
                    courses.add(course);
                }
            }
        }
        return courses;
    }

    /** The courses of the user's packages, in enrolment order, each once. */
    private List<JsonObject> myCourses(long me) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject e : club.where("enrolments", e -> is(e, "customerId", me))) {
            coursesOfPackage(num(e, "packageId")).stream().filter(c -> !courses.contains(c)).forEach(courses::add);
        }
        return courses;
    }

    private JsonObject enrolmentOfKind(long me, String kind) {
        return club.where("enrolments", e -> is(e, "customerId", me)).stream()
                .filter(e -> coursesOfPackage(num(e, "packageId")).stream().anyMatch(c -> kind(c, kind)))
                .findFirst().orElse(null);
    }

    private JsonObject classOf(JsonObject enrolment) {
        return num(enrolment, "classId") == 0 ? null : club.byId("classes", num(enrolment, "classId"));
    }

    private boolean started(JsonObject cls) {
        try {
            return !LocalDateTime.parse(str(cls, "lectureStartTime"), Club.TIME).isAfter(LocalDateTime.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private boolean full(JsonObject cls) {
        long capacity = num(cls, "capacity");
        return capacity > 0 && club.where("enrolments", e -> is(e, "classId", id(cls))).size() >= capacity;
    }

    /** 0 waiting (a big course before its class starts, or nothing open), 3 studying, 4 finished. */
    private int courseState(long me, JsonObject course) {
        List<JsonObject> sections = sectionsOf(id(course));
        boolean started = true;
        if (kind(course, DAKE)) {
            JsonObject enrolment = club.where("enrolments", e -> is(e, "customerId", me)).stream()
                    .filter(e -> coursesOfPackage(num(e, "packageId")).contains(course)).findFirst().orElse(null);
            JsonObject cls = enrolment == null ? null : classOf(enrolment);
            started = cls != null && started(cls);
        }
        if (!started || sections.stream().noneMatch(s -> unlocked(me, s))) {
            return WAITING;
        }
        List<JsonObject> exams = exams(sections);
        boolean finished = exams.isEmpty() ? sections.stream().allMatch(s -> studied(me, s)) : exams.stream().allMatch(s -> passed(me, s));
        return finished ? FINISHED : STUDYING;
    }

    private List<JsonObject> chaptersOf(long courseId) {
        List<JsonObject> chapters = club.where("chapters", c -> is(c, "courseId", courseId));
        chapters.sort(Comparator.comparingLong((JsonObject c) -> num(c, "order")).thenComparingLong(this::id));
        return chapters;
    }

    private List<JsonObject> sectionsOfChapter(long chapterId) {
        List<JsonObject> sections = club.where("sections", s -> is(s, "chapterId", chapterId));
        sections.sort(Comparator.comparingLong((JsonObject s) -> num(s, "order")).thenComparingLong(this::id));
        return sections;
    }

    /** The sections of a course in course order: by chapter, then within the chapter. */
    private List<JsonObject> sectionsOf(long courseId) {
        List<JsonObject> sections = new ArrayList<>();
        chaptersOf(courseId).forEach(c -> sections.addAll(sectionsOfChapter(id(c))));
        return sections;
    }

    private static List<JsonObject> exams(List<JsonObject> sections) {
        List<JsonObject> exams = new ArrayList<>();
        sections.stream().filter(s -> is(s, "sectionType", EXAM)).forEach(exams::add);
        return exams;
    }

    private boolean unlocked(long me, JsonObject s) {
        return club.has("unlocks", "sectionId", id(s), me);
    }

    /** The section named by a request, open to the user. */
    JsonObject openSection(long me, String sectionId) {
        JsonObject s = need(club.byId("sections", idOf(sectionId)), "课程小节");
        if (!unlocked(me, s)) {
            throw new Refusal(1, "该小节未解锁");
        }
        return s;
    }

    // ---- progress (the socket's events)

    /** A number of an event sent as text ("1"), or null when it is not one. */
    private static Long number(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : idOf(e.getAsString());
    }

    private static LocalDateTime time(JsonObject event) {
        try {
            return LocalDateTime.parse(str(event, "time"), Club.TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The user's events, oldest first. */
    private List<JsonObject> events(long me) {
        List<JsonObject> events = club.where("progress", p -> Long.valueOf(me).equals(number(p, "customerId")) && time(p) != null);
        events.sort(Comparator.comparing(Learning::time));
        return events;
    }

    private boolean studied(long me, JsonObject s) {
        return events(me).stream().anyMatch(p -> Long.valueOf(id(s)).equals(number(p, "sectionId")));
    }

    /** Seconds the user listened: from each playing event to the user's next event (or now), at most the section's length. */
    private int listened(long me, JsonObject s) {
        long duration = num(s, "duration");
        List<JsonObject> events = events(me);
        long total = 0;
        for (int i = 0; i < events.size(); i++) {
            JsonObject p = events.get(i);
            if (!Long.valueOf(id(s)).equals(number(p, "sectionId")) || !PLAYING.equals(str(p, "type"))) {
                continue;
            }
            LocalDateTime end = i + 1 < events.size() ? time(events.get(i + 1)) : LocalDateTime.now();
            total += Math.max(0, Duration.between(time(p), end).getSeconds());
        }
        return (int) (duration > 0 ? Math.min(total, duration) : total);
    }

    /** 0 not studied, 1 studied (listened through, or opened when it has no audio), 2 studied in part. */
    private int studyCode(long me, JsonObject s) {
        if (!studied(me, s)) {
            return 0;
        }
        long duration = num(s, "duration");
        return duration <= 0 || listened(me, s) >= duration ? 1 : 2;
    }

    private String studyMessage(long me, JsonObject s) {
        return new String[]{"未学习", "已学习", "学习不完整"}[studyCode(me, s)];
    }

    private int students(JsonObject s) {
        TreeSet<Long> people = new TreeSet<>();
        club.where("progress", p -> Long.valueOf(id(s)).equals(number(p, "sectionId")) && number(p, "customerId") != null)
                .forEach(p -> people.add(number(p, "customerId")));
        return people.size();
    }

    /** The section of the user's latest event in the course. */
    private JsonObject lastStudied(long me, long courseId) {
        List<JsonObject> events = events(me);
        for (int i = events.size() - 1; i >= 0; i--) {
            JsonObject s = club.byId("sections", number(events.get(i), "sectionId"));
            if (s != null && is(s, "courseId", courseId)) {
                return s;
            }
        }
        return null;
    }

    private static String clock(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    // ---- answers

    List<JsonObject> tasksOf(JsonObject s) {
        List<JsonObject> tasks = club.where("tasks", t -> is(t, "sectionId", id(s)));
        tasks.sort(Comparator.comparingLong((JsonObject t) -> num(t, "order")).thenComparingLong(this::id));
        return tasks;
    }

    JsonObject answer(long me, long taskId) {
        return club.where("taskAnswers", a -> is(a, "customerId", me) && is(a, "taskId", taskId)).stream().findFirst().orElse(null);
    }

    /** The user has answered every task of the section. */
    boolean answered(long me, JsonObject s) {
        List<JsonObject> tasks = tasksOf(s);
        return !tasks.isEmpty() && tasks.stream().allMatch(t -> answer(me, id(t)) != null);
    }

    boolean isRight(long me, JsonObject task) {
        JsonObject a = answer(me, id(task));
        return a != null && a.has("right") && a.get("right").getAsBoolean();
    }

    /** The points of the tasks the user answered right. */
    int score(long me, JsonObject s) {
        return tasksOf(s).stream().filter(t -> isRight(me, t)).mapToInt(t -> (int) num(t, "points")).sum();
    }

    private int rightCount(long me, JsonObject s) {
        return (int) tasksOf(s).stream().filter(t -> isRight(me, t)).count();
    }

    boolean passed(long me, JsonObject s) {
        return is(s, "sectionType", EXAM) && answered(me, s) && score(me, s) >= PASS;
    }

    /** Choices are compared as sets of codes ("C,A" is "A,C"); a text answer as trimmed text. */
    static boolean right(JsonObject task, String answer) {
        String expected = str(task, "rightAnswer");
        if (num(task, "taskType") == 3) {
            return !answer.isEmpty() && answer.trim().equalsIgnoreCase(expected.trim());
        }
        return !answer.isEmpty() && codes(answer).equals(codes(expected));
    }

    static List<String> codes(String answer) {
        TreeSet<String> codes = new TreeSet<>();
        Arrays.stream(answer.split("[,，\\s]+")).map(String::trim).filter(c -> !c.isEmpty()).map(String::toUpperCase).forEach(codes::add);
        return new ArrayList<>(codes);
    }
}
