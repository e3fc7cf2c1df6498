/*
 * Hosts a two-page club screen: a RadioGroup acts as tabs over a ViewPager whose pages are a
 * circle fragment and a member-zone fragment. initView requests the user's status from the
 * presenter, binds the views and keeps tabs and pager in sync in both directions, restyling the
 * checked tab as bold, dark and larger. When searchCommentsSuccess receives the reply, it stores
 * whether the value is "true", then fills the page list (one page or two) and sets a new adapter
 * over it. The text views tv_circle and tv_circle_vip separately swap a child fragment into
 * rl_container, and the status bar is made white whenever the fragment resumes or is shown.
 */
package com.example.xcs_android_med.view.club;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubUserVipContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubUserVipPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.fragment.MemberZoneFragment;
import com.example.xcs_android_med.view.club.fragment.NewCircleFragment;

import java.util.ArrayList;

public class NewClubFragment extends BaseFragment<NewClubUserVipPresenter> implements NewClubUserVipContract.NewClubUserVipView, View.OnClickListener {
    private int fragment_new_club = R.layout.fragment_new_club;
    private int xml = R.layout.wx_item;
    private ViewPager vp_smool;
    private RadioGroup radio_group;
    private RadioButton ra_one;
    private RadioButton ra_two;
    private TextView mTvCirCle;
    private TextView mTvCirCleVip;
    private RelativeLayout mRlConTrai;
    /**
     * One LayoutParams object is shared by ra_one and mTvCirCle, so the margins set in onClick
     * also change the instance ra_one already holds.
     */
    private LinearLayout.LayoutParams layoutParams;
    private NewCircleFragment newCircleFragment;
    private MemberZoneFragment memberZoneFragment;
    private FragmentManager childFragmentManager;
    /**
     * Backing list for the pager adapter; it is filled only in searchCommentsSuccess, so the pager
     * has no pages until the reply arrives.
     */
    private ArrayList<Fragment> list;
    /**
     * Raw value from the last reply, kept as it was received.
     */
    private String data;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_club, container, false);
        initView(view);
        return view;
    }

    @Override
    public NewClubUserVipPresenter initPresenter() {
        // The presenter comes from the shared getInstance() call rather than a new object per
        // fragment.
        return NewClubUserVipPresenter.getInstance();
    }

    /**
     * The club request is sent before any view or the page list is assigned below, and
     * searchCommentsSuccess uses all of them, so the reply must be delivered after this method
     * returns.
     */
    private void initView(View view) {
        //请求新版话题后台
        mPresenter.getClubData();
        mTvCirCle = (TextView) view.findViewById(R.id.tv_circle);
        mTvCirCleVip = (TextView) view.findViewById(R.id.tv_circle_vip);
        mRlConTrai = (RelativeLayout) view.findViewById(R.id.rl_container);
        vp_smool = (ViewPager) view.findViewById(R.id.vp_smool);
        radio_group = (RadioGroup) view.findViewById(R.id.radio_group);
        ra_one = (RadioButton) view.findViewById(R.id.ra_one);
        ra_two = (RadioButton) view.findViewById(R.id.ra_two);
        mTvCirCle.setOnClickListener(this);
        mTvCirCleVip.setOnClickListener(this);
        // The first tab starts bold and the second plain, matching the styling the checked
        // listener gives ra_one.
        TextPaint paint = ra_one.getPaint();
        TextPaint paint1 = ra_two.getPaint();
        paint.setFakeBoldText(true);//设置粗体
        paint1.setFakeBoldText(false);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 19 dp to whole pixels, truncating: at a density of 2.75, 19 × 2.75 = 52.25
        // gives a 52 px left margin.
        int dp1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 19, getResources().getDisplayMetrics());//单位转换
        layoutParams.setMargins(dp1, 0, 0, 0);
        ra_one.setLayoutParams(layoutParams);
        //创建两个fragment
        newCircleFragment = new NewCircleFragment();
        // Both child fragments are created once here and reused by the pager adapter and by the
        // onClick transactions.
        memberZoneFragment = new MemberZoneFragment();
        childFragmentManager = getChildFragmentManager();
        list = new ArrayList<>();
        // Swiping the pager checks the matching tab, which in turn fires the checked listener
        // below.
        vp_smool.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the group's child at index n is the tab for page n; a GONE child still
                // counts toward the index.
                radio_group.check(radio_group.getChildAt(position).getId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a tab moves the pager and restyles both tabs; setCurrentItem on the page already
        // shown does not select it again, so the two listeners do not loop.
        radio_group.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.ra_one:
                    vp_smool.setCurrentItem(0);
                    ra_one.setTextColor(Color.parseColor("#2A2A2A"));
                    ra_two.setTextColor(Color.parseColor("#B5B5B5"));
                    ra_one.setLayoutParams(layoutParams);
                    TextPaint paint2 = ra_one.getPaint();
                    TextPaint paint3 = ra_two.getPaint();
                    paint2.setFakeBoldText(true);//设置粗体
                    paint3.setFakeBoldText(false);
                    // setTextSize without a unit takes sp, so the checked tab is drawn at 24 sp
                    // and the other at 20 sp.
                    ra_one.setTextSize(24);
                    ra_two.setTextSize(20);
                    break;
                case R.id.ra_two:
                    vp_smool.setCurrentItem(1);
                    ra_two.setTextColor(Color.parseColor("#2A2A2A"));
                    ra_one.setTextColor(Color.parseColor("#B5B5B5"));
                    ra_one.setLayoutParams(layoutParams);
                    TextPaint paint22 = ra_one.getPaint();
                    TextPaint paint32 = ra_two.getPaint();
                    paint22.setFakeBoldText(false);
                    paint32.setFakeBoldText(true);//设置粗体
                    ra_one.setTextSize(20);
                    ra_two.setTextSize(24);
                    break;
            }

        });
    }


    @Override
    public void onClick(View view) {
        // Switches rl_container between the two child fragments and restyles the two text labels
        // the same way the tab listener does.
        switch (view.getId()) {
            case R.id.tv_circle:
                if (!newCircleFragment.isAdded()) {
                    // childFragmentManager is assigned in initView, so it is set before a click
                    // reaches here.
                    childFragmentManager
                            .beginTransaction()
                            .replace(R.id.rl_container, newCircleFragment)
                            .commit();
                }
                mTvCirCle.setTextColor(Color.parseColor("#2A2A2A"));
                mTvCirCleVip.setTextColor(Color.parseColor("#B5B5B5"));
                int dp1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 19, getResources().getDisplayMetrics());//单位转换
                // Unlike the left margin, the top margin of 16 is in raw pixels, not converted
                // from dp.
                layoutParams.setMargins(dp1, 16, 0, 0);
                mTvCirCle.setLayoutParams(layoutParams);
                TextPaint paint = mTvCirCle.getPaint();
                TextPaint paint1 = mTvCirCleVip.getPaint();
                paint.setFakeBoldText(true);//设置粗体
                paint1.setFakeBoldText(false);
                mTvCirCle.setTextSize(24);
                mTvCirCleVip.setTextSize(20);
                break;
            case R.id.tv_circle_vip:
                // The member zone is replaced in on every click, without the isAdded check used
                // for the circle fragment.
                childFragmentManager
                        .beginTransaction()
                        .replace(R.id.rl_container, memberZoneFragment)
                        .commit();
                mTvCirCleVip.setTextColor(Color.parseColor("#2A2A2A"));
                mTvCirCle.setTextColor(Color.parseColor("#B5B5B5"));
                int dp2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 19, getResources().getDisplayMetrics());//单位转换
                // Top margin of 45 raw pixels; it is still applied to mTvCirCle, not to the vip
                // label.
                layoutParams.setMargins(dp2, 45, 0, 0);
                mTvCirCle.setLayoutParams(layoutParams);
                TextPaint paint2 = mTvCirCle.getPaint();
                TextPaint paint3 = mTvCirCleVip.getPaint();
                paint2.setFakeBoldText(false);
                paint3.setFakeBoldText(true);//设置粗体
                mTvCirCle.setTextSize(20);
                mTvCirCleVip.setTextSize(24);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void searchCommentsSuccess(CommentLikeCollBean data) {
        // A null reply leaves the pager without an adapter.
        if (data!=null){
            this.data=data.getData();
            // Only the exact string "true" takes this branch; null or any other value shows the
            // first tab and stores "false".
            if ("true".equals( data.getData())){
                ra_one.setVisibility(View.GONE);
                // With the first tab hidden, the second becomes the fixed, non-clickable, already
                // highlighted label.
                ra_two.setClickable(false);
                ra_two.setTextSize(24);
                ra_two.getPaint().setFakeBoldText(true);
                ra_two.setTextColor(Color.parseColor("#FF2A2A2A"));
                SharePreferenceUtil.put(getContext(),"true1","true");
            }else{
                ra_one.setVisibility(View.VISIBLE);
                SharePreferenceUtil.put(getContext(),"true1","false");
            }
            // Reads back the flag just written, with "" as the default, and the cast assumes a
            // String was stored.
            String true12= (String) SharePreferenceUtil.get(getContext(), "true1", "");
            list.clear();
            // "true" builds a single-page list holding only the circle fragment; any other value
            // gives both pages in tab order.
            if(!true12.equals("true")){
                list.add(newCircleFragment);
                list.add(memberZoneFragment);
            }else{
                list.add(newCircleFragment);
            }
            // Checks the group's first child by id, whether or not that tab is visible.
            radio_group.check(radio_group.getChildAt(0).getId());
            // A new adapter is built on every reply, and getItem and getCount read the shared list
            // directly, so the list must not change without resetting the adapter.
            vp_smool.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int i) {
                    return list.get(i);
                }

                @Override
                public int getCount() {
                    return list.size();
                }
            });

        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing the fragment through a hide/show transaction does not call onResume, so the
            // white status bar is reapplied here as well.
            SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(), true);
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Same status bar setup as onHiddenChanged, for when the fragment resumes normally.
        SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
    }
}
