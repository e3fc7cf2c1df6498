/*
 * Shows the user's posts sorted by review state on three swipeable pages backed by
 * ExamineingFragment, ExaminedFragment and RejectFragment. initView builds the fragments and
 * serves them through a FragmentStatePagerAdapter. It then links the TabLayout to the ViewPager
 * and labels the three tabs. The back text closes the screen.
 */
package com.example.xcs_android_med.view.my.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.fragment.ExaminedFragment;
import com.example.xcs_android_med.view.my.fragment.ExamineingFragment;
import com.example.xcs_android_med.view.my.fragment.RejectFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivity extends AppCompatActivity {

    private TextView mBackMessageTv;
    private TabLayout mMessageTab;
    private ViewPager mMessageVp;
    private TextView mMessageTv;
    private TabLayout.Tab tabAt1;
    private TabLayout.Tab tabAt2;
    private TabLayout.Tab tabAt3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_post);
        initView();
    }

    private void initView() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this,true);
        mBackMessageTv = (TextView) findViewById(R.id.tv_back_message);
        mMessageTab = (TabLayout) findViewById(R.id.tab_message);
        mMessageVp = (ViewPager) findViewById(R.id.vp_message);

        mBackMessageTv = (TextView) findViewById(R.id.tv_back_message);
        mMessageTab = (TabLayout) findViewById(R.id.tab_message);
        mMessageVp = (ViewPager) findViewById(R.id.vp_message);

        // Each fragment is created once and kept in this list, and getItem hands back these same
        // instances by position, so the page order equals the list order. The list is final
        // because the anonymous adapter captures it.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ExamineingFragment());
        fragments.add(new ExaminedFragment());
        fragments.add(new RejectFragment());
        mMessageVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }
        });

        // setupWithViewPager builds the tabs from the adapter's pages, so the labels below are set
        // after this call.
        mMessageTab.setupWithViewPager(mMessageVp);

        tabAt1 = mMessageTab.getTabAt(0);
        tabAt2 = mMessageTab.getTabAt(1);
        tabAt3 = mMessageTab.getTabAt(2);

        // Labels are matched by index: tab 0 is ExamineingFragment, tab 1 is ExaminedFragment and
        // tab 2 is RejectFragment, following the order of the fragment list.
        tabAt1.setText("审核中");
        tabAt2.setText("已通过");
        tabAt3.setText("驳回");

        // The back text finishes this activity, and the pager and its fragments go with it.
        mBackMessageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }
}
