/*
 * Displays the fragment_select_secretary layout as a static screen. It holds no state and loads no
 * data, so its content comes entirely from that layout.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.xcs_android_med.R;

public class SelectSecretaryFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_secretary, container, false);
        return view;
    }

}
