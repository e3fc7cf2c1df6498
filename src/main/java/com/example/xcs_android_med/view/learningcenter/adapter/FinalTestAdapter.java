/*
 * Lists final-exam questions, and each row nests a FinalTestCheckBoxAdapter built from that
 * question's answer list. It reuses the item_do_homework layout but looks up only the title, the
 * answer list and the analysis views. When type is 1 the rows are in review mode, showing the
 * analysis block with the right-answer code and the analysis text. Any other type hides that block
 * and builds the answering-mode answer adapter. The last answer adapter that was built is kept in
 * one field that all rows share.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;

import java.util.ArrayList;
import java.util.List;

public class FinalTestAdapter extends RecyclerView.Adapter<FinalTestAdapter.ViewHolder> {
    private List<FinalTestEntity.DataBean.FinalExamQuestionsBean> finalList;
    private Context context;
    /**
     * Stays 0 with the two-argument constructor, which puts rows in answering mode.
     */
    private int type;
    private AnswerRadioButtonAdapter answerRadioButtonAdapter;
    /**
     * Rebuilt on every bind, so it refers to the answer adapter of the row bound last.
     */
    private FinalTestCheckBoxAdapter checkBoxAnswerAdapter;
    private ArrayList<AnswerEntity> customerAnswerList = new ArrayList<>();
    private onItemSubmitClickListener onItemSubmitClickListener;

    public FinalTestAdapter(List<FinalTestEntity.DataBean.FinalExamQuestionsBean> finalList, Context context) {
        this.finalList = finalList;
        this.context = context;
    }

    public FinalTestAdapter(List<FinalTestEntity.DataBean.FinalExamQuestionsBean> finalList, Context context, int type) {
        this.finalList = finalList;
        this.context = context;
        this.type = type;
    }

    /**
     * Receives the row index and the list of chosen answers.
     */
    public interface onItemSubmitClickListener {
        void onItemSubmitClick(int position, ArrayList<AnswerEntity> answerList);
    }

    public void setOnItemSubmitClickListener(FinalTestAdapter.onItemSubmitClickListener onItemSubmitClickListener) {
        this.onItemSubmitClickListener = onItemSubmitClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_do_homework, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Visibility is set on each bind in both branches, so a recycled holder always matches the
        // current mode.
        if (type == 1) {
            viewHolder.mTitleTv.setText(finalList.get(i).getQuestion());
            viewHolder.mJiexiRl.setVisibility(View.VISIBLE);
            // The label is followed directly by the code with no colon, so "A" shows as "正确答案A".
            viewHolder.mRightAnswerTv.setText("正确答案"+finalList.get(i).getRightAnswerCode());
            viewHolder.mRightJiexiTv.setText(finalList.get(i).getAnalysis());
            // The review constructor also receives the right-answer code and the question type so
            // the choices can be marked.
            checkBoxAnswerAdapter = new FinalTestCheckBoxAdapter(finalList.get(i).getAnswerList(), type, context, finalList.get(i).getRightAnswerCode(), finalList.get(i).getType());
            viewHolder.mAnswerRv.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.mAnswerRv.setAdapter(checkBoxAnswerAdapter);
            checkBoxAnswerAdapter.notifyDataSetChanged();
        } else {
            viewHolder.mTitleTv.setText(finalList.get(i).getQuestion());
            viewHolder.mJiexiRl.setVisibility(View.GONE);
            if (finalList.size() != 0) {
                // The answering-mode constructor takes only the answers, the context and the
                // question type.
                checkBoxAnswerAdapter = new FinalTestCheckBoxAdapter(finalList.get(i).getAnswerList(), context, finalList.get(i).getType());
                viewHolder.mAnswerRv.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.mAnswerRv.setAdapter(checkBoxAnswerAdapter);
                checkBoxAnswerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list comes from the constructor and has to be non-null.
        return finalList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mAnswerRv;
        private TextView mTitleTv;
        private TextView mRightAnswerTv;
        private TextView mRightJiexiTv;
        private RelativeLayout mJiexiRl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAnswerRv = (RecyclerView) itemView.findViewById(R.id.rv_answer);
            mTitleTv = (TextView) itemView.findViewById(R.id.tv_quest_title);
            mRightAnswerTv = (TextView) itemView.findViewById(R.id.tv_right_answer);
            mRightJiexiTv = (TextView) itemView.findViewById(R.id.tv_right_jiexi);
            mJiexiRl = (RelativeLayout) itemView.findViewById(R.id.rl_jiexi);
        }
    }
}
