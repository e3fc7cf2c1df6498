/*
 * Runs as a two-phase loop around the presenter. initViews reads the extras and requests the
 * tasks, and searchSuccess builds an adapter in answering or review mode over the task list.
 * submit reads the answers back from the same task objects handed to that adapter, and
 * searchSubAnswerSuccess marks the screen submitted and requests the tasks again, so the reload
 * lands in review mode.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiDoHomeWorkContract;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiSubmitAnswerEntity;
import com.example.xcs_android_med.presenter.oldpresenter.XiaoBaiDoHomeWorkPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.learningcenter.adapter.XiaoBaiDoHomeWorkAdapter;
import com.example.xcs_android_med.view.learningcenter.bean.TaskBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Homework of the section in the "sectionId" extra: unanswered tasks are shown for answering and
 * sent with the submit button, after which the tasks are reloaded and shown with the correct
 * answers, the analysis and the score. Done homework, and the graduation exam opened with the
 * "biye" extra, go straight to that review.
 */
public class XiaoBaiDoHomeWorkActivity extends BaseMvpActivity<XiaoBaiDoHomeWorkActivity, XiaoBaiDoHomeWorkPresenter>
        implements XiaoBaiDoHomeWorkContract.XiaoBaiDoHomeWorkView {

    private RelativeLayout mRlBack;
    private TextView topTitle;
    private TextView mTvScore;
    private RecyclerView mRvDoHomework;
    private TextView mTvSubmit;
    private String sectionId;
    /**
     * Any non-null "biye" value changes the title and forces review mode on every load.
     */
    private String biye;
    /**
     * Set only after a successful hand-in; it makes the follow-up reload show review mode whatever
     * task status the server returns.
     */
    private boolean submitted;
    /**
     * Holds the task list of the latest response and is shared with the adapter; it is null until
     * the first load, and submit returns early while it is null or empty.
     */
    private List<XiaoBaiHomeWorkEntity.DataBean.TaskListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiao_bai_do_home_work;
    }

    @Override
    protected XiaoBaiDoHomeWorkPresenter createPresenter() {
        return XiaoBaiDoHomeWorkPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        sectionId = intent.getStringExtra("sectionId");
        biye = intent.getStringExtra("biye");

        mRlBack = findViewById(R.id.rl_back);
        topTitle = findViewById(R.id.tv_title_differ);
        mTvScore = findViewById(R.id.tv_score);
        mRvDoHomework = findViewById(R.id.rv_do_homework);
        mTvSubmit = findViewById(R.id.tv_submit);
        topTitle.setText(biye != null ? "毕业考试" : "课后作业");
        mRvDoHomework.setLayoutManager(new LinearLayoutManager(this));
        // Neither the score line nor the submit button shows until searchSuccess picks review or
        // answering mode.
        mTvScore.setVisibility(View.GONE);
        mTvSubmit.setVisibility(View.GONE);

        // This is the first load; its answer comes back through searchSuccess or onError.
        mPresenter.getClubData(sectionId);
    }

    @Override
    protected void initListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        if (list == null || list.size() == 0) {
            return;
        }
        ArrayList<AnswerEntity> answerList = new ArrayList<>();
        for (XiaoBaiHomeWorkEntity.DataBean.TaskListBean task : list) {
            // A cleared fill-in box leaves null behind, which counts as unanswered like "".
            String answer = task.getCustomerAnswer();
            // One blank answer aborts the whole hand-in with a toast and sends nothing, so a
            // partial set is never submitted from here.
            if (answer == null || answer.trim().length() == 0) {
                ToastUtil.showShort(this, "请作答完作业再提交");
                return;
            }
            // Each task becomes one answer entry with its id, its task type and the answer as
            // typed; whitespace is trimmed only for the blank check.
            AnswerEntity answerEntity = new AnswerEntity();
            answerEntity.setHomeworkId(task.getId());
            answerEntity.setCustomerAnswers(answer);
            answerEntity.setTaskType(task.getTaskType());
            answerList.add(answerEntity);
        }
        // The loading state shown here is cleared by the reload's searchSuccess or by onError, not
        // by searchSubAnswerSuccess.
        showLoading();
        mPresenter.submitAnswer(answerList);
    }

    @Override
    public void searchSuccess(XiaoBaiHomeWorkEntity xiaoBaiHomeWorkEntity) {
        clearLoading();
        XiaoBaiHomeWorkEntity.DataBean data = xiaoBaiHomeWorkEntity.getData();
        if (data == null || data.getTaskList() == null) {
            return;
        }
        list = data.getTaskList();
        // The answer rows compare and split the saved answer and append to it, so null is turned
        // into "" first.
        for (XiaoBaiHomeWorkEntity.DataBean.TaskListBean task : list) {
            if (task.getCustomerAnswer() == null) {
                task.setCustomerAnswer("");
            }
        }
        // Review mode applies when the graduation exam is open, after a hand-in on this screen, or
        // when the server marks the task done. A null task status counts as not done because
        // Boolean.TRUE.equals(null) is false.
        boolean review = biye != null || submitted || Boolean.TRUE.equals(data.getTaskStatus());
        // A new adapter is built on every load because the mode is passed only through the
        // constructor here.
        XiaoBaiDoHomeWorkAdapter adapter = new XiaoBaiDoHomeWorkAdapter(review);
        adapter.setList(list);
        mRvDoHomework.setAdapter(adapter);
        if (review) {
            mTvSubmit.setVisibility(View.GONE);
            mTvScore.setVisibility(View.VISIBLE);
            // The score and right-answer count come from the response, while the total is the size
            // of the loaded list.
            mTvScore.setText("得分" + data.getSumScore() + "分  总题数" + list.size() + "题答对" + data.getRightAnsewerNum() + "题");
        } else {
            mTvScore.setVisibility(View.GONE);
            mTvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void searchSubAnswerSuccess(XiaoBaiSubmitAnswerEntity xiaoBaiSubmitAnswerEntity) {
        ToastUtil.showShort(this, "提交成功");
        // The flag is set before the reload so that the searchSuccess that follows chooses review
        // mode.
        submitted = true;
        mPresenter.getClubData(sectionId);
    }

    @Override
    public void searchClearRecordSuccess(XiaoBaiSubmitAnswerEntity xiaoBaiSubmitAnswerEntity) {

    }

    @Override
    public void searchTaskSuccess(TaskBean taskBean) {

    }

    @Override
    public void onError(String errorMsg) {
        Log.e("error", "onError: " + errorMsg);
        // This also ends a loading state left over from submit; a null message gets only the log
        // line.
        clearLoading();
        if (errorMsg != null) {
            ToastUtil.showShort(this, errorMsg);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
