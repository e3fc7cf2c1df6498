/*
 * Displays a fixed topic layout with no data loading or interaction of its own.
 */
package com.example.xcs_android_med.view.my.newfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.example.xcs_android_med.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class TopicFragment extends Fragment {

    /**
     * Inflates fragment_topic without attaching it, leaving the container to the fragment
     * framework.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_topic, container, false);
    }

}
