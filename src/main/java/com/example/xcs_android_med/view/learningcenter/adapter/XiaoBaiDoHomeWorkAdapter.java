/*
 * Lists homework questions, each with a type label and a nested answer list, in one of two modes
 * chosen at construction. With type true it is a review list: the correct answer, the analysis and
 * their dividers are shown, and each answer adapter receives the user's saved answer. With type
 * false only the title and an answer list with an empty saved answer are shown. setList supplies
 * the questions and redraws every row, and onCreateViewHolder stores the parent Context that
 * binding uses for drawables and layout managers.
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
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;

import java.util.ArrayList;
import java.util.List;

public class XiaoBaiDoHomeWorkAdapter extends RecyclerView.Adapter<XiaoBaiDoHomeWorkAdapter.ViewHolder> {
    private List<XiaoBaiHomeWorkEntity.DataBean.TaskListBean> list;
    /**
     * true selects review mode with answers and analysis; false selects answering mode.
     */
    private boolean type;
    private Context context;
    public ArrayList<AnswerEntity> customerAnswerList = new ArrayList<>();
    /**
     * Reassigned on every bind, so it always refers to the answer adapter of the most recently
     * bound row rather than to any particular question.
     */
    private XiaoBaiCheckBoxAnswerAdapter checkBoxAnswerAdapter;

    public XiaoBaiDoHomeWorkAdapter(Boolean type) {
        this.type = type;
    }

    public void setList(List<XiaoBaiHomeWorkEntity.DataBean.TaskListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_do_homework, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        XiaoBaiHomeWorkEntity.DataBean.TaskListBean taskListBean = list.get(position);
        // The divider under the last row is hidden.
        if (position == list.size() - 1) {
            holder.mView.setVisibility(View.GONE);
        }
        // Same type labelling as WelcomeAdapter: 1 single choice, 2 multiple choice, anything else
        // fill-in.
        if (taskListBean.getTaskType() == 1) {
            holder.tv_single.setText("单选");
            holder.tv_single.setBackground(context.getResources().getDrawable(R.drawable.shape_single_choice));
        } else if (taskListBean.getTaskType() == 2) {
            holder.tv_single.setBackground(context.getResources().getDrawable(R.drawable.shape_double_choice));
            holder.tv_single.setText("多选");
        } else {
            holder.tv_single.setBackground(context.getResources().getDrawable(R.drawable.shape_tian_choice));
            holder.tv_single.setText("填空");
        }
        if (type) {
            holder.mTitleTv.setText("\t\t\t\t\t\t" + list.get(position).getTaskTitle());
            // Review mode fills in the correct answer and the analysis text before making the
            // analysis block visible.
            holder.mRightAnswerTv.setText("正确答案:" + list.get(position).getRigthAnswer());
            holder.mRightJiexiTv.setText(list.get(position).getAnalysis());
            holder.mJiexiRl.setVisibility(View.VISIBLE);
            holder.mJiexiView.setVisibility(View.VISIBLE);
            holder.mJiexiView1.setVisibility(View.VISIBLE);
            holder.mJiexiTiTv.setVisibility(View.VISIBLE);
            holder.mRightJiexiTv.setVisibility(View.VISIBLE);
            // In review mode the answer adapter receives the saved customer answer, an empty
            // retest string and exam type 0.
            checkBoxAnswerAdapter = new XiaoBaiCheckBoxAnswerAdapter(list.get(position).getTaskType(), type, list.get(position).getCustomerAnswer(),"",0);
            holder.mAnswerRv.setLayoutManager(new LinearLayoutManager(context));
            holder.mAnswerRv.setAdapter(checkBoxAnswerAdapter);
            checkBoxAnswerAdapter.notifyDataSetChanged();
            checkBoxAnswerAdapter.setList(taskListBean);
            // Type 3 questions hide the analysis container, both dividers and the analysis heading
            // after they were shown above.
            if (list.get(position).getTaskType() == 3) {
                holder.mJiexiRl.setVisibility(View.GONE);
                holder.mJiexiView.setVisibility(View.GONE);
                holder.mJiexiView1.setVisibility(View.GONE);
                holder.mJiexiTiTv.setVisibility(View.GONE);
            }
        } else {
            holder.mTitleTv.setText("\t\t\t\t\t\t" + list.get(position).getTaskTitle());
            holder.mJiexiRl.setVisibility(View.GONE);
            if (list != null && list.size() != 0) {
                // In answering mode the answer adapter starts with an empty customer answer
                // string.
                checkBoxAnswerAdapter = new XiaoBaiCheckBoxAnswerAdapter(list.get(position).getTaskType(), type, "","",0);
                holder.mAnswerRv.setLayoutManager(new LinearLayoutManager(context));
                checkBoxAnswerAdapter.setList(taskListBean);
                holder.mAnswerRv.setAdapter(checkBoxAnswerAdapter);
                checkBoxAnswerAdapter.notifyDataSetChanged();

            }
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
        private View mJiexiView1;
        private View mView;
        private TextView mJiexiTiTv;
        private TextView tv_single;

        public ViewHolder(View view) {
            super(view);
            mAnswerRv = view.findViewById(R.id.rv_answer);
            mTitleTv = view.findViewById(R.id.tv_quest_title);
            mRightAnswerTv = view.findViewById(R.id.tv_right_answer);
            mRightJiexiTv = view.findViewById(R.id.tv_right_jiexi);
            mJiexiRl = view.findViewById(R.id.rl_jiexi);
            mJiexiView = view.findViewById(R.id.view_jiexi);
            mJiexiView1 = view.findViewById(R.id.view_jiexi1);
            mView = view.findViewById(R.id.view_answer);
            mJiexiTiTv = view.findViewById(R.id.tv_jiexi_ti);
            tv_single = view.findViewById(R.id.tv_single);
        }
    }

    /**
     * Callback shape for submitting answers: an id plus the list of collected AnswerEntity
     * objects.
     */
    public interface onItemSubmitClickListener {
        void onItemSubmitClick(int id, ArrayList<AnswerEntity> answerList);
    }

    private XiaoBaiDoHomeWorkAdapter.onItemSubmitClickListener onItemSubmitClickListener;

    public void setOnItemSubmitClickListener(XiaoBaiDoHomeWorkAdapter.onItemSubmitClickListener onItemSubmitClickListener) {
        this.onItemSubmitClickListener = onItemSubmitClickListener;
    }
}
