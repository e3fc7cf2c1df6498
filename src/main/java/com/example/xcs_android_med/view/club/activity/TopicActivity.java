/*
 * Lists club topics as a horizontal row of hot topics above a paged vertical list of all topics,
 * with pull-to-refresh and load-more through a SmartRefreshLayout. Each searchSuccess appends the
 * page's rows to allList and refills the hot row. onLoadMore, onRefresh and onError move the
 * shared page counter. Both searchSuccess and onError close the header and footer, so the spinners
 * stop whatever the outcome.
 */
package com.example.xcs_android_med.view.club.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubTopicContract;
import com.example.xcs_android_med.entity.newclubbean.NewClubTopicBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubTopicPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubAllTopicAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubTopicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class TopicActivity extends BaseMvpActivity<TopicActivity, NewClubTopicPresenter> implements NewClubTopicContract.NewClubTopicView, View.OnClickListener {

    private RecyclerView rv_hot_topic;
    /**
     * Backs the hot-topic row; it is cleared before each new page so the row shows only the latest
     * response's hot topics.
     */
    private ArrayList<NewClubTopicBean.DataBean.HotTopicListBean> topicList;
    /**
     * Latest response data; its total page count gates load-more, and it stays null until the
     * first success.
     */
    private NewClubTopicBean.DataBean data;
    private NewClubTopicAdapter newClubTopicAdapter;
    private RecyclerView rv_topic_all;
    private NewClubAllTopicAdapter newClubAllTopicAdapter;
    private ArrayList<NewClubTopicBean.DataBean.ClubTopicListBean> allList;
    private RelativeLayout rl_back;
    /**
     * 1-based page to request; load-more raises it before the request, and onError lowers it again
     * if the request fails.
     */
    private int page = 1;
    private SmartRefreshLayout sml_topic;
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        NewClubTopicPresenter.getInstance().getClubData(page);
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        rv_hot_topic = findViewById(R.id.rv_hot_topic);
        rv_topic_all = findViewById(R.id.rv_topic_all);
        rl_back = findViewById(R.id.rl_back);
        sml_topic = findViewById(R.id.sml_topic);
        rl_back.setOnClickListener(this);
        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_title_differ.setText("话题");
        topicList = new ArrayList<>();
        allList = new ArrayList<>();
        newClubTopicAdapter = new NewClubTopicAdapter();
        newClubAllTopicAdapter = new NewClubAllTopicAdapter();
        rv_topic_all.setLayoutManager(new LinearLayoutManager(this));
        // allList is handed to the adapter once here; later pages only append to allList and call
        // notifyDataSetChanged.
        newClubAllTopicAdapter.setList(allList);
        rv_topic_all.setAdapter(newClubAllTopicAdapter);
        sml_topic.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests another page only while page is below the reported total. For example,
                // with 3 total pages, page 2 becomes 3 and is fetched, but at page 3 the footer is
                // just closed. Before the first response data is null, so nothing loads.
                if (data != null && page < data.getTotalPages()) {
                    page++;
                    NewClubTopicPresenter.getInstance().getClubData(page);
                    topicList.clear();
                } else {
                    sml_topic.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Resets to page 1 and empties both lists with a notify before refetching, so the
                // screen is blank until the first page returns.
                page = 1;
                allList.clear();
                topicList.clear();
                newClubAllTopicAdapter.notifyDataSetChanged();
                newClubTopicAdapter.notifyDataSetChanged();
                NewClubTopicPresenter.getInstance().getClubData(page);
            }
        });
        sml_topic.setRefreshFooter(new ClassicsFooter(this));
        sml_topic.setRefreshHeader(new ClassicsHeader(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected NewClubTopicPresenter createPresenter() {
        return NewClubTopicPresenter.getInstance();
    }

    @Override
    public void onError(String msg) {
        // Undoes the increment made by onLoadMore, e.g. a failed page 2 leaves page at 1, so the
        // next load-more asks for 2 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        sml_topic.finishLoadMore();
        sml_topic.finishRefresh();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(NewClubTopicBean bean) {
        if (bean.getData() != null) {
            data = bean.getData();
            // The hot list is appended to the just-emptied topicList, and the layout manager and
            // adapter are set again on every success.
            if (bean.getData().getHotTopicList() != null) {
                topicList.addAll(bean.getData().getHotTopicList());
                rv_hot_topic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                newClubTopicAdapter.setList(topicList);
                rv_hot_topic.setAdapter(newClubTopicAdapter);
                newClubTopicAdapter.notifyDataSetChanged();
            }
            if (bean.getData().getClubTopicList() != null) {
                allList.addAll(bean.getData().getClubTopicList());
                newClubAllTopicAdapter.notifyDataSetChanged();
            }
            clearLoading();
        }
        // Both finish calls run even when the response has no data, so neither spinner is left
        // running after a response.
        sml_topic.finishLoadMore();
        sml_topic.finishRefresh();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
