/*
 * Shows a live stream web page in a WebView under a titled bar with a white status bar. The page
 * URL and the title text come from the launching Intent's liveUrl and title extras, and tapping
 * the back area closes the activity.
 */
package com.example.xcs_android_med.view.home.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.newutils.ProgressWebView;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

/**
 * 直播网页展示
 */
public class LiveWebViewActivity extends AppCompatActivity {

    private ProgressWebView live_web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_web_view);
        initView();
    }

    private void initView() {
        //白色状态栏
        Window window = getWindow();
        // These flags are changed so the white color set next is actually drawn behind the status
        // bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        //通过方法进行状态栏深色模式字体的变更
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);

        live_web = findViewById(R.id.live_web);
        TextView tvTitleDiffer = findViewById(R.id.tv_title_differ);
        RelativeLayout rl_back = findViewById(R.id.rl_back);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Both extras are read as strings, and a missing extra gives null. For the title,
        // setText(null) leaves the bar text empty.
        String liveUrl = intent.getStringExtra("liveUrl");

        String title = intent.getStringExtra("title");
        tvTitleDiffer.setText(title);

        // Every setting below is applied before loadUrl, so the first page load already uses them.
        WebSettings webSettings = live_web.getSettings();
        // setMixedContentMode exists only from API 21, which is LOLLIPOP; this LOLLIPOP guard
        // keeps API 19 and 20 devices from reaching it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JavaScript stays enabled for every page this WebView loads, including pages reached by
        // navigation inside it.
        webSettings.setJavaScriptEnabled(true);//启用JS脚本
        webSettings.setPluginState(WebSettings.PluginState.ON);//启用插件支持
        webSettings.setLoadsImagesAutomatically(true); //自动加载图片
        // A wide viewport together with overview mode lets a page that declares a viewport fit the
        // screen width when it first loads.
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//页面自适应屏幕
        live_web.setWebViewClient(new WebViewClient());//防止中划列表出现直接跳浏览器的bug
        // Loading starts only after the settings and the client are in place, so in-page
        // navigation goes through that client from the first request.
        live_web.loadUrl(liveUrl);
    }
}
