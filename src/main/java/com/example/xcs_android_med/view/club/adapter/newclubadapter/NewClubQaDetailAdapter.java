/*
 * Shows the answers under a question, with avatar, nickname, time, content, comment count and like
 * count. A like tap toggles the like state on the spot: the new count and state are written into
 * both the row and its bean, and then onLikeClickListener gets the position. That listener is
 * called without a null check, so it must be set before any like tap. Comment taps go to an
 * optional listener. removeData, addData and setList change the list and notify the RecyclerView.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.graphics.Color;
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
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;

import java.util.List;

public class NewClubQaDetailAdapter extends RecyclerView.Adapter<NewClubQaDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference. removeData and addData change it in place, so the list passed in must
     * support remove and add; a fixed-size list throws UnsupportedOperationException.
     */
    private List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> list;
    /**
     * Reloaded on every bind and shared by all rows. The like handlers read these fields when the
     * tap happens.
     */
    private Drawable drawableNo;
    private Drawable drawableYes;

    public NewClubQaDetailAdapter(List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Replaces the context given to the constructor with the parent's.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_answr_comment, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    public void removeData(NewClubArticleDetailBean.DataBean.ParentCommentListBean parentCommentListBean) {
        // Removes the first element equal to the bean, as the bean's equals defines it. The
        // refresh runs even when nothing was removed.
        list.remove(parentCommentListBean);
        notifyDataSetChanged();
    }

    /**
     * The bean is appended at the end and shown as an inserted last row; position is not used.
     */
    public void addData(NewClubArticleDetailBean.DataBean.ParentCommentListBean parentCommentListBean,int position) {
        list.add(parentCommentListBean);
        // Example: a list of 4 grows to 5, and index 4 is reported as inserted. Only the new row
        // binds, and existing positions stay valid because the bean is appended at the end.
        notifyItemInserted(list.size() - 1);
    }

    public void setList(List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> list) {
        // Replaces the reference, so later removeData and addData calls change the new list.
        this.list = list;
        //通知数据发生了改变
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        NewClubArticleDetailBean.DataBean.ParentCommentListBean parentCommentListBean = list.get(position);

        drawableNo = context.getResources().getDrawable(R.mipmap.new_zan_no);
        drawableYes = context.getResources().getDrawable(R.mipmap.new_zan_yes);
        RequestOptions options = new RequestOptions().circleCrop();
        holder.mTvNameTopic.setText(parentCommentListBean.getNickname());
        holder.mTvContentNewDown.setText(parentCommentListBean.getContent());
        // Concatenation makes a String, so setText never treats the number as a string resource
        // id.
        holder.mTvCommentTopic.setText(""+parentCommentListBean.getCommentNum());
        holder.mTvDianzanTopic.setText(""+parentCommentListBean.getClickNum());
        holder.mTvTimeAnswer.setText(parentCommentListBean.getShowTime()+"  "+"回答了问题");
        Glide.with(context)
                .load(parentCommentListBean.getHeadImage())
                .apply(options)
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.mIvHeadTopic);

        // 0 means not liked; any other value shows as liked. Both branches reset recycled holders.
        if (parentCommentListBean.getHasLike() == 0) {
            holder.mTvDianzanTopic.setCompoundDrawablesWithIntrinsicBounds(drawableNo, null, null, null);
            holder.mTvDianzanTopic.setTextColor(Color.parseColor("#aaaaaa"));

        } else {
            holder.mTvDianzanTopic.setCompoundDrawablesWithIntrinsicBounds(drawableYes, null, null, null);
            holder.mTvDianzanTopic.setTextColor(Color.parseColor("#FD9503"));

        }
        //点赞
        holder.mTvDianzanTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The count comes from the shown text and is kept in the bean's clickNum, so a
               // rebound row shows it. Non-numeric text throws NumberFormatException.
               int number =Integer.parseInt(""+holder.mTvDianzanTopic.getText());
                // Example: the text reads "12" and hasLike is 0, so the row shows 13 and hasLike
                // becomes 1. A second tap reads 13, shows 12, and sets hasLike back to 0.
                if (parentCommentListBean.getHasLike() == 0) {
                    holder.mTvDianzanTopic.setText(""+(number+1));
                    parentCommentListBean.setClickNum(number+1);
                    holder.mTvDianzanTopic.setCompoundDrawablesWithIntrinsicBounds(drawableYes, null, null, null);
                    parentCommentListBean.setHasLike(1);
                    holder.mTvDianzanTopic.setTextColor( Color.parseColor("#FD9503"));

                } else {
                    holder.mTvDianzanTopic.setCompoundDrawablesWithIntrinsicBounds(drawableNo, null, null, null);
                    holder.mTvDianzanTopic.setText(""+(number-1));
                    parentCommentListBean.setClickNum(number-1);
                    parentCommentListBean.setHasLike(0);
                    holder.mTvDianzanTopic.setTextColor( Color.parseColor("#aaaaaa"));
                }

                // Runs after the bean already holds the new count and state, so the listener can
                // read them for this position.
                onLikeClickListener.onLikeClick(position);
            }
        });
        //评论
        holder.mTvCommentTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, comment taps are ignored.
                if (onCommentClickListener !=null){//一定加上判断，否则会空指针
                    onCommentClickListener.onCommentClick(position );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHeadTopic;
        private TextView mTvNameTopic;
        private TextView mTvTimeAnswer;
        private TextView mTvContentNewDown;
        private TextView mTvCommentTopic;
        private TextView mTvDianzanTopic;


        public ViewHolder(View view) {
            super(view);

             mIvHeadTopic = (ImageView) view.findViewById(R.id.iv_head_topic);
             mTvNameTopic = (TextView) view.findViewById(R.id.tv_name_topic);
             mTvTimeAnswer = (TextView) view.findViewById(R.id.tv_time_answer);
             mTvContentNewDown = (TextView) view.findViewById(R.id.tv_content_new_down);
             mTvCommentTopic = (TextView) view.findViewById(R.id.tv_comment_topic);
             mTvDianzanTopic = (TextView) view.findViewById(R.id.tv_dianzan_topic);
        }
    }
    /**
     * 评论点击事件接口
     */
    public  interface onCommentClickListener {
        //评论点击
        void onCommentClick(int position);
    }

    /**
     * 设置监听对象的方法
     */
    private onCommentClickListener onCommentClickListener;
    public void setOnCommentClickListener(onCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    /**
     * Receives the position of a like tap after the row and bean have been updated.
     */
    public  interface onLikeClickListener {
        //点赞点击
        void onLikeClick(int position);
    }

    /**
     * 设置监听对象的方法
     */
    private onLikeClickListener onLikeClickListener;
    /**
     * Must be set before the first like tap.
     */
    public void setOnLikeClickListener(onLikeClickListener onLikeClickListener) {
        this.onLikeClickListener = onLikeClickListener;
    }
}
