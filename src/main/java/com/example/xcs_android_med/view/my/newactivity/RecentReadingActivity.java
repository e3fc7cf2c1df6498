/*
 * Lists the user's reading records in pages through the recent-reading presenter inside a
 * pull-to-refresh layout. initViews requests page 1. Loading more increments pageIndex and
 * requests the next page, while refreshing resets to page 1 and empties the list first. Each
 * reply's records are appended to the shared list. Both the success and error callbacks end the
 * refresh and load-more indicators, so the layout stops spinning either way. The collect,
 * collection and order callbacks do nothing here.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewRecentReadingContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewRecentReadingPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.my.newadapter.RecentReadingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * The articles the user read last, newest first, page by page; a row opens the article.
 */
public class RecentReadingActivity extends BaseMvpActivity<RecentReadingActivity, NewRecentReadingPresenter> implements NewRecentReadingContract.NewRecentReadingView {
    private RelativeLayout rl_back;
    private SmartRefreshLayout sml_recent;
    private RecentReadingAdapter recentReadingAdapter;
    /**
     * Rows shared with the adapter; searchSuccess appends to them and only a refresh clears them.
     */
    private final ArrayList<RecentReadingBean.DataBean.ReadRecordListBean> list = new ArrayList<>();
    /**
     * Page last requested, starting at 1.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_reading;
    }

    @Override
    protected NewRecentReadingPresenter createPresenter() {
        return NewRecentReadingPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        rl_back = findViewById(R.id.rl_back);
        ((TextView) findViewById(R.id.tv_title_differ)).setText("最近阅读");
        sml_recent = findViewById(R.id.sml_recent);
        RecyclerView rv_recent_reading = findViewById(R.id.rv_recent_reading);
        recentReadingAdapter = new RecentReadingAdapter(list, this);
        rv_recent_reading.setLayoutManager(new LinearLayoutManager(this));
        rv_recent_reading.setAdapter(recentReadingAdapter);
        // The header gives the pull-down refresh indicator and the footer the pull-up load-more
        // indicator.
        sml_recent.setRefreshHeader(new ClassicsHeader(this));
        sml_recent.setRefreshFooter(new ClassicsFooter(this));
        mPresenter.getClubData(pageIndex);
    }

    @Override
    protected void initListener() {
        rl_back.setOnClickListener(v -> finish());
        sml_recent.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so after pages 1 and 2 have loaded, a load-more
                // asks for page 3.
                pageIndex++;
                mPresenter.getClubData(pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // The rows are cleared and the adapter told before the request, so old rows vanish
                // at once and page 1 is not appended after them.
                list.clear();
                recentReadingAdapter.notifyDataSetChanged();
                mPresenter.getClubData(pageIndex);
            }
        });
    }

    @Override
    public void searchSuccess(RecentReadingBean recentReadingBean) {
        clearLoading();
        // A reply without data or records appends nothing but still ends the indicators below.
        if (recentReadingBean.getData() != null && recentReadingBean.getData().getReadRecordList() != null) {
            list.addAll(recentReadingBean.getData().getReadRecordList());
            recentReadingAdapter.notifyDataSetChanged();
        }
        // Both are called because this callback cannot tell whether a refresh or a load-more
        // started the request.
        sml_recent.finishRefresh();
        sml_recent.finishLoadMore();
    }

    @Override
    public void searchCollectSuccess(NewCollectBean newCollectBean) {

    }

    @Override
    public void searchCollSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchOrderSuccess(NewOrderBean newOrderBean) {

    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: " + error);
        // Errors end both indicators as well; rows already shown stay in place.
        clearLoading();
        sml_recent.finishRefresh();
        sml_recent.finishLoadMore();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }
}
