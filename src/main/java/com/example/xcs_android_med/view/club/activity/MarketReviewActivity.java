/*
 * Shows a horizontal row of comment categories for one plate, titled 市场点评, with a
 * DailyReviewFragment below it. initViews reads the "commentPlateId" extra and asks the
 * NewClubHotNewsPresenter singleton for page 1. searchSuccess then fills the category adapter,
 * installs a fragment for the plate, and creates the shared Bundle and FragmentManager fields.
 * Tapping a category swaps in a new fragment for that category, so item clicks depend on state
 * that searchSuccess sets up first. onError clears the loading view and shows the message as a
 * toast.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubMarketNewsAdapter;
import com.example.xcs_android_med.view.club.fragment.DailyReviewFragment;

public class MarketReviewActivity extends BaseMvpActivity<QuestionAnswerActivity, NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView, View.OnClickListener {

    private RecyclerView rv_mark_review;
    private NewClubMarketNewsAdapter newClubMarketNewsAdapter;
    /**
     * Last loaded plate data; item clicks look up the category id in its category list by adapter
     * position.
     */
    private NewClubHotNewsBean.DataBean dataBean;
    /**
     * One argument Bundle, created in searchSuccess and shared by every DailyReviewFragment this
     * screen creates.
     */
    private Bundle bundle1;
    private FragmentManager supportFragmentManager;
    private String commentPlateId;
    private RelativeLayout rl_back;

    @Override
    protected void initViews() {
        // The loading view stays up until searchSuccess receives non-null data or onError runs.
        showLoading();
        //设置沉浸式状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        //拿到当前板块id
        commentPlateId = intent.getStringExtra("commentPlateId");

        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_title_differ.setText("市场点评");

        // Requests page 1 of the plate; the reply comes back through searchSuccess or onError.
        NewClubHotNewsPresenter.getInstance().getClubData(commentPlateId, null, null, 1, 0);
        rl_back = findViewById(R.id.rl_back);
        rv_mark_review = findViewById(R.id.rv_mark_review);
        rl_back.setOnClickListener(this);

        newClubMarketNewsAdapter = new NewClubMarketNewsAdapter();
        newClubMarketNewsAdapter.setOnItemClickListener(new NewClubMarketNewsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Each tap builds a new fragment. commit() only schedules the transaction, and the
                // arguments are set after it. The shared Bundle's categoryId is overwritten on
                // each tap, so tapping position 2 stores the id of the third category.
                DailyReviewFragment dailyReviewFragment = new DailyReviewFragment();
                supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_market_review, dailyReviewFragment).commit();
                bundle1.putString("commentPlateId", commentPlateId);
                bundle1.putString("categoryId", dataBean.getCategoryList().get(position).getCategoryId() + "");
                dailyReviewFragment.setArguments(bundle1);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_review;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected NewClubHotNewsPresenter createPresenter() {
        return NewClubHotNewsPresenter.getInstance();
    }

    @Override
    public void searchSuccess(NewClubHotNewsBean newsBean) {

        // With null data, nothing is shown and clearLoading is not reached.
        if (newsBean.getData() != null) {

            dataBean = new NewClubHotNewsBean.DataBean();
            dataBean = newsBean.getData();
            // The horizontal layout lays the categories out as a single scrolling row.
            rv_mark_review.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            newClubMarketNewsAdapter.setList3(dataBean.getCategoryList());
            rv_mark_review.setAdapter(newClubMarketNewsAdapter);
            newClubMarketNewsAdapter.notifyDataSetChanged();

            //创建加载fragment管理器
            supportFragmentManager = getSupportFragmentManager();
            // The first fragment gets only commentPlateId and no categoryId until a category is
            // tapped.
            DailyReviewFragment dailyReviewFragment = new DailyReviewFragment();
            supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_market_review, dailyReviewFragment).commit();
            // The Bundle and the fragment manager are only created here, after the first reply,
            // which is why the click handler must not run before this method.
            bundle1 = new Bundle();
            bundle1.putString("commentPlateId", commentPlateId);
            dailyReviewFragment.setArguments(bundle1);

            clearLoading();
        }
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
        // Clears the loading view that initViews showed, then shows the presenter's message as a
        // toast.
        clearLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    protected void initListener() {

    }
}
