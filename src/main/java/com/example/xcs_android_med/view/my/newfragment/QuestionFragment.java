/*
 * Shows a page-by-page list of collected question entries for the plate id passed in the fragment
 * arguments. Pages are loaded through the shared NewRecentReadingPresenter instance and arrive in
 * searchCollectSuccess. Each page is appended to list, which the adapter renders directly, while
 * pageIndex and the last DataBean decide whether pull-up loads another page; pull-down clears
 * everything and starts again at page 1. Tapping an item's dots button opens a bottom popup that
 * dims the window and can cancel the collection of that item, removing it from the list at once.
 * The flag value sent with each request is shared between loading and cancelling.
 */
package com.example.xcs_android_med.view.my.newfragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewRecentReadingContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewRecentReadingPresenter;
import com.example.xcs_android_med.view.my.newadapter.NewCollectQuestionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class QuestionFragment extends BaseFragment<NewRecentReadingPresenter> implements NewRecentReadingContract.NewRecentReadingView {


    /**
     * Pages are counted from 1; onLoadMore raises it before requesting, and onError lowers it back
     * after a failed load-more.
     */
    private int pageIndex = 1;
    /**
     * Starts at 0 and is sent with every list request; cancelling sets it to 3 and only onRefresh
     * resets it to 0, so load-more requests after a cancel carry 3.
     */
    private int flag;
    private String categoryId;
    private Long plateId;
    private String content;
    private ArrayList<String> commentImgs;
    /**
     * Backing list shared with the adapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<NewCollectBean.DataBean.ArticleListBean> list;
    private NewCollectQuestionAdapter newCollectFinanceAdapter;
    /**
     * Data block of the most recent successful page, kept for its total page count; null until the
     * first page arrives.
     */
    private NewCollectBean.DataBean data;
    private RecyclerView rv_collect_question;
    private SmartRefreshLayout sml_question;
    private RelativeLayout mRlUp;
    private TextView mTvCancelColl;
    private View mViewColl;
    private TextView mTvDelete;
    private View mViewDelete;
    private TextView mTvShare;
    private TextView mTvCancle;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // plateId comes from the fragment arguments and is reused unchanged for every load and
        // refresh.
        plateId = getBundle().getLong("plateId");
        // The first page is requested with pageIndex 1 and flag 0.
        NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId, pageIndex, flag);
        rv_collect_question = view.findViewById(R.id.rv_collect_question);
        sml_question = view.findViewById(R.id.sml_question);
        list = new ArrayList<>();
        newCollectFinanceAdapter = new NewCollectQuestionAdapter(list, getContext());
        rv_collect_question.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_collect_question.setAdapter(newCollectFinanceAdapter);
        newCollectFinanceAdapter.setOnDianClickListener(new NewCollectQuestionAdapter.onDianClickListener() {
            @Override
            public void onDianClick(int position) {
                showPop(position);
                // The window is dimmed after the popup is shown; the popup's dismiss listener sets
                // it back to 1.0.
                backgroundAlpha(0.5f);
            }
        });

        sml_question.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No request is made before the first page arrives or once the last page is
                // loaded; for example, with 3 total pages and pageIndex 3 the footer just
                // finishes.
                if (data != null && pageIndex < data.getTotalPages()) {
                    pageIndex++;
                    NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId, pageIndex, flag);
                } else {
                    sml_question.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Old rows are dropped before the new first page is requested, so the reply simply
                // appends to an empty list.
                list.clear();
                newCollectFinanceAdapter.notifyDataSetChanged();
                pageIndex = 1;
                flag = 0;
                NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId, pageIndex, flag);

            }
        });
        sml_question.setRefreshFooter(new ClassicsFooter(getContext()));
        sml_question.setRefreshHeader(new ClassicsHeader(getContext()));
    }

    private void showPop(int position) {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.item_pop_del, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mRlUp = contentView.findViewById(R.id.rl_up);
        // The popup takes a third of the window's decor view height, for example 640 px on a 1920
        // px tall view.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 3);
        mTvCancelColl = contentView.findViewById(R.id.tv_cancel_coll);
        mViewColl = contentView.findViewById(R.id.view_coll);
        mTvDelete = contentView.findViewById(R.id.tv_delete);
        mViewDelete = contentView.findViewById(R.id.view_delete);
        mTvShare = contentView.findViewById(R.id.tv_share);
        mTvCancle = contentView.findViewById(R.id.tv_cancle);

        popupWindow.setOutsideTouchable(true);
        // A background is set before showing so outside touches can dismiss the popup; it is
        // replaced by wheel_bg once shown.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        popupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.wheel_bg));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        mTvCancelColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 3;
                // position is the row captured when the popup was opened; the server call is fired
                // and the row is removed locally without waiting for a result.
                NewRecentReadingPresenter.getInstance().getCanCelCollData(list.get(position).getArticleId(), flag, content, commentImgs);
                list.remove(position);
                newCollectFinanceAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onError(String err) {
        Log.e("error", "onError: " + err);
        if (sml_question != null) {
            // Only a failed load-more of page 2 or later is rolled back, so the next pull-up asks
            // for the same page again: page 3 fails, pageIndex returns to 2, and the retry raises
            // it to 3.
            if (sml_question.isLoading() && pageIndex > 1) {
                pageIndex--;
            }
            sml_question.finishLoadMore();
            sml_question.finishRefresh();
        }
    }

    @Override
    public void searchSuccess(RecentReadingBean recentReadingBean) {

    }

    @Override
    public void searchOrderSuccess(NewOrderBean newOrderBean) {

    }

    @Override
    public void searchCollSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchCollectSuccess(NewCollectBean newCollectBean) {
        // Pages with no data or no article list are ignored, but both the refresh and load-more
        // indicators are still finished.
        if (newCollectBean.getData() != null && newCollectBean.getData().getArticleList() != null) {
            data = newCollectBean.getData();
            list.addAll(newCollectBean.getData().getArticleList());
            newCollectFinanceAdapter.notifyDataSetChanged();
        }
        sml_question.finishLoadMore();
        sml_question.finishRefresh();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public NewRecentReadingPresenter initPresenter() {
        // The same singleton is also called directly for every request in this class.
        return NewRecentReadingPresenter.getInstance();
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float alpha) {
        // Alpha applies to the whole activity window, so values below 1 dim everything behind the
        // popup.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }
}
