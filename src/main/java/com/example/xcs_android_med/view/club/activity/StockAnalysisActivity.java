/*
 * Shows the stock analysis screen by inflating activity_stock_analysis; it loads no data and
 * handles no input.
 */
package com.example.xcs_android_med.view.club.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;

public class StockAnalysisActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_analysis);
    }
}
