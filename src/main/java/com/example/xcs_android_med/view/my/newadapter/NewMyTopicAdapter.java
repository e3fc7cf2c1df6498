/*
 * Turns each article bean of the given list into one row: onCreateViewHolder inflates
 * item_new_my_topic, the ViewHolder finds its six views once, and onBindViewHolder fills them and
 * attaches two click handlers for that position. The list is stored as passed, so later changes
 * the caller makes to it are what later binds and getItemCount see. A tap on the count toggles the
 * bean's hasLike flag, the shown count and the icon before onLikeClickListener hears the position,
 * so the listener finds the bean already switched. A tap on the dot only reports the position to
 * onShareClickListener.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;

import java.util.ArrayList;

/**
 * Lists the user's topic posts; each row shows the author, the time, the post text, a like toggle
 * that updates locally before telling the listener, and a dot icon that reports the position to
 * the share listener.
 */
public class NewMyTopicAdapter extends RecyclerView.Adapter<NewMyTopicAdapter.ViewHolder> {
    /**
     * Used for inflating rows, for Glide's lifecycle and for loading the two like icons.
     */
    private Activity context;
    private ArrayList<NewPersonalBean.DataBean.ArticleListBean> list;

    /**
     * While this is null a tap on the count does nothing at all, not even the local toggle, since
     * the whole click body sits inside the null check.
     */
    private onLikeClickListener onLikeClickListener;

    public void setOnLikeClickListener(NewMyTopicAdapter.onLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    /**
     * While null, taps on the dot icon are ignored.
     */
    private onShareClickListener onShareClickListener;

    public void setOnShareClickListener(NewMyTopicAdapter.onShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Both icons are reloaded on each bind and shared by every row's click handler, which sets
     * whichever state it switches to.
     */
    private Drawable drawableNoZan;
    private Drawable drawableYesZan;

    public NewMyTopicAdapter(ArrayList<NewPersonalBean.DataBean.ArticleListBean> list, Activity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_my_topic, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewPersonalBean.DataBean.ArticleListBean articleListBean = list.get(position);
        // circleCrop rounds the head image, and the placeholder shows until the image loads.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(context)
                .load(articleListBean.getHeadImage())
                .apply(options)
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.mIvHead);
        //姓名
        holder.mTvName.setText(articleListBean.getNickname());
        //时间
        holder.mTvTime.setText(articleListBean.getShowTime());
        // A topic post is a comment under the topic, so its text is the comment content; the
        // plain content is the fallback.
        String content = articleListBean.getCommentContent();
        if (content == null) {
            content = articleListBean.getContent();
        }
        holder.mTvContent.setText(content == null ? "" : content);

        // Plain digits, because the like click parses this text back into an int.
        holder.mTvClubLove.setText("" + articleListBean.getLikeNum());
        drawableNoZan = context.getResources().getDrawable(R.mipmap.new_zan_no);
        drawableYesZan = context.getResources().getDrawable(R.mipmap.new_zan_yes);
        // hasLike works as a flag: 0 shows the empty icon and any other value shows the filled
        // one.
        if (articleListBean.getHasLike() == 0) {
            holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
        } else {
            holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
        }

        // The handler captures this bind's bean and position, and a later bind of the same holder
        // replaces it with new ones.
        holder.mTvClubLove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLikeClickListener != null) {
                    // Counting from the shown text lets repeated toggles add up, for example 5
                    // becomes 6 on a like and 5 again on an unlike.
                    int times = Integer.parseInt("" + holder.mTvClubLove.getText());
                    // The flag is set on the bean itself, so a later rebind of this row shows the
                    // toggled icon.
                    if (articleListBean.getHasLike() == 0) {
                        holder.mTvClubLove.setText("" + (times + 1));
                        articleListBean.setHasLike(1);
                        holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableYesZan, null, null, null);
                    } else {
                        holder.mTvClubLove.setText("" + (times - 1));
                        articleListBean.setHasLike(0);
                        holder.mTvClubLove.setCompoundDrawablesWithIntrinsicBounds(drawableNoZan, null, null, null);
                    }
                    // Called after the local update, with the position captured when the row was
                    // bound.
                    onLikeClickListener.onLikeClick(position);
                }
            }
        });
        // The dot icon carries no state of its own and only forwards the position.
        holder.mIvDian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binds only set content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHead;
        private TextView mTvName;
        private TextView mTvTime;
        private TextView mTvContent;
        private TextView mTvClubLove;
        private ImageView mIvDian;

        public ViewHolder(@NonNull View view) {
            super(view);
            mIvHead = (ImageView) view.findViewById(R.id.iv_head);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvTime = (TextView) view.findViewById(R.id.tv_time);
            mTvContent = (TextView) view.findViewById(R.id.tv_content_every_new);
            mTvClubLove = (TextView) view.findViewById(R.id.tv_club_love);
            mIvDian = (ImageView) view.findViewById(R.id.iv_dian_article);
        }
    }

    /**
     * Implemented by the screen that holds the adapter; position is the list index at bind time.
     */
    public interface onLikeClickListener {
        void onLikeClick(int position);
    }

    public interface onShareClickListener {
        void onShareClick(int position);
    }
}
