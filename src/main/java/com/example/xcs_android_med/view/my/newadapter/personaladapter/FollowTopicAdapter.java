/*
 * Lists followed topics, each row showing the topic title and a count line; tapping the row opens
 * the topic, and taps on its follow button are reported to the caller. The count line joins
 * getParentCommentNum() and getDiscussNum() with fixed labels. A row tap starts
 * TopicDetailActivity with getTargetId() under the "articleId" extra. The follow button changes no
 * state here and only forwards the bound position to onAttendClickListener, so for the row to
 * change the caller has to update the list and notify the adapter.
 */
package com.example.xcs_android_med.view.my.newadapter.personaladapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.activity.TopicDetailActivity;
import com.example.xcs_android_med.view.my.mvp.b.MyFollowBean;

import java.util.ArrayList;

public class FollowTopicAdapter extends RecyclerView.Adapter<FollowTopicAdapter.ViewHolder> {

    private ArrayList<MyFollowBean.DataBean.FollowListBean> list;
    private Context context;
    private Drawable drawableYes;
    private Drawable drawableNo;
    /**
     * While this is null, taps on the follow button are ignored.
     */
    public onAttendClickListener onAttendClickListener;
    public FollowTopicAdapter(ArrayList<MyFollowBean.DataBean.FollowListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnAttendClickListener(FollowTopicAdapter.onAttendClickListener onAttendClickListener) {
        this.onAttendClickListener = onAttendClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_follow_topic, parent, false);
        return new ViewHolder(view);
    }

    //绑定Item点击事件，设置数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final MyFollowBean.DataBean.FollowListBean followListBean = list.get(position);
        holder.tv_title.setText(followListBean.getTitle());
        // Example: 12 posts and 5 participants give "12篇帖子  5人讨论", with two spaces between the two
        // parts.
        holder.tv_topic_num.setText(followListBean.getParentCommentNum() + "篇帖子  " + followListBean.getDiscussNum() + "人讨论");
        drawableYes = context.getResources().getDrawable(R.drawable.shape_slected_next_ti);
        drawableNo = context.getResources().getDrawable(R.drawable.shape_attend);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                // The target id is what TopicDetailActivity receives under the "articleId" key.
                intent.putExtra("articleId", followListBean.getTargetId());
                context.startActivity(intent);
            }
        });
        holder.mTvAttendState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAttendClickListener != null) {
                    // Only the position captured at bind time is passed; the row's label and bean
                    // are left as they are.
                    onAttendClickListener.onAttendClick(position);
                }
            }
        });
    }

    //获取Item总数，可直接传入数据集合的size
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_topic_num;
        private TextView mTvAttendState;

        public ViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_topic_num = (TextView) view.findViewById(R.id.tv_topic_num);
            mTvAttendState = (TextView) view.findViewById(R.id.tv_attend_state);

        }
    }

    /**
     * Implemented by the owner of the list; wherePos indexes the list given to the constructor.
     */
    public interface onAttendClickListener {
        void onAttendClick(int wherePos);
    }
}
