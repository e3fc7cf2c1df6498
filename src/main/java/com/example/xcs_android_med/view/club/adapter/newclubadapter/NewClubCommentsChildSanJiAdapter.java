/*
 * Shows a flat list of child comments, where each row is either a level-3 reply or a plain child
 * comment. setList stores the list and redraws everything. onBindViewHolder fills both alternative
 * text slots from one entry, then uses getLevel() to choose which slots are visible. Taps on
 * either reply button and on the like icon send the bound position to the listeners set through
 * the two setters. While a listener is unset, its taps do nothing.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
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
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;

import java.util.List;

public class NewClubCommentsChildSanJiAdapter extends RecyclerView.Adapter<NewClubCommentsChildSanJiAdapter.ViewHolder> {
    /**
     * Set only by setList. getItemCount and onBindViewHolder read it directly, so setList must be
     * called before the RecyclerView asks for items.
     */
    private List<NewClubCommentDetailBean.DataBean.SonCommentListBean> mList;
    /**
     * Taken from the parent in onCreateViewHolder and used by Glide in onBindViewHolder.
     * RecyclerView creates a holder before binding it, so this is set by the time a bind runs.
     */
    private Context context;

    //点赞的
    private onLikeClickListener onLikeClickListener;

    /**
     * Optional; while it is null, taps on the like icon are ignored.
     */
    public void setOnLikeClickListener(NewClubCommentsChildSanJiAdapter.onLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

    public interface onLikeClickListener {
        /**
         * pos is the adapter position the row had when it was bound.
         */
        void onLikeClick(int pos);
    }
//--------------------------------------------------------------------------------------------------

    //回复的
    private onReplyClickListener onReplyClickListener;

    public void setOnReplyClickListener(NewClubCommentsChildSanJiAdapter.onReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    public interface onReplyClickListener {
        /**
         * Called by both reply buttons, whichever one the row's level shows.
         */
        void onReplyClick(int pos);
    }


    @NonNull
    @Override
    public NewClubCommentsChildSanJiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the layout's root parameters apply.
        view = LayoutInflater.from(context).inflate(R.layout.item_comment_child_san_ji, parent, false);
        return new ViewHolder(view);
    }

    //赋值mlist
    public void setList(List<NewClubCommentDetailBean.DataBean.SonCommentListBean> data) {
        // The list is kept by reference, not copied, so later edits by the caller appear on the
        // next bind; notifyDataSetChanged redraws every row.
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NewClubCommentsChildSanJiAdapter.ViewHolder holder, int position) {
        NewClubCommentDetailBean.DataBean.SonCommentListBean articListBean = mList.get(position);

        // New options are built for each bind and crop the avatar to a circle.
        RequestOptions options = new RequestOptions();
        options.circleCrop();


        holder.mTvPopName.setText(articListBean.getSonNickname());
        // The parent nickname gets a trailing colon, so "abc" is shown as "abc:".
        holder.mTvReplyEd.setText(articListBean.getParentNickname() + ":");
        holder.mTvCommentContentPop.setText(articListBean.getContent());

        // Content and time are each written into two views. The level check below only decides
        // which view of each pair is visible, so the text is already in place for either layout.
        holder.tv_comment_content_pop_x.setText(articListBean.getContent());
        holder.tv_time_comment.setText(articListBean.getShowTime());
        holder.mTvCommentTimePop.setText(articListBean.getShowTime());

        // The error drawable stands in as the placeholder while the avatar loads.
        Glide.with(context)
                .load(articListBean.getSonHeadImage())
                .apply(options)
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.mIvPresentHeadPop);

        // Level 3 rows show the reply-to prefix, the alternate content and time views, and the
        // second reply button; every other level shows the plain content, the other time view and
        // the first reply button. Each branch sets all ten views, so a recycled holder never keeps
        // visibility from its previous row.
        if (articListBean.getLevel() == 3) {
            holder.mTvReplyEd.setVisibility(View.VISIBLE);
            holder.tv_comment_content_pop_x.setVisibility(View.VISIBLE);
            holder.mTvCommentContentPop.setVisibility(View.GONE);
            holder.view1.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.GONE);
            holder.tv_time_comment.setVisibility(View.GONE);
            holder.tv_reply_parent_2.setVisibility(View.VISIBLE);
            holder.mTvCommentTimePop.setVisibility(View.VISIBLE);
            holder.mTvReplyParent.setVisibility(View.GONE);
            holder.mTvSiHuifu.setVisibility(View.VISIBLE);

        } else {
            holder.mTvReplyEd.setVisibility(View.GONE);
            holder.tv_comment_content_pop_x.setVisibility(View.GONE);
            holder.mTvCommentContentPop.setVisibility(View.VISIBLE);
            holder.mTvSiHuifu.setVisibility(View.GONE);
            holder.view1.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
            holder.tv_time_comment.setVisibility(View.VISIBLE);
            holder.tv_reply_parent_2.setVisibility(View.GONE);
            holder.mTvCommentTimePop.setVisibility(View.GONE);
            holder.mTvReplyParent.setVisibility(View.VISIBLE);

        }

        // Both reply buttons report to the same listener, so callers need not know which layout
        // the row used; a GONE button cannot be tapped, so only the visible one fires.
        holder.mTvReplyParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onReplyClickListener != null) {
                    onReplyClickListener.onReplyClick(position);
                }
            }
        });
        holder.tv_reply_parent_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onReplyClickListener != null) {
                    onReplyClickListener.onReplyClick(position);
                }
            }
        });

        //点赞
        holder.mIvZanPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLikeClickListener != null) {
                    onLikeClickListener.onLikeClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    //数据将控件与声明变量捆绑起来
    //第一步
    public class ViewHolder extends RecyclerView.ViewHolder {
        //头像，评论人昵称，回复_si加:，评论内容，赞，评论评论时间，回复按钮

        private ImageView mIvPresentHeadPop;
        private TextView mTvPopName;
        private TextView mTvSiHuifu;
        private TextView mTvReplyEd;
        private TextView mTvCommentContentPop;
        private TextView tv_comment_content_pop_x;
        private ImageView mIvZanPop;
        private TextView mTvCommentTimePop;
        private TextView mTvReplyParent;
        private TextView tv_reply_parent_2;
        private TextView tv_time_comment;
        /**
         * view1 is shown only on level 3 rows and view2 only on the others.
         */
        private View view1;
        private View view2;


        //第二步
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            //第三步。int类型都是布局上id。
            mIvPresentHeadPop = itemView.findViewById(R.id.iv_present_head_pop);
            mTvPopName = itemView.findViewById(R.id.tv_pop_name);
            mTvSiHuifu = itemView.findViewById(R.id.tv_si_huifu);
            mTvReplyEd = itemView.findViewById(R.id.tv_reply_ed);
            mTvCommentContentPop = itemView.findViewById(R.id.tv_comment_content_pop);
            tv_comment_content_pop_x = itemView.findViewById(R.id.tv_comment_content_pop_x);
            mIvZanPop = itemView.findViewById(R.id.iv_zan_pop);
            mTvCommentTimePop = itemView.findViewById(R.id.tv_comment_time_pop);
            mTvReplyParent = itemView.findViewById(R.id.tv_reply_parent);
            tv_reply_parent_2 = itemView.findViewById(R.id.tv_reply_parent_2);
            tv_time_comment = itemView.findViewById(R.id.tv_time_comment);
            view1 = itemView.findViewById(R.id.view1);
            view2 = itemView.findViewById(R.id.view2);
        }
    }
}
