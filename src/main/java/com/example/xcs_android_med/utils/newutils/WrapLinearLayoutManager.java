package com.example.xcs_android_med.utils.newutils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that swallows the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when the adapter's list changes between a notify and the next layout.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    /**
     * The Context constructor gives a vertical, non-reversed layout.
     */
    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from layout still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The next notify lays the list out again, so this pass is just skipped.
            Log.e("WrapLinearLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
