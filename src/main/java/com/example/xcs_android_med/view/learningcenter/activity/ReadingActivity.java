/*
 * Shows the pre-course reading screen in two network steps. initViews asks the presenter for the
 * reading course's id. searchDogIdSuccess stores that id and requests the course data.
 * searchSuccess then fills the header and builds a two-tab pager. The id has to come first,
 * because searchSuccess puts courseId into the fragments' bundle. The status bar is white with
 * light-mode icons, and errors are only logged.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.SmallDogContract;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogIdEntity;
import com.example.xcs_android_med.presenter.oldpresenter.SmallDogPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.learningcenter.fragment.SmallDogCatalogueFragment;
import com.example.xcs_android_med.view.learningcenter.fragment.SmallDogNotesFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 课前读物页面
 */
public class ReadingActivity extends BaseMvpActivity<ReadingActivity, SmallDogPresenter> implements SmallDogContract.SmallDogView {

    private TabLayout mTabSmall;
    private ViewPager mVpSmall;
    private TabLayout.Tab tabAt1;
    private TabLayout.Tab tabAt2;
    /**
     * Pager pages, created anew on each reply with data; the adapter reads this field, not a copy
     * of it.
     */
    private ArrayList<Fragment> fragments;
    private TextView mTvDog;
    private ImageView mRlBook;
    private TextView mTvDogDescrible;
    private TextView topTitle;
    /**
     * Only searchDogIdSuccess sets this. If that reply has no data it stays null, and no course
     * data is requested.
     */
    private String courseId;
    private  RelativeLayout rlBack;

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        // Clears translucent status and turns on system bar background drawing, which
        // setStatusBarColor needs in order to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int color = getResources().getColor(R.color.white);
        window.setStatusBarColor(color);
        // Starts the chain; nothing else is requested until the id reply arrives.
        SmallDogPresenter.getInstance().getDogId();
        rlBack = findViewById(R.id.rl_back);
        mTabSmall = findViewById(R.id.tab_small);// Tab Above
        mVpSmall = findViewById(R.id.vp_small);// ViewPagerBelow

        mTvDog = findViewById(R.id.tv_dog);//课程名称
        mRlBook = findViewById(R.id.rl_book);//课程图片
        mTvDogDescrible = findViewById(R.id.tv_dog_describle);//课程描述
        topTitle = findViewById(R.id.tv_title_differ);
        topTitle.setText("课前读物");


        rlBack.setOnClickListener(v -> finish());

    }

    @Override
    protected SmallDogPresenter createPresenter() {
        return SmallDogPresenter.getInstance();
    }

    @Override
    public void onError(String message) {
        Log.e("error", "onError: "+message );

    }

    @Override
    public void searchSuccess(SmallDogEntity entity) {
        // Here the loading animation is cleared even when the reply has no data, unlike the header
        // updates below.
        clearLoading();
        if (entity.getData() != null) {
            SmallDogEntity.DataBean data = entity.getData();
            //课程图片
            Glide.with(this).load(data.getCoverImage()).into(mRlBook);
            //课程名称
            mTvDog.setText(data.getCourseName());
            //课程描述
            mTvDogDescrible.setText(data.getDescription());

            //切换日渐的设置，添加碎片
            fragments = new ArrayList<>();
            SmallDogCatalogueFragment courseCatalogueFragment = new SmallDogCatalogueFragment();
            SmallDogNotesFragment courseNotesFragment = new SmallDogNotesFragment();
            fragments.add(courseCatalogueFragment);
            fragments.add(courseNotesFragment);

            Bundle bundle = new Bundle();
            // searchDogIdSuccess set courseId before it sent this data request, so the fragments
            // get the id the data was loaded with.
            bundle.putString("courseId", courseId);
            fragments.get(0).setArguments(bundle);
            fragments.get(1).setArguments(bundle);

            //viewpager适配器
            mVpSmall.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Position 0 is the catalogue fragment and 1 is the notes fragment, matching
                    // the tab labels set below.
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
            //TabLayout和viewpager绑定
            mTabSmall.setupWithViewPager(mVpSmall);

            //设置tab
            tabAt1 = mTabSmall.getTabAt(0);
            tabAt2 = mTabSmall.getTabAt(1);
            // setupWithViewPager made one tab per page. The tabs are labelled by hand because the
            // adapter gives no page titles.
            tabAt1.setText("课程目录");
            tabAt2.setText("课程笔记");
        }

    }

    @Override
    public void searchDogIdSuccess(SmallDogIdEntity entity) {
        // A reply without an id ends the chain here, and the screen keeps its initial state.
        if (entity.getData() != null) {
            courseId = entity.getData();
            SmallDogPresenter.getInstance().getClubData(courseId);
        }

    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reading;
    }

    public void initView() {

    }


    @Override
    protected void initListener() {

    }
}
