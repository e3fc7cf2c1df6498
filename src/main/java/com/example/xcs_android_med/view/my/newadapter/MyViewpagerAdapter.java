/*
 * Serves a fixed list of fragments to a ViewPager and titles each page from a parallel list of
 * plate entries, pairing the two lists by index.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;

import java.util.ArrayList;

public class MyViewpagerAdapter extends FragmentPagerAdapter {


    /**
     * Page order and count come from this list alone.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<NewCollectBean.DataBean.ShowPlateListBean> showPlateList;

    public MyViewpagerAdapter(FragmentManager fm, ArrayList<Fragment>fragments, ArrayList<NewCollectBean.DataBean.ShowPlateListBean> showPlateList) {
        super(fm);
        this.fragments=fragments;
        this.showPlateList = showPlateList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Delegates unchanged to FragmentPagerAdapter.
        super.destroyItem(container, position, object);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as fragments, so showPlateList needs at least as many entries as
        // fragments; the title is that plate's show name.
        return showPlateList.get(position).getShowPlateName();
    }
}
