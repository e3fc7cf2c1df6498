/*
 * Shows the user's orders in two tabs, purchased articles and other goods, over a ViewPager.
 * Unlike the other screens it extends AppCompatActivity directly and uses no presenter; onCreate
 * sets the layout and initView builds the rest. The two fragments and their titles are created
 * once in parallel lists, and the TabLayout takes its tabs from the pager's adapter.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.newfragment.ArticleOrderFragment;
import com.example.xcs_android_med.view.my.newfragment.OtherOrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderMyActivity extends AppCompatActivity {

    private TabLayout mTabOrder;
    private ViewPager mVpOrder;
    private RelativeLayout mRlBack;
    private RelativeLayout rl_back;
    private TextView topTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_my);
        initView();
    }

    private void initView() {
        // Dark status-bar icons suit the white bar that is set just below.
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = this.getWindow();
// 设置状态栏颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        mRlBack = findViewById(R.id.rl_back);
        mTabOrder = findViewById(R.id.tab_order);
        mVpOrder = findViewById(R.id.vp_order);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        topTitle = (TextView) findViewById(R.id.tv_title_differ);
        topTitle.setText("我的订单");
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // fragments and title are matched by index, so both lists must stay the same length.
        // getCount uses fragments.size(), and getPageTitle(1) returns "其他商品" for
        // OtherOrderFragment.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ArticleOrderFragment());
        fragments.add(new OtherOrderFragment());
        final List<String> title = new ArrayList<>();
        title.add("已购文章");
        title.add("其他商品");

        mVpOrder.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the instance built above rather than a new one, so the pager reuses
                // these two fragments whenever it asks for a page again.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Only delegates to the superclass, where the state adapter saves the state of an
                // off-screen fragment and removes it.
                super.destroyItem(container, position, object);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return title.get(position);
            }
        });
        // Called after setAdapter, so the tabs are built from the adapter's two page titles;
        // tapping a tab and swiping then stay in step.
        mTabOrder.setupWithViewPager(mVpOrder);

    }


}
