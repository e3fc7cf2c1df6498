/*
 * Tests the follow and fans screens of signed-in user 1, against a reset store. open launches the
 * given activity with an empty "customerId" extra and waits until the given list has rows. rows
 * and row read the adapter count and a text view of one bound row. On the follows screen the list
 * first shows users; after the topic tab is clicked, the same RecyclerView gets a
 * FollowTopicAdapter.
 */
package com.example.xcs_android_med.view.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.my.newactivity.AttendtionsActivity;
import com.example.xcs_android_med.view.my.newactivity.FansActivity;
import com.example.xcs_android_med.view.my.newadapter.personaladapter.FollowTopicAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppRunner;

import static org.junit.Assert.assertEquals;

/** The lists of follows (users, topics) and of fans (jobs M4, M5). */
@RunWith(RobolectricTestRunner.class)
public class FollowListsTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.server().store.reset();
        AppRunner.signIn(1);
    }

    private static <T extends Activity> T open(Class<T> type, int list) {
        // The "customerId" extra is an empty string, and these tests expect the screens to show
        // the signed-in user's lists with it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("customerId", "");
        T screen = AppRunner.launch(type, intent);
        AppRunner.waitFor(() -> rows(screen, list) > 0);
        return screen;
    }

    private static int rows(Activity screen, int list) {
        // Expects the list and its adapter to exist; unlike the home helpers, it throws instead of
        // returning zero when they don't.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static String row(Activity screen, int list, int position, int id) {
        RecyclerView rows = screen.findViewById(list);
        // Reads a holder that is already bound without scrolling, so the position must be laid
        // out.
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void followsListUsersThenTopics() {
        AttendtionsActivity follows = open(AttendtionsActivity.class, R.id.rv_follow);
        assertEquals(1, rows(follows, R.id.rv_follow));
        assertEquals("新同学", row(follows, R.id.rv_follow, 0, R.id.tv_name));
        // User 1 and 新同学 follow each other, so the state reads 互相关注.
        assertEquals("互相关注", row(follows, R.id.rv_follow, 0, R.id.tv_attend_state));

        follows.findViewById(R.id.tv_topic).performClick();
        RecyclerView list = follows.findViewById(R.id.rv_follow);
        // The same list view is reused for topics, so the wait checks the adapter type as well as
        // the row count. It then allows 100 ms for the row to bind.
        AppRunner.waitFor(() -> list.getAdapter() instanceof FollowTopicAdapter && rows(follows, R.id.rv_follow) == 1);
        AppRunner.run(100);
        assertEquals("#我的第一笔基金#", row(follows, R.id.rv_follow, 0, R.id.tv_title));
    }

    @Test
    public void fansListTheUsersWhoFollow() {
        FansActivity fans = open(FansActivity.class, R.id.rv_fans);
        assertEquals(1, rows(fans, R.id.rv_fans));
        // The only fan of user 1 is 新同学.
        assertEquals("新同学", row(fans, R.id.rv_fans, 0, R.id.tv_name));
    }
}
