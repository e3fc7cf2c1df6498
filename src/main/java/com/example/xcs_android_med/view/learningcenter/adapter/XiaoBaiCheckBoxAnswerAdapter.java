/*
 * Renders the options of one question in a RecyclerView and writes the learner's answer back into
 * the question bean. choiceType picks the row layout: single choice, multiple choice, or one
 * free-text box. type switches between two views: a read-only result view that marks the submitted
 * answer with correct or wrong icons, and an editable view. onBindViewHolder stores selections in
 * the shared taskList bean in three ways: single choice remembers the tapped position in choiceId
 * and rebinds every row, multiple choice edits a comma-separated code string, and text entry uses
 * a TextWatcher. setList must run before the list is laid out, because getItemCount and
 * onBindViewHolder read taskList directly.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.annotation.SuppressLint;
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
import com.example.xcs_android_med.entity.oldentity.HomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XiaoBaiCheckBoxAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Question being shown. Its answer list supplies one row per option, and its customer answer,
     * ed answer and checked fields are overwritten as the user answers. It stays null until
     * setList is called.
     */
    private XiaoBaiHomeWorkEntity.DataBean.TaskListBean taskList;
    private onItemClickListener onItemClickListener;
    /**
     * Public list that the shown code never reads or writes.
     */
    public ArrayList<HomeWorkEntity> myAnswer = new ArrayList<>();
    /**
     * Position of the single-choice row the user last tapped, or -1 before any tap. While it is
     * -1, single-choice rows show each option bean's own checked flag instead of a tapped
     * position.
     */
    private int choiceId = -1;
    /**
     * 1 selects single-choice rows and 2 selects multiple-choice rows; any other value gives one
     * free-text row. getItemViewType and getItemCount both branch on it.
     */
    private int choiceType;
    /**
     * True shows the submitted answer read-only, with correct or wrong icons and disabled
     * controls. False lets the user pick options or type text.
     */
    private boolean type;
    private Context context;
    /**
     * The three view type ids are returned by getItemViewType and matched in onCreateViewHolder
     * and onBindViewHolder.
     */
    private int VIEW_TYPE_SINGLE_CHOICE = 1;
    private int VIEW_TYPE_REPEAT_CHOICE = 2;
    private int VIEW_TYPE_COMPLETION = 3;
    /**
     * Submitted answer given at construction: one code for single choice, or comma-separated codes
     * such as "A,C" for multiple choice. Only the read-only choice views compare rows against it.
     * The editable paths read and write taskList's customer answer instead.
     */
    private String customerAnswer;
    /**
     * Only compared against "" when examType is 1. Any other value, including null, counts as
     * retest mode.
     */
    private String retest;
    /**
     * Whether the saved answer of the current question has already been wiped for the retest.
     */
    private boolean retestAnswerReset;
    /**
     * Scratch string where a multiple-choice click builds the new answer before copying it into
     * taskList. It is shared by all rows and reset on every bind. Each click handler assigns it
     * before reading it, so the reset value is never used as an answer.
     */
    private String pendingAnswer;
    /**
     * Only the value 1 enables the retest check and the paths that also write the ed answer. Every
     * other value takes the last branch of onBindViewHolder, which writes only the customer
     * answer.
     */
    private int examType;


    /**
     * Stores the display mode and the submitted answer. The question itself arrives later through
     * setList.
     */
    public XiaoBaiCheckBoxAnswerAdapter(int choiceType, boolean type, String customerAnswer, String retest, int examType) {
        this.choiceType = choiceType;
        this.type = type;
        this.customerAnswer = customerAnswer;
        this.retest = retest;
        this.examType = examType;
    }

    /**
     * Clearing the flag makes the next retest bind wipe the new question's saved answer once.
     * notifyDataSetChanged then rebuilds every row from the new bean.
     */
    public void setList(XiaoBaiHomeWorkEntity.DataBean.TaskListBean list) {
        this.taskList = list;
        retestAnswerReset = false;
        notifyDataSetChanged();
    }

    /**
     * Stores the callback. The shown code never invokes it.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent's context is kept so passwordListener can show a Toast later. That works only
        // after at least one holder has been created.
        context = viewGroup.getContext();
        RecyclerView.ViewHolder holder = null;
        // Picks the layout from getItemViewType. Since that method returns only 1, 2 or 3, the
        // final null return is never reached through it.
        if (viewType == VIEW_TYPE_SINGLE_CHOICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_check_answer, viewGroup, false);
            holder = new VIewHolder(view);
            return holder;
        } else if (viewType == VIEW_TYPE_REPEAT_CHOICE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_repeat_check_answer, viewGroup, false);
            holder = new VIewHolderRepeat(view);
            return holder;
        } else if (viewType == VIEW_TYPE_COMPLETION) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_completion_answer, viewGroup, false);
            holder = new VIewHolderCompletion(view);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The view type comes from choiceType alone, so every row of one adapter uses the same
        // branch.
        int viewType = getItemViewType(position);
        // Choice rows index this list by adapter position. The free-text branch does not read it.
        List<XiaoBaiHomeWorkEntity.DataBean.TaskListBean.AnswerListBean> answerList = taskList.getAnswerList();
        if (examType == 1) {
            // A non-empty retest string means retest mode. The saved answer is wiped on the first
            // bind of the question and rebuilt from the rows' current state or from user input.
            if (!"".equals(retest)) {
                if (!retestAnswerReset) {
                    taskList.setCustomerAnswer("");
                    retestAnswerReset = true;
                }
                // In retest mode single choice is always editable. A tap records the position, and
                // rebinding all rows writes the chosen code.
                if (viewType == VIEW_TYPE_SINGLE_CHOICE) { //单选
                    VIewHolder iewHolder = (VIewHolder) holder;
                    XiaoBaiHomeWorkEntity.DataBean.TaskListBean.AnswerListBean answerListBean = answerList.get(position);
                    iewHolder.mAnswerTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                    if (choiceId != -1) {  //设置默认点击效果
                        // Only the tapped row writes its code into taskList, as both customer
                        // answer and ed answer. For example, tapping the third row whose code is
                        // "C" sets choiceId to 2; after the rebind that row stores "C", and every
                        // other row clears its bean's checked flag.
                        if (choiceId == position) {
                            taskList.setChecked(true);
                            iewHolder.mQuestRb.setChecked(true);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                            answerListBean.setChecked(true);
                            taskList.setCustomerAnswer(answerListBean.getAnswerCode());
                            taskList.setEdAnswer(answerListBean.getAnswerCode());
                        } else {
                            taskList.setChecked(false);
                            iewHolder.mQuestRb.setChecked(false);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            answerListBean.setChecked(false);
                        }
                    } else {
                        // Before any tap, the row reflects the option bean's saved checked flag,
                        // so an earlier selection is shown again.
                        if (answerListBean.isChecked()) {
                            iewHolder.mQuestRb.setChecked(true);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                        } else {
                            iewHolder.mQuestRb.setChecked(false);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                        }
                    }

                    // The click only records the position and refreshes the whole list. Every
                    // write to the beans happens during the rebind, so the radio buttons and beans
                    // end up agreeing on a single selected row.
                    iewHolder.mRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choiceId = position;
                            notifyDataSetChanged();
                        }
                    });
                } else if (viewType == VIEW_TYPE_REPEAT_CHOICE) {  //多选
                    XiaoBaiHomeWorkEntity.DataBean.TaskListBean.AnswerListBean answerListBean = answerList.get(position);
                    VIewHolderRepeat iewHolderRepeat = (VIewHolderRepeat) holder;
                    {
                        iewHolderRepeat.mAnswerRepeatTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                        // The row starts from the option bean's checked flag, which the click
                        // handler below keeps in step with the radio button.
                        if (answerListBean.getChecked()) {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                        } else {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                        }
                        // Reset to "" here. The editable multiple-choice paths further down reset
                        // it to null instead.
                        pendingAnswer = "";
                        iewHolderRepeat.mRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The radio button's current state decides whether this tap adds
                                // or removes the option's code.
                                if (!iewHolderRepeat.mQuestRepeatRb.isChecked()) {
                                    iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                                    iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                                    answerListBean.setChecked(true);
                                    taskList.setChecked(true);
                                    // Adding appends the code after a comma unless nothing is
                                    // selected yet. For example, "A" plus a tap on "C" gives
                                    // "A,C", and "" plus a tap on "B" gives "B".
                                    if (!"".equals(taskList.getCustomerAnswer())) {
                                        pendingAnswer = taskList.getCustomerAnswer() + "," + answerListBean.getAnswerCode();
                                    } else {
                                        pendingAnswer = answerListBean.getAnswerCode();
                                    }
                                    taskList.setCustomerAnswer(pendingAnswer);
                                    taskList.setEdAnswer(pendingAnswer);
                                    Log.e("customerAnswer", "onClick: " + taskList.getCustomerAnswer());
                                } else {
                                    taskList.setChecked(false);
                                    // Removal looks at the answer's last character, so codes are
                                    // matched as single characters. With "A,B,C", unchecking C
                                    // drops ",C" to give "A,B", and unchecking A drops "A," to
                                    // give "B,C". The isEmpty test keeps substring from getting a
                                    // start index of -1.
                                    if (!taskList.getCustomerAnswer().isEmpty() && answerListBean.getAnswerCode().equals(taskList.getCustomerAnswer().substring(taskList.getCustomerAnswer().length() - 1, taskList.getCustomerAnswer().length()))) {
                                        pendingAnswer = taskList.getCustomerAnswer().replace("," + answerListBean.getAnswerCode(), "");
                                    } else {
                                        pendingAnswer = taskList.getCustomerAnswer().replace(answerListBean.getAnswerCode() + ",", "");
                                    }
                                    // With a lone code such as "A", neither replacement above
                                    // matches, so the answer is cleared here instead.
                                    if (answerListBean.getAnswerCode().equals(taskList.getCustomerAnswer())) {
                                        pendingAnswer = "";
                                    }
                                    taskList.setCustomerAnswer(pendingAnswer);
                                    taskList.setEdAnswer(pendingAnswer);
                                    iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                                    iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                                    answerListBean.setChecked(false);
                                    Log.e("customerAnswer", "onClick: " + taskList.getCustomerAnswer());
                                }
                            }
                        });
                    }


                } else {
                    VIewHolderCompletion iewHolderCompletion = (VIewHolderCompletion) holder;
                    // The free-text row clears the customer answer on every bind. Typing refills
                    // it through the watcher below, and the ed answer keeps the text so it can be
                    // shown again.
                    taskList.setCustomerAnswer("");
                    // Puts previously typed text back into the box. A non-empty box also makes its
                    // watcher store that text again.
                    if (!"".equals(taskList.getEdAnswer())){
                        iewHolderCompletion.mRepeatEd.setText(taskList.getEdAnswer());
                    }
                    // Removes a watcher stored as the EditText's tag, if there is one, before
                    // another watcher is added for this bind.
                    if (iewHolderCompletion.mRepeatEd.getTag() instanceof TextWatcher) {
                        iewHolderCompletion.mRepeatEd.removeTextChangedListener((TextWatcher) iewHolderCompletion.mRepeatEd.getTag());
                    }
                    TextWatcher tw = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void afterTextChanged(Editable s) {
                            // Each text change also adds another toast listener and replaces the
                            // box's filters with a single limit of 140 characters.
                            chineseFilter();
                            iewHolderCompletion.mRepeatEd.addTextChangedListener(passwordListener());
                            iewHolderCompletion.mRepeatEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
                            // Text that is empty or only whitespace is stored as "". Anything else
                            // is stored exactly as typed, spaces included.
                            if (s.toString() != null && !TextUtils.isEmpty(s.toString().trim()) && s.toString() != "") {
                                taskList.setCustomerAnswer(s.toString());
                                taskList.setEdAnswer(s.toString());
                            } else {
                                taskList.setCustomerAnswer("");
                                taskList.setEdAnswer("");
                            }
                            taskList.setChecked(true);
                            // The counter shows the raw length of the text, so 12 typed characters
                            // display as "12/140".
                            iewHolderCompletion.mZiShuTv.setText(s.toString().length() + "/140");
                            taskList.setChecked(true);
                        }
                    };
                    iewHolderCompletion.mRepeatEd.addTextChangedListener(tw);
                    // Lets the EditText scroll its own text inside the scrolling list. See
                    // onTouchListener below.
                    iewHolderCompletion.mRepeatEd.setOnTouchListener(onTouchListener);
                }

            } else {
                if (viewType == VIEW_TYPE_SINGLE_CHOICE) { //单选
                    VIewHolder iewHolder = (VIewHolder) holder;
                    XiaoBaiHomeWorkEntity.DataBean.TaskListBean.AnswerListBean answerListBean = answerList.get(position);
                    // Read-only result for single choice: only the row whose code equals the
                    // submitted answer is highlighted and given an icon.
                    if (type) {
                        iewHolder.mAnswerTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                        if (customerAnswer.equals(answerListBean.getAnswerCode())) {
                            iewHolder.mQuestRb.setChecked(true);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                            iewHolder.mRl.setBackgroundColor(Color.parseColor("#FFFFFBF6"));
                            // rightAnswer 1 shows the correct icon and 0 shows the wrong icon. Any
                            // other value leaves both icons as the layout had them.
                            if (answerListBean.getRightAnswer() == 1) {
                                iewHolder.mQuestRb.setChecked(true);
                                iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                                iewHolder.mCorrectIv.setVisibility(View.VISIBLE);
                                iewHolder.mErrorIv.setVisibility(View.GONE);
                            } else if (answerListBean.getRightAnswer() == 0) {
                                iewHolder.mCorrectIv.setVisibility(View.GONE);
                                iewHolder.mErrorIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            iewHolder.mQuestRb.setChecked(false);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            iewHolder.mAnswerTv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        }
                        // Disabling the radio button keeps the shown result from being changed.
                        iewHolder.mQuestRb.setEnabled(false);
                    } else {
                        // Editable single choice outside retest behaves like the retest branch
                        // above and writes both the customer answer and the ed answer.
                        iewHolder.mAnswerTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                        if (choiceId != -1) {  //设置默认点击效果
                            if (choiceId == position) {
                                taskList.setChecked(true);
                                iewHolder.mQuestRb.setChecked(true);
                                iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                                answerListBean.setChecked(true);
                                taskList.setCustomerAnswer(answerListBean.getAnswerCode());
                                taskList.setEdAnswer(answerListBean.getAnswerCode());
                            } else {
                                taskList.setChecked(false);
                                iewHolder.mQuestRb.setChecked(false);
                                iewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                                answerListBean.setChecked(false);
                            }
                        } else {
                            if (answerListBean.isChecked()) {
                                iewHolder.mQuestRb.setChecked(true);
                                iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                            } else {
                                iewHolder.mQuestRb.setChecked(false);
                                iewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            }
                        }

                        iewHolder.mRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choiceId = position;
                                notifyDataSetChanged();
                            }
                        });

                    }
                } else if (viewType == VIEW_TYPE_REPEAT_CHOICE) {  //多选
                    XiaoBaiHomeWorkEntity.DataBean.TaskListBean.AnswerListBean answerListBean = answerList.get(position);
                    VIewHolderRepeat iewHolderRepeat = (VIewHolderRepeat) holder;
                    // Read-only multiple choice. The submitted answer is split on commas, and a
                    // row is checked when its code equals one of the parts.
                    if (type) {
                        iewHolderRepeat.mAnswerRepeatTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                        // For example, "A,C" splits into ["A","C"]. Row "C" matches the second
                        // part, turns orange, and shows the correct or wrong icon according to its
                        // rightAnswer flag.
                        String[] myStringArray = customerAnswer.split(",");
                        String str = answerListBean.getAnswerCode();
                        // Separate branches handle answers of four, three, two and one codes. An
                        // answer that splits into more than four parts marks no row.
                        if (myStringArray.length == 4) {
                            if (str.equals(myStringArray[0]) || str.equals(myStringArray[1]) || str.equals(myStringArray[2]) || str.equals(myStringArray[3])) {
                                iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                                iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                                if (answerListBean.getRightAnswer() == 1) {
                                    iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                    iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                                    iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                                } else {
                                    iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                    iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                                    iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                                iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            }
                        } else if (myStringArray.length == 3) {
                            if (str.equals(myStringArray[0]) || str.equals(myStringArray[1]) || str.equals(myStringArray[2])) {
                                iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                                iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                                if (answerListBean.getRightAnswer() == 1) {
                                    iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                    iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                                    iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                                } else {
                                    iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                    iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                                    iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                                }
                            } else {
                                iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                                iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            }
                        } else if (myStringArray.length == 2) {
                            if (str.equals(myStringArray[0]) || str.equals(myStringArray[1])) {
                                iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                                iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                                if (answerListBean.getRightAnswer() == 1) {
                                    iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                    iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                                    iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                                } else {
                                    iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                    iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                                    iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (myStringArray.length == 1) {
                            if (str.equals(myStringArray[0])) {
                                iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                                iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                                if (answerListBean.getRightAnswer() == 1) {
                                    iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                    iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                                    iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                                } else {
                                    iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                    iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                                    iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        iewHolderRepeat.mQuestRepeatRb.setEnabled(false);

                    } else {
                        // Editable multiple choice outside retest follows the same add and remove
                        // rules as the retest branch. It does not check for an empty answer before
                        // taking the last character.
                        iewHolderRepeat.mAnswerRepeatTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                        if (answerListBean.getChecked()) {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                        } else {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                        }
                        pendingAnswer = null;
                        iewHolderRepeat.mRl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (!iewHolderRepeat.mQuestRepeatRb.isChecked()) {
                                    iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                                    iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                                    answerListBean.setChecked(true);
                                    taskList.setChecked(true);
                                    if (!"".equals(taskList.getCustomerAnswer())) {
                                        pendingAnswer = taskList.getCustomerAnswer() + "," + answerListBean.getAnswerCode();
                                    } else {
                                        pendingAnswer = answerListBean.getAnswerCode();
                                    }
                                    taskList.setCustomerAnswer(pendingAnswer);
                                    taskList.setEdAnswer(pendingAnswer);
                                    Log.e("customerAnswer", "onClick: " + taskList.getCustomerAnswer());
                                } else {
                                    taskList.setChecked(false);
                                    // Uses the same last-character rule as the retest branch. With
                                    // "A,B", unchecking B gives "A", and unchecking A gives "B".
                                    if (answerListBean.getAnswerCode().equals(taskList.getCustomerAnswer().substring(taskList.getCustomerAnswer().length() - 1, taskList.getCustomerAnswer().length()))) {
                                        pendingAnswer = taskList.getCustomerAnswer().replace("," + answerListBean.getAnswerCode(), "");
                                    } else {
                                        pendingAnswer = taskList.getCustomerAnswer().replace(answerListBean.getAnswerCode() + ",", "");
                                    }
                                    if (answerListBean.getAnswerCode().equals(taskList.getCustomerAnswer())) {
                                        pendingAnswer = "";
                                    }
                                    taskList.setCustomerAnswer(pendingAnswer);
                                    taskList.setEdAnswer(pendingAnswer);
                                    iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                                    iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                                    answerListBean.setChecked(false);
                                    Log.e("customerAnswer", "onClick: " + taskList.getCustomerAnswer());
                                }
                            }
                        });
                    }
                } else {
                    VIewHolderCompletion iewHolderCompletion = (VIewHolderCompletion) holder;
                    // Read-only free text shows the saved customer answer with focus, clicks and
                    // the cursor turned off, so the keyboard cannot open.
                    if (type) {
                        iewHolderCompletion.mRepeatEd.setText("" + taskList.getCustomerAnswer());
                        iewHolderCompletion.mRepeatEd.setFocusable(false);
                        iewHolderCompletion.mRepeatEd.setClickable(false);
                        iewHolderCompletion.mRepeatEd.setFocusableInTouchMode(false);
                        iewHolderCompletion.mRepeatEd.setCursorVisible(false);
                        // The counter uses the saved answer's length, for example "30/140" for a
                        // 30-character answer.
                        iewHolderCompletion.mZiShuTv.setText("" + taskList.getCustomerAnswer().length() + "/140");
                    } else {
                        // Answering starts from an empty customer answer.
                        taskList.setCustomerAnswer("");
                        if (iewHolderCompletion.mRepeatEd.getTag() instanceof TextWatcher) {
                            iewHolderCompletion.mRepeatEd.removeTextChangedListener((TextWatcher) iewHolderCompletion.mRepeatEd.getTag());
                        }
                        // Restores the ed answer into the box when one exists, the same way the
                        // retest branch does.
                        if (taskList.getEdAnswer() != null && taskList.getEdAnswer() != "") {
                            iewHolderCompletion.mRepeatEd.setText(taskList.getEdAnswer());
                        }
                        TextWatcher tw = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void afterTextChanged(Editable s) {
                                chineseFilter();
                                iewHolderCompletion.mRepeatEd.addTextChangedListener(passwordListener());
                                iewHolderCompletion.mRepeatEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
                                // Blank input clears both stored answers; other text is stored in
                                // both.
                                if (s.toString() != null && !TextUtils.isEmpty(s.toString().trim()) && s.toString() != "") {
                                    taskList.setCustomerAnswer(s.toString());
                                    taskList.setEdAnswer(s.toString());
                                } else {
                                    taskList.setCustomerAnswer("");
                                    taskList.setEdAnswer("");
                                }
                                taskList.setChecked(true);
                                iewHolderCompletion.mZiShuTv.setText(s.toString().length() + "/140");
                                taskList.setChecked(true);
                            }
                        };
                        iewHolderCompletion.mRepeatEd.addTextChangedListener(tw);
                        iewHolderCompletion.mRepeatEd.setOnTouchListener(onTouchListener);
                    }
                }
            }
        } else {
            // Any examType other than 1 takes this path. It never writes the ed answer, and there
            // is no retest handling.
            if (viewType == VIEW_TYPE_SINGLE_CHOICE) { //单选
                VIewHolder iewHolder = (VIewHolder) holder;
                XiaoBaiHomeWorkEntity.DataBean.TaskListBean.AnswerListBean answerListBean = answerList.get(position);
                if (type) {
                    iewHolder.mAnswerTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                    if (customerAnswer.equals(answerListBean.getAnswerCode())) {
                        iewHolder.mQuestRb.setChecked(true);
                        iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                        iewHolder.mRl.setBackgroundColor(Color.parseColor("#FFFFFBF6"));
                        if (answerListBean.getRightAnswer() == 1) {
                            iewHolder.mQuestRb.setChecked(true);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                            iewHolder.mCorrectIv.setVisibility(View.VISIBLE);
                            iewHolder.mErrorIv.setVisibility(View.GONE);
                        } else if (answerListBean.getRightAnswer() == 0) {
                            iewHolder.mCorrectIv.setVisibility(View.GONE);
                            iewHolder.mErrorIv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        iewHolder.mQuestRb.setChecked(false);
                        iewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                        iewHolder.mAnswerTv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                    iewHolder.mQuestRb.setEnabled(false);
                } else {
                    // The same tap-and-rebind selection as above, except that only the customer
                    // answer receives the chosen code.
                    iewHolder.mAnswerTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                    if (choiceId != -1) {  //设置默认点击效果
                        if (choiceId == position) {
                            taskList.setChecked(true);
                            iewHolder.mQuestRb.setChecked(true);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                            answerListBean.setChecked(true);
                            taskList.setCustomerAnswer(answerListBean.getAnswerCode());
                        } else {
                            taskList.setChecked(false);
                            iewHolder.mQuestRb.setChecked(false);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                            answerListBean.setChecked(false);
                        }
                    } else {
                        if (answerListBean.isChecked()) {
                            iewHolder.mQuestRb.setChecked(true);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#FD9503"));
                        } else {
                            iewHolder.mQuestRb.setChecked(false);
                            iewHolder.mAnswerTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                        }
                    }

                    iewHolder.mRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choiceId = position;
                            notifyDataSetChanged();
                        }
                    });

                }
            } else if (viewType == VIEW_TYPE_REPEAT_CHOICE) {  //多选
                XiaoBaiHomeWorkEntity.DataBean.TaskListBean.AnswerListBean answerListBean = answerList.get(position);
                VIewHolderRepeat iewHolderRepeat = (VIewHolderRepeat) holder;
                if (type) {
                    iewHolderRepeat.mAnswerRepeatTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());
                    String[] myStringArray = customerAnswer.split(",");
                    String str = answerListBean.getAnswerCode();
                    if (myStringArray.length == 4) {
                        if (str.equals(myStringArray[0]) || str.equals(myStringArray[1]) || str.equals(myStringArray[2]) || str.equals(myStringArray[3])) {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                            if (answerListBean.getRightAnswer() == 1) {
                                iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                                iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                            } else {
                                iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                                iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                        }
                    } else if (myStringArray.length == 3) {
                        if (str.equals(myStringArray[0]) || str.equals(myStringArray[1]) || str.equals(myStringArray[2])) {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                            if (answerListBean.getRightAnswer() == 1) {
                                iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                                iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                            } else {
                                iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                                iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                        }
                    } else if (myStringArray.length == 2) {
                        if (str.equals(myStringArray[0]) || str.equals(myStringArray[1])) {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                            if (answerListBean.getRightAnswer() == 1) {
                                iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                                iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                            } else {
                                iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                                iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (myStringArray.length == 1) {
                        if (str.equals(myStringArray[0])) {
                            iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                            iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                            if (answerListBean.getRightAnswer() == 1) {
                                iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                iewHolderRepeat.mCorrectIv.setVisibility(View.VISIBLE);
                                iewHolderRepeat.mErrorIv.setVisibility(View.GONE);
                            } else {
                                iewHolderRepeat.mRl.setBackgroundColor(Color.parseColor("#FFFBF6"));
                                iewHolderRepeat.mCorrectIv.setVisibility(View.GONE);
                                iewHolderRepeat.mErrorIv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    iewHolderRepeat.mQuestRepeatRb.setEnabled(false);
                } else {
                    // Editable multiple choice for other exam types starts from each option bean's
                    // checked flag.
                    iewHolderRepeat.mAnswerRepeatTv.setText(answerListBean.getAnswerCode() + "." + answerListBean.getAnswerContent());

                    if (answerListBean.getChecked()) {
                        iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                        iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                    } else {
                        iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                        iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                    }
                    pendingAnswer = null;
                    iewHolderRepeat.mRl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (!iewHolderRepeat.mQuestRepeatRb.isChecked()) {
                                iewHolderRepeat.mQuestRepeatRb.setChecked(true);
                                iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#FD9503"));
                                answerListBean.setChecked(true);
                                taskList.setChecked(true);
                                // A null customer answer counts as no selection, like "". The
                                // free-text path of this branch stores null for blank text.
                                if (taskList.getCustomerAnswer() == null || "".equals(taskList.getCustomerAnswer())) {
                                    pendingAnswer = answerListBean.getAnswerCode();
                                } else {
                                    pendingAnswer = taskList.getCustomerAnswer() + "," + answerListBean.getAnswerCode();
                                }
                                taskList.setCustomerAnswer(pendingAnswer);
                                Log.e("customerAnswer", "onClick: " + taskList.getCustomerAnswer());
                            } else {
                                taskList.setChecked(false);
                                // Removal uses the same last-character rule as the other branches.
                                // For example, "B,D" with D unchecked becomes "B".
                                if (answerListBean.getAnswerCode().equals(taskList.getCustomerAnswer().substring(taskList.getCustomerAnswer().length() - 1, taskList.getCustomerAnswer().length()))) {
                                    pendingAnswer = taskList.getCustomerAnswer().replace("," + answerListBean.getAnswerCode(), "");
                                } else {
                                    pendingAnswer = taskList.getCustomerAnswer().replace(answerListBean.getAnswerCode() + ",", "");
                                }
                                if (answerListBean.getAnswerCode().equals(taskList.getCustomerAnswer())) {
                                    pendingAnswer = "";
                                }
                                taskList.setCustomerAnswer(pendingAnswer);
                                iewHolderRepeat.mQuestRepeatRb.setChecked(false);
                                iewHolderRepeat.mAnswerRepeatTv.setTextColor(Color.parseColor("#ff4f4f4f"));
                                answerListBean.setChecked(false);
                                Log.e("customerAnswer", "onClick: " + taskList.getCustomerAnswer());
                            }
                        }
                    });
                }
            } else {
                VIewHolderCompletion iewHolderCompletion = (VIewHolderCompletion) holder;
                // Read-only free text, the same as the examType 1 branch.
                if (type){
                    iewHolderCompletion.mRepeatEd.setText("" + taskList.getCustomerAnswer());
                    iewHolderCompletion.mRepeatEd.setFocusable(false);
                    iewHolderCompletion.mRepeatEd.setClickable(false);
                    iewHolderCompletion.mRepeatEd.setFocusableInTouchMode(false);
                    iewHolderCompletion.mRepeatEd.setCursorVisible(false);
                    iewHolderCompletion.mZiShuTv.setText("" + taskList.getCustomerAnswer().length() + "/140");
                }else {
                    if (iewHolderCompletion.mRepeatEd.getTag() instanceof TextWatcher) {
                        iewHolderCompletion.mRepeatEd.removeTextChangedListener((TextWatcher) iewHolderCompletion.mRepeatEd.getTag());
                    }
                    // Here the box is refilled from the customer answer itself, because this
                    // branch keeps no ed answer.
                    if (taskList.getCustomerAnswer() != null && taskList.getCustomerAnswer() != "") {
                        iewHolderCompletion.mRepeatEd.setText(taskList.getCustomerAnswer());
                    }
                    TextWatcher tw = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void afterTextChanged(Editable s) {
                            chineseFilter();
                            iewHolderCompletion.mRepeatEd.addTextChangedListener(passwordListener());
                            iewHolderCompletion.mRepeatEd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
                            // Blank text stores null rather than "". The multiple-choice check
                            // above also accepts null.
                            if (s.toString() != null && !TextUtils.isEmpty(s.toString().trim()) && s.toString() != "") {
                                taskList.setCustomerAnswer(s.toString());
                            } else {
                                taskList.setCustomerAnswer(null);
                            }
                            taskList.setChecked(true);
                            iewHolderCompletion.mZiShuTv.setText(s.toString().length() + "/140");
                            taskList.setChecked(true);
                        }
                    };
                    iewHolderCompletion.mRepeatEd.addTextChangedListener(tw);
                    iewHolderCompletion.mRepeatEd.setOnTouchListener(onTouchListener);
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        if (type) {
            if (choiceType == 1 || choiceType == 2) {
                return taskList.getAnswerList().size();
            } else {
                return 1;
            }
        } else {
            if (choiceType == 1 || choiceType == 2) {
                return taskList.getAnswerList().size();
            } else {
                return 1;
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (choiceType == 1) {
            return VIEW_TYPE_SINGLE_CHOICE;
        } else if (choiceType == 2) {
            return VIEW_TYPE_REPEAT_CHOICE;
        } else {
            return VIEW_TYPE_COMPLETION;
        }
    }

    /**
     * Holds one single-choice row: the option text, its radio button, the clickable container and
     * the two result icons.
     */
    public class VIewHolder extends RecyclerView.ViewHolder {
        private TextView mAnswerTv;
        private RadioButton mQuestRb;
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
     * Holds one multiple-choice row. It uses its own ids for the radio button, text and container,
     * and shares the icon ids with the single-choice row.
     */
    public class VIewHolderRepeat extends RecyclerView.ViewHolder {
        private TextView mAnswerRepeatTv;
        private RadioButton mQuestRepeatRb;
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
     * Holds the free-text row: the input box, the character counter and a third text view that the
     * shown binding code does not touch.
     */
    public class VIewHolderCompletion extends RecyclerView.ViewHolder {
        private TextView mRepeatTv;
        private TextView mZiShuTv;
        private EditText mRepeatEd;

        public VIewHolderCompletion(@NonNull View itemView) {
            super(itemView);
            mRepeatTv = itemView.findViewById(R.id.tv_repeat);
            mZiShuTv = itemView.findViewById(R.id.tv_zishu);
            mRepeatEd = itemView.findViewById(R.id.ed_repeat);
        }
    }

    /**
     * Callback type taking a position and a list of AnswerEntity. The shown code never invokes it.
     */
    public interface onItemClickListener {
        void onItemClick(int position, ArrayList<AnswerEntity> itemA);
    }

   /**
    * While a finger is down on the EditText, the parent is asked not to intercept the touches, so
    * a drag scrolls the text inside the box instead of the outer list. Lifting the finger hands
    * interception back. Returning false lets the EditText still handle the event itself.
    */
   private View.OnTouchListener onTouchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                //解决scrollview嵌套edittext时不能上下滑动
                view.getParent().requestDisallowInterceptTouchEvent(true);
            } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };
    //判断触摸事件是否在edittext外
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // 如果不是EditText则忽略
        return false;
    }
    /**
     * Builds a filter that limits the text to a weight of 10, where each character in the basic
     * CJK ideograph range counts twice and every other character counts once. The new filter is
     * only returned; nothing is attached to a view here.
     */
    private InputFilter chineseFilter() {
        InputFilter inputFilter = new InputFilter() {
            //匹配汉字的正则表达式
            final String regEx = "[\\u4e00-\\u9fa5]";

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // The weight of the existing text plus the weight of the incoming text must not
                // exceed 10. For example, existing "ab汉" weighs 3+1=4, and inserting three
                // ideographs adds 3+3=6, giving 10, which is accepted. One more ideograph would
                // make 12, so the insert is replaced by "". The whole existing text is counted,
                // including any range the insert would replace.
                if (dest.toString().length() + getChineseCount(dest.toString()) + (source.toString().length() + getChineseCount(source.toString())) > 10) {
                    source = "";
                    Log.e("log", "已经达到字数限制范围");
                }
                return source;
            }

            // Counts regex matches in the string. The pattern has no capture groups, so
            // groupCount() is 0 and each matched character adds exactly 1.
            private float getChineseCount(String str) {
                float count = 0;
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                while (m.find()) {
                    for (int i = 0; i <= m.groupCount(); i++) {
                        count = count + 1;
                    }
                }
                return count;
            }
        };
        return inputFilter;
    }

    /**
     * Listener that warns with a short Toast whenever the text grows past 140 characters. It
     * relies on context having been set in onCreateViewHolder.
     */
    private TextWatcher passwordListener() {
        return new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The warning fires on every change while the length stays above 140, not just
                // once.
                if (s.length() > 140) { // 输入字符个数超过限制时提示
                    Toast.makeText(context, "最多可输入140个字", Toast.LENGTH_SHORT).show();
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        };

    }
}
