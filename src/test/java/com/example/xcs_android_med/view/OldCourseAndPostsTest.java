/*
 * Robolectric tests that drive the homework, final exam, note, post and system message screens
 * while reading and seeding AppRunner's server store. Each test starts from a reset store with
 * customer 1 signed in, launches a screen with string extras built by to, clicks its views, moves
 * to the next activity via AppRunner.next, and then checks the screen text, toasts or the store
 * rows the server wrote. Server work finishes asynchronously, so checks on the store go through
 * AppRunner.waitFor polling rather than a single assertion.
 */
package com.example.xcs_android_med.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.learningcenter.activity.DoHomeWorkActivity;
import com.example.xcs_android_med.view.learningcenter.activity.FinalTestActivity;
import com.example.xcs_android_med.view.learningcenter.activity.FinalTestResultActivity;
import com.example.xcs_android_med.view.learningcenter.activity.RemmberNoteActivity;
import com.example.xcs_android_med.view.learningcenter.activity.SubmitFinalTestActivity;
import com.example.xcs_android_med.view.learningcenter.activity.SubmitHomeWorkActivity;
import com.example.xcs_android_med.view.my.activity.MyPostActivity;
import com.example.xcs_android_med.view.my.fragment.RejectFragment;
import com.example.xcs_android_med.view.my.fragment.SystemMessageFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.AppRunner.filled;

