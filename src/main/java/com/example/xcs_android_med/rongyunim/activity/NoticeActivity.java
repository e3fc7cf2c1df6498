/*
 * Shows a group announcement taken from the "notice" extra as HTML, rendered through Html.fromHtml
 * under the fixed 群公告 title.
 */
package com.example.xcs_android_med.rongyunim.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

/**
 * The group's announcement in full, from the "notice" extra.
 */
public class NoticeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        ((TextView) findViewById(R.id.tv_title_differ)).setText("群公告");
        ((TextView) findViewById(R.id.tv_notice)).setText(Html.fromHtml(getIntent().getStringExtra("notice")));
        // The back row only finishes this screen; nothing is returned to the caller.
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }
}
