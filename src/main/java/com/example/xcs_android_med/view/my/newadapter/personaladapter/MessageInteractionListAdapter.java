/*
 * Displays interaction message records in a RecyclerView. Each row shows the sender's circular
 * avatar, nickname and time, a verb chosen from the article type, and a status indicator that is
 * visible while the record's status is 0. Tapping a row opens a detail screen chosen by article
 * type and passes the article id as the "articleId" extra. Tapping the reply text first hands the
 * row position to the registered onReplyClickListener, then sets the record's status to 1 and
 * redraws the list. The adapter keeps the caller's list by reference, so that status change lands
 * on the caller's own objects.
 */
package com.example.xcs_android_med.view.my.newadapter.personaladapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.activity.QuestionDetailActivity;
import com.example.xcs_android_med.view.club.activity.TopicDetailActivity;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;

import java.util.ArrayList;

/**
 * 互动消息列表
 */
public class MessageInteractionListAdapter extends RecyclerView.Adapter<MessageInteractionListAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; getItemCount reads its size on every call, so the caller must
     * notify the adapter after changing it.
     */
    private ArrayList<MessageListBean.DataBean.MessageRecordListBean> list;
    private Context context;

    /**
     * The reply action depends on this listener: with none set, taps on the reply text neither
     * call back nor change the record's status.
     */
    public void setOnReplyClickListener(MessageInteractionListAdapter.onReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    private MessageInteractionListAdapter.onReplyClickListener onReplyClickListener;
    public MessageInteractionListAdapter(ArrayList<MessageListBean.DataBean.MessageRecordListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView itself
        // decides when to attach the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_interaction_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageListBean.DataBean.MessageRecordListBean messageRecordListBean = list.get(position);
        // Built on every bind; circleCrop makes Glide crop the avatar to a circle before it goes
        // into mIvHead.
        RequestOptions circleCrop = new RequestOptions().circleCrop();
        Glide.with(context)
                .load(messageRecordListBean.getHeadImage())
                .apply(circleCrop)
                .into(holder.mIvHead);
        // The show type and the content are joined with no separator, and a null from either
        // getter becomes the text "null" through Java string concatenation.
        holder.mTvComment.setText(messageRecordListBean.getShowType()+messageRecordListBean.getContent());
        holder.mTvName.setText(messageRecordListBean.getNickname());
        holder.mTvTime.setText(messageRecordListBean.getShowTime());
        // Both branches are needed because holders are recycled. INVISIBLE hides the indicator but
        // keeps its space, so the row layout does not shift between read and unread rows.
        if(messageRecordListBean.getStatus()==0){
            holder.iv_status.setVisibility(View.VISIBLE);
        }else{
            holder.iv_status.setVisibility(View.INVISIBLE);
        }
        // Verb by article type: 1 or 3 gives "评论了", 2 gives "回答了", and any other value, including
        // 0, gives "回复了". Navigation on tap uses its own split, in which type 3 falls into the
        // topic branch.
        if(messageRecordListBean.getArticleType()==1||messageRecordListBean.getArticleType()==3){
            holder.tv_type.setText("评论了");
        }else if(messageRecordListBean.getArticleType()==2){
            holder.tv_type.setText("回答了");
        }else{
            holder.tv_type.setText("回复了");
        }
        // Routing on tap: type 1 opens NewClubArticleDetailActivity, type 2 opens
        // QuestionDetailActivity, and every other type opens TopicDetailActivity. A row tap does
        // not touch status.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击跳转
                if(messageRecordListBean.getArticleType()==1){
                    Intent intent = new Intent(context, NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId",messageRecordListBean.getArticleId());
                    context.startActivity(intent);
                }else if(messageRecordListBean.getArticleType()==2) {
                    //回答
                    Intent intent = new Intent(context, QuestionDetailActivity.class);
                    intent.putExtra("articleId",messageRecordListBean.getArticleId());
                    context.startActivity(intent);
                }else{
                    //回复
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    intent.putExtra("articleId",messageRecordListBean.getArticleId());
                    context.startActivity(intent);
                }
            }
        });
        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the status change. Setting status to 1 makes the next
                // bind hide iv_status, and notifyDataSetChanged rebinds every visible row to show
                // it.
                if(onReplyClickListener!=null){
                    onReplyClickListener.onReplyClick(position);
                    messageRecordListBean.setStatus(1);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each child view once per inflated row, so onBindViewHolder only sets values on
     * cached references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvComment;
        private TextView tv_reply;
        private TextView tv_type;
        private ImageView iv_status;
        private ImageView iv_zan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            iv_zan = itemView.findViewById(R.id.iv_zan);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvComment = itemView.findViewById(R.id.tv_comment);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            tv_type = itemView.findViewById(R.id.tv_type);
            iv_status = itemView.findViewById(R.id.iv_status);
        }
    }

    /**
     * Receives the adapter position that was bound to the tapped row.
     */
    public interface onReplyClickListener {
        void onReplyClick(int position);
    }
}
