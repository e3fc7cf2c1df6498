/*
 * Lists club topics, binding each one's title, content, a post and participant count line, an
 * optional first image and a type badge. Data arrives through setList, which replaces the list and
 * redraws all rows. Because holders are recycled, each bind sets or clears every view it touches:
 * image, badge and click target. Tapping a row starts TopicDetailActivity with the topic's
 * articleId. The context comes from the parent in onCreateViewHolder and is used for resources,
 * Glide and the intent.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubTopicBean;
import com.example.xcs_android_med.utils.oldutils.RoundImageView;
import com.example.xcs_android_med.view.club.activity.TopicDetailActivity;

import java.util.List;

public class NewClubAllTopicAdapter extends RecyclerView.Adapter<NewClubAllTopicAdapter.ViewHolder> {
    private Context context;
    private List<NewClubTopicBean.DataBean.ClubTopicListBean> mList;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_topic_new_all, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Must be called before the first layout pass, because getItemCount reads mList directly.
     */
    public void setList(List<NewClubTopicBean.DataBean.ClubTopicListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Badge drawables for article types 1 and 2, looked up from resources on every bind.
        Drawable topNews = context.getResources().getDrawable(R.mipmap.top_new);
        Drawable jingxuan = context.getResources().getDrawable(R.mipmap.jingxuan);

        NewClubTopicBean.DataBean.ClubTopicListBean hotTopicListBean = mList.get(position);
        holder.mTvTopicAllTitle.setText(hotTopicListBean.getTitle());
        // Joins parentCommentNum and participantsNum with fixed escaped text after each, e.g. 12
        // and 5 give "12" + text + "5" + text.
        holder.mTvNumTopicPeople.setText(hotTopicListBean.getParentCommentNum() + "\u7bc7\u5e16\u5b50 \u00b7 " + hotTopicListBean.getParticipantsNum() + "\u4eba\u8ba8\u8bba");
        holder.tv_content_topic.setText(hotTopicListBean.getContent());

        // Corner radius is 6 pixels for the topic thumbnail.
        RequestOptions options = new RequestOptions()
                .circleCrop()
                .transform(new RoundedCorners(6));

        // An image loads only when there is at least one; only the first is shown. Otherwise the
        // image view is cleared so a recycled holder drops the previous topic's picture.
        if (hotTopicListBean.getShowImages() != null && hotTopicListBean.getShowImages().size() != 0) {
            Glide
                    .with(context)
                    .load(hotTopicListBean.getShowImages().get(0))
                    .apply(options)
                    .placeholder(R.drawable.rc_picture_icon_data_error)
                    .into(holder.mIvTopAllImg);
        } else {
            Glide.with(context).clear(holder.mIvTopAllImg);
            holder.mIvTopAllImg.setImageDrawable(null);
        }

        // Type 1 gets the top_new badge, type 2 the jingxuan badge, and any other value clears the
        // background so a recycled row loses an old badge; e.g. type 3 shows no badge.
        if (hotTopicListBean.getArticleType() == 1) {
            holder.mIvTopTopicAll.setBackground(topNews);
        } else if (hotTopicListBean.getArticleType() == 2) {
            holder.mIvTopTopicAll.setBackground(jingxuan);
        } else {
            holder.mIvTopTopicAll.setBackground(null);
        }

        // Open the topic detail on item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's bean, so a click always opens the topic that
                // was bound, even after the list is replaced and before the row is rebound.
                Intent intent = new Intent(context, TopicDetailActivity.class);
                intent.putExtra("articleId", hotTopicListBean.getArticleId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView mIvTopAllImg;

        private ImageView mIvTopTopicAll;

        private TextView mTvTopicAllTitle;

        private TextView mTvNumTopicPeople;

        private TextView tv_content_topic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvTopAllImg = itemView.findViewById(R.id.iv_top_all_img);
            mIvTopTopicAll = itemView.findViewById(R.id.iv_top_topic_all);
            mTvTopicAllTitle = itemView.findViewById(R.id.tv_topic_all_title);
            mTvNumTopicPeople = itemView.findViewById(R.id.tv_num_topic_people);
            tv_content_topic = itemView.findViewById(R.id.tv_content_topic);
        }
    }

}
