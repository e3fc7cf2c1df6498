/*
 * Shows a two-tab live stream screen with a white status bar and a back area that finishes the
 * activity. A ViewPager2 backed by RgAdapter holds a recent-live page and a history-replay page,
 * and a RadioGroup above it acts as the tab bar. Picking a radio button moves the pager and
 * restyles both buttons. Swiping the pager checks the matching button, which runs the same
 * restyling, so the two controls stay in step. The presenter contract callbacks are implemented
 * with empty bodies.
 */
package com.example.xcs_android_med.view.home.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextPaint;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.LiveDataContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.presenter.newclubpresenter.LiveDataPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.home.adapter.RgAdapter;
import com.example.xcs_android_med.view.home.bean.LiveBean;
import com.example.xcs_android_med.view.home.fragment.HistoryLiveFragment;
import com.example.xcs_android_med.view.home.fragment.RecentLiveFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 大咖直播
 */
public class LiveListActivity extends BaseMvpActivity<LiveListActivity, LiveDataPresenter> implements LiveDataContract.NewHomeDataView, RadioGroup.OnCheckedChangeListener {
    private TextView mTvTitleDiffer;
    private RelativeLayout mRlBack;
    private View mViewDaily;
    private TabLayout mTabLive;
    private ViewPager mVpLive;
    private ViewPager2 vp_live_2;
    private RadioButton ra_one,ra_two;
    private RadioGroup radio_group;
    private View view_recent,view_history;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void initViews() {
        //白色状态栏
        Window window = getWindow();
        // Translucent status is cleared and system bar background drawing is enabled so that the
        // color set next actually paints the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
        //通过方法进行状态栏深色模式字体的变更
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        clearLoading();

        TextView tvTitleDiffer = findViewById(R.id.tv_title_differ);
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        tvTitleDiffer.setText("大咖直播");

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The back view and title are looked up again into fields, because the local copies above
        // were only used to set the title text and the click handler.
        mRlBack = findViewById(R.id.rl_back);
        mTvTitleDiffer = findViewById(R.id.tv_title_differ);
        mViewDaily = findViewById(R.id.view_daily);
        mTabLive = findViewById(R.id.tab_live);
        mVpLive = findViewById(R.id.vp_live);
        vp_live_2 = findViewById(R.id.vp_live_2);
        radio_group = findViewById(R.id.radio_group);
        ra_one = findViewById(R.id.ra_recent_live);
        ra_two = findViewById(R.id.ra_history_live);
        view_recent = findViewById(R.id.view_recent);
        view_history = findViewById(R.id.view_history);

        //fragment页面
        ArrayList<Fragment> fragmentsList = new ArrayList<>();
        // The add order fixes the mapping used later: position 0 is the recent page and position 1
        // is the history page. This must match the two radio ids in onCheckedChanged and the cases
        // in onPageSelected.
        ArrayList<String> titlesList = new ArrayList<>();
        RecentLiveFragment fragment_1 = new RecentLiveFragment();
        HistoryLiveFragment fragment_2 = new HistoryLiveFragment();

        titlesList.add("最近直播");
        titlesList.add("历史回放");
        fragmentsList.add(fragment_1);
        fragmentsList.add(fragment_2);

        RgAdapter rgAdapter = new RgAdapter(this);
        radio_group.setOnCheckedChangeListener(this);
        vp_live_2.setAdapter(rgAdapter);
        rgAdapter.addFragment(fragmentsList.get(0));
        rgAdapter.addFragment(fragmentsList.get(1));
        // The pager starts on the recent page, and this happens before the page callback below is
        // registered.
        vp_live_2.setCurrentItem(0);
        vp_live_2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        // The button is looked up again by id rather than through ra_one, but it
                        // is the same view.
                        RadioButton ra_recent_live = findViewById(R.id.ra_recent_live);
                        ra_recent_live.setChecked(true);
                        // Only the indicator under the selected tab is visible. INVISIBLE keeps
                        // its space, so the row does not shift when the indicators swap.
                        view_history.setVisibility(View.INVISIBLE);
                        view_recent.setVisibility(View.VISIBLE);
                        break;

                    case 1:
                        RadioButton ra_history_live = findViewById(R.id.ra_history_live);
                        ra_history_live.setChecked(true);
                        view_history.setVisibility(View.VISIBLE);
                        view_recent.setVisibility(View.INVISIBLE);
                        break;
                }

            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected LiveDataPresenter createPresenter() {
        return LiveDataPresenter.getInstance();
    }


    @Override
    public void searchSuccess(NewHomeDataBean newHomeDataBean) {

    }

    @Override
    public void searchLiveListSuccess(LiveBean liveBean) {

    }

    @Override
    public void searchHotNewsSuccess(NewClubHotNewsBean newClubHotNewsBean) {

    }

    @Override
    public void searchPapularSuccess(NewHomePopularUserBean newHomePopularUserBean) {

    }

    @Override
    public void searchAttendSuccess(CommentLikeCollBean csBean) {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The cases compare against R.id constants, so the two ids must keep matching the layout's
        // radio buttons. Any other id matches neither case and changes nothing.
        switch (i) {
            case R.id.ra_recent_live:
                // The selected tab gets dark text, fake bold and 18sp, and the other tab gets grey
                // text, normal weight and 16sp. setTextSize with a bare number uses sp.
                ra_one.setTextColor(Color.parseColor("#2A2A2A"));
                ra_two.setTextColor(Color.parseColor("#B5B5B5"));
                TextPaint paint1 = ra_one.getPaint();
                TextPaint paint2 = ra_two.getPaint();
                paint1.setFakeBoldText(true);
                paint2.setFakeBoldText(false);
                ra_one.setTextSize(18);
                ra_two.setTextSize(16);
                // Tap trace: this call fires onPageSelected(0), which checks ra_recent_live again.
                // That button is already checked, so the RadioGroup does not call this method a
                // second time.
                vp_live_2.setCurrentItem(0);
                view_history.setVisibility(View.INVISIBLE);
                view_recent.setVisibility(View.VISIBLE);
                break;

            case R.id.ra_history_live:
                ra_two.setTextColor(Color.parseColor("#2A2A2A"));
                ra_one.setTextColor(Color.parseColor("#B5B5B5"));
                TextPaint paint3 = ra_one.getPaint();
                TextPaint paint4 = ra_two.getPaint();
                paint3.setFakeBoldText(false);
                paint4.setFakeBoldText(true);
                ra_one.setTextSize(16);
                ra_two.setTextSize(18);
                // Same cycle for history: onPageSelected(1) re-checks a button that is already
                // checked, so the handlers stop after one round.
                vp_live_2.setCurrentItem(1);
                view_history.setVisibility(View.VISIBLE);
                view_recent.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
