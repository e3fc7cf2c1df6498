/*
 * Binds the replies under one parent comment, one row per reply. Each row shows the replier's
 * nickname, the replied-to nickname followed by a colon, and the reply text. The parent comment
 * adapter creates one of these per bound row, feeds it that comment's reply list through setList,
 * and gives it a vertical linear layout. setList stores the list and redraws every row. The
 * context is taken from the parent when holders are created.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;

import java.util.List;

public class NewClubCommentsChildAdapter extends RecyclerView.Adapter<NewClubCommentsChildAdapter.ViewHolder> {
    private List<NewClubArticleDetailBean.DataBean.ParentCommentListBean.SonCommentListBean> mList;
    private Context context;


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_comment_child, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Stores the list by reference and redraws all rows; getItemCount reads it directly, so it
     * must be set before layout.
     */
    public void setList(List<NewClubArticleDetailBean.DataBean.ParentCommentListBean.SonCommentListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewClubArticleDetailBean.DataBean.ParentCommentListBean.SonCommentListBean sonCommentListBean = mList.get(position);

        // The replier's nickname, shown before the replied-to name.
        holder.mTvIsReply.setText(sonCommentListBean.getSonNickname());
        // Appends a colon after the replied-to nickname, e.g. "abc" shows as "abc:", so the
        // content that follows reads as the reply.
        holder.mTvIsReplyed.setText(sonCommentListBean.getParentNickname()+":");
        holder.mTvReplyContent.setText(sonCommentListBean.getContent());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvIsReply;

        private TextView mTvReply;

        private TextView mTvIsReplyed;

        private  TextView mTvReplyContent;
        private TextView check_all;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvIsReply = itemView.findViewById(R.id.tv_is_reply);
            mTvReply = itemView.findViewById(R.id.tv_reply);
            mTvIsReplyed = itemView.findViewById(R.id.tv_is_replyed);
            mTvReplyContent = itemView.findViewById(R.id.tv_reply_content);
            check_all = itemView.findViewById(R.id.check_all);
        }
    }

}
