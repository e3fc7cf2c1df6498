/*
 * Shows a credit certificate image loaded from the server and lets the user save it. initViews
 * chooses one of two presenter requests from the intent extras. searchSuccess stores the returned
 * data, shows the image and hides the progress bar. The save button uses the stored image URL, so
 * it does nothing until that reply has arrived; errors and the other contract callback are
 * ignored.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.ReceiveAchievmentContract;
import com.example.xcs_android_med.entity.oldentity.ReciveAchievmentEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiCritificateEntity;
import com.example.xcs_android_med.presenter.oldpresenter.ReceiveAchievmentPresenter;
import com.example.xcs_android_med.utils.oldutils.DonwloadSaveImg;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;

/**
 * 学分证书界面
 */
public class ReciveReceiveAchievementActivity extends BaseMvpActivity<ReciveReceiveAchievementActivity, ReceiveAchievmentPresenter> implements ReceiveAchievmentContract.ReceiveAchievmentView {


    private ImageView mGetTheCertificateIv;
    /**
     * 保存图片
     */
    private TextView mTvBaocunPhoto;
    private TextView mTvShare;
    private TextView mTvBackChoice;
    /**
     * Null until searchSuccess stores a reply with data; the save click checks it.
     */
    private ReciveAchievmentEntity.DataBean data;
    private ProgressBar mProAc;

    @Override
    protected void initViews() {

        // Clears the base loading state at once; this screen shows its own pro_ac progress bar
        // instead, which searchSuccess hides.
        clearLoading();

        //修改状态栏颜色
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        //获取学习报告 从上一个页面传来得值
        Intent intent = getIntent();
        String sectionId = intent.getStringExtra("sectionId");
        String courseId = intent.getStringExtra("courseId");

        // Asks for the section certificate only when a sectionId comes without a courseId. Every
        // other case, including both extras present or both missing, requests the final test
        // certificate by courseId, which may then be null.
        if (sectionId != null && courseId ==null) {
            ReceiveAchievmentPresenter.getInstance().getClubData(sectionId);

        }else {
             ReceiveAchievmentPresenter.getInstance().getFinalTestData(courseId);
        }


        mGetTheCertificateIv = findViewById(R.id.iv_get_the_certificate);
        mTvBaocunPhoto = findViewById(R.id.tv_baocun_photo);
        mTvShare = findViewById(R.id.tv_share);
        mTvBackChoice = findViewById(R.id.tv_back_choice);

        mProAc = findViewById(R.id.pro_ac);


        //点击监听事件 保存图片到本地
        mTvBaocunPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data != null) {
                    // Downloads from the URL in the stored reply, not from the bitmap shown in the
                    // ImageView.
                    DonwloadSaveImg.donwloadImg(ReciveReceiveAchievementActivity.this,data.getImageUrl());
                }

            }
        });



        //长按点击事件
        mGetTheCertificateIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ToastUtil.showShort(ReciveReceiveAchievementActivity.this, "长按了");
                // Returning false leaves the long press unconsumed, so it does not stop other
                // handling of the touch.
                return false;
            }
        });

        //返回上一页的点击事件
        mTvBackChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onError(String message) {

    }

    @Override
    protected ReceiveAchievmentPresenter createPresenter() {
        return  ReceiveAchievmentPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recive_receive_achievement;
    }

    @Override
    public void searchXiaoBaiSuccess(XiaoBaiCritificateEntity entity) {


    }

    @Override
    public void searchSuccess(ReciveAchievmentEntity entity) {
        // Without data the progress bar stays visible and saving stays disabled.
        if (entity.getData() != null) {
            data = entity.getData();
            //课程图片
            Glide.with(this).load(entity.getData().getImageUrl()).into(mGetTheCertificateIv);
            mProAc.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    protected void initListener() {

    }
}
