/*
 * Settings screen that shows the installed version name and, when asked, checks through the set-up
 * presenter whether a newer version exists. The check sends "0", "0" and the version name;
 * searchSuccess then reports either the newer version number or that the app is current. The about
 * row opens AboutOursActivity.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.SetUpContract;
import com.example.xcs_android_med.entity.oldentity.VersionEntity;
import com.example.xcs_android_med.presenter.oldpresenter.SetUpPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.utils.oldutils.VersionControlUtils;

/**
 * Settings: the installed version with a check for a newer one, and the about page.
 */
public class SetUpActivity extends BaseMvpActivity<SetUpActivity, SetUpPresenter> implements SetUpContract.SetUpView {
    private RelativeLayout rl_back;
    private TextView tv_check_version;
    private TextView tv_about_ours;
    /**
     * Read once in initViews and reused for the label and every version check.
     */
    private String versionName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected SetUpPresenter createPresenter() {
        return SetUpPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        rl_back = findViewById(R.id.rl_back);
        ((TextView) findViewById(R.id.tv_title_differ)).setText("设置");
        tv_check_version = findViewById(R.id.tv_check_version);
        tv_about_ours = findViewById(R.id.tv_about_ours);
        versionName = VersionControlUtils.getVersionName(this);
        ((TextView) findViewById(R.id.tv_version_name)).setText("当前版本 " + versionName);
        // Nothing is requested on open, so loading is cleared here.
        clearLoading();
    }

    @Override
    protected void initListener() {
        rl_back.setOnClickListener(v -> finish());
        // versionName + "" turns a null name into the text "null" rather than passing null.
        tv_check_version.setOnClickListener(v -> mPresenter.getClubData("0", "0", versionName + ""));
        tv_about_ours.setOnClickListener(v -> startActivity(new Intent(this, AboutOursActivity.class)));
    }

    @Override
    public void searchSuccess(VersionEntity versionEntity) {
        VersionEntity.DataBean data = versionEntity.getData();
        // Any non-zero haveLatestVersion counts as a newer version; null data or 0 is reported as
        // up to date. With 1 and a version number X, the toast reads "发现新版本 X".
        if (data != null && data.getHaveLatestVersion() != 0) {
            ToastUtil.showShort(this, "发现新版本 " + data.getVersionNumber());
        } else {
            ToastUtil.showShort(this, "已是最新版本");
        }
    }

    @Override
    public void onError(String error) {
        // Errors are only logged, so a failed check shows the user no message.
        Log.e("error", "onError: " + error);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
