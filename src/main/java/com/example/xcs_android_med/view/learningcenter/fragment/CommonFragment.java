package com.example.xcs_android_med.view.learningcenter.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.xcs_android_med.R;

/**
 * Learning-center page for a user of classification type 1, who has no course yet: it only says
 * so.
 */
public class CommonFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; adding it here too would give the view a second parent and fail.
        return inflater.inflate(R.layout.fragment_common, container, false);
    }
}
