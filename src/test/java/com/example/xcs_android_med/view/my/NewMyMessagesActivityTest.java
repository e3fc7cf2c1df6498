/*
 * Tests two screens against a store that is reset before each test, with customer 1 signed in: the
 * message-type list with its unread counts, and the likes list it opens. open launches the type
 * screen and returns once the list holds three rows. rows reads each row's name and count off the
 * laid-out views. unread counts customer 1's status-0 messages straight from the store. This lets
 * each test compare what the screen shows with what the server side keeps. One test follows a tap
 * into the likes screen. The other clears every message and checks both the store and a fresh
 * visit.
 */
package com.example.xcs_android_med.view.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.my.newactivity.NewMyMessagesActivity;
import com.example.xcs_android_med.view.my.newactivity.ZanMessageActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message types with their unread counts, a type's list, and clearing them (jobs M6, M7). */
@RunWith(RobolectricTestRunner.class)
public class NewMyMessagesActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        // The store is reset before signing in, so every test starts from the same seeded
        // messages.
        store = AppRunner.server().store;
        store.reset();
        AppRunner.signIn(1);
    }

    private NewMyMessagesActivity open() {
        NewMyMessagesActivity messages = AppRunner.launch(NewMyMessagesActivity.class, null);
        AppRunner.waitFor(() -> list(messages).getAdapter().getItemCount() == 3);
        // Extra run time after the rows exist, so each row's text is bound before rows() reads it.
        AppRunner.run(100);
        return messages;
    }

    private static RecyclerView list(Activity messages) {
        return messages.findViewById(R.id.rv_message_type);
    }

    /** Each type's name and unread count, as "name:count". */
    private static List<String> rows(NewMyMessagesActivity messages) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(messages).getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
            // relies on all three rows being on screen.
            View row = list(messages).findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.tv_account)).getText() + ":"
                    + ((TextView) row.findViewById(R.id.tv_account_num)).getText());
        }
        return rows;
    }

    private int unread() {
        int n = 0;
        for (JsonElement e : store.copy("messages")) {
            // A message counts only if it belongs to customer 1 and has status 0; the seeded rows
            // add up to 4, as clearAllMarksEveryMessageRead asserts.
            n += e.getAsJsonObject().get("customerId").getAsInt() == 1 && e.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void showsTheTypesAndOpensTheLikes() {
        NewMyMessagesActivity messages = open();
        List<String> rows = rows(messages);
        // contains is used so the order of the types does not matter; 1 + 2 + 1 makes the 4 unread
        // counted from the store.
        assertTrue(rows.toString(), rows.contains("收到的赞:1") && rows.contains("互动消息:2") && rows.contains("系统消息:1"));

        list(messages).findViewHolderForAdapterPosition(rows.indexOf("收到的赞:1")).itemView.performClick();
        // The click only records the started intent; the likes screen is then built by hand from
        // that same intent, so its extras carry over.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZanMessageActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ZanMessageActivity> likes = Robolectric.buildActivity(ZanMessageActivity.class, started).setup();
        RecyclerView list = likes.get().findViewById(R.id.rv_message_system);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 2);
        likes.pause().stop().destroy();
        // Unread drops from 4 to 3, the single like shown on the row.
        AppRunner.waitFor(() -> unread() == 3);
    }

    @Test
    public void clearAllMarksEveryMessageRead() {
        NewMyMessagesActivity messages = open();
        assertEquals(4, unread());
        messages.findViewById(R.id.rl_clear_message).performClick();
        // Clearing is checked in the store first, since the screen's own counts may still be
        // stale.
        AppRunner.waitFor(() -> unread() == 0);
        // the screen's own reload may answer before the clear (it goes out right after); a new visit shows it
        assertTrue(rows(open()).contains("收到的赞:0"));
    }
}
