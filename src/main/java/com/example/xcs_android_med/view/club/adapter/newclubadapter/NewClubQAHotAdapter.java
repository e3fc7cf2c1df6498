/*
 * Lists hot questions. Each row shows the content, the asker's nickname and circular avatar, and a
 * line with show time and answer count. Tapping the row opens QuestionDetailActivity; tapping the
 * answer label opens AnswerQuestionActivity with the article id and the question text as title.
 * The constructor supplies the first list and a context, and setList3 later replaces the list.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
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
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.view.club.activity.AnswerQuestionActivity;
import com.example.xcs_android_med.view.club.activity.QuestionDetailActivity;

import java.util.List;

public class NewClubQAHotAdapter extends RecyclerView.Adapter<NewClubQAHotAdapter.ViewHolder> {

    private Context context;
    private List<NewClubQABean.DataBean.ArticleListBean> list;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the context given to the constructor with the parent's, which the Glide loads
        // and click Intents then use.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_question_answer_hot, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * The list must not be null, since getItemCount reads its size directly.
     */
    public NewClubQAHotAdapter(List<NewClubQABean.DataBean.ArticleListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    public void setList3(List<NewClubQABean.DataBean.ArticleListBean> list) {
        this.list = list;
        //通知数据发生了改变
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewClubQABean.DataBean.ArticleListBean articListBean = list.get(position);
        // circleCrop crops the avatar to a circle before it is shown.
        RequestOptions options = new RequestOptions().circleCrop();
        holder.tv_question_title_today.setText(articListBean.getContent());
        holder.tv_answer_name_hot.setText(articListBean.getNickname());
        // Builds the show time, a middle dot, the answer count and a suffix into one line. For
        // example, 5 answers give the show time, then " · 5", then the suffix.
        holder.tv_answer_num_hot.setText(articListBean.getShowTime()+" · "+articListBean.getAnswerNum()+"回答");

        Glide.with(context)
                .load(articListBean.getHeadImage())
                .apply(options)
                .placeholder(R.drawable.rc_picture_icon_data_error)
                .into(holder.iv_answer_today_head);

        // Both listeners are rebound on every bind, so they always use the bean for the current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuestionDetailActivity.class);
                intent.putExtra("articleId", articListBean.getArticleId());
                context.startActivity(intent);
            }
        });

        // This label has its own click listener, so a tap on it opens the answer screen instead of
        // firing the row click.
        holder.tv_to_answer_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AnswerQuestionActivity.class);
                intent.putExtra("articleId", articListBean.getArticleId());
                // The question content goes as the title, so the answer screen can show the
                // question without loading it again.
                intent.putExtra("title", articListBean.getContent());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView tv_answer_name_hot;
        private final TextView tv_question_title_today;
        private final TextView tv_answer_num_hot;
        private final TextView tv_to_answer_hot;
        private final ImageView iv_answer_today_head;

        public ViewHolder(View view) {
            super(view);

            tv_answer_name_hot = (TextView) view.findViewById(R.id.tv_answer_name_hot);
            tv_question_title_today = (TextView) view.findViewById(R.id.tv_question_title_today);
            tv_answer_num_hot = (TextView) view.findViewById(R.id.tv_answer_num_hot);
            tv_to_answer_hot = (TextView) view.findViewById(R.id.tv_to_answer_hot);
            iv_answer_today_head = (ImageView) view.findViewById(R.id.iv_answer_today_head);
        }
    }
}
