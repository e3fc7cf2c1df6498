/*
 * Edits the user's introduction and saves it through the personal information presenter. The
 * profile from the intent prefills the editor, with the cursor placed after the text. Save resends
 * every profile field unchanged except the trimmed introduction. On success the saved text goes
 * back to the caller and the screen closes; on error it stays open with a toast.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.my.mvp.b.PersonalInfomationBean;
import com.example.xcs_android_med.view.my.mvp.c.MyPersonalInformationContract;
import com.example.xcs_android_med.view.my.mvp.p.MyPersonalInformationPresenter;

/**
 * Edits the personal introduction. The caller's whole profile arrives as "data"; saving sends it
 * back through getUpData with the new introduction, then returns result code 1 with the text
 * under "introduce", which PersonalInformationActivity shows.
 */
public class IntroducationActivity extends BaseMvpActivity<IntroducationActivity, MyPersonalInformationPresenter>
        implements MyPersonalInformationContract.MyPersonalInformationView, View.OnClickListener {
    private EditText mEdIntroduction;
    private TextView mTvSave;
    private PersonalInfomationBean.DataBean data;
    /**
     * Trimmed text of the last save, kept in a field because the success callback must return the
     * same value that was sent.
     */
    private String introduce;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introducation;
    }

    @Override
    protected void initViews() {
        // Nothing is fetched on open, so loading is cleared at once.
        clearLoading();
        // Null when the caller's profile had not loaded yet.
        data = (PersonalInfomationBean.DataBean) getIntent().getSerializableExtra("data");
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        mEdIntroduction = findViewById(R.id.ed_introduction);
        mTvSave = findViewById(R.id.tv_save);
        tv_title_differ.setText("个人简介");
        if (data != null && data.getIntroduction() != null) {
            mEdIntroduction.setText(data.getIntroduction());
            // Puts the cursor after the text; for a 12-character introduction the selection index
            // is 12.
            mEdIntroduction.setSelection(mEdIntroduction.getText().length());
        }
        // Back shares onClick with save; the switch on the view id tells them apart.
        rl_back.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        mTvSave.setOnClickListener(this);
    }

    @Override
    protected MyPersonalInformationPresenter createPresenter() {
        return MyPersonalInformationPresenter.getInstance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:
                if (data == null) {
                    // Without the other fields the update would blank them, so nothing is sent.
                    ToastUtil.showShort(this, "个人资料未加载，请稍后再试");
                    return;
                }
                // Trimmed before sending, so "  hi " is both saved and returned as "hi".
                introduce = mEdIntroduction.getText().toString().trim();
                // Arguments go in the order nickname, head image, sex, introduction, birthday,
                // country, province, city; every one except the introduction is taken from data
                // unchanged.
                MyPersonalInformationPresenter.getInstance().getUpData(data.getNickname(), data.getHeadImage(), data.getSex(), introduce, data.getBirthday(), data.getCountry(), data.getProvince(), data.getCity());
                break;
            default:
                break;
        }
    }

    @Override
    public void searchSuccess(PersonalInfomationBean info) {

    }

    @Override
    public void searchUpDataSuccess(CommentLikeCollBean commentLikeCollBean) {
        ToastUtil.showShort(this, "保存成功");
        Intent intent = new Intent();
        // introduce still holds the text sent by the save that this reply answers.
        intent.putExtra("introduce", introduce);
        // PersonalInformationActivity reads "introduce" for request 0 when the result code is 1.
        setResult(1, intent);
        finish();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String msg) {
        Log.e("error", "onError: " + msg);
        // The edited text stays in place so the user can press save again.
        ToastUtil.showShort(this, "保存失败");
    }
}
