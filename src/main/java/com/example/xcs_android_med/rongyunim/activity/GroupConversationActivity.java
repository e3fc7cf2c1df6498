/*
 * Shows one conversation as plain text rows and sends text messages into it. The target id and
 * conversation type come from the route extras. Every load fetches the full history, reverses it
 * to oldest first, rebuilds the string list behind the ArrayAdapter and scrolls to the requested
 * floor or to the last row. A group also shows the info button and asks GroupListPresenter for its
 * announcement, which is kept in notice and passed on when the button is tapped. After each
 * successful send the input is cleared and the whole history is loaded again.
 */
package com.example.xcs_android_med.rongyunim.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.GroupListContract;
import com.example.xcs_android_med.entity.newclubbean.GroupNoticeBean;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.GroupListBean;
import com.example.xcs_android_med.entity.oldentity.GroupNumberBean;
import com.example.xcs_android_med.presenter.oldpresenter.GroupListPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * A conversation opened through RouteUtils: its messages, oldest first, and a box to send one.
 * A group's also offers the group info with its announcement; a "floor" extra (from
 * ClimbBuidingActivity) scrolls to that message.
 */
public class GroupConversationActivity extends BaseMvpActivity<GroupConversationActivity, GroupListPresenter> implements GroupListContract.GroupListView {
    private Conversation.ConversationType type;
    private String targetId;
    /**
     * Starts empty, so the info screen receives "" if it is opened before the announcement reply
     * arrives or when the reply has no data.
     */
    private String notice = "";
    private ListView lv_messages;
    private EditText ed_message;
    /**
     * The ArrayAdapter is built on this same list, so changes must be made here and followed by
     * notifyDataSetChanged.
     */
    private final List<String> messages = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_conversation;
    }

    @Override
    protected GroupListPresenter createPresenter() {
        // The presenter is the one from GroupListPresenter.getInstance; this screen uses it only
        // for getNoticeData.
        return GroupListPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        clearLoading();
        Intent intent = getIntent();
        targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        // The route's type string is upper-cased in the US locale to match the enum constant name;
        // a locale such as Turkish would map "i" differently. A missing extra fails on the null,
        // and an unknown name makes valueOf throw.
        type = Conversation.ConversationType.valueOf(intent.getStringExtra(RouteUtils.CONVERSATION_TYPE).toUpperCase(Locale.US));
        ((TextView) findViewById(R.id.tv_title_differ)).setText(intent.getStringExtra("title"));
        lv_messages = findViewById(R.id.lv_messages);
        ed_message = findViewById(R.id.ed_message);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        lv_messages.setAdapter(adapter);
        // Only group conversations show the info button and request the announcement; private ones
        // skip both.
        boolean group = type == Conversation.ConversationType.GROUP;
        findViewById(R.id.tv_group_info).setVisibility(group ? View.VISIBLE : View.GONE);
        if (group) {
            mPresenter.getNoticeData(targetId);
        }
        // Without a "floor" extra the default 0 makes load scroll to the newest message.
        load(intent.getIntExtra("floor", 0));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_group_info).setOnClickListener(v ->
                startActivity(new Intent(this, GroupInfoActivity.class).putExtra("noticeContent", notice)));
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
    }

    /** Shows the messages, oldest first, at the given floor (1 is the first message) or at the end. */
    private void load(int floor) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, Integer.MAX_VALUE, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> history) {
                // The history arrives newest first; after the reverse, row floor - 1 holds that
                // floor's message.
                Collections.reverse(history);
                // Clearing first lets a reload after sending rebuild the list without duplicating
                // rows.
                messages.clear();
                for (Message m : history) {
                    // Own messages are labelled "我"; others show the sender's user id.
                    String who = m.getMessageDirection() == Message.MessageDirection.SEND ? "我" : m.getSenderUserId();
                    // Messages other than text show their content class's simple name in brackets,
                    // for example "[ImageMessage]".
                    String body = m.getContent() instanceof TextMessage ? ((TextMessage) m.getContent()).getContent() : "[" + m.getContent().getClass().getSimpleName() + "]";
                    messages.add(who + "：" + body);
                }
                adapter.notifyDataSetChanged();
                // Floor 5 selects row 4; floor 0 or below selects the last row.
                lv_messages.setSelection(floor > 0 ? floor - 1 : messages.size() - 1);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.e("error", "onError: " + e);
            }
        });
    }

    private void send() {
        // Surrounding whitespace is trimmed, so a message of only spaces counts as empty and is
        // refused with a toast.
        String text = ed_message.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showShort(this, "请输入消息内容");
            return;
        }
        Message message = Message.obtain(targetId, type, TextMessage.obtain(text));
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                ed_message.setText("");
                // The whole history is loaded again rather than the sent message appended, and
                // floor 0 scrolls to the end, where the new message is.
                load(0);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // On failure the typed text stays in the box so it can be sent again.
                ToastUtil.showShort(GroupConversationActivity.this, "发送失败");
            }
        });
    }

    @Override
    public void searchNoticeSuccess(GroupNoticeBean groupNoticeBean) {
        // A reply with null data leaves the earlier notice in place.
        if (groupNoticeBean.getData() != null) {
            notice = groupNoticeBean.getData();
        }
    }

    /**
     * The shared GroupListView contract requires these callbacks; this screen requests only the
     * announcement, so they stay empty.
     */
    @Override
    public void searchSuccess(GroupListBean groupListBean) {

    }

    @Override
    public void searchGroupSuccess(GroupNumberBean groupNumberBean) {

    }

    @Override
    public void searchUserInfoSuccess(UserInfoBean userInfoBean) {

    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: " + error);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
