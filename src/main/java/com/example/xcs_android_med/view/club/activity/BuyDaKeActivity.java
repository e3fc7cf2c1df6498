/*
 * Web screen with a back bar that closes it and a title from the "title" extra. A progress web
 * view, with JavaScript and DOM storage turned on, loads whatever url() returns. url() reads
 * "postUrl" here, and subclasses override it to take the address from another extra.
 */
package com.example.xcs_android_med.view.club.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.newutils.ProgressWebView;

/**
 * Shows the H5 page of the "postUrl" extra (courses, shortcuts, customer service) under the
 * "title" extra.
 */
public class BuyDaKeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_da_ke);
        ProgressWebView web = findViewById(R.id.web_buy_da_ke);
        TextView tvTitle = findViewById(R.id.tv_title_differ);
        RelativeLayout rlBack = findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getIntent().getStringExtra("title"));
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps tapped links inside this view instead of handing them to a
        // browser.
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url());
    }

    /** The page to show. */
    protected String url() {
        return getIntent().getStringExtra("postUrl");
    }
}
