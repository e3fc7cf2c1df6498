/*
 * Shows a paged list of questions and answers for one question plate, with pull-to-refresh and
 * load-more. The page counter, the list of rows and the last response data tie the callbacks
 * together. Load-more advances the page only while the last response reports more pages, and
 * refresh resets to page 1 and clears the rows. searchQaSuccess appends each page, and onError
 * steps the counter back so the same page is requested again. Both spinners are closed after each
 * response or error.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class NewQAFragment extends BaseFragment<NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView {

    private RecyclerView rv_answer_new;
    private int page = 1;
    private NewClubQAHotAdapter newClubQAHotAdapter;
    /**
     * Data of the last successful response. Its total page count limits load-more, and while it is
     * null no further page is requested.
     */
    private NewClubQABean.DataBean data;
    private SmartRefreshLayout sml_new_q;
    private ArrayList<NewClubQABean.DataBean.ArticleListBean> list;
    /**
     * Constant 1, passed as the last argument of every getClubQAData call.
     */
    private int flag = 1;
    private String questionPlateId=null;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_q_a, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View view) {
        //获取绑定的数据id
        Bundle bundle = getArguments();
        if(bundle!=null){
            questionPlateId = bundle.getString("questionPlateId");
        }
        // Page 1 is requested here, and its rows are appended to list in searchQaSuccess.
        mPresenter.getClubQAData(questionPlateId,null, null, page, flag);
        rv_answer_new = view.findViewById(R.id.rv_answer_new);
        sml_new_q = view.findViewById(R.id.sml_new_q);

        //适配器
        list = new ArrayList<>();
        newClubQAHotAdapter = new NewClubQAHotAdapter(list, getContext());
        rv_answer_new.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_answer_new.setAdapter(newClubQAHotAdapter);

        sml_new_q.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPages 3, pages 1 and 2 trigger a request for the next page,
                // while at page 3 only the footer spinner is closed.
                if (data != null && page < data.getTotalPages()) {
                    page++;
                    mPresenter.getClubQAData(questionPlateId,null, null, page, flag);
                } else {
                    sml_new_q.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                // Rows are cleared and the adapter notified before the request, so old rows vanish
                // at once instead of having page 1 appended after them.
                list.clear();
                newClubQAHotAdapter.notifyDataSetChanged();
                mPresenter.getClubQAData(questionPlateId,null, null, page, flag);
            }
        });
        sml_new_q.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_new_q.setRefreshFooter(new ClassicsFooter(getContext()));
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
    public void onError(String s) {
        Log.e("error", "onError: "+s );
        // A failed load-more leaves page one ahead of the rows shown, so stepping back makes the
        // next load-more ask for the same page. The counter never drops below 1.
        if (page > 1) {
            page--;
        }
        // Both spinners are closed because the error may answer either a refresh or a load-more.
        sml_new_q.finishRefresh();
        sml_new_q.finishLoadMore();
    }

    @Override
    public void searchSuccess(NewClubHotNewsBean newClubHotNewsBean) {

    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean topicDetailBean) {

    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchQaSuccess(NewClubQABean newClubQABean) {
        if (newClubQABean.getData() != null&&newClubQABean.getData().getArticleList()!=null) {
            // Appends rather than replaces; refresh clears the list first, so page 1 starts a
            // fresh list.
            list.addAll(newClubQABean.getData().getArticleList());
            data = newClubQABean.getData();
            newClubQAHotAdapter.notifyDataSetChanged();
        }
        // Closed even when the response carries no data, so no spinner is left running.
        sml_new_q.finishRefresh();
        sml_new_q.finishLoadMore();
    }
}
