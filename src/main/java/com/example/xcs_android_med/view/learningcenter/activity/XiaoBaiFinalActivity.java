/*
 * Shows the result of a graduation exam for one section. initViews reads the sectionId extra, asks
 * the shared presenter singleton to fetch the result and binds the views, and the presenter
 * answers through searchSuccess or onError. searchSuccess stores the returned data and uses an
 * 80-point threshold to set the labels and backgrounds of the two buttons. The redo button's click
 * handler branches on its own current text, so the label set in searchSuccess decides whether it
 * opens a retake or the review screen. The certificate button checks the stored data again before
 * it opens CertificateActivity.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiDoHomeWorkContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiSubmitAnswerEntity;
import com.example.xcs_android_med.presenter.oldpresenter.XiaoBaiDoHomeWorkPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.learningcenter.bean.TaskBean;

public class XiaoBaiFinalActivity extends BaseMvpActivity<XiaoBaiFinalActivity, XiaoBaiDoHomeWorkPresenter> implements XiaoBaiDoHomeWorkContract.XiaoBaiDoHomeWorkView {
    private RelativeLayout mRlBack;
    private String sectionId;
    private RelativeLayout mRlResult;
    private TextView mTvResultTitle;
    private TextView mTvScoreResult;
    private TextView mTvCorrentAnswer;
    private TextView mTvViewResolution;
    private TextView mTvRedo;
    private TextView topTitle;
    private Drawable drawableNo;
    private Drawable drawableYes;
    /**
     * Result from the last successful fetch. It stays null until searchSuccess receives non-null
     * data, and the certificate click handler checks for that.
     */
    private XiaoBaiHomeWorkEntity.DataBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiao_bai_final;
    }

    @Override
    protected XiaoBaiDoHomeWorkPresenter createPresenter() {
        // Returns the presenter singleton, the same instance initViews calls directly to start the
        // fetch.
        return XiaoBaiDoHomeWorkPresenter.getInstance();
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
        // Loading is ended through the base class before the error text is shown, so a failed
        // fetch does not leave the screen waiting.
        clearLoading();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void searchSuccess(XiaoBaiHomeWorkEntity xiaoBaiHomeWorkEntity) {
        if (xiaoBaiHomeWorkEntity.getData() != null){
            data = xiaoBaiHomeWorkEntity.getData();
            // The certificate button reads view-certificate once the certificate has been
            // received, and claim-certificate otherwise.
            if (data.getGraduaCardReceived()){
                mTvViewResolution.setText("查看毕业证");
            }else {
                mTvViewResolution.setText("领取毕业证");
            }
            mTvResultTitle.setText(data.getCourseName());
            mTvScoreResult.setText(data.getSumScore()+"分");
            // The total comes from the size of the task list. For example, 10 tasks with 8 right
            // answers gives the text total 10 questions, 8 correct.
            mTvCorrentAnswer.setText("总题数"+xiaoBaiHomeWorkEntity.getData().getTaskList().size()+"题答对"+data.getRightAnsewerNum()+"题");

            // A score below 80 turns the redo button into a retake and gives the certificate
            // button the not-selected background. A score of exactly 80 passes. The label chosen
            // here is the text the redo click handler compares against.
            if (data.sumScore<80){
                mTvRedo.setText("重新考试");
                mTvViewResolution.setBackground(drawableNo);
                Toast.makeText(this, "分数低于80分，请重新考试", Toast.LENGTH_SHORT).show();
            }else {
                mTvRedo.setText("查看解析");
                mTvViewResolution.setBackground(drawableYes);
            }
        }
        // Runs whether or not data came back, so loading also ends on an empty response.
        clearLoading();

    }

    @Override
    public void searchTaskSuccess(TaskBean taskBean) {

    }

    @Override
    public void searchSubAnswerSuccess(XiaoBaiSubmitAnswerEntity xiaoBaiSubmitAnswerEntity) {

    }

    @Override
    public void searchClearRecordSuccess(XiaoBaiSubmitAnswerEntity xiaoBaiClearRecordEntity) {

    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this,true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        sectionId = intent.getStringExtra("sectionId");
        // Starts the fetch for this section. Its result reaches searchSuccess, which writes to the
        // view fields assigned below.
        XiaoBaiDoHomeWorkPresenter.getInstance().getClubData(sectionId);

        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlResult = (RelativeLayout) findViewById(R.id.rl_result);
        mTvResultTitle = (TextView) findViewById(R.id.tv_result_title);

        mTvScoreResult = (TextView) findViewById(R.id.tv_score_result);
        mTvCorrentAnswer = (TextView) findViewById(R.id.tv_corrent_answer);
        mTvViewResolution = (TextView) findViewById(R.id.tv_view_resolution);
        mTvRedo = (TextView) findViewById(R.id.tv_redo);
        topTitle = (TextView)findViewById(R.id.tv_title_differ);
        topTitle.setText("毕业考试");

        // Backgrounds for the certificate button: the first is used for failing scores and the
        // second for passing ones.
        drawableNo = getResources().getDrawable(R.drawable.shape_exam_no_secleted);
        drawableYes = getResources().getDrawable(R.drawable.shape_slected_next_ti);


        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the label set by searchSuccess. The retake label reopens the exam
                // with a retest flag and closes this screen. Any other label, including the
                // layout's initial text before data arrives, opens the homework screen with the
                // biye extra and keeps this screen on the back stack.
                if (mTvRedo.getText().toString().equals("重新考试")){
                    Intent intent1 = new Intent(XiaoBaiFinalActivity.this, GraduationExaminationActivity.class);
                    intent1.putExtra("retest","retest");
                    intent1.putExtra("sectionId",sectionId);
                    startActivity(intent1);
                    finish();

                }else {
                    Intent intent1 = new Intent(XiaoBaiFinalActivity.this, XiaoBaiDoHomeWorkActivity.class);
                    intent1.putExtra("sectionId",sectionId);
                    intent1.putExtra("biye","biye");
                    startActivity(intent1);
                }
            }
        });
        mTvViewResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a result has loaded. A failing score repeats the retake
                // message instead of opening the certificate.
                if (data ==null) return;
                if (data.sumScore<80){
                    Toast.makeText(XiaoBaiFinalActivity.this, "分数低于80分，请重新考试", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent1 = new Intent(XiaoBaiFinalActivity.this, CertificateActivity.class);
                intent1.putExtra("sectionId",sectionId);
                startActivity(intent1);
            }
        });
    }


}
