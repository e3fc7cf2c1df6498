/*
 * Lists hot topics from one of two sources: NewClubMiddleBean topics set through setList3, or
 * NewClubTopicBean topics set through setList. Whenever list is non-null it wins in both
 * getItemCount and onBindViewHolder, and mList is used only while list is null. Each row shows the
 * topic title and its participant count. The row background is chosen by position: the first four
 * positions get distinct images and every later one shares a fifth. A click opens
 * TopicDetailActivity with an "articleId" extra.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubMiddleBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubTopicBean;
import com.example.xcs_android_med.view.club.activity.TopicDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class NewClubTopicAdapter extends RecyclerView.Adapter<NewClubTopicAdapter.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and then used for resources and starting
     * activities.
     */
    private Context context;
    private List<NewClubMiddleBean.DataBean.HotTopicListBean> list;
    private ArrayList<NewClubTopicBean.DataBean.HotTopicListBean> mList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_topic_new, parent, false);
        NewClubTopicAdapter.ViewHolder viewHolder = new NewClubTopicAdapter.ViewHolder(view);
        return viewHolder;
    }

    /**
     * Once this list is set, it takes precedence over anything given to setList.
     */
    public void setList3(List<NewClubMiddleBean.DataBean.HotTopicListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only shown while the setList3 list is null.
     */
    public void setList(ArrayList<NewClubTopicBean.DataBean.HotTopicListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull NewClubTopicAdapter.ViewHolder holder, final int position) {

        if (list != null) {

            //最后一项两侧留出边距
            if (position == list.size() - 1) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.rl_topic.getLayoutParams();
                // setMargins takes raw pixels, so this is 35 px on the left and right, not
                // density-scaled.
                lp.setMargins(35, 0, 35, 0);
            }
            final NewClubMiddleBean.DataBean.HotTopicListBean hotTopicListBean = list.get(position);
            holder.tv_today_news_title.setText(hotTopicListBean.getTitle());
            // The count is joined directly with the suffix 人参与, so 12 is shown as "12人参与".
            holder.tv_today_people.setText(hotTopicListBean.getParticipantsNum() + "人参与");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    // For this source, the "articleId" extra actually carries the topic id.
                    intent.putExtra("articleId", hotTopicListBean.getTopicId());
                    context.startActivity(intent);
                }
            });
        } else {

            //最后一项两侧留出边距
            if (position == mList.size() - 1) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.rl_topic.getLayoutParams();
                lp.setMargins(35, 0, 35, 0);
            }

            final NewClubTopicBean.DataBean.HotTopicListBean hotTopicListBean = mList.get(position);
            holder.tv_today_news_title.setText(hotTopicListBean.getTitle());
            holder.tv_today_people.setText(hotTopicListBean.getParticipantsNum() + "人参与");

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context, TopicDetailActivity.class);
                    // Unlike the first branch, this looks the bean up again at click time using
                    // the captured position, so it reads whatever mList holds when the row is
                    // clicked.
                    intent.putExtra("articleId", mList.get(position).getArticleId());
                    context.startActivity(intent);
                }
            });

        }

        Drawable topic_one = context.getResources().getDrawable(R.mipmap.topic_one);
        Drawable topic_two = context.getResources().getDrawable(R.mipmap.topic_two);
        Drawable topic_three = context.getResources().getDrawable(R.mipmap.topic_three);
        Drawable topic_four = context.getResources().getDrawable(R.mipmap.topic_four);
        Drawable topic_five = context.getResources().getDrawable(R.mipmap.topic_five);

        // Positions 0 to 3 get topic_one to topic_four; position 4 and beyond get topic_five. For
        // example, position 6 uses topic_five.
        if (position == 0) {
            holder.iv_back_topic.setBackground(topic_one);
        } else if (position == 1) {
            holder.iv_back_topic.setBackground(topic_two);
        } else if (position == 2) {
            holder.iv_back_topic.setBackground(topic_three);
        } else if (position == 3) {
            holder.iv_back_topic.setBackground(topic_four);
        } else {
            holder.iv_back_topic.setBackground(topic_five);
        }
    }

    @Override
    public int getItemCount() {
        // Follows the same precedence as binding. One of the two setters must have been called, or
        // mList.size() is called on null.
        if (list != null) {
            return list.size();
        }
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_today_news_title;
        private final TextView tv_today_people;
        private final ImageView iv_back_topic;
        /**
         * Its layout params are cast to RecyclerView.LayoutParams during binding, so this view
         * must be the item's root view added to the RecyclerView.
         */
        private final RelativeLayout rl_topic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_today_news_title = itemView.findViewById(R.id.tv_today_news_title);
            tv_today_people = itemView.findViewById(R.id.tv_today_people);
            iv_back_topic = itemView.findViewById(R.id.iv_back_topic);
            rl_topic = itemView.findViewById(R.id.rl_topic);
        }
    }
}
