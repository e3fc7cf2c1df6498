/*
 * Empty Fragment subclass whose only override calls through to the default onCreate.
 */
package com.example.xcs_android_med.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MainFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
