/*
 * Shows the parent comments of one topic article and reloads them from page 1 when a local
 * broadcast asks for it. The article id comes from the fragment arguments and is parsed to a long
 * for each request. Responses arrive in searchTopicDetailSuccess, which appends to the list given
 * to the adapter and notifies it. A receiver registered in onActivityCreated and unregistered in
 * onDestroyView clears that list and requests again, so the refresh hook lives only as long as the
 * view.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubArticleDetailContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubArticleDetailPresenter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubHotTopicAdapter;

import java.util.ArrayList;

public class NewTopicFragment extends BaseFragment<NewClubArticleDetailPresenter> implements NewClubArticleDetailContract.NewClubArticleDetailView {

    private RecyclerView rv_topic_new;
    /**
     * Only ever set to 1 in this class, since no further pages are requested.
     */
    private int page = 1;
    private NewClubHotTopicAdapter newClubHotTopicAdapter;
    private ArrayList<TopicDetailBean.DataBean.ParentCommentListBean> list;
    private int flag = 1;
    /**
     * Must hold a decimal number by the time a request is made, because Long.parseLong throws
     * NumberFormatException on null or non-numeric text.
     */
    private String articleId=null;
    private BroadcastReceiver refreshReceiver;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_topic, container, false);
        initViews(view);
        return view;
    }


    private void initViews(View view) {
        //获取绑定的数据id
        Bundle bundle = getArguments();
        if(bundle!=null){
            articleId = bundle.getString("articleId");
        }
        // The first page is requested here, and its reply is handled in searchTopicDetailSuccess.
        mPresenter.getClubTopicDetailData(Long.parseLong(articleId),page, flag);
        rv_topic_new = view.findViewById(R.id.rv_topic_new);
        newClubHotTopicAdapter = new NewClubHotTopicAdapter();
        list = new ArrayList<>();
        rv_topic_new.setLayoutManager(new LinearLayoutManager(getContext()));
        newClubHotTopicAdapter.setList(list);
        rv_topic_new.setAdapter(newClubHotTopicAdapter);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //注册广播
        /* 定义并注册广播 */
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // 设置接收广播的类型
        IntentFilter intentFilter = new IntentFilter();
        // Receives only intents with this action sent through LocalBroadcastManager, not
        // system-wide broadcasts.
        intentFilter.addAction("android.intent.action.CART_BROADCAST");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 收到刷新通知时从第一页重新加载评论
                String data = intent.getStringExtra("data");
                // Putting the literal first makes a missing data extra yield false instead of
                // throwing. Any other value is ignored.
                if ("refreshTopic".equals(data)) {
                    // The list is cleared before the reload so that page 1 replaces the earlier
                    // comments instead of being appended after them. The adapter is notified when
                    // the response arrives.
                    list.clear();
                    page = 1;
                    mPresenter.getClubTopicDetailData(Long.parseLong(articleId),page, flag);
                }

            }
        };
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // The null check and the reset keep a second call from unregistering a receiver that is
        // already gone. A new receiver is registered the next time onActivityCreated runs.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public NewClubArticleDetailPresenter initPresenter() {
        return NewClubArticleDetailPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void searchSuccess(NewClubArticleDetailBean newClubArticleDetailBean) {

    }

    @Override
    public void searchCommentLikeCollSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchCommentsSuccess(NewClubCommentDetailBean newClubCommentDetailBean) {

    }

    @Override
    public void searchTopicSuccess(NewClubHotNewsBean newClubHotNewsBean) {

    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean topicDetailBean) {
        // Responses without data or without a comment list leave the list unchanged.
        if (topicDetailBean.getData() != null&&topicDetailBean.getData().getParentCommentList()!=null) {
            list.addAll(topicDetailBean.getData().getParentCommentList());
            newClubHotTopicAdapter.notifyDataSetChanged();
        }
    }
}
