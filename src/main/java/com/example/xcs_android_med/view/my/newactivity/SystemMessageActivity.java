/*
 * Pages system messages into a list through the message type presenter. initViews reads the flag
 * extra, attaches an adapter to the activity's own list and requests page 1; searchListSuccess
 * appends the returned messages. On destroy, the same flag is passed to getClearMessage. The other
 * contract callbacks, including the comment one, do nothing here.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageTypeBean;
import com.example.xcs_android_med.view.my.mvp.c.MessageTypeContract;
import com.example.xcs_android_med.view.my.mvp.p.MessageTypePresenter;
import com.example.xcs_android_med.view.my.newadapter.personaladapter.MessageSystemListAdapter;

import java.util.ArrayList;

/**
 * Screen listing system messages; the first page is requested in initViews and the unread count
 * of this type is cleared from onDestroy.
 */
public class SystemMessageActivity extends BaseMvpActivity<SystemMessageActivity, MessageTypePresenter>
        implements MessageTypeContract.MessageTypeView {
    /**
     * Rows given to the adapter; they are only ever appended to.
     */
    private ArrayList<MessageListBean.DataBean.SystemMessageList> list;
    /**
     * Stays 1, so only the first page is requested.
     */
    private int pageIndex = 1;
    private RecyclerView rv_message_system;
    private MessageSystemListAdapter messageSystemListAdapter;
    /**
     * Shared by the list request and the unread clearing; 0 when the extra is missing.
     */
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initViews() {
        // The message type chosen on the list of types (3 for system messages).
        flag = getIntent().getIntExtra("flag", 0);
        rv_message_system = (RecyclerView) findViewById(R.id.rv_message_system);
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_title_differ.setText("系统消息");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        messageSystemListAdapter = new MessageSystemListAdapter(list, SystemMessageActivity.this);
        rv_message_system.setLayoutManager(new LinearLayoutManager(SystemMessageActivity.this));
        rv_message_system.setAdapter(messageSystemListAdapter);
        // Requested after the adapter is attached, so rows appended in searchListSuccess appear
        // once notifyDataSetChanged runs.
        MessageTypePresenter.getInstance().getMessageList(flag, pageIndex);
    }

    @Override
    protected MessageTypePresenter createPresenter() {
        return MessageTypePresenter.getInstance();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void searchSuccess(MessageTypeBean messageTypeBean) {

    }

    @Override
    public void searchListSuccess(MessageListBean messageListBean) {
        clearLoading();
        // System messages come in systemMessageList; a missing block leaves the rows as they are.
        if (messageListBean.getData() != null && messageListBean.getData().getSystemMessageList() != null) {
            // Appended, not replaced; a second reply would add its messages after the first.
            list.addAll(messageListBean.getData().getSystemMessageList());
            messageSystemListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchCommentSuccess(CommentLikeCollBean getBean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this type's unread count, as ZanMessageActivity does with its type "1".
        MessageTypePresenter.getInstance().getClearMessage(String.valueOf(flag));
    }

    @Override
    public void onError(String e) {
        // On error only loading ends; the list keeps any rows and the user sees no message.
        clearLoading();
        Log.e("TAG", "onError: " + e);
    }
}
