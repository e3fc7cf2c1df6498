/*
 * Lists like-notification records in a RecyclerView, one row per entry of the caller's list. Each
 * row shows a circular avatar, the nickname, the time and the show type joined to the content,
 * plus a status indicator that is visible while status is 0. Tapping a row opens the article,
 * question or topic detail screen chosen by article type, with the article id as the "articleId"
 * extra. It then sets the record's status to 1 and redraws all rows so the indicator disappears.
 * It uses the same record type as the interaction list, but it has no reply callback or verb
 * label, and the row tap itself changes the status.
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
 * 收到的赞列表
 */
public class MessageZanListAdapter extends RecyclerView.Adapter<MessageZanListAdapter.ViewHolder> {

    /**
     * Held by reference; status changes made on tap modify the caller's records.
     */
    private ArrayList<MessageListBean.DataBean.MessageRecordListBean> list;
    private Context context;


    public MessageZanListAdapter(ArrayList<MessageListBean.DataBean.MessageRecordListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_zan_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MessageListBean.DataBean.MessageRecordListBean messageRecordListBean = list.get(position);
        // Created on every bind; circleCrop makes Glide crop the avatar into a circle.
        RequestOptions circleCrop = new RequestOptions().circleCrop();
        Glide.with(context)
                .load(messageRecordListBean.getHeadImage())
                .apply(circleCrop)
                .into(holder.mIvHead);
        // The two strings are joined with no separator, and a null from either becomes "null"
        // through concatenation.
        holder.mTvComment.setText(messageRecordListBean.getShowType()+messageRecordListBean.getContent());
        holder.mTvName.setText(messageRecordListBean.getNickname());
        holder.mTvTime.setText(messageRecordListBean.getShowTime());
        // Both branches are needed because holders are recycled. INVISIBLE keeps the indicator's
        // space, so the rows do not shift.
        if(messageRecordListBean.getStatus()==0){
            holder.iv_status.setVisibility(View.VISIBLE);
        }else{
            holder.iv_status.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the article screen, type 2 the question screen, and any other
                // value, including 0 or 3, the topic screen.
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
                // Set after starting the detail screen. notifyDataSetChanged rebinds every row,
                // and with status 1 the next bind hides iv_status.
                messageRecordListBean.setStatus(1);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the five views that binding fills.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvComment;
        private ImageView iv_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvHead = itemView.findViewById(R.id.iv_head);
            mTvName = itemView.findViewById(R.id.tv_name);
            iv_status = itemView.findViewById(R.id.iv_status);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvComment = itemView.findViewById(R.id.tv_comment);
        }
    }
}
