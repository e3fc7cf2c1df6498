package com.example.xcs_android_med.view.learningcenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.ToastUtils;
import com.example.xcs_android_med.view.MainActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiDoHomeWorkActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiLessonDetailActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiRemmberActivity;
import com.example.xcs_android_med.view.learningcenter.fragment.CommonFragment;
import com.example.xcs_android_med.view.learningcenter.fragment.DaKeLearningCenterFragment;
import com.example.xcs_android_med.view.learningcenter.fragment.XiaoBaiLearningCenterFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The study tab of MainActivity (jobs L1, L2, L9, L11, L14, L17, L18 and the progress socket). */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {
    private static Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        // the device's player: each section's audio plays for its stored duration
        for (JsonElement e : store.copy("sections")) {
            JsonObject section = e.getAsJsonObject();
            if (!section.has("audioUrl")) {
                continue;
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppRunner.server().baseUrl() + "/" + section.get("audioUrl").getAsString()),
                    new ShadowMediaPlayer.MediaInfo(section.get("duration").getAsInt() * 1000, 0));
        }
    }

    private static MainActivity study(int user) throws Exception {
        AppRunner.signIn(user);
        MainActivity main = AppRunner.launch(MainActivity.class, null);
        main.findViewById(R.id.tv_study_m).performClick();
        AppRunner.waitFor(() -> page(main) != null);
        return main;
    }

    private static Fragment page(MainActivity main) {
        Fragment all = MainActivity.allLearningCenterFragment;
        if (!all.isAdded() || all.getChildFragmentManager().getFragments().isEmpty()) {
            return null;
        }
        return all.getChildFragmentManager().getFragments().get(0);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRunner.run(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static JsonObject find(String list, String key, long value) {
        for (JsonElement e : store.copy(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsLong() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void eachClassificationOpensItsPage() throws Exception {
        assertTrue(page(study(1)) instanceof DaKeLearningCenterFragment);
        MainActivity dake = study(1);
        AppRunner.waitFor(() -> AppRunner.texts(dake).contains("基金定投训练营"));
        assertTrue(page(study(2)) instanceof XiaoBaiLearningCenterFragment);
        assertTrue(page(study(5)) instanceof CommonFragment);
    }

    /** The newbie menu of user 2: chapter 322's second section is locked, chapter 321's first is open. */
    @Test
    public void aLockedSectionIsRefusedAnOpenOnePlaysAndReportsProgress() throws Exception {
        MainActivity main = study(2);
        RecyclerView chapters = main.findViewById(R.id.rv_lesson_xiao);
        AppRunner.waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() >= 2);
        RecyclerView second = row(chapters, 1).findViewById(R.id.rv_section_list);
        row(second, 1).performClick();
        assertEquals("未解锁", ToastUtils.tv_toast.getText().toString());

        int progress = store.copy("progress").size();
        RecyclerView first = row(chapters, 0).findViewById(R.id.rv_section_list);
        row(first, 0).performClick();
        Activity lesson = AppRunner.next(500);
        assertTrue(lesson instanceof XiaoBaiLessonDetailActivity);
        AppRunner.waitFor(() -> store.copy("progress").size() > progress);
        assertEquals(3211, store.copy("progress").get(progress).getAsJsonObject().get("sectionId").getAsLong());
    }

    /** Course 301 of user 1: chapter 312 holds the open section 3121 and the locked 3122. */
    @Test
    public void theCatalogueRefusesALockedSectionAndOpensAnOpenOne() throws Exception {
        MainActivity main = study(1);
        RecyclerView courses = main.findViewById(R.id.rv_study);
        AppRunner.waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        row(courses, 0).performClick();
        Activity detail = AppRunner.next(500);
        RecyclerView chapters = detail.findViewById(R.id.rv_lesson_list);
        AppRunner.waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() >= 2);
        row(chapters, 1).performClick();
        AppRunner.run(100);
        RecyclerView sections = row(chapters, 1).findViewById(R.id.rv_child_course);
        row(sections, 1).performClick();
        assertEquals("未解锁", ShadowToast.getTextOfLatestToast());
        row(sections, 0).performClick();
        Activity lesson = AppRunner.next(500);
        assertEquals("3121", String.valueOf(lesson.getIntent().getExtras().get("sectionId")));
    }

    /** User 1's note 7001 on section 3111: listed under the course, edited, then deleted. */
    @Test
    public void aNoteIsListedEditedAndDeleted() throws Exception {
        MainActivity main = study(1);
        RecyclerView courses = main.findViewById(R.id.rv_study);
        AppRunner.waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        row(courses, 0).performClick();
        Activity detail = AppRunner.next(500);
        ((androidx.viewpager.widget.ViewPager) detail.findViewById(R.id.vp_lesson)).setCurrentItem(1);
        AppRunner.waitFor(() -> detail.findViewById(R.id.rv_find_notes) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_find_notes)).getAdapter().getItemCount() == 1);
        RecyclerView notes = detail.findViewById(R.id.rv_find_notes);
        row(notes, 0).performClick();
        XiaoBaiRemmberActivity editor = (XiaoBaiRemmberActivity) AppRunner.next(1000);
        ((EditText) editor.findViewById(R.id.ed_xiao_bai_notes)).setText("基金要看长期业绩");
        editor.findViewById(R.id.tv_save_notes).performClick();
        AppRunner.waitFor(() -> "基金要看长期业绩".equals(find("notes", "id", 7001).get("content").getAsString()));

        row(notes, 0).findViewById(R.id.tv_delete_notes).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> find("notes", "id", 7001) == null);
    }

    /** User 3 bought package 601 and has no class: class 401 is full, 402 has room. */
    @Test
    public void aStartTimeIsChosen() throws Exception {
        MainActivity main = study(3);
        AppRunner.waitFor(() -> main.findViewById(R.id.tv_my_no_study) != null && main.findViewById(R.id.tv_my_no_study).isShown());
        main.findViewById(R.id.tv_my_no_study).performClick();
        Activity times = AppRunner.next(500);
        RecyclerView classes = times.findViewById(R.id.rv_choice_time);
        AppRunner.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2);
        row(classes, 1).findViewById(R.id.rl_time).performClick();
        times.findViewById(R.id.tv_sure_choice).performClick();
        AppRunner.waitFor(() -> !find("enrolments", "customerId", 3).get("classId").isJsonNull()
                && find("enrolments", "customerId", 3).get("classId").getAsLong() == 402);
    }

    private static XiaoBaiRemmberActivity noteEditor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiaoBaiRemmberActivity.class)
                .putExtra("sectionId", "3112").putExtra("chapterId", "311").putExtra("courseId", "301").putExtra("type", "1");
        return AppRunner.launch(XiaoBaiRemmberActivity.class, intent);
    }

    @Test
    public void aNoteIsWrittenAndAnEmptyOneRefused() throws Exception {
        AppRunner.signIn(1);
        XiaoBaiRemmberActivity editor = noteEditor();
        editor.findViewById(R.id.tv_save_notes).performClick();
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.ed_xiao_bai_notes)).setText("复利要尽早开始");
        editor.findViewById(R.id.tv_save_notes).performClick();
        AppRunner.waitFor(() -> find("notes", "sectionId", 3112) != null);
        assertEquals("复利要尽早开始", find("notes", "sectionId", 3112).get("content").getAsString());
    }

    /** Section 3211's homework: 5021 (single, right answer A) and 5022 (multiple, A and B). */
    @Test
    public void homeworkIsGradedByTheServer() throws Exception {
        AppRunner.signIn(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiaoBaiDoHomeWorkActivity.class).putExtra("sectionId", "3211");
        XiaoBaiDoHomeWorkActivity homework = AppRunner.launch(XiaoBaiDoHomeWorkActivity.class, intent);
        RecyclerView tasks = homework.findViewById(R.id.rv_do_homework);
        AppRunner.waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2);
        RecyclerView single = row(tasks, 0).findViewById(R.id.rv_answer);
        row(single, 0).findViewById(R.id.rl_radio).performClick();
        AppRunner.run(100);
        RecyclerView multiple = row(tasks, 1).findViewById(R.id.rv_answer);
        row(multiple, 0).findViewById(R.id.rl).performClick();
        row(multiple, 2).findViewById(R.id.rl).performClick();
        AppRunner.run(100);
        homework.findViewById(R.id.tv_submit).performClick();
        AppRunner.waitFor(() -> find("taskAnswers", "taskId", 5022) != null);
        assertTrue(find("taskAnswers", "taskId", 5021).get("right").getAsBoolean());
        assertEquals("A,C", find("taskAnswers", "taskId", 5022).get("customerAnswer").getAsString());
        assertTrue(!find("taskAnswers", "taskId", 5022).get("right").getAsBoolean());
        AppRunner.waitFor(() -> homework.findViewById(R.id.tv_score).isShown()
                && ((android.widget.TextView) homework.findViewById(R.id.tv_score)).getText().toString().contains("50"));
    }
}
