/*
 * Contract and signing screen driven by two shared presenters. StudyHomePresenter, the base
 * presenter, fetches the contract templates on entry. CourseCataloguePresenter is attached only
 * when the sign button is tapped and is detached in onDestroy. The signing field lets the shared
 * reply handler and onError tell a signing reply from a contract reply. A contract reply picks the
 * template matching packingId and loads its HTML, while a missing list or an error shows the
 * no-contract text instead.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.CourseCatalogueContract;
import com.example.xcs_android_med.contracts.oldcontracts.StudyHomeContract;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestResultEntity;
import com.example.xcs_android_med.entity.oldentity.GetClassEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.entity.oldentity.StudyHomeEntity;
import com.example.xcs_android_med.entity.oldentity.TodayLessonEntity;
import com.example.xcs_android_med.presenter.oldpresenter.CourseCataloguePresenter;
import com.example.xcs_android_med.presenter.oldpresenter.StudyHomePresenter;
import com.example.xcs_android_med.utils.newutils.ProgressWebView;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;

import java.util.List;

/**
 * Contract page for the course package of the "packingId" extra: it asks the contract request
 * that the learning center uses and shows the content of the template for that package (the first
 * template when none matches) in a web view. "立即签约" signs under the real name and ID card number
 * through the course catalogue's signing request, and the page closes once it is signed.
 */
public class SignContranctActivity extends BaseMvpActivity<SignContranctActivity, StudyHomePresenter>
        implements StudyHomeContract.StudyHomeView, CourseCatalogueContract.CourseCatalogueView {

    private RelativeLayout mRlBack;
    private TextView topTitle;
    private ProgressWebView mWebContract;
    private TextView mTvNoContract;
    /**
     * May be null when the extra is missing; the first template is then used.
     */
    private String packingId;
    private EditText mEtRealName;
    private EditText mEtIdCard;
    /**
     * Set on the first tap and cleared only by onError; after a successful signing the screen
     * closes instead.
     */
    private boolean signing;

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
        mEtRealName = findViewById(R.id.et_real_name);
        mEtIdCard = findViewById(R.id.et_id_card);
        topTitle.setText("电子合同");
        mWebContract.getSettings().setJavaScriptEnabled(true);
        mWebContract.getSettings().setDomStorageEnabled(true);
        mWebContract.setWebViewClient(new WebViewClient());

        // packingId is read before the request so the reply can be matched against it.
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
        findViewById(R.id.tv_sign_contract).setOnClickListener(v -> {
            signing = true;
            // This screen is attached to the catalogue presenter before the request so the reply
            // can be delivered here.
            CourseCataloguePresenter.getInstance().attachView(this);
            // The name and ID card number are sent as typed, without trimming.
            CourseCataloguePresenter.getInstance().getSignContranctNow(mEtRealName.getText().toString(), mEtIdCard.getText().toString());
        });
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the shared presenter from keeping this finished
        // screen.
        CourseCataloguePresenter.getInstance().detachView(this);
        super.onDestroy();
    }

    @Override
    public void searchGetSignSuccess(SignContranctEntity signContranctEntity) {
        // Any reply ends the base loading frame, whether it shows the contract or a message.
        clearLoading();
        SignContranctEntity.DataBean data = signContranctEntity.getData();
        // both the contract and the signing answer here; a refusal has its message, a signing its flag
        if (signContranctEntity.getCode() != 0) {
            ToastUtil.showShort(this, signContranctEntity.getMessage());
            return;
        }
        // Only a tap followed by a true flag closes the screen; a signing reply without the flag
        // falls through and shows the templates again.
        if (signing && data != null && data.getFlag()) {
            ToastUtil.showShort(this, "签约成功");
            finish();
            return;
        }
        List<SignContranctEntity.DataBean.ConTractTempLateListsBean> templates = data == null ? null : data.getConTractTempLateLists();
        // A missing data block, a missing list and an empty list all end in the no-contract text.
        if (templates == null || templates.size() == 0) {
            mWebContract.setVisibility(View.GONE);
            mTvNoContract.setVisibility(View.VISIBLE);
            return;
        }
        SignContranctEntity.DataBean.ConTractTempLateListsBean template = templates.get(0);
        // For example, templates for packages "7" and "9" with packingId "9" load the second;
        // packingId "5" or null keeps the first.
        for (SignContranctEntity.DataBean.ConTractTempLateListsBean item : templates) {
            if (packingId != null && packingId.equals(item.getCoursePackageId())) {
                template = item;
                break;
            }
        }
        mWebContract.setVisibility(View.VISIBLE);
        mTvNoContract.setVisibility(View.GONE);
        // The template content is HTML text, not an address; with a null base URL, relative links
        // have nothing to resolve against.
        mWebContract.loadDataWithBaseURL(null, template.getContent(), "text/html", "utf-8", null);
    }

    @Override
    public void searchSuccess(SmallDogEntity smallDogEntity) {

    }

    @Override
    public void searchFinalSuccess(FinalTestEntity finalTestEntity) {

    }

    @Override
    public void searchFinalResultSuccess(FinalTestResultEntity finalTestResultEntity) {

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
        // A failed signing only shows the message and clears the flag, leaving the contract on
        // screen for another try.
        if (signing) {
            signing = false;
            ToastUtil.showShort(this, errorMsg);
            return;
        }
        // Any other failure is treated as the contract request failing, so the no-contract text
        // replaces the web view.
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
