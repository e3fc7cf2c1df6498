/*
 * Displays the user's signed contract page. initViews configures the web view, then either loads
 * the given address directly or asks the presenter for the signed contract. searchMySignSuccess
 * shows the answered address or the no-contract text, and onError always falls back to the
 * no-contract text. Of the presenter's view callbacks, only searchMySignSuccess and onError change
 * the screen.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.util.Log;
import android.view.View;
import android.webkit.WebViewClient;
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
import com.example.xcs_android_med.utils.newutils.ProgressWebView;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

/**
 * The user's signed contract in a web view: the address of the "url" extra, or, when it is not
 * given (as from the my page), the address the signed-contract request answers.
 */
public class MySignContrantActivity extends BaseMvpActivity<MySignContrantActivity, CourseCataloguePresenter>
        implements CourseCatalogueContract.CourseCatalogueView {

    private RelativeLayout mRlBack;
    private TextView topTitle;
    private ProgressWebView mWebContract;
    private TextView mTvNoContract;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sign_contrant;
    }

    @Override
    protected CourseCataloguePresenter createPresenter() {
        return CourseCataloguePresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        mRlBack = findViewById(R.id.rl_back);
        topTitle = findViewById(R.id.tv_title_differ);
        mWebContract = findViewById(R.id.web_my_contract);
        mTvNoContract = findViewById(R.id.tv_no_contract);
        topTitle.setText("我的合同");
        // JavaScript and DOM storage are turned on for the page's scripts; wide viewport with
        // overview mode fits the page width to the screen.
        mWebContract.getSettings().setJavaScriptEnabled(true);
        mWebContract.getSettings().setDomStorageEnabled(true);
        mWebContract.getSettings().setUseWideViewPort(true);
        mWebContract.getSettings().setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing it
        // to an external browser.
        mWebContract.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("url");
        // Only a missing extra triggers the request; with the extra no network call is made, so
        // loading is cleared here.
        if (url != null) {
            clearLoading();
            showContract(url);
        } else {
            // Loading stays shown until searchMySignSuccess or onError clears it.
            mPresenter.getSignContranctAlready();
        }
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

    /**
     * Shows the web view and hides the no-contract text before loading, so an earlier empty state
     * is replaced.
     */
    private void showContract(String url) {
        mWebContract.setVisibility(View.VISIBLE);
        mTvNoContract.setVisibility(View.GONE);
        mWebContract.loadUrl(url);
    }

    @Override
    public void searchMySignSuccess(MySignContrantEntity mySignContrantEntity) {
        clearLoading();
        // Null data means there is no signed contract: the web view is hidden and the placeholder
        // text shown instead.
        if (mySignContrantEntity.getData() != null) {
            showContract(mySignContrantEntity.getData());
        } else {
            mWebContract.setVisibility(View.GONE);
            mTvNoContract.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void searchSuccess(SmallDogEntity smallDogEntity) {

    }

    @Override
    public void searchFinalSuccess(FinalTestEntity finalTestEntity) {

    }

    @Override
    public void searchGetSignSuccess(SignContranctEntity signContranctEntity) {

    }

    @Override
    public void searchFinalResultSuccess(FinalTestResultEntity finalTestResultEntity) {

    }

    @Override
    public void onError(String errorMsg) {
        Log.e("error", "onError: " + errorMsg);
        // Any failure is shown as the no-contract state, the same as an answer without data.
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
