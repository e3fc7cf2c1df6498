/*
 * Builds the study-step screen entirely in onCreate: initView styles the status bar, binds the
 * views, fills the summary and QR image from the launching intent's extras, and wires the back row
 * to close the screen. Apart from the view fields, nothing is kept once setup is done.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

/**
 * Study steps of a beginner class: the class summary of the "myclass" extra (HTML with font tags)
 * and the study group's QR code image from the "qrcode" extra.
 */
public class StudyStepActivity extends AppCompatActivity {
    private TextView topTitle;
    private TextView mTvMyClass;
    private ImageView mIvQrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_step);
        initView();
    }

    private void initView() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed before setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        RelativeLayout rlBack = findViewById(R.id.rl_back);
        topTitle = findViewById(R.id.tv_title_differ);
        mTvMyClass = findViewById(R.id.tv_my_class);
        mIvQrCode = findViewById(R.id.iv_qr_code);
        topTitle.setText("学习步骤");

        String myClass = getIntent().getStringExtra("myclass");
        String qrCode = getIntent().getStringExtra("qrcode");
        // The summary is parsed as HTML only when the extra is present; without it the text view
        // keeps its layout text.
        if (myClass != null) {
            mTvMyClass.setText(Html.fromHtml(myClass));
        }
        // Glide loads the QR address asynchronously, and the request is tied to this activity's
        // lifecycle through Glide.with(this).
        Glide.with(this).load(qrCode).into(mIvQrCode);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
