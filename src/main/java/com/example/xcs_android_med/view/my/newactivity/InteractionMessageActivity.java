/*
 * Shows the interaction messages for the type passed as the flag extra and lets the user reply to
 * one. initViews builds the adapter on a list the activity owns, then asks the presenter for page
 * 1; searchListSuccess appends the message records and refreshes. A reply chosen in the adapter
 * opens a text dialog whose send button calls the presenter's comment request, answered by
 * searchCommentSuccess with a toast. The same flag goes to getClearMessage on destroy.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageTypeBean;
import com.example.xcs_android_med.view.my.mvp.c.MessageTypeContract;
import com.example.xcs_android_med.view.my.mvp.p.MessageTypePresenter;
import com.example.xcs_android_med.view.my.newadapter.personaladapter.MessageInteractionListAdapter;

import java.util.ArrayList;

/**
 * Screen listing comments, answers and replies; the first page is requested in initViews, a reply
 * is sent as a comment on the message's article, and the unread count of this type is cleared from
 * onDestroy.
 */
public class InteractionMessageActivity extends BaseMvpActivity<InteractionMessageActivity, MessageTypePresenter>
        implements MessageTypeContract.MessageTypeView {
    /**
     * Rows owned by the activity and given to the adapter; they are only appended to, never
     * cleared.
     */
    private ArrayList<MessageListBean.DataBean.MessageRecordListBean> list;
    /**
     * Only page 1 is requested; nothing in this class changes the value.
     */
    private int pageIndex = 1;
    private RecyclerView rv_message_system;
    private MessageInteractionListAdapter messageInteractionListAdapter;
    /**
     * Message type from the intent, 0 when the extra is absent; used for both the list request and
     * the unread clearing.
     */
    private int flag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interaction_message;
    }

    @Override
    protected void initViews() {
        flag = getIntent().getIntExtra("flag", 0);
        rv_message_system = (RecyclerView) findViewById(R.id.rv_message_system);
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_title_differ.setText("互动消息");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        messageInteractionListAdapter = new MessageInteractionListAdapter(list, InteractionMessageActivity.this);
        rv_message_system.setLayoutManager(new LinearLayoutManager(InteractionMessageActivity.this));
        rv_message_system.setAdapter(messageInteractionListAdapter);
        MessageTypePresenter.getInstance().getMessageList(flag, pageIndex);
    }

    @Override
    protected MessageTypePresenter createPresenter() {
        return MessageTypePresenter.getInstance();
    }

    @Override
    protected void initListener() {
        messageInteractionListAdapter.setOnReplyClickListener(new MessageInteractionListAdapter.onReplyClickListener() {
            @Override
            public void onReplyClick(int position) {
                // Positions outside 0 to size-1 are ignored rather than throwing
                // IndexOutOfBoundsException.
                if (position >= 0 && position < list.size()) {
                    showReplyDialog(list.get(position));
                }
            }
        });
    }

    /**
     * Asks for the reply text and sends it as a comment (flag 1) on the message's article.
     */
    private void showReplyDialog(final MessageListBean.DataBean.MessageRecordListBean bean) {
        final EditText editText = new EditText(this);
        // A null nickname gives the bare hint "回复" rather than "回复null".
        editText.setHint("回复" + (bean.getNickname() == null ? "" : bean.getNickname()));
        new AlertDialog.Builder(this)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", (dialog, which) -> {
                    String content = editText.getText().toString();
                    // Only the emptiness check trims; the text sent keeps its surrounding spaces,
                    // and whitespace-only input is rejected.
                    if (TextUtils.isEmpty(content.trim())) {
                        ToastUtil.showShort(InteractionMessageActivity.this, "输入内容不能为空");
                        // Returning here still closes the dialog, since AlertDialog buttons
                        // dismiss it after their listener runs, so the typed text is lost.
                        return;
                    }
                    MessageTypePresenter.getInstance().getClubCommentLikeCollData(1, bean.getArticleId(), null, content, null);
                })
                .show();
    }

    @Override
    public void searchSuccess(MessageTypeBean messageTypeBean) {

    }

    @Override
    public void searchListSuccess(MessageListBean messageListBean) {
        // Loading is cleared before the body is checked, so it ends even when the reply has no
        // records.
        clearLoading();
        if (messageListBean.getData() != null && messageListBean.getData().getMessageRecordList() != null) {
            // Records are appended, so any further reply adds its rows below the ones already
            // shown.
            list.addAll(messageListBean.getData().getMessageRecordList());
            messageInteractionListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchCommentSuccess(CommentLikeCollBean getBean) {
        // Only a toast; the list is not reloaded, so the reply does not appear among the rows.
        ToastUtil.showShort(this, "回复成功");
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
        // An error only ends loading and logs; the list keeps whatever rows it had and the user
        // sees no message.
        clearLoading();
        Log.e("TAG", "onError: " + e);
    }
}
