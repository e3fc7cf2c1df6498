package com.example.xcs_android_med.view.learningcenter.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.StudyHomeContract;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.GetClassEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.StudyHomeEntity;
import com.example.xcs_android_med.entity.oldentity.TodayLessonEntity;
import com.example.xcs_android_med.presenter.oldpresenter.StudyHomePresenter;
import com.example.xcs_android_med.utils.newutils.ProgressWebView;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import java.util.List;

/**
 * Contract page for the course package of the "packingId" extra: it asks the contract request
 * that the learning center uses and shows the content of the template for that package (the first
 * template when none matches) in a web view.
 */
public class SignContranctActivity extends BaseMvpActivity<SignContranctActivity, StudyHomePresenter>
        implements StudyHomeContract.StudyHomeView {

    private RelativeLayout mRlBack;
    private TextView topTitle;
    private ProgressWebView mWebContract;
    private TextView mTvNoContract;
    private String packingId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_contranct;
    }

    @Override
    protected StudyHomePresenter createPresenter() {
        return StudyHomePresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        mRlBack = findViewById(R.id.rl_back);
        topTitle = findViewById(R.id.tv_title_differ);
        mWebContract = findViewById(R.id.web_contract);
        mTvNoContract = findViewById(R.id.tv_no_contract);
        topTitle.setText("电子合同");
        mWebContract.getSettings().setJavaScriptEnabled(true);
        mWebContract.getSettings().setDomStorageEnabled(true);
        mWebContract.setWebViewClient(new WebViewClient());

        packingId = getIntent().getStringExtra("packingId");
        mPresenter.getSignContranct();
    }

    @Override
    protected void initListener() {
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void searchGetSignSuccess(SignContranctEntity signContranctEntity) {
        clearLoading();
        SignContranctEntity.DataBean data = signContranctEntity.getData();
        List<SignContranctEntity.DataBean.ConTractTempLateListsBean> templates = data == null ? null : data.getConTractTempLateLists();
        if (templates == null || templates.size() == 0) {
            mWebContract.setVisibility(View.GONE);
            mTvNoContract.setVisibility(View.VISIBLE);
            return;
        }
        SignContranctEntity.DataBean.ConTractTempLateListsBean template = templates.get(0);
        for (SignContranctEntity.DataBean.ConTractTempLateListsBean item : templates) {
            if (packingId != null && packingId.equals(item.getCoursePackageId())) {
                template = item;
                break;
            }
        }
        mWebContract.setVisibility(View.VISIBLE);
        mTvNoContract.setVisibility(View.GONE);
        mWebContract.loadDataWithBaseURL(null, template.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void searchSuccess(StudyHomeEntity studyHomeEntity) {

    }

    @Override
    public void searchChoiceTimeSuccess(ChoiceStartTime choiceStartTime) {

    }

    @Override
    public void searchMySignSuccess(MySignContrantEntity mySignContrantEntity) {

    }

    @Override
    public void searchClassSuccess(GetClassEntity searchEntity) {

    }

    @Override
    public void searchTodayLesson(TodayLessonEntity todayLessonEntity) {

    }

    @Override
    public void onError(String errorMsg) {
        Log.e("error", "onError: " + errorMsg);
        clearLoading();
        mWebContract.setVisibility(View.GONE);
        mTvNoContract.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
