/*
 * Shows a static points-explanation screen from activity_integral_explain with a light status bar,
 * and closes when the title text is tapped.
 */
package com.example.xcs_android_med.view.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

/**
 * 积分说明
 */
public class IntegralExplainActivity extends AppCompatActivity {

    private TextView mTvMyoederName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_explain);
        SetStausColorUtils.setAndroidNativeLightStatusBar(this,true);
        mTvMyoederName = (TextView) findViewById(R.id.tv_myoeder_name);
        // The title text is the back control: tapping it finishes this activity and returns to the
        // screen that started it.
        mTvMyoederName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
