/*
 * Renders the answer options of one final-exam question in a RecyclerView, either for answering it
 * or for reviewing a finished test. The three-argument constructor sets up answering: rows come
 * from list, and taps write the user's picks into each option bean's checked flag. The
 * five-argument constructor with type 1 sets up review: rows come from mList, the stored checked
 * flags are shown read-only, and each checked option is marked right or wrong against rightAnswer.
 * choiceType picks one layout for every row: 1 single choice, 2 multiple choice, anything else a
 * fill-in layout that getItemCount gives no rows to.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;

import java.util.ArrayList;
import java.util.List;

public class FinalTestCheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Correct answer used in review: one code for single choice, or codes joined by commas for
     * multiple choice, e.g. "A,C".
     */
    private String rightAnswer;
    /**
     * Options shown in review mode; each bind in that mode also copies this reference into list.
     */
    private List<FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean> mList;
    /**
     * Options shown while answering; their checked flags hold the user's current picks.
     */
    private List<FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean> list;
    /**
     * Index of the picked single-choice option while answering; -1 means nothing is picked yet, so
     * every option binds unchecked.
     */
    private int choiceId = -1;
    /**
     * 1 means review mode; the answering constructor leaves it at 0.
     */
    private int type;
    /**
     * Question kind from the caller, 1 single and 2 multiple; getItemViewType maps it to a view
     * type.
     */
    private int choiceType;
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private int VIEW_TYPE_SINGLE_CHOICE = 0;//单选
    private int VIEW_TYPE_REPEAT_CHOICE = 1;//多选
    private int VIEW_TYPE_COMPLETION = 2;//填空
    private Context context;
    private ArrayList<AnswerEntity> answerEntities = new ArrayList<>();
    private ArrayList<AnswerEntity> myAnswer;
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(FinalTestCheckBoxAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the adapter's own list object, not a copy.
     */
    public ArrayList<AnswerEntity> getAnswerEntities() {
        return answerEntities;
    }

    //答案解析使用的构造方法
    public FinalTestCheckBoxAdapter(List<FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean> mList, int type, Context context, String rightAnswer, int choiceType) {
        // Pass type 1 here: with any other value getItemCount and bind read list, which this
        // constructor leaves null.
        this.mList = mList;
        this.type = type;
        this.rightAnswer = rightAnswer;
        this.context = context;
        this.choiceType = choiceType;
    }

    public FinalTestCheckBoxAdapter(List<FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean> list, Context context, int choiceType) {
        // Answering setup: type stays 0, so rows come from list and the options can be tapped.
        this.list = list;
        this.context = context;
        this.choiceType = choiceType;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, taken from choiceType alone; position is ignored.
        if(choiceType==1){
            return VIEW_TYPE_SINGLE_CHOICE;
        }

        else if(choiceType==2){
            return VIEW_TYPE_REPEAT_CHOICE;
        }
        return VIEW_TYPE_COMPLETION;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout and holder class, and the casts in
        // onBindViewHolder rely on this pairing.
        if (viewType == VIEW_TYPE_SINGLE_CHOICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_check_answer, parent, false);
            return new VIewHolder(view);
        } else if (viewType == VIEW_TYPE_REPEAT_CHOICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_repeat_check_answer, parent, false);
            return new VIewHolderRepeat(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_completion_answer, parent, false);
            return new VIewHolderCompletion(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed by the same rule used to create the holder, so the casts
        // below match.
        int viewType=getItemViewType(position);
        if (viewType == VIEW_TYPE_SINGLE_CHOICE) {
            VIewHolder vIewHolder = (VIewHolder) holder;
            if (type == 1) {//答案解析使用
                // Points list at mList so that anything reading list sees the review options.
                list = mList;
                FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean answerListBean = mList.get(position);
                vIewHolder.mAnswerTv.setText(mList.get(position).getAnswerCode() + "." + answerListBean.getContent());

                // The checked flag here is the stored answer, not a live pick, and only checked
                // options get an icon. Example: rightAnswer "B"; if B is checked, B shows the
                // correct icon; if C is checked, C shows the error icon and B shows none.
                if (answerListBean.isChecked()) {
                    vIewHolder.mQuestRb.setChecked(true);
                    vIewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                    if (mList.get(position).getAnswerCode().equals(rightAnswer)) {
                        vIewHolder.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                        vIewHolder.mCorrectIv.setVisibility(View.VISIBLE);
                        vIewHolder.mErrorIv.setVisibility(View.GONE);

                    } else {
                        vIewHolder.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                        vIewHolder.mCorrectIv.setVisibility(View.GONE);
                        vIewHolder.mErrorIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    vIewHolder.mQuestRb.setChecked(false);
                    vIewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                    vIewHolder.mCorrectIv.setVisibility(View.GONE);
                    vIewHolder.mErrorIv.setVisibility(View.GONE);
                }

                // Disabling the radio button keeps review rows read-only; this branch sets no
                // click listener.
                vIewHolder.mQuestRb.setEnabled(false);

            } else {//作答时使用
                FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean answerListBean = list.get(position);
                vIewHolder.mAnswerTv.setText(list.get(position).getAnswerCode() + "." + answerListBean.getContent());
                // Each option's checked flag is rewritten on every bind, so the beans always
                // mirror choiceId. A click also updates every bean, bound or not.
                if (choiceId == position) {
                    vIewHolder.mQuestRb.setChecked(true);
                    vIewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                    answerListBean.setChecked(true);

                } else {
                    vIewHolder.mQuestRb.setChecked(false);
                    vIewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                    answerListBean.setChecked(false);
                }

                // Tapping the row records the index, checks only that bean and rebinds all rows so
                // the old pick clears. Example: four options, tap index 2, then choiceId is 2 and
                // the flags are false, false, true, false.
                vIewHolder.mRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choiceId = position;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(i == position);
                        }
                        notifyDataSetChanged();
                    }
                });

                // The radio button's own click does not reach the row, so it needs the same
                // handler.
                vIewHolder.mQuestRb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choiceId = position;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChecked(i == position);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

        }
        else if(viewType ==VIEW_TYPE_REPEAT_CHOICE ){
            VIewHolderRepeat vIewHolder = (VIewHolderRepeat) holder;

            // Review of multiple choice: each checked option is tested against every code in
            // rightAnswer.
            if (type == 1) { //答案解析使用
                list = mList;
                FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean answerListBean = mList.get(position);
                vIewHolder.mAnswerRepeatTv.setText(mList.get(position).getAnswerCode() + "." + answerListBean.getContent());
                if (answerListBean.isChecked()) {
                    vIewHolder.mQuestRepeatRb.setChecked(true);
                    vIewHolder.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                    // rightAnswer must be non-null whenever an option is checked, since it is
                    // split here.
                    String[] split = rightAnswer.toString().split(",");
                    // The first matching code shows the correct icon and ends the loop; if none
                    // matches, the last pass leaves the error icon. Example: rightAnswer "A,C"
                    // with option C checked: "A" shows the error icon, then "C" shows the correct
                    // icon and breaks.
                    for (int i = 0; i < split.length; i++) {
                        // At position 0, mList.get(0) is this row's own bean, so this block and
                        // the check below compare the same code.
                        if (position == 0) {
                            if (mList.get(0).getAnswerCode().equals(split[i])) {
                                vIewHolder.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                vIewHolder.mCorrectIv.setVisibility(View.VISIBLE);
                                vIewHolder.mErrorIv.setVisibility(View.GONE);
                            } else {
                                vIewHolder.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                vIewHolder.mCorrectIv.setVisibility(View.GONE);
                                vIewHolder.mErrorIv.setVisibility(View.VISIBLE);
                            }
                        }

                        if (mList.get(position).getAnswerCode().equals(split[i])) {
                            vIewHolder.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                            vIewHolder.mCorrectIv.setVisibility(View.VISIBLE);
                            vIewHolder.mErrorIv.setVisibility(View.GONE);
                            break;
                        } else {
                            vIewHolder.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                            vIewHolder.mCorrectIv.setVisibility(View.GONE);
                            vIewHolder.mErrorIv.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Unchecked options show no icon, even when their code is part of the right
                    // answer.
                    vIewHolder.mQuestRepeatRb.setChecked(false);
                    vIewHolder.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                    vIewHolder.mCorrectIv.setVisibility(View.GONE);
                    vIewHolder.mErrorIv.setVisibility(View.GONE);
                }
                // Disabling the button keeps review rows read-only.
                vIewHolder.mQuestRepeatRb.setEnabled(false);

            } else { //作答时使用
                // Answer mode: the button and the text color are restored from the bean on every
                // bind, so recycled rows redraw the user's picks.
                FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean answerListBean = list.get(position);
                vIewHolder.mAnswerRepeatTv.setText(list.get(position).getAnswerCode() + "." + answerListBean.getContent());
                vIewHolder.mQuestRepeatRb.setChecked(answerListBean.isChecked());
                vIewHolder.mAnswerRepeatTv.setTextColor(Color.parseColor(answerListBean.isChecked() ? "#FD9503" : "#ff4f4f4f"));
                // Each option toggles on its own and the others keep their state, which lets
                // several be picked.
                vIewHolder.mQuestRepeatRb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's own click handling may already have changed its state
                        // before this listener runs, so the bean's value decides the new state.
                        if (answerListBean.isChecked() == false) {
                            vIewHolder.mQuestRepeatRb.setChecked(true);
                            vIewHolder.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                            answerListBean.setChecked(true);

                        } else {
                            vIewHolder.mQuestRepeatRb.setChecked(false);
                            vIewHolder.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            answerListBean.setChecked(false);
                        }
                    }
                });

                // A row tap toggles the same way, reading the button's state, which bind set from
                // the bean, so the button and the bean stay in step.
                vIewHolder.mRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vIewHolder.mQuestRepeatRb.isChecked() == false) {
                            vIewHolder.mQuestRepeatRb.setChecked(true);
                            vIewHolder.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                            answerListBean.setChecked(true);

                        } else {
                            vIewHolder.mQuestRepeatRb.setChecked(false);
                            vIewHolder.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            answerListBean.setChecked(false);
                        }

                    }
                });
            }
        }

        else if(type==1){
            list=mList;
        }
    }

    @Override
    public int getItemCount() {
       // Rows come from the current mode's list only for choiceType 1 or 2; any other choiceType
       // yields 0 rows, so no fill-in holder is created.
       if(type==1){
           if(choiceType==1||choiceType==2){
               return mList.size();
           }
       }else {
           if(choiceType==1||choiceType==2){
               return list.size();
           }
       }
        return 0;
    }

    /**
     * Holder for a single-choice row: the radio button, the option text, the row container that
     * takes taps and the background, and the right and wrong icons.
     */
    public class VIewHolder extends RecyclerView.ViewHolder {
        private RadioButton mQuestRb;
        private TextView mAnswerTv;
        private RelativeLayout mRl;
        private ImageView mCorrectIv;
        private ImageView mErrorIv;

        public VIewHolder(@NonNull View itemView) {
            super(itemView);
            mQuestRb = (RadioButton) itemView.findViewById(R.id.rb_quest);
            mAnswerTv = (TextView) itemView.findViewById(R.id.tv_answer);
            mRl = (RelativeLayout) itemView.findViewById(R.id.rl_radio);
            mCorrectIv = (ImageView) itemView.findViewById(R.id.iv_correct);
            mErrorIv = (ImageView) itemView.findViewById(R.id.iv_error);
        }
    }

    /**
     * Holder for a multiple-choice row; it also uses a RadioButton, whose checked state bind and
     * the click handlers set directly.
     */
    public class VIewHolderRepeat extends RecyclerView.ViewHolder {
        private RadioButton mQuestRepeatRb;
        private TextView mAnswerRepeatTv;
        private RelativeLayout mRl;
        private ImageView mCorrectIv;
        private ImageView mErrorIv;

        public VIewHolderRepeat(@NonNull View itemView) {
            super(itemView);
            mQuestRepeatRb = (RadioButton) itemView.findViewById(R.id.rb_quest_repeat);
            mAnswerRepeatTv = (TextView) itemView.findViewById(R.id.tv_answer_repeat);
            mCorrectIv = (ImageView) itemView.findViewById(R.id.iv_correct);
            mErrorIv = (ImageView) itemView.findViewById(R.id.iv_error);
            mRl = (RelativeLayout) itemView.findViewById(R.id.rl);
        }
    }

    /**
     * Holder for the fill-in layout with a label and a text field; bind sets nothing on it.
     */
    public class VIewHolderCompletion extends RecyclerView.ViewHolder {
        private TextView mRepeatTv;
        private EditText mRepeatEd;
        public VIewHolderCompletion(@NonNull View itemView) {
            super(itemView);
            mRepeatTv = (TextView) itemView.findViewById(R.id.tv_repeat);
            mRepeatEd = (EditText) itemView.findViewById(R.id.ed_repeat);
        }
    }


    /**
     * Callback type carrying a position and a list of answer entities; setOnItemClickListener
     * stores the instance.
     */
    public interface onItemClickListener {

        void onItemClick(int postion, ArrayList<AnswerEntity> answerEntities);
    }
}
