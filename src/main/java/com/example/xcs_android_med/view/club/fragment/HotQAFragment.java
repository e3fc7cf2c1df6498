/*
 * Shows a paged list of Q&A articles, optionally for one question plate, with pull-to-refresh and
 * load-more. initViews reads the plate id from the arguments, requests page 1 and wires the
 * refresh layout. searchQaSuccess appends each returned page to list, keeps the latest data for
 * its page count and stops both indicators. page, data and list are shared by the listeners and
 * that callback.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubHotNewsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubHotNewsPresenter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubQAHotAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * Among the view callbacks, only searchQaSuccess and onError have bodies.
 */
public class HotQAFragment extends
        BaseFragment<NewClubHotNewsPresenter>
        implements NewClubHotNewsContract.NewClubHotNewsView {

    private RecyclerView rv_hot_q_a;
    private NewClubQABean.DataBean data;
    private ArrayList<NewClubQABean.DataBean.ArticleListBean> list;
    private NewClubQAHotAdapter newClubQAHotAdapter;
    private SmartRefreshLayout sml_hot_q;
    private int page = 1;
    private int flag = 0;
    /**
     * Stays null unless the arguments carry "questionPlateId"; every request sends it, so refresh
     * and load more stay on the same plate.
     */
    private String questionPlateId=null;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_q_a, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            questionPlateId = arguments.getString("questionPlateId");
        }

        // Page 1 with flag 0 is requested as soon as the views are built, using the presenter held
        // by the base class.
        mPresenter.getClubQAData(questionPlateId,null,null,page,flag);
        rv_hot_q_a = view.findViewById(R.id.rv_hot_q_a);
        sml_hot_q = view.findViewById(R.id.sml_hot_q);
        list = new ArrayList<>();
        newClubQAHotAdapter = new NewClubQAHotAdapter(list, getContext());
        rv_hot_q_a.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_hot_q_a.setAdapter(newClubQAHotAdapter);
        sml_hot_q.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data is only set after a successful response, so loading more before the first
                // page arrives just stops the footer. Example: page 2 of 3 fetches page 3;
                // page 3 of 3 just stops the footer.
                if (data != null && page < data.getTotalPages()) {
                    page++;
                    mPresenter.getClubQAData(questionPlateId,null,null,page,flag);
                } else {
                    sml_hot_q.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list first, notifying the adapter so
                // old rows vanish before the new page is appended.
                page = 1;
                list.clear();
                newClubQAHotAdapter.notifyDataSetChanged();
                mPresenter.getClubQAData(questionPlateId,null,null,page,flag);
            }
        });

        // The header and footer are the library's classic pull indicators, shown during refresh
        // and load more.
        sml_hot_q.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_hot_q.setRefreshFooter(new ClassicsFooter(getContext()));

    }

    @Override
    public NewClubHotNewsPresenter initPresenter() {
        return NewClubHotNewsPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String msg) {
        Log.e("error", "onError: " + msg);
    }

    @Override
    public void searchSuccess(NewClubHotNewsBean bean) {

    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {

    }

    @Override
    public void searchQaSuccess(NewClubQABean bean) {

        // An empty response returns before data is replaced, so the last known page count still
        // guides load more.
        if (bean.getData() == null || bean.getData().getArticleList() == null) {
            return;
        }

        data = bean.getData();
        list.addAll(bean.getData().getArticleList());
       newClubQAHotAdapter.notifyDataSetChanged();
        // Both indicators are stopped because this one callback answers refresh and load-more
        // requests alike.
        sml_hot_q.finishLoadMore();
        sml_hot_q.finishRefresh();
    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean bean) {

    }
}
