/*
 * Lists question-and-answer entries. Each row shows the question content and its response count,
 * and a click opens QuestionDetailActivity with the article id. A divider view is hidden on the
 * last row only. setList3 supplies the items, and the context is captured in onCreateViewHolder.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubMiddleBean;
import com.example.xcs_android_med.view.club.activity.QuestionDetailActivity;

import java.util.List;

public class NewClubQAAdapter extends RecyclerView.Adapter<NewClubQAAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until setList3 is called. Both onBindViewHolder and getItemCount read it.
     */
    private List<NewClubMiddleBean.DataBean.AnswerQuestionsListBean> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_answer, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setList3(List<NewClubMiddleBean.DataBean.AnswerQuestionsListBean> list) {
        this.list = list;
        //通知数据发生了改变
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches are needed because holders are recycled. Example: with 3 items, position 2
        // hides the view, and positions 0 and 1 show it again even if their holder last showed the
        // final row.
        if (position == list.size()-1){
            holder.view_answer.setVisibility(View.GONE);
        } else {
            holder.view_answer.setVisibility(View.VISIBLE);
        }

        NewClubMiddleBean.DataBean.AnswerQuestionsListBean answerQuestionsListBean = list.get(position);

        holder.tv_question_title_today.setText(answerQuestionsListBean.getContent());
        // The count is concatenated with a fixed text suffix into one String.
        holder.tv_answer_today_num.setText(answerQuestionsListBean.getResponsesNum()+"条回答");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuestionDetailActivity.class);
                // The id is passed with the getter's own type. QuestionDetailActivity must read
                // "articleId" with the matching type.
                intent.putExtra("articleId", answerQuestionsListBean.getArticleId());

                // Logs the id at error level on each tap.
                Log.e("id33", "onClick: "+answerQuestionsListBean.getArticleId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_question_today;
        private final TextView tv_question_title_today;
        private final TextView tv_answer_today_num;
        /**
         * The view whose visibility onBindViewHolder toggles by position.
         */
        private final View view_answer;

        public ViewHolder(View view) {
            super(view);
            tv_question_today = (TextView) view.findViewById(R.id.tv_question_today);
            tv_question_title_today = (TextView) view.findViewById(R.id.tv_question_title_today);
            tv_answer_today_num = (TextView) view.findViewById(R.id.tv_answer_today_num);
            view_answer = (View)view.findViewById(R.id.view_answer);
        }

    }
}
