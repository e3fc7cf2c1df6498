/*
 * Lists questions from NewPersonalBean data, giving each row a circular avatar, nickname, time,
 * content and answer count. When customerId is "0", each row also shows a review status label;
 * otherwise the label is hidden. Tapping a row opens QuestionDetailActivity, but only for
 * questions whose review value is 1. The iv_dian_question image passes the row position to an
 * optional share listener, and setList3 replaces the backing list and redraws all rows.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.example.xcs_android_med.view.club.activity.QuestionDetailActivity;
import com.example.xcs_android_med.view.learningcenter.utils.EnterTextView;

import java.util.ArrayList;

public class NewMyPutQuestionAdapter extends RecyclerView.Adapter<NewMyPutQuestionAdapter.ViewHolder> {
    private onShareClickListener onShareClickListener;

    public void setOnShareClickListener(NewMyPutQuestionAdapter.onShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    private Context context;
    private ArrayList<NewPersonalBean.DataBean.ArticleListBean> list;
    /**
     * Only compared with "0" in onBindViewHolder; with no setter, every row of one adapter takes
     * the same branch of that check.
     */
    private String customerId;

    public NewMyPutQuestionAdapter(String customerId, Context context, ArrayList<NewPersonalBean.DataBean.ArticleListBean> list) {
        this.customerId = customerId;
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the new reference as given; it must be non-null because getItemCount calls size() on
     * it.
     */
    public void setList3(ArrayList<NewPersonalBean.DataBean.ArticleListBean> list3) {
        list = list3;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public NewMyPutQuestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_put_position, parent, false);
        return new NewMyPutQuestionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewMyPutQuestionAdapter.ViewHolder holder, int position) {
        NewPersonalBean.DataBean.ArticleListBean articleListBean = list.get(position);
        // circleCrop makes Glide crop the avatar to a circle before it is shown.
        RequestOptions options = new RequestOptions().circleCrop();
        Glide.with(context).load(articleListBean.getHeadImage()).apply(options).into(holder.mIvHeadPutPosition);
        holder.mTvNameNewPutQuestion.setText(articleListBean.getNickname());
        // Concatenating with an empty string turns the value into a String, so a null content
        // shows as the word null.
        holder.mTvContentNewPutQuestion.setText("" + articleListBean.getContent());
        holder.mTvTimePutQuestion.setText(articleListBean.getShowTime());
        // An answer count of 2 shows as "2回答".
        holder.mTvNumNewPutQuestion.setText(articleListBean.getAnswerNum() + "回答");
        if ("0".equals(customerId)) {
            // A review value of 0 maps to 审核中 (under review) and 1 maps to 已通过 (passed); any other
            // value, e.g. 2 or -1, falls through to 未通过 (not passed). Each state sets its own text
            // colour.
            if (articleListBean.getReview() == 0) {
                //待审核
                holder.tv_share_review.setText("审核中");
                holder.tv_share_review.setTextColor(Color.parseColor("#FFFD9503"));
            } else if (articleListBean.getReview() == 1) {
                holder.tv_share_review.setText("已通过");
                holder.tv_share_review.setTextColor(Color.parseColor("#85DC21"));
            } else {
                //审核未通过
                holder.tv_share_review.setText("未通过");
                holder.tv_share_review.setTextColor(Color.parseColor("#F83D02"));

            }
        } else {
            // GONE removes the label from the layout, so the row reserves no space for it.
            holder.tv_share_review.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows that are still under review or were not passed ignore taps, so only
                // approved questions open the detail screen, with getArticleId() as the
                // "articleId" extra.
                if (articleListBean.getReview() == 1) {
                    //已通过
                    Intent intent = new Intent(context, QuestionDetailActivity.class);
                    intent.putExtra("articleId", articleListBean.getArticleId());
                    context.startActivity(intent);
                }
            }
        });
        holder.iv_dian_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share taps are dropped while no listener is set; the listener receives the bound
                // position so it can index its own copy of the list.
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

    public interface onShareClickListener {
        void onShareClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvHeadPutPosition;
        private TextView mTvNameNewPutQuestion;
        private TextView mTvTimePutQuestion;
        private ImageView mIvWenSrcPutQuestion;
        private EnterTextView mTvContentNewPutQuestion;
        private TextView mTvNumNewPutQuestion;
        private TextView tv_share_review;
        private ImageView iv_dian_question;

        /**
         * Looks up the row views once per holder; mTvContentNewPutQuestion is cast to
         * EnterTextView, so the view with that id must be of that type, or the cast throws
         * ClassCastException.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            mIvHeadPutPosition = (ImageView) view.findViewById(R.id.iv_head_put_position);
            mTvNameNewPutQuestion = (TextView) view.findViewById(R.id.tv_name_new_put_question);
            mTvTimePutQuestion = (TextView) view.findViewById(R.id.tv_time_put_question);
            mIvWenSrcPutQuestion = (ImageView) view.findViewById(R.id.iv_wen_src_put_question);
            mTvContentNewPutQuestion = (EnterTextView) view.findViewById(R.id.tv_content_new_put_question);
            mTvNumNewPutQuestion = (TextView) view.findViewById(R.id.tv_num_new_put_question);
            tv_share_review = (TextView) view.findViewById(R.id.tv_share_review);
            iv_dian_question = (ImageView) view.findViewById(R.id.iv_dian_question);
        }
    }
}
