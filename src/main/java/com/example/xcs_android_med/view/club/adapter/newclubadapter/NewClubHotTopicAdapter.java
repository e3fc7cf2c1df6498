/*
 * Shows top-level comments under a topic, each with avatar, name, content, time, comment count,
 * like count and a horizontal strip of attached images. setList installs the list and removeData
 * drops one entry; both redraw every row. A tap on the like count flips the row's liked state
 * locally, updating the shown count, the icon and the bean's hasLike, before the like listener is
 * told the position. Taps on the comment count go straight to the comments listener, and either
 * tap does nothing while its listener is unset.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;

import java.util.List;

public class NewClubHotTopicAdapter extends RecyclerView.Adapter<NewClubHotTopicAdapter.ViewHolder> {
    private List<TopicDetailBean.DataBean.ParentCommentListBean> list;
    private Context context;

    /**
     * Reloaded on every bind and read by the like click handler, so any bind before a tap has set
     * them.
     */
    private Drawable drawableYesZan;
    private Drawable drawableNoZan;
    private Drawable drawableYesColl;
    private Drawable drawableNoColl;

    //点赞的
    private onLikeClickListener onLikeClickListener;

    public void setOnLikeClickListener(NewClubHotTopicAdapter.onLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface onLikeClickListener {
        void onLikeClick(int pos);
    }
//--------------------------------------------------------------------------------------------------

    //回复的
    private onCommentsClickListener onCommentsClickListener;

    public void setOnCommentsClickListener(NewClubHotTopicAdapter.onCommentsClickListener onCommentsClickListener) {
        this.onCommentsClickListener = onCommentsClickListener;
    }

    public interface onCommentsClickListener {
        void onCommentsClick(int pos);
    }

    public void removeData(TopicDetailBean.DataBean.ParentCommentListBean data) {
        // List.remove matches by equals and removes only the first match. A bean that is not in
        // the list leaves it unchanged but still triggers a full refresh.
        list.remove(data);
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.item_topic_hot_new, parent, false);
        return new ViewHolder(view);
    }

    //赋值mlist
    public void setList(List<TopicDetailBean.DataBean.ParentCommentListBean> data) {
        // Kept by reference; getItemCount and removeData work on this same list.
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopicDetailBean.DataBean.ParentCommentListBean articListBean = list.get(position);

        holder.mTvNameTopic.setText(articListBean.getNickname());

        holder.mTvContentNewDown.setText(articListBean.getContent());

        // Counts become text by adding an empty string; the like handler later parses this text
        // back into an int.
        holder.mTvCommentTopic.setText(articListBean.getCommentNum() + "");
        holder.mTvDianzanTopic.setText(articListBean.getClickNum() + "");

        holder.tv_time_answer.setText(articListBean.getShowTime() + "");

        RequestOptions options = new RequestOptions();
        options.circleCrop();
        Glide.with(context)
                .load(articListBean.getHeadImage())
                .apply(options)
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.mIvHeadTopic);

        drawableNoZan = context.getResources().getDrawable(R.mipmap.new_zan_no);
        drawableYesZan = context.getResources().getDrawable(R.mipmap.new_zan_yes);
        // An icon is picked only when hasLike is non-null: 0 means not liked, and any other value
        // means liked.
        if (articListBean.getHasLike() != null) {
            if (articListBean.getHasLike().intValue() == 0) {
                holder.mTvDianzanTopic.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
            } else {
                holder.mTvDianzanTopic.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
            }
        }

        // With no images, the image adapter is cleared so a recycled row shows no stale pictures.
        if (articListBean.getCommentImgs() != null) {
            // A new image adapter and horizontal layout manager are created on each bind and given
            // this row's image list.
            NewClubShowImagesAdapter adapter2 = new NewClubShowImagesAdapter(0);
            holder.mRvPictureTopic.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            adapter2.setList3(articListBean.getCommentImgs());
            holder.mRvPictureTopic.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
        } else {
            holder.mRvPictureTopic.setAdapter(null);
        }


        holder.mTvDianzanTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLikeClickListener != null) {


//                    只改变数量
                    int likeCount = Integer.parseInt(holder.mTvDianzanTopic.getText() + "");
                    // A null hasLike is treated as not liked, matching the bind step above.
                    if (articListBean.getHasLike() == null || articListBean.getHasLike().intValue() == 0) {
                        // For example, a shown count of 5 becomes 6 on a like and 4 on an unlike.
                        // Writing hasLike into the bean makes a later rebind draw the matching
                        // icon.
                        holder.mTvDianzanTopic.setText(likeCount + 1 + "");
                        articListBean.setHasLike(1);
                        holder.mTvDianzanTopic.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
                    } else {
                        holder.mTvDianzanTopic.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
                        holder.mTvDianzanTopic.setText(likeCount - 1 + "");
                        articListBean.setHasLike(0);
                    }

                    // Called only after the local toggle, with the position the row had at bind
                    // time.
                    onLikeClickListener.onLikeClick(position);
                }
            }
        });
        holder.mTvCommentTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommentsClickListener != null) {
                    // No local change is made here; the listener receives the bound position.
                    onCommentsClickListener.onCommentsClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    //数据将控件与声明变量捆绑起来
    //第一步
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHeadTopic;
        private ImageView mIvTopTopic;
        private TextView mTvNameTopic;
        /**
         * The image strip whose adapter is replaced or cleared on every bind.
         */
        private RecyclerView mRvPictureTopic;
        private TextView mTvContentNewDown;
        private TextView tv_time_answer;

        private TextView mTvCommentTopic;
        private TextView mTvDianzanTopic;


        //第二步
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //第三步。int类型都是布局上id。
            mIvHeadTopic = itemView.findViewById(R.id.iv_head_topic);
            mIvTopTopic = itemView.findViewById(R.id.iv_top_topic);
            mTvNameTopic = itemView.findViewById(R.id.tv_name_topic);
            mRvPictureTopic = itemView.findViewById(R.id.rv_picture_topic);

            mTvContentNewDown = itemView.findViewById(R.id.tv_content_new_down);

            mTvCommentTopic = itemView.findViewById(R.id.tv_comment_topic);
            mTvDianzanTopic = itemView.findViewById(R.id.tv_dianzan_topic);
            tv_time_answer = itemView.findViewById(R.id.tv_time_answer);

        }
    }
}
