/*
 * Exercises the detail screen of topic 201 as signed-in user 2, against a freshly reset store.
 * open launches it with the "articleId" extra and waits until its post list has rows. One test
 * checks the title, post count and follow button, then confirms that the follow reached the store
 * and shows again after reopening. The other writes a post through PostTopicActivity and expects a
 * third post when the topic is opened again.
 */
package com.example.xcs_android_med.view.club;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.activity.PostTopicActivity;
import com.example.xcs_android_med.view.club.activity.TopicDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A topic: its detail, follow, its posts, and a new post (jobs C11, C12). */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        AppRunner.signIn(2);
    }

    private TopicDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("articleId", 201L);
        TopicDetailActivity topic = AppRunner.launch(TopicDetailActivity.class, intent);
        // Posts arrive after the screen starts, so callers only get it once the list holds at
        // least one row.
        AppRunner.waitFor(() -> posts(topic) > 0);
        return topic;
    }

    private static int posts(TopicDetailActivity topic) {
        RecyclerView list = topic.findViewById(R.id.rv_topic_hot);
        // A list that is not there yet counts as zero rows, so the wait keeps polling instead of
        // failing.
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean follows(int customerId, int targetId) {
        // Matches the follows as JSON text, so a record only counts when serialised exactly as
        // customerId then targetId with no spaces.
        return store.copy("follows").toString().contains("{\"customerId\":" + customerId + ",\"targetId\":" + targetId + "}");
    }

    @Test
    public void showsTheTopicWithItsPostsAndFollowsIt() {
        TopicDetailActivity topic = open();
        assertEquals("#我的第一笔基金#", text(topic, R.id.tv_topic_detail_title));
        assertEquals(2, posts(topic));
        assertTrue(text(topic, R.id.tv_zan_people_topic).startsWith("2篇帖子·"));
        assertEquals("关注", text(topic, R.id.tv_attention_topic));
        topic.findViewById(R.id.tv_attention_topic).performClick();
        // The label flips to 已关注 right after the click, before the store is checked.
        assertEquals("已关注", text(topic, R.id.tv_attention_topic));
        AppRunner.waitFor(() -> follows(2, 201));
        // A fresh open must read the follow back from the server, which shows it was stored and
        // not only drawn.
        assertEquals("已关注", text(open(), R.id.tv_attention_topic));
    }

    @Test
    public void aPostWithTextJoinsTheTopic() {
        TopicDetailActivity topic = open();
        topic.findViewById(R.id.tv_i_need_post).performClick();
        Activity post = AppRunner.next(1000);
        assertTrue(post instanceof PostTopicActivity);
        ((EditText) post.findViewById(R.id.ed_post_content)).setText("我的第一只是货币基金。");
        post.findViewById(R.id.tv_post).performClick();
        AppRunner.waitFor(post::isFinishing);
        // The seeded topic has two posts, so three on a fresh open shows that the new post was
        // saved.
        assertEquals(3, posts(open()));
    }
}
