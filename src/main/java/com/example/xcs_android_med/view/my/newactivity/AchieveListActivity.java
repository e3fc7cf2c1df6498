/*
 * Lists the achievement cards of one course in a three-column grid. initViews reads the course id
 * from the launching intent and asks the shared NewAchievePresenter singleton for that course's
 * cards. It binds an adapter over an empty list, which searchAchieveSuccess later fills before
 * setting the header texts. Scroll and layout listeners shrink cards vertically by their distance
 * from the center slot, so the middle card stands tallest. The contract's other result callbacks
 * are left empty, since this screen only calls getAchieveListData.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewAchieveContract;
import com.example.xcs_android_med.entity.newclubbean.MyBiYeZhengBean;
import com.example.xcs_android_med.entity.newclubbean.MyHeTongBean;
import com.example.xcs_android_med.entity.newclubbean.NewAChievementBean;
import com.example.xcs_android_med.entity.newclubbean.NewAchieveListBean;
import com.example.xcs_android_med.entity.newclubbean.NewMyClassBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewAchievePresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.newadapter.MyAchievmentChildAdapter;

import java.util.ArrayList;

public class AchieveListActivity extends BaseMvpActivity<AchievementActivity, NewAchievePresenter> implements NewAchieveContract.NewAchieveView {
    private TextView tv_achieve_title;
    private RelativeLayout mRlBack;
    private RecyclerView rv_achieve_list;
    /**
     * Shared with the adapter by reference: responses append to it and then notify, so it must
     * stay the same list object.
     */
    private ArrayList<NewAchieveListBean.DataBean.CourseCardListBean> list;
    private MyAchievmentChildAdapter myAchievmentChildAdapter;
    private Long courseId;
    private TextView tv_title_lesson_achieve;
    private TextView title;
    private TextView tv_num_achieve;
    private RelativeLayout rl_back;

    @Override
    protected void initViews() {
        //设置白色状态栏，黑色字体
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        // A missing extra yields 0, and that 0 is still sent to the presenter as the course id.
        courseId = intent.getLongExtra("courseId", 0);
        // The result comes back through searchAchieveSuccess, which writes into list, the adapter
        // and the text views assigned below.
        NewAchievePresenter.getInstance().getAchieveListData(courseId);
        mRlBack = findViewById(R.id.rl_back);
        rv_achieve_list = findViewById(R.id.rv_achieve_list);
        tv_title_lesson_achieve = findViewById(R.id.tv_title_lesson_achieve);
        tv_num_achieve = findViewById(R.id.tv_num_achieve);
        title = findViewById(R.id.tv_title_differ);
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        list = new ArrayList<>();
        myAchievmentChildAdapter = new MyAchievmentChildAdapter(list,this);
        // Three columns per row; the layout listener below treats children 0 and 2 as the side
        // cards of that row.
        rv_achieve_list.setLayoutManager(new GridLayoutManager(this,3));
        rv_achieve_list.setAdapter(myAchievmentChildAdapter);
        myAchievmentChildAdapter.notifyDataSetChanged();
        rv_achieve_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //调整view的排列
                int childCount = recyclerView.getChildCount();
                // recyclerViewMidden is the left edge a centered child would have; for a 900 px
                // wide list with 300 px items it is (900 - 300) / 2 = 300.
                int itemWidth = recyclerView.getChildAt(0).getWidth();
                int recyclerViewMidden = (recyclerView.getWidth() - itemWidth) / 2;//显示正中间view与界面边缘的距离

                for (int index = 0; index < childCount; index++) {//遍历判断子view的位置并赋值缩放比例
                    View child = recyclerView.getChildAt(index);
                    // Left of or at the center slot: a child more than one item width left of it
                    // stays at 0.9, otherwise scale is its distance from center in item widths,
                    // e.g. left 150 gives 150 / 300 = 0.5 and a scaleY of 0.95, left 300 gives
                    // 1.0.
                    if (child.getLeft() <= recyclerViewMidden) {//中点左边的view
                        if (child.getLeft() < recyclerViewMidden - child.getWidth()) {
                            child.setScaleY(0.9f);
                        } else {
                            float scale = (recyclerViewMidden - child.getLeft())*1.0f / child.getWidth();
                            child.setScaleY(1 - 0.1f * scale);
                        }
                    } else {//中点右边的view
                        float scale;
                        // Right of center, scale measures how far the child is left of the
                        // rightmost slot (900 - 300 = 600): left 450 gives 0.5 and a scaleY of
                        // 0.95, left 600 or beyond gives 0 and 0.9, just past 300 gives nearly
                        // 1.0.
                        if (child.getLeft() <= recyclerView.getWidth() - recyclerViewMidden) {
                            scale = (recyclerView.getWidth() - recyclerViewMidden - child.getLeft())*1.0f / child.getWidth();
                        } else {
                            scale = 0;
                        }
                        child.setScaleY(0.9f + 0.1f * scale);
                    }
                }
            }
        });
        // Runs on every layout pass, so a freshly laid-out row shows its side cards shrunk: with
        // fewer than three children only index 1 is set to 0.9, otherwise indexes 0 and 2, leaving
        // index 1 at full height.
        rv_achieve_list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (rv_achieve_list.getChildCount()<3){//itemview数量少于3的情况
                    if (rv_achieve_list.getChildAt(1)!=null){
                        rv_achieve_list.getChildAt(1).setScaleY(0.9f);
                    }
                }else {//itemview数量大于等于3的情况
                    if (rv_achieve_list.getChildAt(0)!=null){
                        rv_achieve_list.getChildAt(0).setScaleY(0.9f);
                    }
                    if (rv_achieve_list.getChildAt(2)!=null){
                        rv_achieve_list.getChildAt(2).setScaleY(0.9f);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achieve_list;
    }

    @Override
    protected NewAchievePresenter createPresenter() {
        // Returns the shared singleton, the same instance initViews calls getAchieveListData on.
        return NewAchievePresenter.getInstance();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void searchSuccess(NewAChievementBean newAchieveBean) {

    }

    @Override
    public void searchAchieveSuccess(NewAchieveListBean newAchieveListBean) {
        // When data is null the list and headers stay as they were, but clearLoading below still
        // runs so loading ends either way.
        if (newAchieveListBean.getData()!=null){
            NewAchieveListBean.DataBean data = newAchieveListBean.getData();
            // Cards are appended, not replaced, so the adapter shows them together with whatever
            // the list already held.
            list.addAll(newAchieveListBean.getData().getCourseCardList());
            myAchievmentChildAdapter.notifyDataSetChanged();
            //设置课程名称
            tv_title_lesson_achieve.setText(data.getCourseName());
            //设置顶部名称
            title.setText(data.getCourseName());
            // Shows claimed out of total, e.g. 2 claimed of 5 reads 已领取2/5.
            tv_num_achieve.setText("已领取"+data.getGetCardNum()+"/"+data.getTotalCardNum());
        }
        clearLoading();
    }

    @Override
    public void searchMyClassSuccess(NewMyClassBean newMyClassBean) {

    }

    @Override
    public void searchMyHeTongSuccess(MyHeTongBean myHeTongBean) {

    }

    @Override
    public void searchBiYeSuccess(MyBiYeZhengBean myBiYeZhengBean) {

    }

    @Override
    public void onError(String error) {
        // Errors are only logged; the list keeps its contents and clearLoading is not called on
        // this path.
        Log.e("error", "onError: "+error );
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
