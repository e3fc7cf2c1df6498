/*
 * Robolectric tests of MainActivity's study tab: which learning-centre page each kind of purchase
 * gets, locked and open sections, progress, notes, the audio player and floating window, the
 * graduation exam, choosing a class time, the pre-course reading, contract signing and homework
 * grading. setUp resets the Store, enrols four users in different packages, and registers
 * ShadowMediaPlayer media for every section audio so that players report durations. study(user)
 * signs in, opens the tab and waits until page() finds the child fragment. Tests go from taps on
 * nested RecyclerView rows, reached with row(), to records in Store lists, looked up with find().
 */
package com.example.xcs_android_med.view.learningcenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.ToastUtils;
import com.example.xcs_android_med.view.MainActivity;
import com.example.xcs_android_med.view.club.mediaplayer.FloatWindow;
import com.example.xcs_android_med.view.learningcenter.activity.CertificateActivity;
import com.example.xcs_android_med.view.learningcenter.activity.SmallDogListenerActivity;
import com.example.xcs_android_med.view.learningcenter.mediaplayer.OpenMusicActivity;
import com.example.xcs_android_med.view.learningcenter.activity.GraduationExaminationActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiDoHomeWorkActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiFinalActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiLessonDetailActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiRemmberActivity;
import com.example.xcs_android_med.view.learningcenter.fragment.CommonFragment;
import com.example.xcs_android_med.view.learningcenter.fragment.DaKeLearningCenterFragment;
import com.example.xcs_android_med.view.learningcenter.fragment.XiaoBaiLearningCenterFragment;
import com.example.xcs_android_med.view.my.newactivity.MySignContrantActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The study tab of MainActivity (jobs L1, L2, L9, L11, L14, L17, L18 and the progress socket). */
@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {
    /**
     * Static because the static helper find reads it; setUp reassigns it before every test.
     */
    private static Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        // paid state, set by the test: users 1 and 4 bought the big course package 601 in class 401,
        // user 3 bought it with no class chosen, user 2 bought the newbie camp 602 in class 411
        store.enrol(1, 601, 401L);
        store.enrol(2, 602, 411L);
        // User 3's null class is what aStartTimeIsChosen replaces through the class chooser.
        store.enrol(3, 601, null);
        store.enrol(4, 601, 401L);
        // the device's player: a new one answers a duration of 0 until it has a source (a player
        // screen of an earlier test still asks every second), and each section's audio plays for
        // its stored duration
        DataSource none = DataSource.toDataSource("none");
        // MediaInfo takes a duration and a preparation delay, both 0 here, for the source every
        // new player starts with.
        ShadowMediaPlayer.addMediaInfo(none, new ShadowMediaPlayer.MediaInfo(0, 0));
        // The listener runs for each player created, so every player has a source before the app
        // sets its own.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(none));
        for (JsonElement e : store.copy("sections")) {
            JsonObject section = e.getAsJsonObject();
            // Sections without an audioUrl get no media, because nothing can play them.
            if (!section.has("audioUrl")) {
                continue;
            }
            // The key must be the exact URL the app plays, base URL plus "/" plus audioUrl, and
            // the stored duration is multiplied by 1000 for milliseconds, so 300 becomes 300000.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppRunner.server().baseUrl() + "/" + section.get("audioUrl").getAsString()),
                    new ShadowMediaPlayer.MediaInfo(section.get("duration").getAsInt() * 1000, 0));
        }
    }

    private static MainActivity study(int user) throws Exception {
        AppRunner.signIn(user);
        MainActivity main = AppRunner.launch(MainActivity.class, null);
        main.findViewById(R.id.tv_study_m).performClick();
        // Returns only once the learning-centre fragment has a child page.
        AppRunner.waitFor(() -> page(main) != null);
        return main;
    }

    private static Fragment page(MainActivity main) {
        // Reads MainActivity's static fragment; it gives null while that fragment is not added or
        // has no child yet, and otherwise its first child.
        Fragment all = MainActivity.allLearningCenterFragment;
        if (!all.isAdded() || all.getChildFragmentManager().getFragments().isEmpty()) {
            return null;
        }
        return all.getChildFragmentManager().getFragments().get(0);
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRunner.run(50);
        // findViewHolderForAdapterPosition is null for a position not laid out, so the scroll and
        // the 50 ms run come first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the first record whose key is present and equals the value as a long, skipping
     * records without the key; null when none matches, which the note test uses to detect a
     * deletion.
     */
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
        // Each user gets the page for their purchase: user 1 with the big package, user 2 with the
        // newbie camp, and user 5, who has no enrolment from setUp, the common page.
        assertTrue(page(study(1)) instanceof DaKeLearningCenterFragment);
        MainActivity dake = study(1);
        // A fresh launch is waited on until the training camp's title appears among the screen's
        // texts.
        AppRunner.waitFor(() -> AppRunner.texts(dake).contains("基金定投训练营"));
        assertTrue(page(study(2)) instanceof XiaoBaiLearningCenterFragment);
        assertTrue(page(study(5)) instanceof CommonFragment);
    }

    /** The newbie menu of user 2: chapter 322's second section is locked, chapter 321's first is open. */
    @Test
    public void aLockedSectionIsRefusedAnOpenOnePlaysAndReportsProgress() throws Exception {
        MainActivity main = study(2);
        RecyclerView chapters = main.findViewById(R.id.rv_lesson_xiao);
        // At least two chapters are needed, since the second chapter's section is tapped.
        AppRunner.waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() >= 2);
        RecyclerView second = row(chapters, 1).findViewById(R.id.rv_section_list);
        row(second, 1).performClick();
        // This refusal is read from the app's own ToastUtils toast view, not ShadowToast.
        assertEquals("未解锁", ToastUtils.tv_toast.getText().toString());

        // The progress list's size before the tap is where the new record lands: with 4 records
        // the first new one is at index 4.
        int progress = store.copy("progress").size();
        RecyclerView first = row(chapters, 0).findViewById(R.id.rv_section_list);
        row(first, 0).performClick();
        Activity lesson = AppRunner.next(500);
        assertTrue(lesson instanceof XiaoBaiLessonDetailActivity);
        AppRunner.waitFor(() -> store.copy("progress").size() > progress);
        // Opening section 3211 reports progress for that section.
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
        AppRunner.waitFor(() -> detail.findViewById(R.id.rv_lesson_list) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_lesson_list)).getAdapter() != null
                && ((RecyclerView) detail.findViewById(R.id.rv_lesson_list)).getAdapter().getItemCount() >= 2);
        RecyclerView chapters = detail.findViewById(R.id.rv_lesson_list);
        // Tapping chapter 312 expands it; the row is fetched again afterwards because expanding
        // rebinds it.
        row(chapters, 1).performClick();
        AppRunner.run(100);
        RecyclerView sections = row(chapters, 1).findViewById(R.id.rv_child_course);
        row(sections, 1).performClick();
        // The locked section 3122 is refused with a toast and opens nothing.
        assertEquals("未解锁", ShadowToast.getTextOfLatestToast());
        row(sections, 0).performClick();
        Activity lesson = AppRunner.next(500);
        // String.valueOf gives "3121" whether the extra was put as a number or a string.
        assertEquals("3121", String.valueOf(lesson.getIntent().getExtras().get("sectionId")));
    }

    /** User 1's note 7001 on section 3111: listed under the course, refused empty, edited, then deleted. */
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
        ((EditText) editor.findViewById(R.id.ed_xiao_bai_notes)).setText("");
        editor.findViewById(R.id.tv_save_notes).performClick();
        // An empty note is refused and not saved.
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.ed_xiao_bai_notes)).setText("基金要看长期业绩");
        editor.findViewById(R.id.tv_save_notes).performClick();
        // Saving overwrites the content of the same record, note 7001.
        AppRunner.waitFor(() -> "基金要看长期业绩".equals(find("notes", "id", 7001).get("content").getAsString()));

        row(notes, 0).findViewById(R.id.tv_delete_notes).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.waitFor(() -> find("notes", "id", 7001) == null);
    }

    /** Section 3121 played from user 1's catalogue, then its player opened from the floating bar. */
    @Test
    public void theAudioPlayerSkipsAheadAndGoesToTheNextAndPreviousLesson() throws Exception {
        // With overlay permission granted, the floating window can attach to the window manager.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = study(1);
        RecyclerView courses = main.findViewById(R.id.rv_study);
        AppRunner.waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() > 0);
        row(courses, 0).performClick();
        Activity detail = AppRunner.next(500);
        AppRunner.waitFor(() -> detail.findViewById(R.id.rv_lesson_list) != null
                && ((RecyclerView) detail.findViewById(R.id.rv_lesson_list)).getAdapter() != null
                && ((RecyclerView) detail.findViewById(R.id.rv_lesson_list)).getAdapter().getItemCount() >= 2);
        RecyclerView chapters = detail.findViewById(R.id.rv_lesson_list);
        row(chapters, 1).performClick();
        AppRunner.run(100);
        row(row(chapters, 1).findViewById(R.id.rv_child_course), 0).performClick();
        Activity lesson = AppRunner.next(500);
        // The player is a static field of SmallDogListenerActivity, so it can be checked from any
        // screen.
        AppRunner.waitFor(() -> SmallDogListenerActivity.mediaPlayer != null && SmallDogListenerActivity.mediaPlayer.isPlaying());
        // Playing a section also shows the floating bar.
        assertTrue(FloatWindow.get().getView().isAttachedToWindow());

        FloatWindow.get().getView().findViewById(R.id.iv_src).performClick();
        Activity player = AppRunner.next(500);
        assertTrue(player instanceof OpenMusicActivity);
        TextView title = player.findViewById(R.id.tv_musci_title);
        AppRunner.waitFor(() -> "定投的原理".equals(title.getText().toString()));
        int before = SmallDogListenerActivity.mediaPlayer.getCurrentPosition();
        player.findViewById(R.id.tv_time_z).performClick();
        AppRunner.run(100);
        // The skip button moves playback at least 15000 ms past the position read before.
        assertTrue(SmallDogListenerActivity.mediaPlayer.getCurrentPosition() >= before + 15000);

        player.findViewById(R.id.iv_last_music).performClick();
        // Previous goes to the section before, and next comes back to the one that was playing.
        AppRunner.waitFor(() -> "基金的分类与风险".equals(title.getText().toString()));
        player.findViewById(R.id.iv_next_music).performClick();
        AppRunner.waitFor(() -> "定投的原理".equals(title.getText().toString()));
    }

    /** The exam page whose question starts with the given text. */
    private static View examPage(Activity exam, String question) {
        // A one-element array holds the result because the lambda can only capture effectively
        // final variables.
        View[] page = new View[1];
        AppRunner.waitFor(() -> {
            ViewGroup pages = exam.findViewById(R.id.vp);
            // Only pages the ViewPager has created are children, so the condition is retried until
            // the wanted page exists.
            for (int i = 0; i < pages.getChildCount(); i++) {
                TextView title = pages.getChildAt(i).findViewById(R.id.tv_quest_title);
                // Pages are matched by a part of their question title; if several match, the last
                // one wins.
                if (title.getText().toString().contains(question)) {
                    page[0] = pages.getChildAt(i);
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Answers exam 3231 (5031 single A, 5032 multiple A,B,C, 5033 text 年), choosing the given option of 5031. */
    private static Activity answerExam(Activity exam, int firstOption) {
        RecyclerView tasks = examPage(exam, "应急资金").findViewById(R.id.rv_answer);
        AppRunner.waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 3);
        // Option 0 is the right answer to 5031, so passing 1 makes that question wrong.
        row(tasks, firstOption).findViewById(R.id.rl_radio).performClick();
        AppRunner.run(100);
        exam.findViewById(R.id.tv_next).performClick();
        AppRunner.run(100);
        RecyclerView habits = examPage(exam, "理财习惯").findViewById(R.id.rv_answer);
        // All three options of the multiple-choice question are ticked, with a short run after
        // each tap.
        for (int option = 0; option < 3; option++) {
            row(habits, option).findViewById(R.id.rl).performClick();
            AppRunner.run(50);
        }
        exam.findViewById(R.id.tv_next).performClick();
        AppRunner.run(100);
        RecyclerView blank = examPage(exam, "72法则").findViewById(R.id.rv_answer);
        ((EditText) row(blank, 0).findViewById(R.id.ed_repeat)).setText("年");
        exam.findViewById(R.id.tv_next).performClick();
        // The third next submits the exam, and the activity it opens, the result screen, is
        // returned.
        return AppRunner.next(1000);
    }

    /** User 2's graduation exam: failed at 55, retaken, passed at 100, and the certificate shown. */
    @Test
    public void theExamIsRetakenAfterAFailThenItsCertificateShown() throws Exception {
        MainActivity main = study(2);
        RecyclerView chapters = main.findViewById(R.id.rv_lesson_xiao);
        // The newbie menu has three chapters, and the exam is the first section of the last one.
        AppRunner.waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 3);
        row(row(chapters, 2).findViewById(R.id.rv_section_list), 0).performClick();
        Activity exam = AppRunner.next(500);
        assertTrue(exam instanceof GraduationExaminationActivity);

        // A wrong first answer gives a score of 55, and the result screen offers a retake.
        Activity failed = answerExam(exam, 1);
        assertTrue(failed instanceof XiaoBaiFinalActivity);
        TextView redo = failed.findViewById(R.id.tv_redo);
        AppRunner.waitFor(() -> "重新考试".equals(redo.getText().toString()));
        assertEquals("55分", ((TextView) failed.findViewById(R.id.tv_score_result)).getText().toString());
        failed.findViewById(R.id.tv_view_resolution).performClick();
        // Below 80 the resolution button only shows a toast.
        assertEquals("分数低于80分，请重新考试", ShadowToast.getTextOfLatestToast());

        // The retake opens a new exam activity, answered right this time for 100.
        redo.performClick();
        Activity retest = AppRunner.next(500);
        Activity passed = answerExam(retest, 0);
        TextView score = passed.findViewById(R.id.tv_score_result);
        AppRunner.waitFor(() -> "100分".equals(score.getText().toString()));
        passed.findViewById(R.id.tv_view_resolution).performClick();
        Activity certificate = AppRunner.next(500);
        assertTrue(certificate instanceof CertificateActivity);
        // Passing creates a certificate record for user 2.
        AppRunner.waitFor(() -> find("certificates", "customerId", 2) != null);
    }

    /** User 3 bought package 601 and has no class: class 401 is full, 402 has room. */
    @Test
    public void aStartTimeIsChosen() throws Exception {
        // deepCopy leaves class 402 unchanged while the copy gets id 403 and a later start time,
        // so the chooser lists three classes.
        JsonObject later = store.find("classes", "id", "402").deepCopy();
        later.addProperty("id", 403);
        later.addProperty("lectureStartTime", "2030-09-08 20:00:00");
        store.list("classes").add(later);
        MainActivity main = study(3);
        AppRunner.waitFor(() -> main.findViewById(R.id.tv_my_no_study) != null && main.findViewById(R.id.tv_my_no_study).isShown());
        main.findViewById(R.id.tv_my_no_study).performClick();
        Activity times = AppRunner.next(500);
        RecyclerView classes = times.findViewById(R.id.rv_choice_time);
        AppRunner.waitFor(() -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 3);
        // Class 401 is full, so its row is marked as such.
        assertEquals("已满", ((TextView) row(classes, 0).findViewById(R.id.tv_tv2)).getText().toString());
        row(classes, 1).findViewById(R.id.rl_time).performClick();
        AppRunner.run(50);
        // choosing another time clears the first
        row(classes, 2).findViewById(R.id.rl_time).performClick();
        AppRunner.run(50);
        // getCompoundDrawablesRelative returns start, top, end and bottom; a null end drawable on
        // row 1 means its tick was cleared.
        assertEquals(null, ((TextView) row(classes, 1).findViewById(R.id.tv1)).getCompoundDrawablesRelative()[2]);
        // the chosen time, rebound as when it scrolls back into view, stays chosen
        classes.getAdapter().notifyItemChanged(2);
        AppRunner.run(50);
        times.findViewById(R.id.tv_sure_choice).performClick();
        // classId is tested for JSON null first because user 3 was enrolled with no class, and
        // getAsLong on a JSON null throws.
        AppRunner.waitFor(() -> !find("enrolments", "customerId", 3).get("classId").isJsonNull()
                && find("enrolments", "customerId", 3).get("classId").getAsLong() == 403);
        // the screen stays for the confirmation, whose button closes it
        AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_begin_time) != null);
        // The screen stays open while the confirmation popup is shown, and only its button
        // finishes it.
        assertFalse(times.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure_choice).performClick();
        assertTrue(times.isFinishing());
    }

    /** User 2's pre-course reading (course 303): its catalogue opens and section 3311 plays. */
    @Test
    public void thePreCourseReadingOpensAndASectionPlays() throws Exception {
        MainActivity main = study(2);
        AppRunner.waitFor(() -> main.findViewById(R.id.tv_reading) != null);
        main.findViewById(R.id.tv_reading).performClick();
        Activity reading = AppRunner.next(500);
        AppRunner.waitFor(() -> reading.findViewById(R.id.rv_dog_catalogue) != null
                && ((RecyclerView) reading.findViewById(R.id.rv_dog_catalogue)).getAdapter().getItemCount() == 1);
        RecyclerView chapters = reading.findViewById(R.id.rv_dog_catalogue);
        row(chapters, 0).performClick();
        AppRunner.run(100);
        row(row(chapters, 0).findViewById(R.id.rv_child_course), 0).performClick();
        assertTrue(AppRunner.next(500) instanceof SmallDogListenerActivity);
        // The section plays through SmallDogListenerActivity's player.
        AppRunner.waitFor(() -> SmallDogListenerActivity.mediaPlayer != null && SmallDogListenerActivity.mediaPlayer.isPlaying());
    }

    /** User 4 bought package 601 and has not signed its contract: the popup leads to signing, then stays away. */
    @Test
    public void aContractIsSignedAndThePopupGoes() throws Exception {
        study(4);
        // User 4 has not signed the contract, so opening the tab shows the signing popup.
        AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_sign_now).performClick();
        Activity sign = AppRunner.next(500);
        sign.findViewById(R.id.tv_sign_contract).performClick();
        // Signing with empty fields is refused with a toast.
        AppRunner.waitFor(() -> "请填写真实姓名和身份证号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) sign.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) sign.findViewById(R.id.et_id_card)).setText("110101199001011234");
        sign.findViewById(R.id.tv_sign_contract).performClick();
        AppRunner.waitFor(sign::isFinishing);
        // The signature record at index 2 must belong to user 4.
        assertEquals(4, store.copy("contractSignatures").get(2).getAsJsonObject().get("customerId").getAsInt());

        MainActivity again = study(4);
        AppRunner.waitFor(() -> ((TextView) again.findViewById(R.id.tv_my_study_mylesson)).getText().length() > 0);
        // The screen is given a second to show a popup; the latest popup is still the first one,
        // so none was shown again.
        AppRunner.run(1000);
        assertEquals(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        Activity mine = AppRunner.launch(MySignContrantActivity.class, null);
        // The signed contract then shows in the contract web view.
        AppRunner.waitFor(() -> mine.findViewById(R.id.web_my_contract).getVisibility() == View.VISIBLE);
    }

    /** Section 3211's homework: 5021 (single, right answer A) and 5022 (multiple, A and B). */
    @Test
    public void homeworkIsGradedByTheServer() throws Exception {
        AppRunner.signIn(2);
        // The section id is passed as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XiaoBaiDoHomeWorkActivity.class).putExtra("sectionId", "3211");
        XiaoBaiDoHomeWorkActivity homework = AppRunner.launch(XiaoBaiDoHomeWorkActivity.class, intent);
        RecyclerView tasks = homework.findViewById(R.id.rv_do_homework);
        AppRunner.waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2);
        RecyclerView single = row(tasks, 0).findViewById(R.id.rv_answer);
        // The single-choice option's own label is empty.
        assertEquals("", ((android.widget.TextView) row(single, 0).findViewById(R.id.rb_quest)).getText().toString());
        row(single, 0).findViewById(R.id.rl_radio).performClick();
        AppRunner.run(100);
        RecyclerView multiple = row(tasks, 1).findViewById(R.id.rv_answer);
        row(multiple, 0).findViewById(R.id.rl).performClick();
        // Options 0 and 2 of the multiple-choice task are ticked, which the Store records as
        // "A,C".
        row(multiple, 2).findViewById(R.id.rl).performClick();
        AppRunner.run(100);
        homework.findViewById(R.id.tv_submit).performClick();
        // The wait is on the second task's record, then both are checked.
        AppRunner.waitFor(() -> find("taskAnswers", "taskId", 5022) != null);
        assertTrue(find("taskAnswers", "taskId", 5021).get("right").getAsBoolean());
        assertEquals("A,C", find("taskAnswers", "taskId", 5022).get("customerAnswer").getAsString());
        // A,C is graded wrong because the right answer is A and B.
        assertTrue(!find("taskAnswers", "taskId", 5022).get("right").getAsBoolean());
        // With one of two tasks right, the shown score contains 50.
        AppRunner.waitFor(() -> homework.findViewById(R.id.tv_score).isShown()
                && ((android.widget.TextView) homework.findViewById(R.id.tv_score)).getText().toString().contains("50"));
    }
}
