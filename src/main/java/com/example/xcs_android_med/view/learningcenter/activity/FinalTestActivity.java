/*
 * Shows the final exam questions for one course and hands them on to the result screen. The course
 * id arrives as an intent extra, and initViews asks the shared CourseCataloguePresenter to load
 * the questions while binding an empty list to the RecyclerView adapter. The presenter later calls
 * searchFinalSuccess, which appends the questions to that same list and refreshes the adapter.
 * Tapping the analysis view starts FinalTestResultActivity with the list and the course id. Of the
 * view callbacks, only searchFinalSuccess does any work.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.learningcenter.adapter.FinalTestAdapter;

import java.util.ArrayList;

public class FinalTestActivity extends BaseMvpActivity<FinalTestActivity, CourseCataloguePresenter> implements CourseCatalogueContract.CourseCatalogueView {
    private RecyclerView mRvDoHomework;
    private TextView mTvAnalysis;
    private View mViewChoice;
    private TextView mTvBackChoice;
    /**
     * The adapter holds this same list by reference, so filling it and calling
     * notifyDataSetChanged is what makes the questions appear; it is also the list sent to the
     * result screen.
     */
    private ArrayList<FinalTestEntity.DataBean.FinalExamQuestionsBean> list;
    private FinalTestAdapter finalTestAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_home_work;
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
        // The answer comes back through searchFinalSuccess, which writes into list and
        // finalTestAdapter, both created further down in this method.
        CourseCataloguePresenter.getInstance().getFinalTestData(courseId);
        mTvBackChoice = (TextView) findViewById(R.id.tv_back_choice);
        mViewChoice = (View) findViewById(R.id.view_choice);
        mRvDoHomework = (RecyclerView) findViewById(R.id.rv_do_homework);
        mTvAnalysis = (TextView) findViewById(R.id.tv_analysis);
        mTvBackChoice.setText("毕业会考");
        list = new ArrayList<FinalTestEntity.DataBean.FinalExamQuestionsBean>();
        finalTestAdapter = new FinalTestAdapter(list, this);
        mRvDoHomework.setLayoutManager(new LinearLayoutManager(this));
        mRvDoHomework.setAdapter(finalTestAdapter);
        finalTestAdapter.notifyDataSetChanged();
        mTvAnalysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(FinalTestActivity.this, FinalTestResultActivity.class);
                // The ArrayList travels as a Serializable extra and holds whatever has loaded when
                // the view is tapped, so it is empty if the questions have not arrived yet.
                // courseId is the local captured from the starting intent.
                intent1.putExtra("list", list);
                intent1.putExtra("courseId", courseId);
                FinalTestActivity.this.startActivity(intent1);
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
       // A non-null message is treated as a refusal: the message is shown in a long toast and the
       // screen closes without showing questions. Otherwise the questions are appended rather than
       // replacing the list, so a second callback would list them twice.
       if (finalTestEntity.getMessage()!=null) {
            ToastUtil.showLong(this, finalTestEntity.getMessage());
            finish();
        } else {
            list.addAll(finalTestEntity.getData().getFinalExamQuestions());
            finalTestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void searchMySignSuccess(MySignContrantEntity signContrantEntity) {

    }

    @Override
    public void searchFinalResultSuccess(FinalTestResultEntity finalTestResultEntity) {

    }

    @Override
    public void searchGetSignSuccess(SignContranctEntity signContranctEntity) {

    }
}
