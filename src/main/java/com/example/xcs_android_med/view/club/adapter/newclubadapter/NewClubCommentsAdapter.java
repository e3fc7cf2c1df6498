/*
 * Binds the parent comments of an article. Each row shows avatar, nickname, content, time and like
 * count, plus a nested list of its replies. Three callbacks, for view all replies, reply and like,
 * are each stored through their own setter and get the row position. The like callback fires only
 * after the shown count and the bean's like flag are toggled locally. setList only stores the
 * list, so the caller must notify the adapter afterwards. Each row with replies builds its own
 * child adapter.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;

import java.util.List;

public class NewClubCommentsAdapter extends RecyclerView.Adapter<NewClubCommentsAdapter.ViewHolder> {
    private List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> mList;
    private Context context;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comment_parent, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Does not call notifyDataSetChanged; the caller must notify after setting the list.
     */
    public void setList(List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> list) {
        mList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final NewClubArticleDetailBean.DataBean.ParentCommentListBean parentCommentListBean = mList.get(position);

        holder.mTvCommentNameParent.setText(parentCommentListBean.getNickname());

        Glide
                .with(context)
                .load(parentCommentListBean.getHeadImage())
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.mIvCommentHeadParent);
        holder.mTvCommentContentParent.setText(parentCommentListBean.getContent());
        holder.mTvCommentTimeParent.setText(parentCommentListBean.getShowTime());
        // The count is kept as plain digits because the like handler parses this text back into an
        // int.
        holder.mTvCommentZan.setText("" + parentCommentListBean.getClickNum());
        // Show the replies to this comment in a nested list
        if (parentCommentListBean.getSonCommentList() != null) {
            // A fresh child adapter and layout manager are created on every bind of a row that has
            // replies.
            NewClubCommentsChildAdapter newClubCommentsChildAdapter = new NewClubCommentsChildAdapter();
            newClubCommentsChildAdapter.setList(parentCommentListBean.getSonCommentList());
            holder.mRvCommentChild.setLayoutManager(new LinearLayoutManager(context));
            holder.mRvCommentChild.setAdapter(newClubCommentsChildAdapter);
            newClubCommentsChildAdapter.notifyDataSetChanged();
        } else {
            // Clearing the adapter stops a recycled row from showing the previous comment's
            // replies.
            holder.mRvCommentChild.setAdapter(null);
        }
        holder.tv_check_all_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Passes the position captured at bind time; the listener must map it back to
                    // the list itself.
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });

        holder.mTvCommentReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReplyClickListener != null) {
                    onReplyClickListener.onReplyClick(position);
                }
            }
        });

        // Toggle the like state and update the shown count before notifying the listener
        holder.mTvCommentZan.setOnClickListener(new View.OnClickListener() {
            // Scratch value holding the count parsed from the label on each click.
            private int num;

            @Override
            public void onClick(View v) {
                // Without a like listener the click does nothing, not even the local toggle.
                if (onLikeClickListener != null) {
                    // Reads the count back from the label, set from getClickNum at bind, so it
                    // must hold an integer; e.g. "7" with hasLike 0 becomes "8" and hasLike 1, and
                    // clicking again gives "7" and hasLike 0.
                    num = Integer.parseInt(holder.mTvCommentZan.getText() + "");
                    if (parentCommentListBean.getHasLike() == 0) {
                        holder.mTvCommentZan.setText(num + 1 + "");
                        parentCommentListBean.setHasLike(1);
                    } else {
                        holder.mTvCommentZan.setText(num - 1 + "");
                        parentCommentListBean.setHasLike(0);
                    }
                    onLikeClickListener.onLikeClick(position);
                }

            }
        });

        // Shown whenever the reply list is non-null, including an empty list; hidden only for
        // null.
        if (parentCommentListBean.getSonCommentList() == null) {
            holder.tv_check_all_comment.setVisibility(View.GONE);
        } else {
            holder.tv_check_all_comment.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvCommentHeadParent;

        private TextView mTvCommentNameParent;

        private TextView mTvCommentContentParent;

        private RecyclerView mRvCommentChild;

        private TextView mTvCommentTimeParent;

        private TextView mTvCommentReply;

        private TextView mTvCommentZan;

        private TextView tv_check_all_comment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvCommentHeadParent = itemView.findViewById(R.id.iv_comment_head_parent);
            mTvCommentNameParent = itemView.findViewById(R.id.tv_comment_name_parent);
            mTvCommentContentParent = itemView.findViewById(R.id.tv_comment_content_parent);
            mRvCommentChild = itemView.findViewById(R.id.rv_comment_child);
            mTvCommentTimeParent = itemView.findViewById(R.id.tv_comment_time_parent);
            mTvCommentReply = itemView.findViewById(R.id.tv_comment_reply);
            mTvCommentZan = itemView.findViewById(R.id.tv_comment_zan);
            tv_check_all_comment = itemView.findViewById(R.id.tv_check_all_comment);
        }
    }

    /**
     * Set through setOnItemClickListener; called from the view all replies control with the row
     * position.
     */
    private NewClubCommentsAdapter.onItemClickListener onItemClickListener;

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    public void setOnItemClickListener(NewClubCommentsAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Called from the reply control with the row position; null means reply taps are ignored.
     */
    private NewClubCommentsAdapter.onReplyClickListener onReplyClickListener;

    public interface onReplyClickListener {
        void onReplyClick(int position);
    }

    public void setOnReplyClickListener(NewClubCommentsAdapter.onReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * Called after the local like toggle, so the listener sees the bean's already updated hasLike.
     */
    private NewClubCommentsAdapter.onLikeClickListener onLikeClickListener;

    public interface onLikeClickListener {
        void onLikeClick(int position);
    }

    public void setOnLikeClickListener(NewClubCommentsAdapter.onLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }

}
