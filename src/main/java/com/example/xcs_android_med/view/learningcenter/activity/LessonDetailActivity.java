/*
 * Shows one course's detail screen. It reads the course id from the launching intent, asks the
 * catalogue presenter for that course's data, and fills the header and a two-tab pager when
 * searchSuccess receives the reply. The header shows the cover image, the name, the description
 * and an unlock percentage. The percent label is shifted along the progress bar using the bar
 * width that onWindowFocusChanged records. The pager holds a catalogue fragment and a notes
 * fragment, and both get the same course id; the other contract callbacks are empty and errors are
 * only logged.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.CourseCatalogueContract;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestResultEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.presenter.oldpresenter.CourseCataloguePresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.learningcenter.fragment.CourseCatalogueFragment;
import com.example.xcs_android_med.view.learningcenter.fragment.CourseNotesFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class LessonDetailActivity extends BaseMvpActivity<LessonDetailActivity, CourseCataloguePresenter> implements CourseCatalogueContract.CourseCatalogueView {
    private RelativeLayout mBackChoiceTv;
    private View mChoiceView;
    private TabLayout mLessonTab;
    private ViewPager mLessonVp;
    private ImageView mLessonTu;
    private TextView mTvLessonTitle;
    private TextView mTvLessonIntroduce;
    private ProgressBar mMyProgressbar;
    private TextView mTvBaiFenShu;
    private TextView mTvFenShu;
    private String courseId;
    /**
     * Course data from the last reply that had data; searchSuccess sets it.
     */
    private SmallDogEntity.DataBean data;
    /**
     * Progress bar width in pixels; it stays 0 until onWindowFocusChanged measures it, and
     * searchSuccess uses it to place the percent label.
     */
    private int mWidth;
    private TabLayout.Tab tabAt1;
    private TabLayout.Tab tabAt2;

    /**
     * Public and static, so it can be read without a reference to this activity; each initViews
     * call reassigns it.
     */
    public static RelativeLayout rl_course_detail;

    @Override
    protected void initViews() {
        //修改状态栏颜色
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        // Lets content draw under the status bar while keeping the layout stable, so with the
        // transparent colour below the header shows behind the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        Intent intent = getIntent();
        // This is null if the caller put no extra, and it is passed as is both to the request and
        // to the fragments' bundle.
        courseId = intent.getStringExtra("courseId");

        //获取所有的数据
        CourseCataloguePresenter.getInstance().getClubData(courseId);

        mBackChoiceTv = findViewById(R.id.tv_back_choice);
        mChoiceView = findViewById(R.id.view_choice);
        mLessonTab = findViewById(R.id.tab_lesson);
        mLessonVp = findViewById(R.id.vp_lesson);
        mLessonTu = findViewById(R.id.lesson_tu);
        mTvLessonTitle = findViewById(R.id.tv_lesson_title);
        mTvLessonIntroduce = findViewById(R.id.tv_lesson_introduce);
        mTvBaiFenShu = findViewById(R.id.tv_baifenshu);
        mTvFenShu = findViewById(R.id.tv_fenshu);
        mMyProgressbar = findViewById(R.id.myprogressbar);
        rl_course_detail = findViewById(R.id.rl_course_detail);

        mBackChoiceTv.setOnClickListener(v -> finish());
    }



    @Override
    protected void initListener() {

    }

    @Override
    protected CourseCataloguePresenter createPresenter() {
        return CourseCataloguePresenter.getInstance();
        
    }

    @Override
    public void searchSuccess(SmallDogEntity entity) {
        // A reply without data changes nothing, and the loading animation stays.
        if (entity.getData() != null) {
            clearLoading();    //取消加载动画
            data = entity.getData();
            //加载图片
            Glide.with(this).load(data.getCoverImage()).into(mLessonTu);
            //课程标题
            mTvLessonTitle.setText(data.getCourseName());
            //课程描述
            mTvLessonIntroduce.setText(data.getDescription());
            // Integer percent, truncated: 3 of 7 unlocked gives 300 / 7 = 42. A total of zero
            // gives 0.
            int i = data.getSectiontotalNum() == 0 ? 0 : data.getSectionUnlockNum() * 100 / data.getSectiontotalNum();
            mTvBaiFenShu.setText(i+"%");
            String unlockProgressNum = data.getUnlockProgressNum();
            mTvFenShu.setText(unlockProgressNum);
            mMyProgressbar.setProgress(i);
            // Turns the percent into pixels along the bar: with a 500 px bar and 42 percent, 500 *
            // 42 / 100 = 210 px. If no focus change has measured the bar yet, mWidth is 0 and so
            // is the offset.
            int i1 = mWidth * i / 100;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvBaiFenShu.getLayoutParams();
            // Adds the offset to the label's current left margin, so the label moves toward the
            // filled end of the bar.
            params.leftMargin = params.leftMargin+i1;
            mTvBaiFenShu.setLayoutParams(params);




            //切换日渐的设置，添加碎片
            final List<Fragment> fragments = new ArrayList<>();
            CourseCatalogueFragment courseCatalogueFragment = new CourseCatalogueFragment();
            CourseNotesFragment courseNotesFragment = new CourseNotesFragment();
            fragments.add(courseCatalogueFragment);
            fragments.add(courseNotesFragment);

            //传值
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courseId);
            // Both fragments share one Bundle that holds courseId.
            fragments.get(0).setArguments(bundle);
            fragments.get(1).setArguments(bundle);

            //viewpager适配器
            mLessonVp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Pages come from the fixed two-item list: position 0 is the catalogue
                    // fragment and 1 is the notes fragment.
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
            mLessonTab.setupWithViewPager(mLessonVp);

            //设置tab
            tabAt1 = mLessonTab.getTabAt(0);
            tabAt2 = mLessonTab.getTabAt(1);

            // setupWithViewPager made one tab per adapter page, which gives tabs 0 and 1. They are
            // labelled here because the adapter supplies no page titles.
            tabAt1.setText("课程目录");
            tabAt2.setText("课程笔记");






        }

    }

    @Override
    public void searchFinalSuccess(FinalTestEntity entity) {

    }

    @Override
    public void searchGetSignSuccess(SignContranctEntity entity) {

    }

    @Override
    public void searchMySignSuccess(MySignContrantEntity entity) {

    }

    @Override
    public void searchFinalResultSuccess(FinalTestResultEntity entity) {

    }

    @Override
    public void onError(String message) {
        Log.e("error", "onError: " + message);

    }

    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail;
    }

    /**
     * 解决mWidth=0的问题
     * 在onWindowFocusChanged方法中得到的控件宽度（setContentView/onCreat方法时宽度为0
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gained or lost, so mWidth holds the latest measured width; a
        // reply handled before the first call still sees 0.
        mWidth = mMyProgressbar.getWidth();
        Log.d("mWidth", "onWindowFocusChanged: width = " + mWidth);
    }
}
