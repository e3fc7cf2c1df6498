/*
 * Lists collected news articles for the plate id in the fragment arguments, paging through the
 * shared NewRecentReadingPresenter and appending each reply to list, which the adapter renders.
 * Pull-down clears the list and restarts at page 1; pull-up asks for the next page while pages
 * remain. Tapping a row opens the article detail screen or, depending on the VIP flag and pay
 * type, a buy or VIP popup instead. Tapping a row's dots button opens a bottom menu that can
 * cancel the collection. Each popup dims the activity window through backgroundAlpha and sets it
 * back when closed.
 */
package com.example.xcs_android_med.view.my.newfragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.my.newadapter.NewClubZiXunCollAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ZiXunArticleFragment extends BaseFragment<NewRecentReadingPresenter> implements NewRecentReadingContract.NewRecentReadingView {

    /**
     * 1-based page number; raised by onLoadMore before each next-page request and reset to 1 on
     * refresh.
     */
    private int pageIndex = 1;
    /**
     * Sent with every list request; it is 0 at start and after refresh, is set to 3 when a
     * collection is cancelled, and stays at 3 for later load-more requests.
     */
    private int flag;
    private String categoryId;
    private Long plateId;
    private String content;
    private ArrayList<String> commentImgs;
    private ArrayList<NewCollectBean.DataBean.ArticleListBean> list;
    private NewClubZiXunCollAdapter newCollectAdapter;
    /**
     * Holds the data block of the latest successful page for its total page count; null until the
     * first page arrives.
     */
    private NewCollectBean.DataBean data;
    private RecyclerView rv_zixun;
    private SmartRefreshLayout sml_zixun;
    private RelativeLayout mRlUp;
    private TextView mTvCancelColl;
    private View mViewColl;
    private TextView mTvDelete;
    private View mViewDelete;
    private TextView mTvShare;
    private TextView mTvCancle;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zi_xun_article, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        // plateId is read once from the fragment arguments and reused for every request.
        plateId = getBundle().getLong("plateId");
        NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId, pageIndex, flag);
        rv_zixun = view.findViewById(R.id.rv_zixun);
        sml_zixun = view.findViewById(R.id.sml_zixun);
        list = new ArrayList<>();
        newCollectAdapter = new NewClubZiXunCollAdapter(list, getContext());
        rv_zixun.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_zixun.setAdapter(newCollectAdapter);
        // The menu is shown first, then the window is dimmed to half; the menu's dismiss listener
        // restores full alpha.
        newCollectAdapter.setOnDianClickListener(position -> {
            showPop(position);
            backgroundAlpha(0.5f);
        });
        newCollectAdapter.setOnItemClickListener(new NewClubZiXunCollAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows with getHasVip true open the detail screen directly, passing the row id as
                // articleId.
                if (list.get(position).getHasVip()) {
                    Intent intent = new Intent(getActivity(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", list.get(position).getId());
                    getActivity().startActivity(intent);
                } else {
                    // Otherwise, pay type 1 opens the detail screen, 2 shows the buy popup and any
                    // other value shows the VIP popup.
                    if (list.get(position).getPayType() == 1) {
                        Intent intent = new Intent(getActivity(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", list.get(position).getId());
                        getActivity().startActivity(intent);
                    } else if (list.get(position).getPayType() == 2) {
                        showBuyPop();
                    } else {
                        showVipPop();
                    }
                }
            }
        });
        sml_zixun.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Nothing is requested before the first reply or after the last page; with 5 total
                // pages and pageIndex 5 the footer just finishes.
                if (data != null && pageIndex < data.getTotalPages()) {
                    pageIndex++;
                    NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId, pageIndex, flag);
                } else {
                    sml_zixun.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page counter, rows and flag are reset before the request, so the first page
                // is appended to an empty list.
                pageIndex = 1;
                list.clear();
                newCollectAdapter.notifyDataSetChanged();
                flag = 0;
                NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId, pageIndex, flag);
            }
        });
        sml_zixun.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_zixun.setRefreshFooter(new ClassicsFooter(getContext()));

    }

    @Override
    public void onError(String err) {
        // On failure both pull indicators are finished so the list does not stay in a loading
        // state.
        sml_zixun.finishLoadMore();
        sml_zixun.finishRefresh();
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
        // Replies without data or an article list add nothing, yet both indicators are always
        // finished.
        if (newCollectBean.getData() != null && newCollectBean.getData().getArticleList() != null) {
            data = newCollectBean.getData();
            list.addAll(newCollectBean.getData().getArticleList());
            newCollectAdapter.notifyDataSetChanged();
        }
        sml_zixun.finishLoadMore();
        sml_zixun.finishRefresh();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public NewRecentReadingPresenter initPresenter() {
        // Returns the singleton that the rest of this class also calls directly.
        return NewRecentReadingPresenter.getInstance();
    }

    private void showPop(int position) {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.item_pop_del, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mRlUp = contentView.findViewById(R.id.rl_up);
        // The menu height is a third of the decor view height, for example 600 px for a 1800 px
        // tall view.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 3);
        mTvCancelColl = contentView.findViewById(R.id.tv_cancel_coll);
        mViewColl = contentView.findViewById(R.id.view_coll);
        mTvDelete = contentView.findViewById(R.id.tv_delete);
        mViewDelete = contentView.findViewById(R.id.view_delete);
        mTvShare = contentView.findViewById(R.id.tv_share);
        mTvCancle = contentView.findViewById(R.id.tv_cancle);
        // Applies a custom enter and exit animation to the menu.
        popupWindow.setAnimationStyle(R.style.PopWindowAnimStyle);
        popupWindow.setOutsideTouchable(true);
        // A background is set before showing so outside touches can dismiss the menu; wheel_bg
        // replaces it after it is shown.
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
                // Cancels the collection of the row chosen when the menu opened, using its id,
                // then removes that row locally without waiting for the server reply.
                NewRecentReadingPresenter.getInstance().getCanCelCollData(list.get(position).getId(), flag, content, commentImgs);
                list.remove(position);
                newCollectAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float alpha) {
        // Alpha acts on the whole activity window, so 1.0 is fully visible and smaller values dim
        // everything under the popups.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void showBuyPop() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.buy_pop, null);
        final PopupWindow buyPop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is half the decor view height plus 60 px, for example 1920 / 2 + 60 = 1020
        // px.
        buyPop.setHeight(getActivity().getWindow().getDecorView().getHeight() / 2 + 60);
        backgroundAlpha(0.6f);
        // The background, focus and outside-touch settings are applied before the popup is shown.
        buyPop.setBackgroundDrawable(new BitmapDrawable());
        // Focusable so the popup receives touches and the back key; outside touches dismiss it,
        // which triggers the alpha reset below.
        buyPop.setFocusable(true);
        buyPop.setOutsideTouchable(true);
        buyPop.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        buyPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });

    }

    private void showVipPop() {
        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.vip_pop, null);
        final PopupWindow vipPop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Dims the window more strongly than the other popups, down to 0.3.
        backgroundAlpha(0.3f);
        vipPop.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.CENTER);
        // No dismiss listener is set on this popup, so full alpha is restored here in the close
        // button handler.
        ImageView close_vip_pop = contentView.findViewById(R.id.close_vip_pop);
        close_vip_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipPop.dismiss();
                backgroundAlpha(1.0f);
            }
        });
    }
}
