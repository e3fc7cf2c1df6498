/*
 * Shows collected articles for one plate, whose id is read from the fragment's bundle, as a paged
 * list with pull-to-refresh and load-more. It also lets the user cancel a collection from a row's
 * popup. The presenter's getCollectData delivers pages to searchCollectSuccess, which stores the
 * page info, appends rows and releases the refresh layout. pageIndex, flag, list and data are
 * shared by the refresh listener, the response callback and the popup, and the popup dims the
 * window through backgroundAlpha until its dismiss listener restores it.
 */
package com.example.xcs_android_med.view.my.newfragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.example.xcs_android_med.view.my.newadapter.NewCollectFinanceAdapter;
import com.example.xcs_android_med.view.my.newadapter.NewCollectQuestionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class FinancialSharingFragment extends BaseFragment<NewRecentReadingPresenter> implements NewRecentReadingContract.NewRecentReadingView {
    private RecyclerView rv_finance_share;
    private ArrayList<NewCollectBean.DataBean.ArticleListBean> list;
    private NewCollectFinanceAdapter newCollectFinanceAdapter;
    /**
     * flag is sent with each collect request; it is set to 3 only for the cancel call and put back
     * to 0 right after.
     */
    private int flag;
    private SmartRefreshLayout sml_collect_my;
    private int pageIndex=1;
    private RelativeLayout mRlUp;
    private TextView mTvCancelColl;
    private View mViewColl;
    private TextView mTvDelete;
    private View mViewDelete;
    private TextView mTvShare;
    private TextView mTvCancle;
    private String content;
    private ArrayList<String> commentImgs;
    /**
     * categoryId is not assigned in this class, so every request sends it as null.
     */
    private String  categoryId;
    private Long plateId;
    /**
     * data is the last DataBean that came with an article list, and onLoadMore uses its total page
     * count.
     */
    private NewCollectBean.DataBean data;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financial_sharing2,container,false);
        initViews(view);
        return view;
    }

    @Override
    public NewRecentReadingPresenter initPresenter() {
        return NewRecentReadingPresenter.getInstance();
    }

    private void initViews(View view) {
        // plateId is read from the bundle under the key "plateId" before the first request, so
        // that request already carries it.
        plateId = getBundle().getLong("plateId");
        // The first page is requested before the list and adapter are created below, and
        // searchCollectSuccess writes to both.
        NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId,pageIndex, flag);

        rv_finance_share = (RecyclerView) view.findViewById(R.id.rv_finance_share);
        sml_collect_my = (SmartRefreshLayout) view.findViewById(R.id.sml_collect_my);

        list = new ArrayList<>();
        newCollectFinanceAdapter = new NewCollectFinanceAdapter(list, getContext());
        rv_finance_share.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_finance_share.setAdapter(newCollectFinanceAdapter);

        sml_collect_my.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With totalPages 4 and pageIndex 4, no request goes out and the footer is
                // released; with pageIndex 1, it moves to 2 and page 2 is requested.
                if (data != null && pageIndex < data.getTotalPages()) {
                    pageIndex++;
                    NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId,pageIndex,flag);
                } else {
                    sml_collect_my.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The adapter is notified right after clearing, so the RecyclerView stops showing
                // the old rows while page 1 loads.
                list.clear();
                newCollectFinanceAdapter.notifyDataSetChanged();
                pageIndex = 1;
                flag = 0;
                NewRecentReadingPresenter.getInstance().getCollectData(plateId,categoryId ,pageIndex,flag);
            }
        });
        sml_collect_my.setRefreshFooter(new ClassicsFooter(getContext()));
        sml_collect_my.setRefreshHeader(new ClassicsHeader(getContext()));

        // The listener type comes from NewCollectQuestionAdapter; the row's dots button opens the
        // cancel popup for that position and dims the window to half opacity.
        newCollectFinanceAdapter.setOnDianClickListener(new NewCollectQuestionAdapter.onDianClickListener() {
            @Override
            public void onDianClick(int i) {
                showPop(i);
                backgroundAlpha(0.5f);
            }
        });

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(RecentReadingBean recentReadingBean) {

    }

    @Override
    public void searchCollSuccess(CommentLikeCollBean commentLikeCollBean) {

    }

    @Override
    public void searchCollectSuccess(NewCollectBean newCollectBean) {
        // data, the new rows and both finish calls take effect only when the response carries an
        // article list; otherwise data keeps its previous value.
        if (newCollectBean.getData()!=null&&newCollectBean.getData().getArticleList()!=null){
            data = newCollectBean.getData();
            list.addAll(newCollectBean.getData().getArticleList());
            newCollectFinanceAdapter.notifyDataSetChanged();
            sml_collect_my.finishLoadMore();
            sml_collect_my.finishRefresh();
        }
    }

    @Override
    public void searchOrderSuccess(NewOrderBean newOrderBean) {

    }

    @Override
    public void onError(String s) {
        // Errors are only logged under the "error" tag.
        Log.e("error", "onError: "+ s);
    }

    private void showPop(int position) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_del,null);
        PopupWindow popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        mRlUp = (RelativeLayout) popView.findViewById(R.id.rl_up);
        // The height is a third of the decor view, for example 640 pixels for a 1920-pixel window.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 3);

        mTvCancelColl = (TextView) popView.findViewById(R.id.tv_cancel_coll);
        mViewColl = (View) popView.findViewById(R.id.view_coll);
        mTvDelete = (TextView) popView.findViewById(R.id.tv_delete);
        mViewDelete = (View) popView.findViewById(R.id.view_delete);
        mTvShare = (TextView) popView.findViewById(R.id.tv_share);
        mTvCancle = (TextView) popView.findViewById(R.id.tv_cancle);

        // Outside-touchable plus a background drawable lets a tap outside close the popup and run
        // the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored to the decor view with no offset, and the last argument is the
        // gravity value 80.
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(),0,0,80);
        // Once the popup is shown, its background is replaced with the wheel_bg drawable.
        popupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.wheel_bg));

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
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
                // flag 3 goes out with the cancel call and is reset to 0 immediately, so later
                // page requests are still sent with 0.
                flag=3;
                NewRecentReadingPresenter.getInstance().getCanCelCollData(list.get(position).getId(),flag, content, commentImgs);
                flag=0;
                // The row is removed locally right after the request is sent, not in a response
                // callback; position is the index captured when the popup opened.
                list.remove(position);
                newCollectFinanceAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Sets the alpha of the host activity window: 0.5f while the popup is open and 1f once it is
     * dismissed.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

}
