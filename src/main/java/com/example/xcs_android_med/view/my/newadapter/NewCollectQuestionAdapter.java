/*
 * Lists collected questions, showing each ArticleListBean's content as the question text together
 * with its answer count. Tapping a row opens QuestionDetailActivity for that question. Tapping
 * iv_dian passes the row position to an optional onDianClickListener. That interface is also the
 * listener type used by NewCollectFinanceAdapter, so one handler can serve both lists.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.view.club.activity.QuestionDetailActivity;

import java.util.List;

public class NewCollectQuestionAdapter extends RecyclerView.Adapter<NewCollectQuestionAdapter.ViewHolder> {
    /**
     * Stays null until setOnDianClickListener is called; the click handler checks for that before
     * calling it.
     */
    private onDianClickListener onDianClickListener;

    public void setOnDianClickListener(NewCollectQuestionAdapter.onDianClickListener onDianClickListener) {
        this.onDianClickListener = onDianClickListener;
    }

    List<NewCollectBean.DataBean.ArticleListBean> list;
    private Context context;

    public NewCollectQuestionAdapter(List<NewCollectBean.DataBean.ArticleListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NewCollectQuestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_collect_question, parent, false);
        return new NewCollectQuestionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewCollectQuestionAdapter.ViewHolder holder, int position) {
        NewCollectBean.DataBean.ArticleListBean articleListBean = list.get(position);
        holder.mTvQuestionTitleToday.setText(articleListBean.getContent());
        // The count is concatenated with the suffix 回答 ("answers"), so an answer count of 5 shows
        // as "5回答".
        holder.mTvAnswerNumHot.setText(articleListBean.getAnswerNum() + "回答");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuestionDetailActivity.class);
                // Passes the bean's getArticleId() as the "articleId" extra.
                intent.putExtra("articleId", articleListBean.getArticleId());
                context.startActivity(intent);
            }
        });
        holder.iv_dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dot taps are dropped while no listener is set; otherwise the bound position is
                // handed over so the caller can index its own list.
                if (onDianClickListener != null) {
                    onDianClickListener.onDianClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback for the iv_dian tap, where position is the adapter index the row was bound at.
     */
    public interface onDianClickListener {
        void onDianClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvQuestionToday;
        private TextView mTvQuestionTitleToday;
        private TextView mTvAnswerNumHot;
        private ImageView iv_dian;

        /**
         * Looks up the row views once per holder; an id missing from item_new_collect_question
         * leaves its field null.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            mTvQuestionToday = (TextView) view.findViewById(R.id.tv_question_today);
            mTvQuestionTitleToday = (TextView) view.findViewById(R.id.tv_question_title_today);
            mTvAnswerNumHot = (TextView) view.findViewById(R.id.tv_answer_num_hot);
            iv_dian = (ImageView) view.findViewById(R.id.iv_dian);
        }
    }
}
