/*
 * Screen for one plate, titled from the "title" extra, that loads the plate through the
 * NewClubHotNewsPresenter singleton and lays out whichever list the reply carries. A reply with a
 * category list becomes a horizontal row of categories plus a HotAnalysisFragment in
 * fr_contanier_open. Tapping a category replaces that fragment with one for the tapped category
 * id. A reply with only an article list becomes a vertical NewClubHotNewsAdapter list in the same
 * RecyclerView, with no fragment. Category clicks rely on dataBean, bundle1 and
 * supportFragmentManager, which only the category branch of searchSuccess assigns.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubHotNewsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubHotNewsPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubHotNewsAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubMarketNewsAdapter;
import com.example.xcs_android_med.view.club.fragment.HotAnalysisFragment;
import com.example.xcs_android_med.view.club.fragment.OpenSource2Fragment;

public class OpenSourceActivity extends BaseMvpActivity<ConsultingExpressActivity, NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView {


    private RecyclerView mRvOpenSource;
    private OpenSource2Fragment openSource2Fragment;
    private FrameLayout mFrContanierOpen;
    private NewClubMarketNewsAdapter newClubMarketNewsAdapter;
    /**
     * Page number sent with the single request in initViews; nothing in this class changes it from
     * 1.
     */
    private int page = 1;
    /**
     * Read from the "plateId" extra but handed to fragments under the "commentPlateId" key.
     */
    private String plateId;
    /**
     * Argument Bundle shared by every HotAnalysisFragment created here; each category tap
     * overwrites its categoryId.
     */
    private Bundle bundle1;
    private FragmentManager supportFragmentManager;
    private NewClubHotNewsBean.DataBean dataBean;
    private View mViewDaily;
    private RelativeLayout mRlBack;

    @Override
    protected void initViews() {

        //设置沉浸式状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        //拿到当前板块id和标题
        plateId = intent.getStringExtra("plateId");
        String title = intent.getStringExtra("title");

        // Requests the plate using the page field; the reply arrives in searchSuccess or onError.
        NewClubHotNewsPresenter.getInstance().getClubData(plateId, null, null, page, 0);
        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_title_differ.setText(title);

        mRlBack = findViewById(R.id.rl_back);
        mViewDaily = findViewById(R.id.view_daily);
        mRvOpenSource = findViewById(R.id.rv_open_source);
        mFrContanierOpen = findViewById(R.id.fr_contanier_open);


        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        newClubMarketNewsAdapter = new NewClubMarketNewsAdapter();
        newClubMarketNewsAdapter.setOnItemClickListener(new NewClubMarketNewsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each tap creates a new fragment and sets arguments on it after commit(), which
                // only schedules the replace. For example, tapping position 0 stores the first
                // category's id as a string.
                HotAnalysisFragment hotAnalysisFragment = new HotAnalysisFragment();
                supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_open, hotAnalysisFragment).commit();
                bundle1.putString("commentPlateId", plateId);
                bundle1.putString("categoryId", dataBean.getCategoryList().get(position).getCategoryId() + "");
                hotAnalysisFragment.setArguments(bundle1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_source;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected NewClubHotNewsPresenter createPresenter() {
        return NewClubHotNewsPresenter.getInstance();
    }

    @Override
    public void searchSuccess(NewClubHotNewsBean newsBean) {

        // The category list takes priority: a reply holding both lists shows only the categories
        // and the fragment.
        if (newsBean.getData() != null && newsBean.getData().getCategoryList() != null) {
            dataBean = new NewClubHotNewsBean.DataBean();
            dataBean = newsBean.getData();
            // The horizontal layout lays the categories out as a single scrolling row.
            mRvOpenSource.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            newClubMarketNewsAdapter.setList3(newsBean.getData().getCategoryList());
            mRvOpenSource.setAdapter(newClubMarketNewsAdapter);
            newClubMarketNewsAdapter.notifyDataSetChanged();

            supportFragmentManager = getSupportFragmentManager();
            // The first fragment gets only commentPlateId; categoryId is added to the shared
            // Bundle on the first category tap.
            HotAnalysisFragment hotAnalysisFragment = new HotAnalysisFragment();
            supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_open, hotAnalysisFragment).commit();
            bundle1 = new Bundle();
            bundle1.putString("commentPlateId", plateId);
            hotAnalysisFragment.setArguments(bundle1);
        } else if (newsBean.getData() != null && newsBean.getData().getArticList() != null) {
            // This branch gives the same RecyclerView a vertical layout and a new article adapter.
            // The list is passed both to the constructor and to setList.
            NewClubHotNewsAdapter newClubHotNewsAdapter = new NewClubHotNewsAdapter(newsBean.getData().getArticList(), this);
            mRvOpenSource.setLayoutManager(new LinearLayoutManager(this));
            newClubHotNewsAdapter.setList(newsBean.getData().getArticList());
            mRvOpenSource.setAdapter(newClubHotNewsAdapter);
            newClubHotNewsAdapter.notifyDataSetChanged();
        }

        // Runs for every reply, including one where neither list is present and nothing is shown.
        clearLoading();
    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean topicDetailBean) {

    }

    @Override
    public void searchQaSuccess(NewClubQABean schoolHeadBean) {

    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void onError(String msg) {
        // Clears the loading view and shows the presenter's message as a toast.
        clearLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
