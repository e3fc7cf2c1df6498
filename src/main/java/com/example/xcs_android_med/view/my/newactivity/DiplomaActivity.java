/*
 * Shows the user's diplomas as swipeable pages. initViews sets a white status bar, asks the shared
 * achievement presenter for diploma data, and looks up the views. Nothing is paged until
 * searchBiYeSuccess gets data back; it then sets up the ViewPager's spacing, page transformer and
 * adapter. The other callbacks required by the view interface are left empty.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewAchieveContract;
import com.example.xcs_android_med.entity.newclubbean.MyBiYeZhengBean;
import com.example.xcs_android_med.entity.newclubbean.MyHeTongBean;
import com.example.xcs_android_med.entity.newclubbean.NewAChievementBean;
import com.example.xcs_android_med.entity.newclubbean.NewAchieveListBean;
import com.example.xcs_android_med.entity.newclubbean.NewMyClassBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewAchievePresenter;
import com.example.xcs_android_med.utils.newutils.MyTransformation;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.newadapter.MyAdapter;

import java.util.ArrayList;

public class DiplomaActivity extends BaseMvpActivity<DiplomaActivity, NewAchievePresenter> implements NewAchieveContract.NewAchieveView {
    private ViewPager mViewPager;
    private TextView topTitle;
    private RelativeLayout rl_back;
    private ArrayList<MyBiYeZhengBean> list;
    private RelativeLayout mRlBack;
    private TextView mTvAchieveTitle;
    private RelativeLayout rl;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        //沉浸式状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        // The request goes out before mViewPager and rl are looked up; searchBiYeSuccess relies on
        // both being assigned by then.
        NewAchievePresenter.getInstance().getBiYeZhengData();

        // mRlBack and rl_back are both looked up from R.id.rl_back, so they refer to the same
        // view.
        mRlBack = findViewById(R.id.rl_back);
        // Container around the pager; searchBiYeSuccess forwards its touches to the pager.
        rl = findViewById(R.id.rl);
        //标题
        topTitle = findViewById(R.id.tv_title_differ);
        topTitle.setText("我的毕业证");

        mViewPager = findViewById(R.id.viewPager);
        //返回
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected NewAchievePresenter createPresenter() {
        // Same singleton instance that initViews calls directly.
        return NewAchievePresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diploma;
    }

    @Override
    public void searchBiYeSuccess(MyBiYeZhengBean bean) {
        // With no data the pager gets no adapter and stays empty; clearLoading runs either way.
        if (bean.getData() != null) {
            // Keeps up to three pages alive on each side of the current one, so neighbouring
            // diplomas stay drawn while swiping.
            mViewPager.setOffscreenPageLimit(3);
            // Leaves a 100-pixel gap between adjacent pages.
            mViewPager.setPageMargin(100);
            // Passes each touch on the container to the pager and returns its result, so swipes
            // that start outside the pager's bounds still turn pages.
            rl.setOnTouchListener((v, event) -> mViewPager.dispatchTouchEvent(event));
            // The true flag makes the pager draw its pages in reverse order while MyTransformation
            // runs on each page.
            mViewPager.setPageTransformer(true, new MyTransformation());
            mViewPager.setAdapter(new MyAdapter(DiplomaActivity.this, bean.getData()));
            mViewPager.setCurrentItem(0, true);
            // Turns off child clipping so that parts of the neighbouring pages can be drawn
            // outside the pager's own bounds.
            mViewPager.setClipChildren(false);
        }
        clearLoading();
    }

    @Override
    public void searchAchieveSuccess(NewAchieveListBean bean) {

    }

    @Override
    public void searchMyClassSuccess(NewMyClassBean bean) {

    }

    @Override
    public void searchMyHeTongSuccess(MyHeTongBean bean) {

    }

    @Override
    public void searchSuccess(NewAChievementBean bean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String error) {
        // Errors are only logged under the tag "error"; the pager is left as it is.
        android.util.Log.e("error", "onError: " + error);
    }
}