/** The old homework, final exam, notes, posts and system messages (jobs O8–O12, O15). */
@RunWith(RobolectricTestRunner.class)
public class OldCourseAndPostsTest {
    /**
     * The server's data, shared with the app under test; tests seed rows into it and read back
     * what the screens caused.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Resetting before signing in gives every test the same seeded rows whichever test ran
        // before.
        store = AppRunner.server().store;
        store.reset();
        AppRunner.signIn(1);
    }

    /**
     * Returns the first row in the named list whose key holds the given number, or null when none
     * does; rows lacking the key or holding JSON null are skipped instead of throwing, so it is
     * safe to call while a row is still missing.
     */
    private JsonObject find(String list, String key, long value) {
        // Walks a copy, so each polling call sees the store as it is at that moment.
        for (JsonElement e : store.copy(list)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsLong() == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Builds an intent whose extras come in name/value pairs, so to(X, "sectionId", "3121") adds
     * one extra; every value is a string, and an odd count would throw when reading extras[i + 1].
     */
    private static Intent to(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Section 3121: 5005 single choice B, 5006 multiple A,B; both answered right, then its certificate given. */
    @Test
    public void homeworkIsHandedInAndGraded() throws Exception {
        // Section 3121 holds two questions, which is why the list is asked for with two rows.
        DoHomeWorkActivity homework = AppRunner.launch(DoHomeWorkActivity.class, to(DoHomeWorkActivity.class, "sectionId", "3121"));
        RecyclerView questions = filled(homework, R.id.rv_do_homework, 2);
        // Submitting before answering must be refused with a toast, without leaving the screen.
        homework.findViewById(R.id.tv_analysis).performClick();
        assertEquals("请作答完作业再提交~~~~", ShadowToast.getTextOfLatestToast());

        // Each question row has its own nested option list.
        RecyclerView options = questions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_answer);
        // Lets the main looper run so the nested option rows are laid out before their holders are
        // looked up.
        AppRunner.run(100);
        // Position 1 is option B, the right answer to the single-choice question.
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_radio).performClick();
        RecyclerView choices = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_answer);
        // C checked and unchecked again, A through its button, then B
        choices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl).performClick();
        // Clicking C twice checks it and unchecks it again, so the answer sent holds only A and B.
        choices.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl).performClick();
        // A is chosen through its button rather than its row, so both paths must select an option.
        choices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_quest_repeat).performClick();
        choices.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl).performClick();
        homework.findViewById(R.id.tv_analysis).performClick();
        // Submission opens the result screen; both questions right gives 2 of 2.
        Activity result = AppRunner.next(500);
        assertTrue(result instanceof SubmitHomeWorkActivity);
        assertEquals("答对2/2题", ((TextView) result.findViewById(R.id.tv_result_score)).getText().toString());
        // The answers are written by the server after the result screen opens, so the store is
        // polled until the second answer appears.
        AppRunner.waitFor(() -> find("taskAnswers", "taskId", 5006) != null);
        assertTrue(find("taskAnswers", "taskId", 5006).get("right").getAsBoolean());
        // Asking for the certificate opens another screen, whose progress bar hides once its
        // request ends; only then is the certificate row checked.
        result.findViewById(R.id.tv_get_certificate).performClick();
        Activity certificate = AppRunner.next(500);
        AppRunner.waitFor(() -> certificate.findViewById(R.id.pro_ac).getVisibility() == View.GONE);
        assertEquals(3121, find("homeworkCertificates", "customerId", 1).get("sectionId").getAsLong());
    }

    /** The graduation exam 3131 of course 301, answered in the learning center, scored here. */
    @Test
    public void theFinalExamIsScored() throws Exception {
        // An unlock row for section 3131 and three stored answers are seeded, so the exam screen
        // shows a finished exam without anything being answered here.
        JsonObject unlock = new JsonObject();
        unlock.addProperty("customerId", 1);
        unlock.addProperty("sectionId", 3131);
        store.list("unlocks").add(unlock);
        // Each triple is task id, answer text and whether it was right; two of the three are
        // right, which the result screen reports as 3 total and 2 correct.
        String[][] answers = {{"5011", "A", "true"}, {"5012", "A,B", "false"}, {"5013", "管理", "true"}};
        for (String[] a : answers) {
            JsonObject answer = new JsonObject();
            answer.addProperty("customerId", 1);
            answer.addProperty("taskId", Long.parseLong(a[0]));
            answer.addProperty("sectionId", 3131);
            answer.addProperty("customerAnswer", a[1]);
            answer.addProperty("right", Boolean.parseBoolean(a[2]));
            store.list("taskAnswers").add(answer);
        }
        // The exam screen is opened by course id 301, not by the section id seeded above.
        FinalTestActivity exam = AppRunner.launch(FinalTestActivity.class, to(FinalTestActivity.class, "courseId", "301"));
        filled(exam, R.id.rv_do_homework, 3);
        exam.findViewById(R.id.tv_analysis).performClick();
        Activity result = AppRunner.next(500);
        assertTrue(result instanceof FinalTestResultActivity);
        TextView score = result.findViewById(R.id.tv_score_result);
        // The score arrives after the result screen opens, so its text is polled instead of read
        // once.
        AppRunner.waitFor(() -> "55分".equals(score.getText().toString()));
        assertEquals("总题数3 答对2", ((TextView) result.findViewById(R.id.tv_corrent_answer)).getText().toString());
        // The resolution button leads to the submitted-answers screen.
        result.findViewById(R.id.tv_view_resolution).performClick();
        assertTrue(AppRunner.next(500) instanceof SubmitFinalTestActivity);
    }

    @Test
    public void aNoteIsAddedAndUpdated() throws Exception {
        RemmberNoteActivity editor = AppRunner.launch(RemmberNoteActivity.class, to(RemmberNoteActivity.class, "sectionId", "3121"));
        // Saving an empty note is refused with a toast before any request goes out.
        editor.findViewById(R.id.tv_baocun_notes).performClick();
        assertEquals("笔记内容为空", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.ed_remmber_notes)).setText("定投贵在坚持");
        editor.findViewById(R.id.tv_baocun_notes).performClick();
        // The first save creates a row; its id is read back so the second screen can edit that
        // same row.
        AppRunner.waitFor(() -> find("notes", "sectionId", 3121) != null);
        long id = find("notes", "sectionId", 3121).get("id").getAsLong();

        // Passing notesId, the old content and type "1" opens the editor on an existing note, and
        // saving then changes that row instead of adding one.
        RemmberNoteActivity again = AppRunner.launch(RemmberNoteActivity.class, to(RemmberNoteActivity.class,
                "notesId", String.valueOf(id), "notesContent", "定投贵在坚持", "type", "1"));
        ((EditText) again.findViewById(R.id.ed_remmber_notes)).setText("定投贵在坚持，也要止盈");
        again.findViewById(R.id.tv_baocun_notes).performClick();
        // The same id must now hold the new text, which shows the save updated rather than
        // created.
        AppRunner.waitFor(() -> "定投贵在坚持，也要止盈".equals(find("notes", "id", id).get("content").getAsString()));
    }

    /**
     * Seeds one post of customer 1 in plate 14 with the given review state; the screens sort posts
     * by that state.
     */
    private void post(long id, int review, String content) {
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.addProperty("plateId", 14);
        post.addProperty("customerId", 1);
        post.addProperty("content", content);
        post.addProperty("review", review);
        post.addProperty("createdTime", "2024-05-17 10:00:00");
        store.list("articles").add(post);
    }

    @Test
    public void myPostsAreListedByReviewStateAndOneIsDeleted() throws Exception {
        // Post 901 is in review state 0 and 902 in state 2, so each list is expected to show
        // exactly one of them.
        post(901, 0, "审核中的帖子");
        post(902, 2, "被驳回的帖子");
        MyPostActivity posts = AppRunner.launch(MyPostActivity.class, null);
        ViewPager pager = posts.findViewById(R.id.vp_message);
        RecyclerView reviewing = filled(posts, R.id.rv_my_post, 1);
        assertEquals("审核中的帖子", ((TextView) reviewing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_post_content)).getText().toString());

        // Page 2 of the pager hosts RejectFragment, which must list only the post in state 2.
        pager.setCurrentItem(2);
        AppRunner.run(300);
        // The fragment is found among those the activity holds, since the pager creates it only
        // when its page is shown.
        AppRunner.waitFor(() -> posts.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RejectFragment
                && ((RecyclerView) f.getView().findViewById(R.id.rv_my_post)).getAdapter().getItemCount() == 1));

        // Deleting from the first list must empty that list and remove post 901 from the store as
        // well.
        reviewing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_post_delete).performClick();
        AppRunner.waitFor(() -> reviewing.getAdapter().getItemCount() == 0);
        assertEquals(null, find("articles", "id", 901));
    }

    @Test
    public void theOldSystemMessagesAreListed() throws Exception {
        // The fragment is hosted in a plain activity and committed at once, so its views exist
        // before the list is read.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SystemMessageFragment()).commitNow();
        RecyclerView messages = filled(host, R.id.rv_system_message, 1);
        assertEquals("欢迎加入理财俱乐部", ((TextView) messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_system_title)).getText().toString());
    }
}
