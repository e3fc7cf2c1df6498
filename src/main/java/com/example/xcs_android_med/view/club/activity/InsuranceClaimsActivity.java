/*
 * Shows the insurance-claims screen by inflating its layout in onCreate; it keeps no state and
 * registers no listeners.
 */
package com.example.xcs_android_med.view.club.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;

public class InsuranceClaimsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_claims);

    }
}
