/*
 * Inflates the fragment_other_order layout as this fragment's view and adds no data loading,
 * listeners or other behaviour of its own.
 */
package com.example.xcs_android_med.view.my.newfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.xcs_android_med.R;

public class OtherOrderFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager attaches the inflated view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_other_order,container,false);

        return view;
    }
}
