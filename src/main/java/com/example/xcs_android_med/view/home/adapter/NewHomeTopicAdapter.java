/*
 * Shows the home data's hot-topic entries as item_topic_new rows, each with a title, a participant
 * count and a background chosen by row index. setList3 supplies the list and rebinds every row.
 * The Context is captured from the parent in onCreateViewHolder and used for resources and
 * navigation. Tapping a row opens TopicDetailActivity with that topic's article id.
 */
package com.example.xcs_android_med.view.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.view.club.activity.TopicDetailActivity;

import java.util.List;

public class NewHomeTopicAdapter extends RecyclerView.Adapter<NewHomeTopicAdapter.ViewHolder> {

    /**
     * Stays null until setList3 runs, and getItemCount reads its size, so setList3 must come
     * before the RecyclerView queries the adapter.
     */
    private List<NewHomeDataBean.DataBean.HotTopicListBean> list;
    private Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Sets context as a side effect; binds rely on it, and that works because a holder is
        // always created before it is bound.
        view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.item_topic_new, parent, false);
        return new ViewHolder(view);


    }

    /**
     * Swaps in the new list by reference and rebinds every visible row.
     */
    public void setList3(List<NewHomeDataBean.DataBean.HotTopicListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewHomeDataBean.DataBean.HotTopicListBean hotTopicListBean = list.get(position);
        // Only the last row's margins are set here: 35 px on the left and right and 0 on the top
        // and bottom.
        if (position == list.size() - 1) {
            int margin = 35;
            ((RecyclerView.LayoutParams) holder.rl_topic.getLayoutParams()).setMargins(margin, 0, margin, 0);//4个参数按顺序分别是左上右下

        }
        holder.tv_today_news_title.setText(hotTopicListBean.getTitle());
        // For example, a participantsNum of 8 displays "8人参与".
        holder.tv_today_people.setText(hotTopicListBean.getParticipantsNum() + "人参与");
        // The handler captures hotTopicListBean, so the article id comes from this bind's entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("articleId", hotTopicListBean.getArticleId());
                context.startActivity(intent);
            }
        });
        // All five topic backgrounds are fetched on each bind, and the row position picks one of
        // them.
        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.topic_one);
        Drawable drawable2 = context.getResources().getDrawable(R.mipmap.topic_two);
        Drawable drawable3 = context.getResources().getDrawable(R.mipmap.topic_three);
        Drawable drawable4 = context.getResources().getDrawable(R.mipmap.topic_four);
        Drawable drawable5 = context.getResources().getDrawable(R.mipmap.topic_five);
        // Positions 0 to 3 each get their own background and title colour, and every position from
        // 4 up shares topic_five; position 6, for example, looks the same as position 4.
        if (position == 0) {
            holder.iv_back_topic.setBackground(drawable1);
            holder.tv_today_news_title.setTextColor(Color.parseColor("#FF191B47"));
        } else if (position == 1) {
            holder.iv_back_topic.setBackground(drawable2);
            holder.tv_today_news_title.setTextColor(Color.parseColor("#FF543215"));
        } else if (position == 2) {
            holder.iv_back_topic.setBackground(drawable3);
            holder.tv_today_news_title.setTextColor(Color.parseColor("#FF4E2623"));
        } else if (position == 3) {
            holder.iv_back_topic.setBackground(drawable4);
            holder.tv_today_news_title.setTextColor(Color.parseColor("#FF27465F"));
        } else {
            holder.iv_back_topic.setBackground(drawable5);
            holder.tv_today_news_title.setTextColor(Color.parseColor("#FF354927"));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row views; rl_topic's layout params are cast to RecyclerView.LayoutParams during
     * binding, which holds because it is the view used for the margins.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_today_news_title;
        private final TextView tv_today_people;
        private final ImageView iv_back_topic;
        private final RelativeLayout rl_topic;

        public ViewHolder(View view) {
            super(view);
            tv_today_news_title = (TextView) view.findViewById(R.id.tv_today_news_title);
            tv_today_people = (TextView) view.findViewById(R.id.tv_today_people);
            iv_back_topic = (ImageView) view.findViewById(R.id.iv_back_topic);
            rl_topic = (RelativeLayout) view.findViewById(R.id.rl_topic);
        }
    }


}
