/*
 * Shows a list of received-like messages in a RecyclerView. initViews reads the "flag" extra, asks
 * the shared MessageTypePresenter singleton for page 1 of that message list, and wires an adapter
 * over a list that searchListSuccess later fills. The presenter answers through the
 * MessageTypeContract.MessageTypeView callbacks, and only searchListSuccess and onError act on
 * them here. On destroy the activity asks the same presenter to clear messages of the fixed type.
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
import com.example.xcs_android_med.view.my.newadapter.personaladapter.MessageZanListAdapter;

import java.util.ArrayList;

public class ZanMessageActivity extends BaseMvpActivity<NewMyMessagesActivity, MessageTypePresenter>
        implements MessageTypeContract.MessageTypeView {
    /**
     * Backing list shared with MessageZanListAdapter; each successful response is appended, so it
     * grows and is not cleared here.
     */
    private ArrayList<MessageListBean.DataBean.MessageRecordListBean> list;
    /**
     * Page number sent to the presenter; the shown code only ever requests page 1.
     */
    private int pageIndex=1;
    private RecyclerView rv_message_system;
    private MessageZanListAdapter messageSystemListAdapter;
    private int flag;
    /**
     * Type value passed to getClearMessage when the screen is destroyed.
     */
    private String type="1";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zan_message;
    }

    @Override
    protected void initViews() {
        // Message list kind forwarded to the presenter; it is 0 when the launching intent carries
        // no "flag" extra.
        flag = getIntent().getIntExtra("flag", 0);
        rv_message_system = (RecyclerView) findViewById(R.id.rv_message_system);
        RelativeLayout rl_back=findViewById(R.id.rl_back);
        TextView tv_title_differ=findViewById(R.id.tv_title_differ);
        tv_title_differ.setText("收到的赞");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Uses the singleton directly, the same instance createPresenter returns; the response is
        // delivered to searchListSuccess, which appends into the list created below.
        MessageTypePresenter.getInstance().getMessageList(flag,pageIndex);
        list = new ArrayList<>();
        messageSystemListAdapter = new MessageZanListAdapter(list, ZanMessageActivity.this);
        rv_message_system.setLayoutManager(new LinearLayoutManager(ZanMessageActivity.this));
        rv_message_system.setAdapter(messageSystemListAdapter);
        // Nothing to show yet; the list stays empty until searchListSuccess adds records.
        messageSystemListAdapter.notifyDataSetChanged();
    }

    @Override
    protected MessageTypePresenter createPresenter() {
        // Returns the shared singleton rather than a new presenter, so initViews and onDestroy
        // talk to the same instance.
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
        // Loading is cleared even when the response carries no records.
        clearLoading();
        // Null data or a null record list leaves the list as it was; otherwise the new records go
        // after any already shown.
        if(messageListBean.getData()!=null&&messageListBean.getData().getMessageRecordList()!=null){
            list.addAll(messageListBean.getData().getMessageRecordList());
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
        // Runs after the base teardown and passes type "1" to the presenter's clear call.
        MessageTypePresenter.getInstance().getClearMessage(type);
    }

    @Override
    public void onError(String e) {
        // Errors are only logged, and the list keeps what it had.
        Log.e("TAG", "onError: "+e);
    }
}
