/*
 * Lists homework questions, and each row holds a nested RecyclerView of choices driven by
 * CheckBoxAnswerAdapter. When type is 1 the rows are in review mode: they show the right-answer
 * code and the analysis, and type-3 questions hide the analysis header. Any other type is
 * answering mode. There the answer adapter reports picks through its listener into the
 * adapter-wide customerAnswerList, and a tap on a row passes the row index and that list to
 * onItemSubmitClickListener. The answer list and checkBoxAnswerAdapter belong to the outer
 * adapter, not to a row, so the rows share them.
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
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;

import java.util.ArrayList;

public class DoHomeWorkAdapter extends RecyclerView.Adapter<DoHomeWorkAdapter.ViewHolder> {
    private ArrayList<DoHomeWorkEntity.DataBean.HomeworkListBean> list;
    private Context context;
    /**
     * Stays 0 with the two-argument constructor, which puts every row in answering mode.
     */
    private int type;
    private AnswerRadioButtonAdapter answerRadioButtonAdapter;
    /**
     * Reassigned on every bind, so it only refers to the answer adapter of the row bound most
     * recently.
     */
    private CheckBoxAnswerAdapter checkBoxAnswerAdapter;
    /**
     * Public; holds the answers last reported by an answer adapter, and every submit click passes this list to the listener.
     */
    public ArrayList<AnswerEntity> customerAnswerList = new ArrayList<>();
    /**
     * May stay null; in that case submit taps do nothing.
     */
    private onItemSubmitClickListener onItemSubmitClickListener;
    /**
     * Holds the position last reported by any row's answer adapter.
     */
    private int currentPosition;
    private String menuType;

    public DoHomeWorkAdapter(ArrayList<DoHomeWorkEntity.DataBean.HomeworkListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public DoHomeWorkAdapter(ArrayList<DoHomeWorkEntity.DataBean.HomeworkListBean> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    public interface onItemSubmitClickListener {
        void onItemSubmitClick(int position,
                               ArrayList<AnswerEntity> answerList);
    }

    public void setOnItemSubmitClickListener(DoHomeWorkAdapter.onItemSubmitClickListener onItemSubmitClickListener) {
        this.onItemSubmitClickListener = onItemSubmitClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the context given to the constructor rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_do_homework, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        DoHomeWorkEntity.DataBean.HomeworkListBean dataBean = list.get(i);
        // Hides the view_answer divider under the final question.
        if (i == list.size() - 1) {
            viewHolder.mView.setVisibility(View.GONE);
        }
        // Review mode also makes the analysis views visible, so a recycled holder that was
        // previously hidden gets them back.
        if (type == 1) {
            viewHolder.mTitleTv.setText(list.get(i).getQuestion());
            // The right-answer code is shown after a label and a colon.
            viewHolder.mRightAnswerTv.setText("正确答案:" + list.get(i).getRightAnswerCode());
            viewHolder.mRightJiexiTv.setText(list.get(i).getAnalysis());
            viewHolder.mJiexiRl.setVisibility(View.VISIBLE);
            viewHolder.mJiexiView.setVisibility(View.VISIBLE);
            viewHolder.mJiexiView1.setVisibility(View.VISIBLE);
            viewHolder.mJiexiTiTv.setVisibility(View.VISIBLE);
            viewHolder.mRightJiexiTv.setVisibility(View.VISIBLE);
            // The review constructor also receives the right-answer code and the question type so
            // the choices can be marked.
            checkBoxAnswerAdapter = new CheckBoxAnswerAdapter(dataBean, type, context, list.get(i).getRightAnswerCode(), list.get(i).getType());
            viewHolder.mAnswerRv.setLayoutManager(new LinearLayoutManager(context));
            viewHolder.mAnswerRv.setAdapter(checkBoxAnswerAdapter);
            checkBoxAnswerAdapter.notifyDataSetChanged();
            // The whole question bean is handed over after the answer adapter has been attached to
            // the row's list.
            checkBoxAnswerAdapter.addParentList(list.get(i));
            // Type-3 questions hide the analysis header, its two dividers and its title, but
            // mRightJiexiTv stays visible.
            if (list.get(i).getType() == 3) {
                viewHolder.mJiexiRl.setVisibility(View.GONE);
                viewHolder.mJiexiView.setVisibility(View.GONE);
                viewHolder.mJiexiView1.setVisibility(View.GONE);
                viewHolder.mJiexiTiTv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mTitleTv.setText(list.get(i).getQuestion());
            // The whole analysis block is hidden while the user is answering.
            viewHolder.mJiexiRl.setVisibility(View.GONE);
            if (list.size() != 0) {
                // The answering-mode constructor gets only the question bean, the context and the
                // question type.
                checkBoxAnswerAdapter = new CheckBoxAnswerAdapter(dataBean, context, list.get(i).getType());
                viewHolder.mAnswerRv.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.mAnswerRv.setAdapter(checkBoxAnswerAdapter);
                checkBoxAnswerAdapter.notifyDataSetChanged();
                checkBoxAnswerAdapter.addParentList(list.get(i));

            }
            // Each report replaces customerAnswerList with the list from that row's answer
            // adapter, so a later submit on any row sends the last reported list.
            checkBoxAnswerAdapter.setOnItemClickListener(new CheckBoxAnswerAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position, ArrayList<AnswerEntity> answerList) {
                    currentPosition = position;
                    customerAnswerList = answerList;
                }

            });

            // The whole row works as the submit button; i is the position captured at bind time.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemSubmitClickListener != null) {
                        onItemSubmitClickListener.onItemSubmitClick(i,customerAnswerList);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView mAnswerRv;
        private TextView mTitleTv;
        private TextView mRightAnswerTv;
        private TextView mRightJiexiTv;
        private RelativeLayout mJiexiRl;
        private View mJiexiView;
        private TextView mJiexiTiTv;
        private View mJiexiView1;
        private View mView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAnswerRv = (RecyclerView) itemView.findViewById(R.id.rv_answer);
            mTitleTv = (TextView) itemView.findViewById(R.id.tv_quest_title);
            mRightAnswerTv = (TextView) itemView.findViewById(R.id.tv_right_answer);
            mRightJiexiTv = (TextView) itemView.findViewById(R.id.tv_right_jiexi);
            mJiexiRl = (RelativeLayout) itemView.findViewById(R.id.rl_jiexi);
            mJiexiView = (View) itemView.findViewById(R.id.view_jiexi);
            mJiexiView1 = (View) itemView.findViewById(R.id.view_jiexi1);
            mView = (View) itemView.findViewById(R.id.view_answer);
            mJiexiTiTv = (TextView) itemView.findViewById(R.id.tv_jiexi_ti);
        }
    }
}
