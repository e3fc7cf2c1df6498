/*
 * Shows the user's classes as a pager of cards that is swiped sideways. initViews styles the
 * status bar, sends the class request through the shared NewAchievePresenter instance and then
 * looks up the views. The presenter answers through searchMyClassSuccess, which wires the
 * ViewPager to a MyClassAdapter over the returned list. The same getInstance() object is both the
 * request target and the value createPresenter returns. The other NewAchieveView callbacks have
 * empty bodies, so errors and other result types are ignored on this screen.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.view.MotionEvent;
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
import com.example.xcs_android_med.utils.newutils.SpeedRecyclerView;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.newadapter.MyClassAdapter;
import com.example.xcs_android_med.view.my.newadapter.MyMyClassAdapter;

import java.util.ArrayList;

public class NewMyClassActivity extends BaseMvpActivity<DiplomaActivity, NewAchievePresenter> implements NewAchieveContract.NewAchieveView {

    /**
     * Parent layout whose touches are handed to viewpager_my_class once class data has arrived.
     */
    private RelativeLayout rl;
    private SpeedRecyclerView rv_my_class;
    private MyMyClassAdapter myMyClassAdapter;
    private ArrayList<NewMyClassBean.DataBean> list;
    private ViewPager viewpager_my_class;
    private RelativeLayout rl_back;
    private TextView topTitle;

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_my_class;
    }

    @Override
    protected void initViews() {
        // Dark status-bar icons are requested because the bar is painted white just below.
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = this.getWindow();
// 设置状态栏颜色
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        // searchMyClassSuccess reads rl and viewpager_my_class, which are only looked up after
        // this call, so the answer must arrive once initViews has finished.
        NewAchievePresenter.getInstance().getMyClass();
        rv_my_class = findViewById(R.id.rv_my_class);
        rl = (RelativeLayout) findViewById(R.id.rl);
        viewpager_my_class = findViewById(R.id.viewpager_my_class);

        topTitle = (TextView) findViewById(R.id.tv_title_differ);
        topTitle.setText("我的班级");
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected NewAchievePresenter createPresenter() {
        return NewAchievePresenter.getInstance();
    }

    @Override
    public void searchBiYeSuccess(MyBiYeZhengBean myDownLoadBean) {

    }

    @Override
    public void searchSuccess(NewAChievementBean newAChievementBean) {

    }

    @Override
    public void searchAchieveSuccess(NewAchieveListBean newAchieveListBean) {

    }

    @Override
    public void searchMyHeTongSuccess(MyHeTongBean myHeTongBean) {

    }

    @Override
    public void searchMyClassSuccess(NewMyClassBean newMyClassBean) {
        // With null data no adapter or touch forwarding is set up, and the pager stays empty.
        if (newMyClassBean.getData() != null) {
            // 父View在ViewPager范围内拦截点击事件
            rl.setOnTouchListener(new View.OnTouchListener() {
                // The pager's own result is returned, so a touch it handles counts as consumed by
                // rl, and swipes that land on rl beside the pager still move its pages.
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 触摸事件交给ViewPager处理
                    return viewpager_my_class.dispatchTouchEvent(event);
                }
            });
            //开启缩放
            viewpager_my_class.setPageTransformer(true, new MyTransformation());
            //添加适配器
            MyClassAdapter myClassAdapter = new MyClassAdapter(this, newMyClassBean.getData());
            // The adapter is built fresh for each answer and not kept in a field. After it is set,
            // page 0 is selected with a smooth scroll, the offscreen limit is set to the list size
            // so every card stays created (for 4 classes, a limit of 4 keeps all 4 pages alive
            // wherever the user is), and a 100-pixel margin separates the cards.
            viewpager_my_class.setAdapter(myClassAdapter);
            //设置选中项
            viewpager_my_class.setCurrentItem(0, true);
            //设置pageIndex个数
            viewpager_my_class.setOffscreenPageLimit(newMyClassBean.getData().size());
            //让pageIndex距离边缘有个距离
            viewpager_my_class.setPageMargin(100);
            // With child clipping off, pages may draw outside their own bounds, so transformed
            // neighbouring cards are not cut off at the edge.
            viewpager_my_class.setClipChildren(false);

        }
        // Runs whether or not data came back, so the loading state also ends for an empty answer.
        clearLoading();

    }

    @Override
    public void onError(String error) {

    }
}
