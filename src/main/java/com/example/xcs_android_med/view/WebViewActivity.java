package com.example.xcs_android_med.view;

import com.example.xcs_android_med.view.club.activity.BuyDaKeActivity;

/**
 * Shows the H5 page of the "h5Link" extra under the "title" extra.
 */
public class WebViewActivity extends BuyDaKeActivity {

    @Override
    protected String url() {
        // Only the source extra changes; everything else comes from BuyDaKeActivity.
        return getIntent().getStringExtra("h5Link");
    }
}
