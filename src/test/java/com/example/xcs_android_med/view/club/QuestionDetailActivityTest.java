/*
 * Tests the detail screen of question 104 as user 1: its author, answer count and answer list, a
 * like that survives a rebind, and answering it on AnswerQuestionActivity. open() waits for the
 * answer-count label before returning, and a second open() checks that the new answer was counted.
 */
package com.example.xcs_android_med.view.club;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.activity.AnswerQuestionActivity;
import com.example.xcs_android_med.view.club.activity.QuestionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A question, its answers, and answering it (jobs C14, C15). */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetailActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        // User 1 is signed in after the reset, so the answer is written as that user.
        AppRunner.signIn(1);
    }

    private QuestionDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("articleId", 104L);
        QuestionDetailActivity question = AppRunner.launch(QuestionDetailActivity.class, intent);
        // The answer-count label is filled only after the detail loads, so waiting on it means the
        // screen is bound.
        AppRunner.waitFor(() -> text(question, R.id.tv_count_answer).length() > 0);
        return question;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheQuestionAndTakesAnAnswer() {
        QuestionDetailActivity question = open();
        assertEquals("新同学", text(question, R.id.tv_answer_name_hot));
        assertEquals("1条回答", text(question, R.id.tv_count_answer));
        RecyclerView list = question.findViewById(R.id.rv_question_list);
        int answers = list.getAdapter().getItemCount();
        assertEquals(1, answers);
        // a liked answer, rebound as when it scrolls back, keeps its new count
        AppRunner.waitFor(() -> list.getChildCount() == 1);
        TextView likes = list.getChildAt(0).findViewById(R.id.tv_dianzan_topic);
        int before = Integer.parseInt(likes.getText().toString());
        likes.performClick();
        // Rebinding position 0 mimics the row scrolling back into view; the count must still be
        // one higher after it.
        list.getAdapter().notifyItemChanged(0);
        AppRunner.run(50);
        assertEquals(String.valueOf(before + 1), ((TextView) list.getChildAt(0).findViewById(R.id.tv_dianzan_topic)).getText().toString());

        question.findViewById(R.id.tv_i_can_answer).performClick();
        Activity answer = AppRunner.next(1000);
        assertTrue(answer instanceof AnswerQuestionActivity);
        // The answer screen repeats the question's title.
        assertEquals(text(question, R.id.tv_question_title_today), text(answer, R.id.tv_answer_question));
        answer.findViewById(R.id.tv_ask_question).performClick();
        assertEquals("输入内容不能为空或空格", ShadowToast.getTextOfLatestToast());
        // An empty answer is refused with a toast and the screen stays open.
        assertFalse(answer.isFinishing());
        ((EditText) answer.findViewById(R.id.ed_input_answer)).setText("先留足三个月的生活费。");
        answer.findViewById(R.id.tv_ask_question).performClick();
        // A valid answer closes the screen, and the answer then appears in the Store's comments.
        AppRunner.waitFor(answer::isFinishing);
        AppRunner.waitFor(() -> store.copy("comments").toString().contains("先留足三个月的生活费。"));

        QuestionDetailActivity again = open();
        // Reopening shows two answers: the seeded one and the new one.
        assertEquals("2条回答", text(again, R.id.tv_count_answer));
    }
}
