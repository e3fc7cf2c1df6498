/*
 * Drives MainActivity's message tab and the screens opened from it under Robolectric, against the
 * server AppRunner provides. setUp resets that server's store and signs in user 1. receive writes
 * an incoming text message into the RongIM client's local store, and messages launches
 * MainActivity and opens the tab. row waits until find meets a conversation row whose joined texts
 * contain a given string, and the tests click from there into conversations, group info and
 * floors. The last two tests send the JPush broadcasts to the app and start the badge service
 * directly.
 */
package com.example.xcs_android_med.rongyunim;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.messagenotification.BadgeIntentService;
import com.example.xcs_android_med.rongyunim.activity.ClimbBuidingActivity;
import com.example.xcs_android_med.rongyunim.activity.GroupConversationActivity;
import com.example.xcs_android_med.rongyunim.activity.GroupInfoActivity;
import com.example.xcs_android_med.rongyunim.activity.GroupListActivity;
import com.example.xcs_android_med.rongyunim.activity.PersonalConversationActivity;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.MainActivity;
import com.example.xcs_android_med.view.my.newactivity.NewMyMessagesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import standin.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message tab of MainActivity and the push receivers (jobs I1, I2, I4, I5, P1–P3). */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    /**
     * The group id the messages go to, and the name the server reports for it, which the first
     * test reads back from RongIM.
     */
    private static final String GROUP = "g401", GROUP_NAME = "基金定投训练营第5期1班";

    @Before
    public void setUp() throws Exception {
        AppRunner.server().store.reset();
        AppRunner.signIn(1);
    }

    private static void receive(Conversation.ConversationType type, String targetId, String from, String text) {
        // Sent time is now, so each new message becomes the conversation's latest and its row
        // shows that text.
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, from, null, TextMessage.obtain(text), System.currentTimeMillis(), null);
    }

    private static MainActivity messages() {
        MainActivity main = AppRunner.launch(MainActivity.class, null);
        // tv_vip_m is the button that opens the message tab; the 200 ms run gives the list time to
        // load.
        main.findViewById(R.id.tv_vip_m).performClick();
        AppRunner.run(200);
        return main;
    }

    /** The conversation list's row whose texts include the given one. */
    private static View row(MainActivity main, String text) {
        // find runs twice because waitFor only reports that a row appeared, so the row is looked
        // up again to return it.
        AppRunner.waitFor(() -> find(main.findViewById(R.id.fr_contanier_ry), text) != null);
        return find(main.findViewById(R.id.fr_contanier_ry), text);
    }

    private static View find(View view, String text) {
        // Inside a RecyclerView each child is judged as a whole row by its joined texts, so a
        // message row is returned rather than the TextView holding the match. A list with no
        // matching row is then searched child by child like any other group.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A TextView gives its text, a group joins its children's texts with newlines depth first, and
     * any other view gives an empty string. A row with name A and preview hi yields A, newline,
     * hi, newline, which contains hi.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return all.toString();
    }

    @Test
    public void aGroupOpensItsConversationAndItsInfoComesFromTheServer() throws Exception {
        receive(Conversation.ConversationType.GROUP, GROUP, "3", "今晚几点上课？");
        MainActivity main = messages();
        // Opening a group row starts GroupConversationActivity and saves the group's id under the
        // groupId preference.
        row(main, "今晚几点上课？").performClick();
        assertTrue(AppRunner.next(500) instanceof GroupConversationActivity);
        assertEquals(GROUP, SharePreferenceUtil.get(main, "groupId", ""));

        // the list asks the app's provider for the group's name; the provider fetches it, and the
        // refreshed cache reloads the list that shows it
        MainActivity again = messages();
        row(again, GROUP_NAME).performClick();
        assertEquals(GROUP_NAME, RongIM.getInstance().getGroupInfo(GROUP).getName());
        Activity conversation = AppRunner.next(500);
        // The conversation screen's title shows the same name.
        assertEquals(GROUP_NAME, ((TextView) conversation.findViewById(R.id.tv_title_differ)).getText().toString());
    }

    @Test
    public void aPrivateConversationSendsAMessage() throws Exception {
        receive(Conversation.ConversationType.PRIVATE, "5", "5", "在吗？");
        MainActivity main = messages();
        row(main, "在吗？").performClick();
        Activity conversation = AppRunner.next(500);
        assertTrue(conversation instanceof PersonalConversationActivity);
        // A private conversation hides the group info entry.
        assertEquals(View.GONE, conversation.findViewById(R.id.tv_group_info).getVisibility());

        // An empty send only shows the prompt toast; after typing, the list holds the received
        // message at 0 and the sent one, with its prefix, at 1.
        conversation.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入消息内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) conversation.findViewById(R.id.ed_message)).setText("在的");
        conversation.findViewById(R.id.tv_send).performClick();
        ListView list = conversation.findViewById(R.id.lv_messages);
        AppRunner.waitFor(() -> list.getCount() == 2);
        assertEquals("我：在的", list.getItemAtPosition(1));
    }

    /** The conversation's group info: announcement and members (2 users and the robot), then the floors. */
    @Test
    public void groupInfoShowsTheAnnouncementAndMembersAndTheFloorsOpenTheConversation() throws Exception {
        // Two messages arrive so the conversation has more than one entry, and the row is found by
        // the latest one.
        receive(Conversation.ConversationType.GROUP, GROUP, "3", "第一条");
        receive(Conversation.ConversationType.GROUP, GROUP, "3", "第二条");
        MainActivity main = messages();
        row(main, "第二条").performClick();
        Activity conversation = AppRunner.next(500);
        // Gives the conversation time to load before the info entry is tapped.
        AppRunner.run(300);
        conversation.findViewById(R.id.tv_group_info).performClick();
        Activity info = AppRunner.next(500);
        assertTrue(info instanceof GroupInfoActivity);
        assertEquals("每晚8点开课，请按时收听。", ((TextView) info.findViewById(R.id.tv_notice_content)).getText().toString().trim());
        AppRunner.waitFor(() -> "聊天成员(3)".equals(((TextView) info.findViewById(R.id.tv_title_differ)).getText().toString()));

        // tv_climb opens the floors screen, where rv_days lists days and each holds a nested
        // rv_num of numbers; tapping the first number opens a conversation whose list is selected
        // at item 0.
        info.findViewById(R.id.tv_climb).performClick();
        Activity floors = AppRunner.next(500);
        assertTrue(floors instanceof ClimbBuidingActivity);
        RecyclerView days = floors.findViewById(R.id.rv_days);
        AppRunner.waitFor(() -> days.getChildCount() > 0);
        RecyclerView first = days.getChildAt(0).findViewById(R.id.rv_num);
        AppRunner.waitFor(() -> first.getChildCount() > 0);
        first.getChildAt(0).performClick();
        Activity at = AppRunner.next(500);
        ListView list = at.findViewById(R.id.lv_messages);
        AppRunner.waitFor(() -> list.getCount() > 0);
        assertEquals(0, list.getSelectedItemPosition());
    }

    @Test
    public void theGroupListShowsTheUsersGroups() throws Exception {
        GroupListActivity groups = AppRunner.launch(GroupListActivity.class, null);
        RecyclerView list = groups.findViewById(R.id.rv_group_list);
        // The adapter count is awaited first, and the extra 100 ms lets the rows be laid out
        // before their texts are read.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        AppRunner.run(100);
        assertTrue(texts(list).contains(GROUP_NAME));
    }

    @Test
    public void pushRegistrationIsSavedAndAnOpenedNotificationShowsTheMessages() {
        Application app = RuntimeEnvironment.getApplication();
        // The registration id arrives as a broadcast limited to this package and must be saved
        // under the regisitertId preference.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a"));
        AppRunner.run(50);
        assertEquals("1a0018970a", SharePreferenceUtil.get(app, "regisitertId", ""));

        // An opened-notification broadcast with no extras is enough to start the messages screen.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()));
        AppRunner.run(50);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMyMessagesActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void theBadgeServicePostsTheCountsNotification() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BadgeIntentService.class).putExtra("badgeCount", 3);
        // started as Android starts it: onStartCommand hands the intent to the service's worker thread
        Robolectric.buildIntentService(BadgeIntentService.class, intent).create().get().onStartCommand(intent, 0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted from the worker thread, so the test waits for it instead of
        // checking at once.
        AppRunner.waitFor(() -> shadowOf(manager).size() == 1);
    }
}
