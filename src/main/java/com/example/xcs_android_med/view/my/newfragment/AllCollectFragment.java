/*
 * Shows the user's collected articles as a paged list with pull-to-refresh and load-more, and lets
 * the user open an article, see a purchase or VIP prompt, or cancel a collection. Page requests go
 * through the presenter's getCollectData, and the result comes back into searchCollectSuccess,
 * which appends rows to the shared list and releases the refresh layout; onError steps the page
 * number back. The list, pageIndex, flag and the last DataBean are shared by the refresh listener,
 * the response callbacks and the popup handlers. Every popup dims the host window through
 * backgroundAlpha and brings it back to full opacity when it closes.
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
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.my.newadapter.NewClubZiXunCollAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class AllCollectFragment extends BaseFragment<NewRecentReadingPresenter> implements NewRecentReadingContract.NewRecentReadingView {
    private RecyclerView rv_all_collect;
    private NewClubZiXunCollAdapter newClubZiXunCollAdapter;
    private ArrayList<NewCollectBean.DataBean.ArticleListBean> list;
    private SmartRefreshLayout sml_zixun;
    /**
     * pageIndex starts at 1; onRefresh resets it to 1, onLoadMore advances it, and onError steps
     * it back after a failed load-more.
     */
    private int pageIndex=1;
    /**
     * flag is sent with every collect request; onRefresh sets it to 0, and cancelling a collection
     * sets it to 3 for the cancel call.
     */
    private int flag;
    private RelativeLayout mRlUp;
    private TextView mTvCancelColl;
    private View mViewColl;
    private TextView mTvDelete;
    private View mViewDelete;
    private TextView mTvShare;
    private TextView mTvCancle;
    /**
     * content and commentImgs are not assigned in this class, so the cancel request passes them as
     * null.
     */
    private String content;
    private ArrayList<String> commentImgs;
    /**
     * categoryId and plateId are not assigned anywhere in this class, so every collect request
     * sends them as null.
     */
    private String  categoryId;
    private Long plateId;
    /**
     * data holds the DataBean from the latest collect response, and onLoadMore reads its total
     * page count to decide whether another page exists.
     */
    private NewCollectBean.DataBean data;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_collect,container,false);
        initViews(view);
        return view;
    }

    @Override
    public NewRecentReadingPresenter initPresenter() {
        return NewRecentReadingPresenter.getInstance();
    }

    private void initViews(View view) {
        // The first page is requested before the list and adapter are created below, and
        // searchCollectSuccess appends to list and notifies the adapter, so it depends on both
        // existing by the time the response arrives.
        mPresenter.getCollectData(plateId, categoryId,pageIndex, flag);
        rv_all_collect = (RecyclerView) view.findViewById(R.id.rv_all_collect);
        sml_zixun = (SmartRefreshLayout) view.findViewById(R.id.sml_zixun);

        list = new ArrayList<>();
        // The adapter shares this list instance, so each add, remove and clear on list changes
        // what it shows once it is notified.
        newClubZiXunCollAdapter = new NewClubZiXunCollAdapter(list, getContext());
        rv_all_collect.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_all_collect.setAdapter(newClubZiXunCollAdapter);
        // The row's dots button opens the cancel popup for that position and dims the window to
        // half opacity; the popup's dismiss listener restores it.
        newClubZiXunCollAdapter.setOnDianClickListener((i) -> {
            showPop(i);
            backgroundAlpha(0.5f);
        });

        newClubZiXunCollAdapter.setOnItemClickListener(new NewClubZiXunCollAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Rows with hasVip true open the detail screen directly; otherwise payType 1 also
                // opens it, payType 2 shows the purchase popup and any other value shows the VIP
                // popup. For example, hasVip false with payType 2 goes to showBuyPop.
                if (list.get(i).getHasVip()) {
                    Intent intent = new Intent(getActivity(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", list.get(i).getId());
                    getActivity().startActivity(intent);
                } else {
                    if (list.get(i).getPayType() == 1) {
                        Intent intent = new Intent(getActivity(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", list.get(i).getId());
                        getActivity().startActivity(intent);
                    } else if (list.get(i).getPayType() == 2) {
                        showBuyPop();

                    } else {
                        //vip
                        showVipPop();
                    }
                }
            }
        });
        sml_zixun.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Another page is requested only after a response has arrived and while the
                // current page is below the total. With totalPages 3 and pageIndex 3, the
                // load-more ends with no request; with pageIndex 2, it moves to 3 and fetches page
                // 3.
                if (data!=null && pageIndex < data.getTotalPages()) {
                    pageIndex++;
                    NewRecentReadingPresenter.getInstance().getCollectData(plateId,categoryId, pageIndex,flag);
                }else {
                    sml_zixun.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 with flag 0 and empties the list, so the new first
                // page is not appended after the old rows.
                pageIndex=1;
                list.clear();
                flag=0;
                NewRecentReadingPresenter.getInstance().getCollectData(plateId, categoryId,pageIndex,flag);
            }
        });
        sml_zixun.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_zixun.setRefreshFooter(new ClassicsFooter(getContext()));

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
        // data is replaced even when the response carries none, and onLoadMore then stops
        // requesting until a response with data arrives.
        data = newCollectBean.getData();
        if (newCollectBean.getData()!=null&&newCollectBean.getData().getArticleList()!=null){
            list.addAll(newCollectBean.getData().getArticleList());
            newClubZiXunCollAdapter.notifyDataSetChanged();
        }

        // Both finish calls run on every success, so whichever of refresh or load-more is in
        // progress is released, even when the response had no articles.
        sml_zixun.finishLoadMore();
        sml_zixun.finishRefresh();
    }

    @Override
    public void searchOrderSuccess(NewOrderBean newOrderBean) {

    }

    @Override
    public void onError(String s) {
        // The first request is sent before sml_zixun is looked up, so an error can arrive while it
        // is still null.
        if (sml_zixun == null) {
            return;
        }
        // A failed load-more has already advanced pageIndex, so it is stepped back. For example, a
        // move from 2 to 3 that fails returns pageIndex to 2, and the next load-more asks for page
        // 3 again; the check above 1 keeps it from dropping below the first page.
        if (sml_zixun.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        // Passing false marks the refresh or load-more as failed rather than successful.
        sml_zixun.finishLoadMore(false);
        sml_zixun.finishRefresh(false);
    }

    private void showPop(int position) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_del,null);
        PopupWindow popupWindow = new PopupWindow(popView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is a third of the decor view; a 1920-pixel-tall window gives a 640-pixel
        // popup.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 3);

        mRlUp = (RelativeLayout) popView.findViewById(R.id.rl_up);
        mTvCancelColl = (TextView) popView.findViewById(R.id.tv_cancel_coll);
        mViewColl = (View) popView.findViewById(R.id.view_coll);
        mTvDelete = (TextView) popView.findViewById(R.id.tv_delete);
        mViewDelete = (View) popView.findViewById(R.id.view_delete);
        mTvShare = (TextView) popView.findViewById(R.id.tv_share);
        mTvCancle = (TextView) popView.findViewById(R.id.tv_cancle);

        // Outside touches together with a background drawable let a tap outside close the popup,
        // which fires the dismiss listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored to the decor view with an x offset of 80, a y offset of 0 and a
        // gravity of 0.
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(),80,0,0);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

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
                // The cancel call sends flag 3 with the row's article id, and the row is then
                // removed locally right away instead of in a response callback; position is the
                // index captured when the popup opened.
                flag=3;
                NewRecentReadingPresenter.getInstance().getCanCelCollData(list.get(position).getId(),flag, content, commentImgs);
                list.remove(position);
                newClubZiXunCollAdapter.notifyDataSetChanged();
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Sets the alpha of the whole host activity window: 1f is fully opaque, and the popups pass
     * 0.5f, 0.6f or 0.3f while they are shown.
     */
    public void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    private void showBuyPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.buy_pop,null);
        PopupWindow mPopupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // This replaces the MATCH_PARENT height given to the constructor; a 1920-pixel decor view
        // gives 960 + 60 = 1020 pixels.
        mPopupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 2 + 60);

        backgroundAlpha(0.6f);
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //设置可以关闭popwindow
        mPopupWindow.setOutsideTouchable(true);
        // The popup is anchored to the decor view with no offset and Gravity.BOTTOM.
        mPopupWindow.showAsDropDown(getActivity().getWindow().getDecorView(),0,0, Gravity.BOTTOM);

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void showVipPop(){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.vip_pop,null);
        PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // This popup sets no dismiss listener, so its close button restores the window opacity
        // itself.
        backgroundAlpha(0.3f);
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(),0,0, Gravity.CENTER);

        ImageView close_vip_pop = view.findViewById(R.id.close_vip_pop);
        close_vip_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

    }
}
