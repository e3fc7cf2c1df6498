/*
 * Shows one board's content, identified by the plateId and titled by the title passed in the
 * launching intent. initViews sends a single page-1 request through the shared
 * NewClubHotNewsPresenter. searchSuccess then picks the layout: a category list becomes a
 * horizontal strip with a HotAnalysisFragment below it, and otherwise an article list becomes a
 * vertical feed. Tapping a category swaps in a new HotAnalysisFragment that carries that
 * category's id, using the fragment manager and Bundle that the category branch stored.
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

public class SelectedBooksActivity extends BaseMvpActivity<SelectedBooksActivity, NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView {

    /**
     * Page sent with the initial request; nothing here changes it, so it stays 1.
     */
    private int page = 1;
    private RecyclerView mRvSelectedBooks;
    private String plateId;
    /**
     * Holds the last category response; the item click indexes its category list by adapter
     * position.
     */
    private NewClubHotNewsBean.DataBean dataBean;
    private NewClubMarketNewsAdapter newClubMarketNewsAdapter;
    private FragmentManager supportFragmentManager;
    /**
     * Arguments Bundle created in searchSuccess and reused by every category click, so each new
     * fragment receives the same Bundle with categoryId overwritten.
     */
    private Bundle bundle1;
    private RelativeLayout mRlBack;
    private View mViewDaily;
    private FrameLayout mFrContanierSelectedBook;
    private FrameLayout mFrContanierOpen;
    private OpenSource2Fragment openSource2Fragment;

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        // Clearing the translucent flag and setting FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for setStatusBarColor to paint the bar white.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        mRlBack = findViewById(R.id.rl_back);
        mViewDaily = findViewById(R.id.view_daily);
        mRvSelectedBooks = findViewById(R.id.rv_selected_books);
        mFrContanierSelectedBook = findViewById(R.id.fr_contanier_selected_book);

        Intent intent = getIntent();
        plateId = intent.getStringExtra("plateId");
        // Fetch starts with plateId and page 1, and the other arguments are fixed at null, null
        // and 0; the result comes back through searchSuccess.
        NewClubHotNewsPresenter.getInstance().getClubData(plateId, null, null, page, 0);
        String title = intent.getStringExtra("title");
        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_title_differ.setText(title);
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
                // Works only after the category branch of searchSuccess has run, because
                // supportFragmentManager, bundle1 and dataBean are all set there.
                HotAnalysisFragment fragment = new HotAnalysisFragment();
                supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_selected_book, fragment).commit();
                bundle1.putString("commentPlateId", plateId);
                // The position is used directly as an index into the stored category list, e.g.
                // position 2 sends the third category's id, turned into a String by concatenating
                // "".
                bundle1.putString("categoryId", dataBean.getCategoryList().get(position).getCategoryId() + "");
                fragment.setArguments(bundle1);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_books;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected NewClubHotNewsPresenter createPresenter() {
        return NewClubHotNewsPresenter.getInstance();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(NewClubHotNewsBean bean) {
        // Category data takes priority: if both lists are present, only the categories are shown
        // and the article list is ignored.
        if (bean.getData() != null && bean.getData().getCategoryList() != null) {
            dataBean = new NewClubHotNewsBean.DataBean();
            dataBean = bean.getData();
            mRvSelectedBooks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            newClubMarketNewsAdapter.setList3(bean.getData().getCategoryList());
            mRvSelectedBooks.setAdapter(newClubMarketNewsAdapter);
            newClubMarketNewsAdapter.notifyDataSetChanged();

            // The first fragment gets only commentPlateId, with no categoryId, until the user taps
            // a category.
            supportFragmentManager = getSupportFragmentManager();
            HotAnalysisFragment hotAnalysisFragment = new HotAnalysisFragment();
            supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_selected_book, hotAnalysisFragment).commit();
            bundle1 = new Bundle();
            bundle1.putString("commentPlateId", plateId);
            hotAnalysisFragment.setArguments(bundle1);


        } else {
            // Reached when the category list is missing; if the article list is missing too,
            // nothing is shown and only clearLoading runs.
            if (bean.getData() != null && bean.getData().getArticList() != null) {
                NewClubHotNewsAdapter newClubHotNewsAdapter = new NewClubHotNewsAdapter(bean.getData().getArticList(), this);
                // The default LinearLayoutManager is vertical, unlike the horizontal category
                // strip.
                mRvSelectedBooks.setLayoutManager(new LinearLayoutManager(this));
                newClubHotNewsAdapter.setList(bean.getData().getArticList());
                mRvSelectedBooks.setAdapter(newClubHotNewsAdapter);
                newClubHotNewsAdapter.notifyDataSetChanged();
            }
        }
        clearLoading();
    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean bean) {

    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {

    }

    @Override
    public void searchQaSuccess(NewClubQABean bean) {

    }

}
