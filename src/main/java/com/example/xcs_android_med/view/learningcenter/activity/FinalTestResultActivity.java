/*
 * Shows the score of a course's final exam and offers two ways forward: reviewing the answers or
 * taking the exam again. initViews reads the course id and the question list passed in by
 * FinalTestActivity, asks the shared CourseCataloguePresenter for the result, and wires the two
 * buttons. The presenter answers through searchFinalResultSuccess, which fills in the name, the
 * score and the question counts. The question list is never displayed here; it is only passed on
 * to SubmitFinalTestActivity.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.CourseCatalogueContract;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestResultEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.presenter.oldpresenter.CourseCataloguePresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import java.io.Serializable;
import java.util.List;

public class FinalTestResultActivity extends BaseMvpActivity<FinalTestActivity, CourseCataloguePresenter> implements CourseCatalogueContract.CourseCatalogueView {
    private View mViewChoice;
    private TextView mTvBackChoice;
    private TextView mTvResultTitle;
    private RelativeLayout mRlResult;
    private TextView mTvScoreResult;
    private TextView mTvCorrentAnswer;
    private TextView mTvViewResolution;
    private TextView mTvRd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_final_test_result;
    }

    @Override
    protected CourseCataloguePresenter createPresenter() {
        return CourseCataloguePresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Intent intent = getIntent();
        String courseId = intent.getStringExtra("courseId");
        // A raw List cast from the Serializable extra; if the extra was not sent this is null, and
        // the null is what gets forwarded.
        List list = (List) intent.getSerializableExtra("list");
        // The result comes back through searchFinalResultSuccess; until it arrives, the text views
        // keep whatever the layout gives them.
        CourseCataloguePresenter.getInstance().getFinalTestResult(courseId);
        mTvBackChoice = (TextView) findViewById(R.id.tv_back_choice);
        mViewChoice = (View) findViewById(R.id.view_choice);
        mTvResultTitle = (TextView) findViewById(R.id.tv_result_title);
        mRlResult = (RelativeLayout) findViewById(R.id.rl_result);
        mTvScoreResult = (TextView) findViewById(R.id.tv_score_result);
        mTvCorrentAnswer = (TextView) findViewById(R.id.tv_corrent_answer);
        mTvViewResolution = (TextView) findViewById(R.id.tv_view_resolution);
        mTvRd = (TextView) findViewById(R.id.tv_redo);
        mTvViewResolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(FinalTestResultActivity.this, SubmitFinalTestActivity.class);
                // Forwards the same list and course id, so the review screen receives the
                // questions exactly as this screen received them.
                intent1.putExtra("list", (Serializable) list);
                intent1.putExtra("courseId", courseId);
                FinalTestResultActivity.this.startActivity(intent1);
            }
        });
        mTvRd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retaking starts a fresh FinalTestActivity with only the course id, so that
                // screen reloads the questions itself. This screen then finishes, so going back
                // does not return to the old score.
                Intent intent1 = new Intent(FinalTestResultActivity.this, FinalTestActivity.class);
                intent1.putExtra("courseId", courseId);
                FinalTestResultActivity.this.startActivity(intent1);
                FinalTestResultActivity.this.finish();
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
    public void onError(String meg) {

    }

    @Override
    public void searchSuccess(SmallDogEntity smallDogEntity) {

    }

    @Override
    public void searchFinalSuccess(FinalTestEntity finalTestEntity) {

    }

    @Override
    public void searchMySignSuccess(MySignContrantEntity signContrantEntity) {

    }

    @Override
    public void searchFinalResultSuccess(FinalTestResultEntity finalTestResultEntity) {
        // Null data leaves every view unchanged and shows no message. Example: a score of 80 with
        // 10 questions and 8 right shows "80" plus the points suffix, and a count line naming 10
        // and 8.
        if (finalTestResultEntity.getData() != null) {
            FinalTestResultEntity.DataBean data = finalTestResultEntity.getData();
            mTvResultTitle.setText(data.getCustomerName());
            mTvScoreResult.setText(data.getScore() + "分");
            mTvCorrentAnswer.setText("总题数" + data.getTotalQuestionNum() + " 答对" + data.getRightQuestionNum());
        }
    }

    @Override
    public void searchGetSignSuccess(SignContranctEntity signContranctEntity) {

    }
}
