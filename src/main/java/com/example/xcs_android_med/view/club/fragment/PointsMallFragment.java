/*
 * Shows a two-column grid of points-mall goods, pages through the presenter's results and opens a
 * detail screen when an item is tapped. Page 1 is requested as the view is built. Load-more
 * advances the page counter, and refresh returns to page 1 after clearing the rows. searchSuccess
 * appends each page and onError steps the counter back. The presenter's progress callbacks toggle
 * a ProgressBar, and every response or error closes both the refresh and load-more spinners.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.oldcontracts.ClubPointsMallContract;
import com.example.xcs_android_med.entity.oldentity.ClubPointsMallEntity;
import com.example.xcs_android_med.presenter.oldpresenter.ClubPointsMallPresenter;
import com.example.xcs_android_med.utils.oldutils.LogUtil;
import com.example.xcs_android_med.view.CommodityDetailActivity;
import com.example.xcs_android_med.view.club.adapter.ClubPointsMallAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 医家 -- 积分商城
 */
public class PointsMallFragment extends BaseFragment<ClubPointsMallPresenter> implements ClubPointsMallContract.ClubPointsMallView {

    private RecyclerView mPointsmallRv;
    private SmartRefreshLayout mPointSmal;
    private ClubPointsMallAdapter clubPointsMallAdapter;

    /**
     * Rows from every page loaded so far, in order. Item clicks index into this list by position.
     */
    private ArrayList<ClubPointsMallEntity.DataBean.ListBean> list;
    /**
     * The page last requested. It runs ahead of the loaded rows until a response or an error
     * settles it.
     */
    private int page =1;
    private ProgressBar mProgress;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_points_mall, container, false);
        // Page 1 is requested here, and its rows are appended to list in searchSuccess.
        mPresenter.getClubData(page);
        initInitlation(view);
        return view;
    }

    private void initInitlation(View view) {
        mPointsmallRv = view.findViewById(R.id.rv_pointsmall);
        mPointSmal = view.findViewById(R.id.sml_pointmall);
        mProgress = view.findViewById(R.id.progress_point);

        list = new ArrayList<>();
        clubPointsMallAdapter = new ClubPointsMallAdapter(getActivity(), list);
        // The span count of 2 lays the goods out two per row.
        mPointsmallRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mPointsmallRv.setAdapter(clubPointsMallAdapter);
        clubPointsMallAdapter.notifyDataSetChanged();

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!mPointsmallRv.canScrollVertically(1)) {
                    }
                    if (!mPointsmallRv.canScrollVertically(-1)) {
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        mPointsmallRv.addOnScrollListener(onScrollListener);
        mPointSmal.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError undoes the step if the
                // request fails. For example, page 2 becomes 3 and returns to 2 on error.
                page++;
                mPresenter.getClubData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // At page 1 nothing beyond the first page is loaded, so refresh only closes its
                // spinner without refetching. Otherwise, for example after loading page 3, page
                // resets to 1 and the rows are cleared before page 1 is requested.
                if (page==1){
                    mPointSmal.finishRefresh();
                }else {
                    page = 1;
                    list.clear();
                    mPresenter.getClubData(page);
                }

            }
        });
        mPointSmal.setRefreshHeader(new ClassicsHeader(getActivity()));
        mPointSmal.setRefreshFooter(new ClassicsFooter(getActivity()));
        //接口回调
        clubPointsMallAdapter.setOnItemClickListener(new ClubPointsMallAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent(getActivity(), CommodityDetailActivity.class);
                // Passes the item id as a string extra named "id"; i is the clicked position and
                // is used as the index into list.
                intent.putExtra("id",""+list.get(i).getId());
                startActivity(intent);

            }
        });
    }

    @Override
    public ClubPointsMallPresenter initPresenter() {
        return ClubPointsMallPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        // INVISIBLE hides the bar but keeps its space in the layout.
        mProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(String s) {
        LogUtil.d(s);
        // Undoes the step made by load-more so the same page is requested next time. Page 1 is
        // kept as it is.
        if (page > 1) {
            page--;
        }
        mPointSmal.finishLoadMore();
        mPointSmal.finishRefresh();
        // The adapter is notified after an error too, since a refresh may already have cleared the
        // list.
        clubPointsMallAdapter.notifyDataSetChanged();

    }

    @Override
    public void searchSuccess(ClubPointsMallEntity clubPointsMallEntity) {
        // Responses without data add no rows but still close the spinners below.
        if(clubPointsMallEntity.getData()!=null){
            LogUtil.d("成功");
            list.addAll(clubPointsMallEntity.getData().getList());
        }
        mPointSmal.finishLoadMore();
        mPointSmal.finishRefresh();
        clubPointsMallAdapter.notifyDataSetChanged();

    }

}
