/*
 * Runs a graduation exam one question at a time in a pager that cannot be swiped, so the two
 * buttons are the only way to move between questions. initViews reads the section id and the
 * retest flag and asks the shared XiaoBaiDoHomeWorkPresenter for the questions. searchSuccess then
 * builds the list and the adapter and attaches the button listeners. currentPosition is the state
 * all handlers share, and the text of the next button doubles as a mode: it advances normally,
 * submits once the last question is reached, or opens the score screen. After a successful
 * submission, searchSubAnswerSuccess opens XiaoBaiFinalActivity. Leaving by the back view or the
 * back key first asks for confirmation.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiDoHomeWorkContract;
import com.example.xcs_android_med.dialog.CoustomerDialog;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiSubmitAnswerEntity;
import com.example.xcs_android_med.presenter.oldpresenter.XiaoBaiDoHomeWorkPresenter;
import com.example.xcs_android_med.utils.oldutils.CustomViewPager;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.learningcenter.adapter.WelcomeAdapter;
import com.example.xcs_android_med.view.learningcenter.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;

public class GraduationExaminationActivity extends BaseMvpActivity<XiaoBaiDoHomeWorkActivity, XiaoBaiDoHomeWorkPresenter>
       implements XiaoBaiDoHomeWorkContract.XiaoBaiDoHomeWorkView{

    private TextView topTitle;
    private RelativeLayout mRlBack;
    private TextView mTvCurrentTi;
    private CustomViewPager mVp;
    private RelativeLayout mNext;
    private TextView mTvUp;
    private TextView mTvNext;
    /**
     * Zero-based index of the question on screen; the counter text shows it plus one.
     */
    private int currentPosition = 0;
    private String sectionId;
    private ArrayList<XiaoBaiHomeWorkEntity.DataBean.TaskListBean> list;
    private WelcomeAdapter welcomeAdapter;
    private Drawable drawableNo;
    private Drawable drawableYes;
    /**
     * Built only when the paper is submitted; onError checks that it is non-empty to decide
     * whether a failure message about submission should be shown.
     */
    private ArrayList<AnswerEntity> myCustomerAnswerList;
    private XiaoBaiHomeWorkEntity.DataBean dataBean;
    /**
     * Passed unchanged from the starting intent to WelcomeAdapter.
     */
    private String retest;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_graduation_examination;
    }

    @Override
    protected XiaoBaiDoHomeWorkPresenter createPresenter() {
        return XiaoBaiDoHomeWorkPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        // Clearing the translucent flag and enabling system bar backgrounds is what lets
        // setStatusBarColor below take effect.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        sectionId = intent.getStringExtra("sectionId");
        retest = intent.getStringExtra("retest");
        // The questions come back through searchSuccess; until then the up and next buttons have
        // no listeners, so tapping them does nothing.
        XiaoBaiDoHomeWorkPresenter.getInstance().getClubData(sectionId);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mTvCurrentTi = (TextView) findViewById(R.id.tv_current_ti);
        mVp = (CustomViewPager) findViewById(R.id.vp);
        mNext = (RelativeLayout) findViewById(R.id.next);
        mTvUp = (TextView) findViewById(R.id.tv_up);
        mTvNext = (TextView) findViewById(R.id.tv_next);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        topTitle = (TextView) findViewById(R.id.tv_title_differ);
        topTitle.setText("毕业考试");
        drawableNo = getResources().getDrawable(R.drawable.shape_exam_no_secleted);
        drawableYes = getResources().getDrawable(R.drawable.shape_slected_next_ti);
     // Only the positive button finishes the activity; the negative button just closes the dialog
     // and the exam continues.
     mRlBack.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CoustomerDialog.Builder builder = new CoustomerDialog.Builder(GraduationExaminationActivity.this);
            builder.setTitle("确认退出考试？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    });
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String errorMsg) {
        Log.e("error", "onError: " + errorMsg);
        if (myCustomerAnswerList != null && !myCustomerAnswerList.isEmpty()) {
            ToastUtil.showShort(GraduationExaminationActivity.this, "交卷失败，请重试");
        }
    }

    @Override
    public void searchSuccess(XiaoBaiHomeWorkEntity xiaoBaiHomeWorkEntity) {
        clearLoading();
        if (xiaoBaiHomeWorkEntity.getData() != null) {
            // Each successful load replaces the list and the adapter, but currentPosition is kept.
            // The counter reads "1/10" for ten questions when currentPosition is 0.
            list = new ArrayList<>();
            dataBean = new XiaoBaiHomeWorkEntity.DataBean();
            list.addAll(xiaoBaiHomeWorkEntity.getData().getTaskList());
            dataBean = xiaoBaiHomeWorkEntity.getData();
            mTvCurrentTi.setText("当前答题数 " + (currentPosition + 1 ) + "/" + list.size());
            welcomeAdapter = new WelcomeAdapter(list, this , dataBean.getTaskStatus(), retest);
            mVp.setAdapter(welcomeAdapter);
            welcomeAdapter.notifyDataSetChanged();
            // Swiping is turned off so that moving forward always goes through the next handler,
            // which refuses to advance past an unanswered question.
            mVp.setSlidingEnable(false);
            mVp.setCurrentItem(currentPosition);
            mTvUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Never goes below index 0, and it resets the next button's text even if the
                    // button was in submit mode. Example: on the last of 10 questions, pressing up
                    // moves to index 8 and the button leaves submit mode.
                    if (currentPosition >= 1) {
                        currentPosition--;
                        mTvCurrentTi.setText("当前答题数 " + (currentPosition + 1) + "/" + list.size());
                    }
                        mVp.setCurrentItem(currentPosition);
                    mTvNext.setText("下一题");
                }
            });
            mTvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's text is compared to choose the mode, so these literals must
                    // match exactly the text set below and in the layout.
                    if (mTvNext.getText().toString().equals("交卷")) {
                        myCustomerAnswerList = new ArrayList<>();
                        // The last question never passes through the advance branch, so its typed
                        // answer is copied here before the answers are collected.
                        list.get(currentPosition).setCustomerAnswer(list.get(currentPosition).getEdAnswer());
                        for (int i = 0; i < list.size(); i++) {
                            AnswerEntity answerEntity = new AnswerEntity();
                            XiaoBaiHomeWorkEntity.DataBean.TaskListBean taskListBean = list.get(i);
                            answerEntity.setCustomerAnswers(taskListBean.getEdAnswer());
                            answerEntity.setTaskType(list.get(i).getTaskType());
                            answerEntity.setHomeworkId(list.get(i).getId());
                            // A missing answer is normalised to an empty string so the check below
                            // can treat "never answered" and "left blank" the same way.
                            if (list.get(i).getCustomerAnswer() == null) {
                                list.get(i).setCustomerAnswer("");
                            }
                            if (!"".equals(taskListBean.getCustomerAnswer())) {
                                myCustomerAnswerList.add(answerEntity);
                            }
                        }
                        // Submits only when every question produced an entry. Example: 10
                        // questions with 9 answered gives 9 entries, so the list is cleared and a
                        // toast asks the user to finish first.
                        if (myCustomerAnswerList != null && myCustomerAnswerList.size() == list.size()) {
                            XiaoBaiDoHomeWorkPresenter.getInstance().submitAnswer(myCustomerAnswerList);
                        } else {
                            myCustomerAnswerList.clear();
                            ToastUtil.showShort(GraduationExaminationActivity.this, "请作答完考试在提交");
                        }
                    } else if (mTvNext.getText().toString().equals("查看我的成绩")) {
                        Intent intent1 = new Intent(GraduationExaminationActivity.this, XiaoBaiFinalActivity.class);
                        intent1.putExtra("sectionId", sectionId);
                        intent1.putExtra("length", "" + list.size());
                        startActivity(intent1);
                        finish();
                    } else {
                        // For task type 3, the typed answer must be non-empty before moving on.
                        // Every other type instead needs at least one option in answerList marked
                        // as checked.
                        if (list.get(currentPosition).getTaskType() == 3) {
                            list.get(currentPosition).setCustomerAnswer(list.get(currentPosition).getEdAnswer());
                            if (!"".equals(list.get(currentPosition).getCustomerAnswer())) {
                                // At the last index the position stays where it is and
                                // setCurrentItem re-selects the same page. Example: with 5
                                // questions, answering index 3 moves to index 4, which equals size
                                // minus one, so the button switches to submit mode.
                                if ((currentPosition + 1) < list.size()) {
                                    currentPosition = currentPosition + 1;
                                    mTvCurrentTi.setText("当前答题数 " + (currentPosition + 1) + "/" + list.size());
                                }
                                mVp.setCurrentItem(currentPosition);
                                if (currentPosition == list.size() - 1) {
                                    mTvNext.setText("交卷");
                                    mTvNext.setBackground(drawableYes);
                                }
                            }else {
                                ToastUtil.show(BaseApplication.getContext(),"作答完此题，才可进入下一题",1500);
                            }
                        } else {
                            // Scans for the first checked option, records the answer, marks the
                            // question as checked and advances once; the break stops a question
                            // with several checked options from advancing more than one step.
                            List<XiaoBaiHomeWorkEntity.DataBean.TaskListBean.AnswerListBean> answerList = list.get(currentPosition).getAnswerList();
                            for (int i = 0; i < answerList.size(); i++) {
                                if (answerList.get(i).getChecked()) {
                                    list.get(currentPosition).setCustomerAnswer(list.get(currentPosition).getEdAnswer());
                                    list.get(currentPosition).setChecked(true);
                                    if (currentPosition + 1 < list.size()) {
                                        currentPosition = currentPosition + 1;
                                        mTvCurrentTi.setText("当前答题数 " + (currentPosition + 1) + "/" + list.size());
                                    }
                                    mVp.setCurrentItem(currentPosition);
                                    if (currentPosition == list.size() - 1) {
                                        mTvNext.setText("交卷");
                                        mTvNext.setBackground(drawableYes);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            });

        }

    }

    /**
     * Opens the score screen with the section id and the question count as a string, then finishes
     * so going back does not return to the submitted exam.
     */
    @Override
    public void searchSubAnswerSuccess(XiaoBaiSubmitAnswerEntity xiaoBaiSubmitAnswerEntity) {
        Intent intent1 = new Intent(GraduationExaminationActivity.this, XiaoBaiFinalActivity.class);
        intent1.putExtra("sectionId", sectionId);
        intent1.putExtra("length", "" + list.size());
        startActivity(intent1);
        finish();
    }

    @Override
    public void searchClearRecordSuccess(XiaoBaiSubmitAnswerEntity submitAnswerEntity) {

    }

    @Override
    public void searchTaskSuccess(TaskBean taskBean) {

    }

    /**
     * For the back key, the same confirmation dialog as the back view is shown and the superclass
     * is not called, so closing depends on the dialog. All other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            CoustomerDialog.Builder builder = new CoustomerDialog.Builder(GraduationExaminationActivity.this);
            builder.setTitle("确认退出考试？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
                return false;
        }

            return super.onKeyDown(keyCode, event);

    }
}
