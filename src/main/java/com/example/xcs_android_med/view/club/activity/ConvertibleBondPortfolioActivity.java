/*
 * Activity that only inflates the activity_convertible_bond_portfolio layout, with no views, data
 * or listeners set up in code.
 */
package com.example.xcs_android_med.view.club.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;

public class ConvertibleBondPortfolioActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convertible_bond_portfolio);

    }
}
