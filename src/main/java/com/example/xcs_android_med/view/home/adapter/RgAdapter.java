/*
 * Keeps the page fragments in a list and returns the stored instance for each position; pages can
 * only be appended.
 */
package com.example.xcs_android_med.view.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The live list's pages (ViewPager2): one fragment each, in the order added.
 */
public class RgAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public RgAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // The new page's index is the last one, so ViewPager2 adds just that page instead of
        // rebuilding them all.
        notifyItemInserted(fragments.size() - 1);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
