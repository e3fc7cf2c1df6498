/*
 * Lists the user's message categories and offers both a clear action and a way into the push
 * settings screen. Each onResume asks the shared MessageTypePresenter for the categories, and
 * searchSuccess copies the answer into the list that MessageTypeAdapter displays. The clear button
 * sends a clear request, empties the list at once and asks for the categories again. Of the
 * MessageTypeView callbacks, only searchSuccess does any work here.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Intent;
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
import com.example.xcs_android_med.view.my.newadapter.personaladapter.MessageTypeAdapter;

import java.util.ArrayList;

public class NewMyMessagesActivity extends BaseMvpActivity<NewMyMessagesActivity, MessageTypePresenter> implements MessageTypeContract.MessageTypeView {
    private RecyclerView rv_message_type;
    private TextView tv_open_notification;
    private RelativeLayout rl_back;
    private TextView topTitle;
    private RelativeLayout rl_clear_message;
    private MessageTypeAdapter messageTypeAdapter;
    /**
     * This is the list instance handed to the adapter. It is changed in place with clear and
     * addAll and is assigned only once, so the adapter always shows its current contents.
     */
    private ArrayList<MessageTypeBean.DataBean> list;
    /**
     * Stays empty in this class and is the argument of every clear request the screen sends.
     */
    private String type = "";

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, including coming back from the push settings screen,
        // so the categories are refreshed each time.
        MessageTypePresenter.getInstance().getClubData();

    }

    @Override
    protected void initViews() {
        rv_message_type = findViewById(R.id.rv_message_type);
        tv_open_notification = findViewById(R.id.tv_open_notification);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_clear_message = (RelativeLayout) findViewById(R.id.rl_clear_message);


        topTitle = (TextView) findViewById(R.id.tv_title_differ);
        topTitle.setText("消息");


        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //去开启消息推送
        tv_open_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去开启消息推送
                startActivity(new Intent(NewMyMessagesActivity.this, OpenNotificationActivity.class));
            }
        });

        //清空消息
        rl_clear_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload below is sent straight after the clear request, not from a result
                // callback.
                MessageTypePresenter.getInstance().getClearMessage(type);
                // The list is emptied locally and the adapter is notified. The reload result then
                // refills it.
                list.clear();
                messageTypeAdapter.notifyDataSetChanged();
                MessageTypePresenter.getInstance().getClubData();
            }
        });

        // Created after the click listeners are attached; those listeners only touch list and the
        // adapter when clicked, and by then both exist.
        list = new ArrayList<>();
        messageTypeAdapter = new MessageTypeAdapter(list, this);
        rv_message_type.setLayoutManager(new LinearLayoutManager(this));
        rv_message_type.setAdapter(messageTypeAdapter);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_my_messages;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected MessageTypePresenter createPresenter() {
        return MessageTypePresenter.getInstance();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void searchSuccess(MessageTypeBean messageTypeBean) {
        // Loading is cleared before the null check, so it also ends when getData() is null; in
        // that case the previous rows stay on screen.
        clearLoading();
        //有值 填充适配器
        if (messageTypeBean.getData() != null) {
            list.clear();
            list.addAll(messageTypeBean.getData());
            messageTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchCommentSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchListSuccess(MessageListBean messageListBean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
