/*
 * Shows the user's achievement overview: a round avatar, an earned-card count with a ranking
 * figure, and a three-column grid of per-course cards. initViews draws the layout under a
 * transparent status bar and wires the views. It then asks the shared NewAchievePresenter
 * singleton for the data through getClubData and binds NewAchieveAdapter to an empty list.
 * searchSuccess fills that list and the header; the contract's other result callbacks do nothing
 * here.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.example.xcs_android_med.view.my.newadapter.NewAchieveAdapter;

import java.util.ArrayList;

public class AchievementActivity extends BaseMvpActivity<AchievementActivity, NewAchievePresenter> implements NewAchieveContract.NewAchieveView {

    private RecyclerView mRvAchNew;
    private TextView mTvMyAcNum;
    /**
     * Shared by reference with newAchieveAdapter; searchSuccess appends to it and notifies, so it
     * must not be swapped for a new list.
     */
    private ArrayList<NewAChievementBean.DataBean.CourseCardInfoBean> list;
    private RelativeLayout mRlA;
    private ImageView mIvHeadAc;
    private NewAchieveAdapter newAchieveAdapter;
    private RelativeLayout rl_back;
    /**
     * Holds the body of the latest successful response; in this class it is read only inside
     * searchSuccess.
     */
    private NewAChievementBean.DataBean data;
    private ImageView mIvNoData;

    @Override
    protected NewAchievePresenter createPresenter() {
        return NewAchievePresenter.getInstance();
    }

    @Override
    protected void initViews() {
        //设置透明状态栏，黑色字体
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend behind the status bar with
        // stable insets, so the transparent bar set next shows the header beneath it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Window.setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        mRlA = findViewById(R.id.rl_a);
        mIvHeadAc = findViewById(R.id.iv_head_ac);
        mTvMyAcNum = findViewById(R.id.tv_my_ac_num);
        mRvAchNew = findViewById(R.id.rv_ach_new);
        mIvNoData = findViewById(R.id.iv_no_data);
        // The back handler is attached to the rl_a container, the same view held in mRlA, so a tap
        // anywhere on it closes the screen.
        rl_back = findViewById(R.id.rl_a);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        // The response arrives in searchSuccess, which uses the list and adapter created just
        // below.
        NewAchievePresenter.getInstance().getClubData();
        list = new ArrayList<>();
        newAchieveAdapter = new NewAchieveAdapter(list, this);
        mRvAchNew.setLayoutManager(new GridLayoutManager(this, 3));
        mRvAchNew.setAdapter(newAchieveAdapter);
        newAchieveAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void searchSuccess(NewAChievementBean newAchieveBean) {
        // Both the data and its card list must be non-null; otherwise nothing changes apart from
        // clearLoading.
        if (newAchieveBean.getData()!=null&&newAchieveBean.getData().getCourseCardInfo()!=null){
            data = newAchieveBean.getData();
            list.addAll(newAchieveBean.getData().getCourseCardInfo());
            newAchieveAdapter.notifyDataSetChanged();
            RequestOptions requestOptions = new RequestOptions()
                    .circleCrop();
            // Glide loads the head image URL and circleCrop trims it to a circle before it is set
            // on mIvHeadAc.
            Glide.with(this).load(data.getHeadImage()).apply(requestOptions).into(mIvHeadAc);
            // Both numbers are inserted exactly as the bean returns them, e.g. 12 cards and an
            // overrate of 80 read 已获得12枚成就卡 | 超越80学员.
            mTvMyAcNum.setText("已获得"+data.getGetCardTotalNum()+"枚成就卡 | 超越"+data.getOverrate()+"学员");
        }
        clearLoading();
    }

    @Override
    public void searchAchieveSuccess(NewAchieveListBean newAchieveListBean) {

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
        // Failures are only logged, leaving the grid and header untouched.
        Log.e("error", "onError: "+error );
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
