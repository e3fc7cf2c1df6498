/*
 * Shows the options of one homework question as a list: single-choice radio rows, multi-choice
 * rows, or one fill-in text box, chosen by choiceType. When type is 1 it is in review mode: it
 * shows the earlier answer from mList, marks chosen options right or wrong against rightAnswer,
 * and locks input. In any other mode taps and typing write the learner's choice back into the
 * shared list bean through setCustomerAnswerCode, setSelected and the per-option checked flags.
 * After a choice tap it calls the listener, and single-choice taps then rebind every row through
 * notifyDataSetChanged.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.HomeWorkEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 单选，多选，填空的适配器（老）
 */
public class CheckBoxAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Question bean that bindings read and write; in review mode each bind replaces it with mList,
     * so later writes land on mList.
     */
    private DoHomeWorkEntity.DataBean.HomeworkListBean list;
    /**
     * Question holding the earlier answer; only the five-argument constructor sets it, and only
     * review mode and getItemCount with type 1 read it.
     */
    private DoHomeWorkEntity.DataBean.HomeworkListBean mList = new DoHomeWorkEntity.DataBean.HomeworkListBean();
    public ArrayList<HomeWorkEntity> myAnswer = new ArrayList<>();
    /**
     * Position of the chosen single-choice row; -1 means nothing is chosen yet, and every bind
     * compares its position against it.
     */
    private int choiceId = -1;
    /**
     * 1 selects single-choice rows, 2 multi-choice rows, and any other value the single fill-in
     * row.
     */
    private int choiceType;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    private int VIEW_TYPE_SINGLE_CHOICE = 0;
    private int VIEW_TYPE_REPEAT_CHOICE = 1;
    private int VIEW_TYPE_COMPLETION = 2;
    /**
     * For single choice one option code, compared whole; for multi choice a comma-separated list
     * of codes such as "A,C".
     */
    private String rightAnswer;


    /**
     * 1 means review mode; any other value, including the default 0, means the learner is
     * answering.
     */
    private int type;

    private ArrayList<AnswerEntity> answerEntities = new ArrayList<>();

    /**
     * Starts list as an empty bean, so with type 1 the first bind switches over to mList before
     * any option is read.
     */
    public CheckBoxAnswerAdapter(DoHomeWorkEntity.DataBean.HomeworkListBean mList, int type, Context context, String rightAnswer, int choiceType) {
        this.list = new DoHomeWorkEntity.DataBean.HomeworkListBean();
        this.mList = mList;
        this.type = type;
        this.rightAnswer = rightAnswer;
        this.context = context;
        this.choiceType = choiceType;
    }

     //填空句型
    public CheckBoxAnswerAdapter(DoHomeWorkEntity.DataBean.HomeworkListBean list, Context context, int typeSentence) {
        // Leaves type at 0 and mList at its empty default, so rows built through this constructor
        // are always in answering mode.
        this.list = list;
        this.context = context;
        this.choiceType = typeSentence;
    }


    public void addParentList(DoHomeWorkEntity.DataBean.HomeworkListBean list) {
        this.notifyDataSetChanged();
    }


    /**
     * Told after each choice tap, single or multiple, with the tapped position; typing in the
     * fill-in box does not call it.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(CheckBoxAnswerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface onItemClickListener {
        void onItemClick(int position, ArrayList<AnswerEntity> answerEntities);
    }

    /**
     * Inflates one of three row layouts picked by getItemViewType; every type that is not single
     * or multi choice gets the fill-in layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SINGLE_CHOICE) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_check_answer, parent, false);
            return new VIewHolder(view);
        } else if (viewType == VIEW_TYPE_REPEAT_CHOICE) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_repeat_check_answer, parent, false);
            return new VIewHolderRepeat(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_completion_answer, parent, false);
            return new VIewHolderCompletion(view);
        }
    }

    /**
     * Branches first on view type and then on type, so each of the three layouts has a review path
     * and an answering path.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        int viewType = getItemViewType(position);
        if (viewType == VIEW_TYPE_SINGLE_CHOICE) {
            VIewHolder viewNormal = (VIewHolder) holder;
            //我的作答答案和正确答案的状态
            if(type == 1){
                // Review mode reads from mList from here on, and the assignment also affects later
                // writes that go through list.
                list = mList;
                //单选答案展示
                DoHomeWorkEntity.DataBean.HomeworkListBean.AnswerListBean answerListBean = list.getAnswerList().get(position);
                String answerCode = answerListBean.getAnswerCode();
                String content = answerListBean.getContent();
                //答案
                viewNormal.mAnswerTv.setText(answerCode + "." + content);
                //判断我之前作答的答案
                if(answerListBean.isCustomerSelected()){

                    // A previously chosen option is drawn checked in the highlight colour, and its
                    // icon shows whether its code equals rightAnswer; for example rightAnswer "B"
                    // with chosen "B" shows the correct icon.
                    viewNormal.mQuestRb.setChecked(true);
                    viewNormal.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                    //我之前选择的是正确答案
                    if(answerCode.equals(rightAnswer)){
                        viewNormal.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                        viewNormal.mCorrectIv.setVisibility(View.VISIBLE);
                        viewNormal.mErrorIv.setVisibility(View.GONE);
                    }else{
                        viewNormal.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                        viewNormal.mCorrectIv.setVisibility(View.GONE);
                        viewNormal.mErrorIv.setVisibility(View.VISIBLE);
                    }
                }else{
                    viewNormal.mQuestRb.setChecked(false);
                    viewNormal.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                }
                // Disabling the radio button keeps the reviewed answer from being changed.
                viewNormal.mQuestRb.setEnabled(false);
                answerListBean.setChecked(false);
            }else{

                //单选
                DoHomeWorkEntity.DataBean.HomeworkListBean.AnswerListBean answerListBean = list.getAnswerList().get(position);
                // Answering mode rebuilds each row from choiceId and rewrites the option flags, so
                // after a rebind exactly the row at choiceId is checked and customer-selected.
                String answerCode = answerListBean.getAnswerCode();
                String content = answerListBean.getContent();
                viewNormal.mAnswerTv.setText(answerCode + "." + content);
                //判断是否已经被选择
                if (choiceId == position) {
                    // Marks the question as answered on the shared bean so the caller can tell a
                    // choice exists.
                    viewNormal.mQuestRb.setChecked(true);
                    viewNormal.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                    answerListBean.setChecked(true);
                    answerListBean.setCustomerSelected(true);
                    list.setSelected(true);
                } else {
                    viewNormal.mQuestRb.setChecked(false);
                    viewNormal.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                    answerListBean.setChecked(false);
                    answerListBean.setCustomerSelected(false);
                    // The question stays answered while any option is chosen.
                    list.setSelected(choiceId != -1);

                }

                //选择的条目
                viewNormal.mRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping anywhere on the row records the position, saves this option's
                        // code as the whole answer when a listener is set, and rebinds all rows so
                        // the old choice is cleared.
                        choiceId = position;
                        if (onItemClickListener != null) {
                            list.setCustomerAnswerCode(answerListBean.getAnswerCode());
                            onItemClickListener.onItemClick(choiceId, answerEntities);
                        }
                        notifyDataSetChanged();
                    }
                });
                //选择的条目
                viewNormal.mQuestRb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            list.setCustomerAnswerCode(answerListBean.getAnswerCode());
                            onItemClickListener.onItemClick(position, answerEntities);
                        }
                        // Same effect as the row tap, with the listener called before choiceId is
                        // updated.
                        choiceId = position;
                        notifyDataSetChanged();
                    }
                });
            }
        }else if(viewType == VIEW_TYPE_REPEAT_CHOICE){
            VIewHolderRepeat iewHolderRepeat = (VIewHolderRepeat) holder;
            //多选的答案
            if(type == 1){
                // Review mode for multi choice: each chosen option is checked against every code
                // in rightAnswer, and the radio is locked below.
                list = mList;
                //多选答案展示
                DoHomeWorkEntity.DataBean.HomeworkListBean.AnswerListBean answerListBean = list.getAnswerList().get(position);
                String answerCode = answerListBean.getAnswerCode();
                String content = answerListBean.getContent();
                //答案
                iewHolderRepeat.mAnswerRepeatTv.setText(answerCode + "." + content);
                //判断我之前作答的答案
                if(answerListBean.isCustomerSelected()){

                    iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                    iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                    //拆分正确答案
                    String[] split = rightAnswer.toString().split(",");

                    // A chosen option counts as right if its code equals any part of rightAnswer;
                    // for example "A,B,D" splits into three parts, so chosen "B" gets the correct
                    // icon and chosen "C" the error icon.
                    if(split.length == 4){
                        if(answerCode.equals(split[0]) ||
                                answerCode.equals(split[1]) ||
                                answerCode.equals(split[2]) ||
                                answerCode.equals(split[3])){
                            iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                            iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                            iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                        }else{
                            iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                            iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                            iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                        }
                    }else if(split.length == 3){
                        if(answerCode.equals(split[0]) ||
                                answerCode.equals(split[1]) ||
                                answerCode.equals(split[2])){
                            iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                            iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                            iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                        }else{
                            iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                            iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                            iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                        }
                    }else if(split.length == 2){
                        if(answerCode.equals(split[0]) ||
                                answerCode.equals(split[1])){
                            iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                            iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                            iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                        }else{
                            iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                            iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                            iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // For a split length other than 2, 3 or 4 the same membership test is done
                        // over the whole array.
                        boolean right = Arrays.asList(split).contains(answerCode);
                        iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                        iewHolderRepeat.mCorrectIv.setVisibility(right ? View.VISIBLE : View.GONE);
                        iewHolderRepeat.mErrorIv.setVisibility(right ? View.GONE : View.VISIBLE);
                    }
                }else{
                    iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                    iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                }
                iewHolderRepeat.mQuestRepeatRb.setEnabled(false);
                answerListBean.setChecked(false);
            }else{
                //多选
                DoHomeWorkEntity.DataBean.HomeworkListBean.AnswerListBean answerListBean = list.getAnswerList().get(position);
                // Answering mode: each tap toggles only this row and adds or removes its code in
                // the stored answer string, without rebinding other rows.
                String answerCode = answerListBean.getAnswerCode();
                String content = answerListBean.getContent();
                iewHolderRepeat.mAnswerRepeatTv.setText(answerCode + "." + content);
                //多选：RadioButton
                iewHolderRepeat.mQuestRepeatRb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The button has checked itself before this runs, so the row's own flag
                        // tells whether this tap checks or unchecks it.
                        if(!answerListBean.isCustomerSelected()){
                            iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                            answerListBean.setChecked(true);
                            list.setSelected(true);
                            list.setCustomerAnswerCode(list.getCustomerAnswerCode().equals("") ? answerListBean.getAnswerCode() : list.getCustomerAnswerCode() + "," + answerListBean.getAnswerCode());
                            answerListBean.setCustomerSelected(true);
                        }else{
                            iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            answerListBean.setChecked(false);
                            removeCustomerAnswerCode(answerListBean.getAnswerCode());
                            answerListBean.setCustomerSelected(false);
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, answerEntities);
                        }
                    }
                });
                iewHolderRepeat.mRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Checking a row appends its code to the customer answer code, for example
                        // "A" then C gives "A,C". Unchecking removes the code from that string.
                        if(!iewHolderRepeat.mQuestRepeatRb.isChecked()){
                            iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                            answerListBean.setChecked(true);
                            list.setSelected(true);
                            String answerCustomerCode;
                            //把本次选择的答案拼接到已选答案后面
                            if (!list.getCustomerAnswerCode().equals("")) {
                                answerCustomerCode = list.getCustomerAnswerCode() + "," + answerListBean.getAnswerCode() ;
                            } else {
                                answerCustomerCode = answerListBean.getAnswerCode();
                            }
                            list.setCustomerAnswerCode(answerCustomerCode);
                            answerListBean.setCustomerSelected(true);
                        }else{
                            iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            answerListBean.setChecked(false);
                            removeCustomerAnswerCode(answerListBean.getAnswerCode());
                            answerListBean.setCustomerSelected(false);
                        }
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position, answerEntities);
                        }
                    }
                });

            }

            //填空句型
        }else {
            // The fill-in layout is a single row, since getItemCount returns 1 for these choice
            // types.
            VIewHolderCompletion holderCompletion = (VIewHolderCompletion) holder;
            //填空的作答答案和正确答案
            if(type == 1){
                // Review mode shows the saved text and makes the box neither focusable nor
                // clickable, so it cannot be edited.
                list = mList;
                holderCompletion.mRepeatEd.setText("" + list.getCustomerAnswerCode());
                holderCompletion.mRepeatEd.setFocusable(false);//不可编辑
                holderCompletion.mRepeatEd.setClickable(false);//不可点击
            }else{
                //填空文字监听
                holderCompletion.mRepeatEd.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        //对输入字符的过滤限制
                        list.setCustomerAnswerCode(s.toString());
                        chineseFilter();
                        holderCompletion.mRepeatEd.addTextChangedListener(passwordListener());
                        // Caps the box at 140 characters, and the counter shows the current
                        // length, for example 25 typed characters read "25/140".
                        holderCompletion.mRepeatEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
                        holderCompletion.mRepeatTv.setText(s.length() + "/140");
                    }
                });

                //嵌套滚动条
                holderCompletion.mRepeatEd.setOnTouchListener(onTouchListener);
            }
        }
    }

    /** Takes an unchecked option's code out of the comma list of the customer's answer. */
    private void removeCustomerAnswerCode(String answerCode) {
        // Splits the stored answer on commas, drops the first part equal to the code, and joins
        // the rest; for example "A,C,D" without "C" gives "A,D", removing the only code "A" gives
        // "", and an absent code leaves the string as it was.
        ArrayList<String> codes = new ArrayList<>(Arrays.asList(list.getCustomerAnswerCode().split(",")));
        codes.remove(answerCode);
        list.setCustomerAnswerCode(TextUtils.join(",", codes));
    }

    /**
     * Lets the fill-in box scroll its own text inside a scrolling parent.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On press the parent is asked not to take the gesture, and on release that request is
            // lifted, so the parent can scroll again afterwards.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the touch to the EditText, so focus and cursor still work.
            return false;
        }
    };

    @Override
    public int getItemCount() {
        // Review mode counts mList's options and answering mode counts list's; single and multi
        // choice give one row per option, every other choice type gives one fill-in row.
        if (type == 1) {
            if (this.choiceType == 1 || this.choiceType == 2) {
                return mList.getAnswerList().size();
            } else {
                return 1;
            }
        } else {
            if (this.choiceType == 1 || this.choiceType == 2) {
                return list.getAnswerList().size();
            } else {
                return 1;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same view type, because the type depends only on choiceType.
        if(choiceType == 1){
            return VIEW_TYPE_SINGLE_CHOICE;
        }else if(choiceType == 2){
            return VIEW_TYPE_REPEAT_CHOICE;
        }else{
            return VIEW_TYPE_COMPLETION;
        }

    }


    /**
     * Holds the single-choice row views: radio, option text, the row container that takes taps,
     * and the right and wrong icons.
     */
    public class VIewHolder extends RecyclerView.ViewHolder {
        private RadioButton mQuestRb;
        private TextView mAnswerTv;
        private RelativeLayout mRl;
        private ImageView mCorrectIv;
        private ImageView mErrorIv;

        public VIewHolder(@NonNull View itemView) {
            super(itemView);
            mQuestRb = itemView.findViewById(R.id.rb_quest);
            mAnswerTv = itemView.findViewById(R.id.tv_answer);
            mRl = itemView.findViewById(R.id.rl_radio);
            mCorrectIv = itemView.findViewById(R.id.iv_correct);
            mErrorIv = itemView.findViewById(R.id.iv_error);
        }
    }

    /**
     * Holds the multi-choice row views; the multi-choice layout uses the ids rb_quest_repeat and
     * tv_answer_repeat.
     */
    public class VIewHolderRepeat extends RecyclerView.ViewHolder {
        private RadioButton mQuestRepeatRb;
        private TextView mAnswerRepeatTv;
        private RelativeLayout mRl;
        private ImageView mCorrectIv;
        private ImageView mErrorIv;


        public VIewHolderRepeat(@NonNull View itemView) {
            super(itemView);
            mQuestRepeatRb = itemView.findViewById(R.id.rb_quest_repeat);
            mAnswerRepeatTv = itemView.findViewById(R.id.tv_answer_repeat);
            mCorrectIv = itemView.findViewById(R.id.iv_correct);
            mErrorIv = itemView.findViewById(R.id.iv_error);
            mRl = itemView.findViewById(R.id.rl);

        }
    }


    /**
     * Holds the fill-in EditText and the TextView that shows the character counter.
     */
    public class VIewHolderCompletion extends RecyclerView.ViewHolder {
        private TextView mRepeatTv;
        private EditText mRepeatEd;

        public VIewHolderCompletion(@NonNull View itemView) {
            super(itemView);
            mRepeatTv = itemView.findViewById(R.id.tv_repeat);
            mRepeatEd=itemView.findViewById(R.id.ed_repeat);
        }
    }

    //中文按两个字符计算，总数超过10时过滤掉新输入的内容
    private InputFilter chineseFilter() {
        InputFilter filter = new InputFilter() {
            String regEx = "[\\u4e00-\\u9fa5]";

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                if ((dest.toString().length() + getChineseCount(dest.toString())) + (source
                        .toString().length() + getChineseCount(source.toString())) > 10) {
                    source = "";
                    Log.e("log", "已经达到字数限制范围");
                    return source;
                }
                return source;
            }

            private float getChineseCount(String str) {

                float count = 0; // 统计字符串中文字的个数
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(str); //定义一个matcher用来做匹配
                while (matcher.find()) {
                    for (int i = 0; i <= matcher.groupCount(); i++) {
                        count += 1; // 每匹配到一个中文字加1
                    }
                }
                return count;
            }
        };
        return filter;
    }



    //填空最多输入140个字
    private TextWatcher passwordListener() {
        TextWatcher watcher = new TextWatcher() {

            private final int charMaxNum = 140;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //超过最大字数时提示
                if (s.length() > charMaxNum) {
                    // Shows a short toast whenever the text is longer than 140 characters.
                    Toast.makeText(context, "最多可输入140个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        return watcher;
    }


}
