/*
 * Supplies the view of a club tab that only inflates fragment_every_science and adds no listeners
 * or data.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.xcs_android_med.R;

public class EveryScienceFragment extends Fragment {



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false the fragment manager places the returned view in the container;
        // true would add it twice.
        View inflate = inflater.inflate(R.layout.fragment_every_science, container, false);

        return inflate;
    }
}
