/*
 * Shows the user's collections as a horizontal row of plate tabs above a frame that holds one
 * collection fragment at a time. initViews sends the collection request through the shared
 * presenter, sets a white light status bar and wires the tab adapter. searchCollectSuccess then
 * fills the tab list from the response and shows AllCollectFragment by default. A tap on a tab
 * swaps the frame's fragment, passing that plate's id as an argument except for the first tab.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewCollectionContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewCollectionMyPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.newadapter.MyViewpagerAdapter;
import com.example.xcs_android_med.view.my.newadapter.NewCollectLeiAdapter;
import com.example.xcs_android_med.view.my.newfragment.AllCollectFragment;
import com.example.xcs_android_med.view.my.newfragment.FinancialSharingFragment;
import com.example.xcs_android_med.view.my.newfragment.QuestionFragment;
import com.example.xcs_android_med.view.my.newfragment.ZiXunArticleFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class CollectionMyActivity extends BaseMvpActivity<CollectionMyActivity, NewCollectionMyPresenter> implements NewCollectionContract.NewRecentReadingView {
    private RelativeLayout rl_back;
    private TextView topTitle;
    private TabLayout mTabMyCollect;
    private ViewPager mViewpagerCollect;
    private RecyclerView rv_erji;
    /**
     * Plate entries that back newCollectLeiAdapter; filled only in searchCollectSuccess and read
     * by tap position, so tab indexes match list indexes.
     */
    private ArrayList<NewCollectBean.DataBean.ShowPlateListBean> showPlateListBeans;

    private MyViewpagerAdapter myViewpagerAdapter;
    private ArrayList<Fragment> fragments;
    private ZiXunArticleFragment ziXunArticleFragment;
    private FinancialSharingFragment financialSharingFragment;
    private QuestionFragment questionFragment;
    private NewCollectLeiAdapter newCollectLeiAdapter;
    private NewCollectLeiAdapter newClubMarketNewsAdapter;
    private int flag;
    private FrameLayout fr_collect;
    private FragmentManager supportFragmentManager;
    private int position;
    /**
     * A single Bundle is created in initViews and given a new "plateId" before each fragment
     * switch that needs one.
     */
    private Bundle bundle;
    private String categoryId;
    /**
     * plateId and categoryId are never assigned in this class, and flag keeps its default, so the
     * request goes out with null plate and category, page 1 and flag 0.
     */
    private Long plateId;
    private int pageIndex = 1;



    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        // The request is sent before the views and adapter exist; its result is handled in
        // searchCollectSuccess, which needs showPlateListBeans and newCollectLeiAdapter created
        // further down.
        NewCollectionMyPresenter.getInstance().getCollectData(plateId, categoryId, pageIndex, flag);
        //沉浸式状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = this.getWindow();
        // Translucent status is cleared and system-bar drawing enabled so that setStatusBarColor
        // takes effect; the light flag set above keeps status icons dark on the white bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        mTabMyCollect = findViewById(R.id.tab_my_collect);
        mViewpagerCollect = findViewById(R.id.viewpager_collect);
        rv_erji = findViewById(R.id.rv_erji);
        fr_collect = findViewById(R.id.fr_collect);

        //设置标题
        topTitle = findViewById(R.id.tv_title_differ);
        topTitle.setText("我的收藏");
        //初始化返回
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bundle = new Bundle();
        showPlateListBeans = new ArrayList<>();
        supportFragmentManager = getSupportFragmentManager();
        newCollectLeiAdapter = new NewCollectLeiAdapter(showPlateListBeans, this);
        // Horizontal, non-reversed list so the plate tabs read left to right in one row.
        rv_erji.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_erji.setAdapter(newCollectLeiAdapter);
        newCollectLeiAdapter.setOnItemClickListener(new NewCollectLeiAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tab index picks the fragment: 0 shows every collection without a plate id, 1
                // article, 2 financial sharing, and any higher index the question fragment.
                if (position == 0) {
                    supportFragmentManager.beginTransaction().replace(R.id.fr_collect, new AllCollectFragment()).commit();
                } else if (position == 1) {
                    // For example, a tap on tab 2 stores showPlateListBeans.get(2).getPlateId()
                    // under "plateId" before FinancialSharingFragment receives the bundle.
                    bundle.putLong("plateId", showPlateListBeans.get(position).getPlateId());
                    ZiXunArticleFragment newZiXunArticleFragment = new ZiXunArticleFragment();
                    newZiXunArticleFragment.setArguments(bundle);
                    supportFragmentManager.beginTransaction().replace(R.id.fr_collect, newZiXunArticleFragment).commit();
                } else if (position == 2) {
                    bundle.putLong("plateId", showPlateListBeans.get(position).getPlateId());
                    FinancialSharingFragment financialSharingFragment = new FinancialSharingFragment();
                    financialSharingFragment.setArguments(bundle);
                    supportFragmentManager.beginTransaction().replace(R.id.fr_collect, financialSharingFragment).commit();
                } else {
                    bundle.putLong("plateId", showPlateListBeans.get(position).getPlateId());
                    QuestionFragment questionFragment = new QuestionFragment();
                    questionFragment.setArguments(bundle);
                    supportFragmentManager.beginTransaction().replace(R.id.fr_collect, questionFragment).commit();
                }
            }
        });
    }

    @Override
    protected NewCollectionMyPresenter createPresenter() {
        // Returns the same singleton that initViews calls directly, so the request and its
        // callbacks go through one presenter object.
        return NewCollectionMyPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_my;
    }

    @Override
    public void searchSuccess(RecentReadingBean bean) {

    }

    @Override
    public void searchCollSuccess(CommentLikeCollBean bean) {

    }

    @Override
    public void searchCollectSuccess(NewCollectBean bean) {
        // A response with no data leaves the tabs and frame unchanged, but clearLoading still runs
        // in both cases.
        if (bean.getData() != null) {
            // Plates are appended, not replaced, so each successful response adds its entries
            // after any already shown.
            showPlateListBeans.addAll(bean.getData().getShowPlateList());
            newCollectLeiAdapter.notifyDataSetChanged();

            // Shows the same fragment that a tap on tab 0 shows, so the frame is filled before the
            // user picks a tab.
            supportFragmentManager.beginTransaction().replace(R.id.fr_collect, new AllCollectFragment()).commit();
        }
        clearLoading();
    }

    @Override
    public void searchOrderSuccess(NewOrderBean bean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String error) {
        // Errors are only logged under the tag "error"; the tabs and fragment are left as they
        // are.
        android.util.Log.e("error", "onError: " + error);
    }
}
