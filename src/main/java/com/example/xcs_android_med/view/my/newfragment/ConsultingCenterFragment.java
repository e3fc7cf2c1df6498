/*
 * Shows one user's published content in a list for one of five content kinds, chosen by the
 * "state" argument (0 to 4), and pages through it with the presenter's getClubData. The first page
 * loads when views are built; pull-to-refresh clears the shared list and reloads page 1; reaching
 * the last item requests the next page while pages remain. Results come back in searchSuccess,
 * which appends to the one list that every adapter shares, or in onError, which hides the loader
 * and rolls back the page number. Clicks open article details, send likes, or open share, delete,
 * buy and membership popups that dim the window until dismissed.
 */
package com.example.xcs_android_med.view.my.newfragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewPersonalContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewPersonalPresenter;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubMarketNewsAdapter;
import com.example.xcs_android_med.view.my.newadapter.NewMyHotNewsAdapter;
import com.example.xcs_android_med.view.my.newadapter.NewMyPutQuestionAdapter;
import com.example.xcs_android_med.view.my.newadapter.NewMyReplyQuestionAdapter;
import com.example.xcs_android_med.view.my.newadapter.NewMyShareFinanceAdapter;
import com.example.xcs_android_med.view.my.newadapter.NewMyTopicAdapter;
import com.example.xcs_android_med.wxapi.WxShareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts as the presenter's view, so searchSuccess, searchLikeSuccess and onError receive the
 * results of the requests made here; the presenter is attached again before each refresh or
 * next-page request.
 */
public class ConsultingCenterFragment extends BaseFragment<NewPersonalPresenter> implements NewPersonalContract.NewPersonalView {


    private RecyclerView mRvCcMy;

    /**
     * Holds the data of the most recent successful response; it is null until one arrives, and
     * while null the scroll listener never asks for another page, because it reads the total page
     * count from here.
     */
    private NewPersonalBean.DataBean data;

    private SmartRefreshLayout swipe_fr;
    private GifImageView gif_view;
    /**
     * 1-based page number sent to getClubData; reset to 1 on pull-to-refresh, advanced only by
     * the scroll listener, and stepped back if that page request fails.
     */
    private int pageIndex = 1;
    /**
     * True only while a next-page request is in flight, so onError knows whether pageIndex was
     * advanced and must be stepped back.
     */
    private boolean loadingMore = false;
    /**
     * The single backing list handed to whichever adapter is built for the current kind; refresh
     * clears it, searchSuccess appends to it and the delete action removes from it, so positions
     * from the adapters index straight into it.
     */
    private ArrayList<NewPersonalBean.DataBean.ArticleListBean> articleListBeans;
    private NewMyHotNewsAdapter newPersonalLeiAdapter;
    /**
     * Copied from showUserPublishType and used by searchSuccess to decide which adapter to notify;
     * only the adapter for that same value was created, so the others stay null.
     */
    private int refreshId = 0;
    private NewMyShareFinanceAdapter newMyShareFinanceAdapter;
    private NewMyPutQuestionAdapter newMyPutQuestionAdapter;
    private NewClubMarketNewsAdapter newClubMarketNewsAdapter;
    private NewMyTopicAdapter newMyTopicAdapter;
    private NewMyReplyQuestionAdapter newMyReplyQuestionAdapter;


    private String customerId;
    private int showUserPublishType;
    private String platedId;
    /**
     * Scratch id reused by the like and delete actions; depending on the caller it holds an
     * article id or a comment id.
     */
    private Long articleId;
    private int position;
    private FrameLayout mFrContanierMy;
    /**
     * Action code passed first to getClubCommentLikeCollData; every like handler here sets it to 2
     * just before the call.
     */
    private int flag;

    @Override
    public NewPersonalPresenter initPresenter() {
        return NewPersonalPresenter.getInstance();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_consulting_center, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        // Read from shared preferences with an empty-string default.
        String hasVip = (String) SharePreferenceUtil.get(getActivity(), "hasVip", "");
        mRvCcMy = (RecyclerView) rootView.findViewById(R.id.rv_cc_my);
        gif_view = (GifImageView) rootView.findViewById(R.id.gif_view);
        swipe_fr = (SmartRefreshLayout) rootView.findViewById(R.id.sml_personal);
        articleListBeans = new ArrayList<>();
        Bundle bundle = getArguments();
        // Without arguments the kind stays 0, platedId stays null and customerId stays null, so
        // the first request goes out with null plate and customer values.
        if (bundle != null) {
            showUserPublishType = bundle.getInt("state", 0);
            // The plate id is read as a long and sent as text; a missing value becomes "0".
            platedId = bundle.getLong("plateId", 0) + "";
            customerId = bundle.getString("customerId");
            refreshId = showUserPublishType;

        }

        // A customer id of "0" is sent to the presenter as null, and any other value, null
        // included, is passed through as is; the same split is repeated for refresh and for
        // paging.
        if ("0".equals(customerId)) {
            NewPersonalPresenter.getInstance().getClubData(platedId, pageIndex, null, showUserPublishType);
        } else {
            NewPersonalPresenter.getInstance().getClubData(platedId, pageIndex, customerId, showUserPublishType);
        }

        //刷新
        swipe_fr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts over: page 1, empty list, adapter redrawn at once so no stale
                // rows remain while the new page loads.
                pageIndex = 1;
                articleListBeans.clear();
                if (mRvCcMy.getAdapter() != null) {
                    mRvCcMy.getAdapter().notifyDataSetChanged();
                }
                mPresenter.attachView(ConsultingCenterFragment.this);
                if ("0".equals(customerId)) {
                    NewPersonalPresenter.getInstance().getClubData(platedId, pageIndex, null, showUserPublishType);
                } else {
                    NewPersonalPresenter.getInstance().getClubData(platedId, pageIndex, customerId, showUserPublishType);
                }
            }
        });
        swipe_fr.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Vertical scrolling of the RecyclerView itself is switched off through the layout
        // manager; one manager instance is shared, and only one of the branches below installs it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView上下滑动
                return false;
            }
        };
        // Kind 0 uses the hot-news adapter; a click opens the detail page directly when the item
        // has the VIP flag, otherwise it depends on payType: 1 opens it with request code 203, 2
        // opens it only when already paid and otherwise shows the buy popup, and any other value
        // shows the membership popup.
        if (showUserPublishType == 0) {
            newPersonalLeiAdapter = new NewMyHotNewsAdapter(articleListBeans, getActivity());
            mRvCcMy.setLayoutManager(linearLayoutManager);
            mRvCcMy.setAdapter(newPersonalLeiAdapter);
            newPersonalLeiAdapter.setOnItemClickListener(new NewMyHotNewsAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (articleListBeans.get(position).getHasVip()) {
                        Intent intent = new Intent(getActivity(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", articleListBeans.get(position).getId());
                        startActivity(intent);
                    } else {
                        if (articleListBeans.get(position).getPayType() == 1) {//免费
                            Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", articleListBeans.get(position).getId());
                            startActivityForResult(intent, 203);
                        } else if (articleListBeans.get(position).getPayType() == 2) {
                            //判断 是否已购买
                            if (articleListBeans.get(position).getAlreadyPaid()) {
                                Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                                intent.putExtra("articleId", articleListBeans.get(position).getId());
                                startActivityForResult(intent, 203);
                            } else {//未购买
                                showBuyPop(position);
                            }
                        } else {//vip
                            showVipPop();
                        }
                    }
                }
            });
            // The four love listeners all do the same thing: they send a like with the article id
            // in the second argument and the comment and other slots null.
            newPersonalLeiAdapter.setOnLoveClickListener1(new NewMyHotNewsAdapter.onLoveClickListener1() {
                @Override
                public void onLoveClick(int position) {
                    flag = 2;
                    articleId = articleListBeans.get(position).getId();
                    NewPersonalPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, null, null);

                }
            });
            newPersonalLeiAdapter.setOnLoveClickListener2(new NewMyHotNewsAdapter.onLoveClickListener2() {
                @Override
                public void onLoveClick(int position) {
                    flag = 2;
                    articleId = articleListBeans.get(position).getId();
                    NewPersonalPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, null, null);

                }
            });
            newPersonalLeiAdapter.setOnLoveClickListener3(new NewMyHotNewsAdapter.onLoveClickListener3() {
                @Override
                public void onLoveClick(int position) {
                    flag = 2;
                    articleId = articleListBeans.get(position).getId();
                    NewPersonalPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, null, null);

                }
            });
            newPersonalLeiAdapter.setOnLoveClickListener4(new NewMyHotNewsAdapter.onLoveClickListener4() {
                @Override
                public void onLoveClick(int position) {
                    flag = 2;
                    articleId = articleListBeans.get(position).getId();
                    NewPersonalPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, null, null);

                }
            });
        }

        // Kind 4 uses the shared-finance adapter; an item opens its detail page only when its
        // review value is 1, and other items ignore the click.
        if (showUserPublishType == 4) {
            newMyShareFinanceAdapter = new NewMyShareFinanceAdapter(customerId, articleListBeans);
            mRvCcMy.setLayoutManager(linearLayoutManager);
            mRvCcMy.setAdapter(newMyShareFinanceAdapter);

            newMyShareFinanceAdapter.setOnItemClickistener(new NewMyShareFinanceAdapter.onItemClickistener() {
                @Override
                public void onItemClick(int position) {
                    if (articleListBeans.get(position).getReview() == 1) {
                        Intent intent = new Intent(getActivity(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", articleListBeans.get(position).getId());
                        startActivity(intent);
                    }

                }
            });
            newMyShareFinanceAdapter.setOnLikeClickListener(new NewMyShareFinanceAdapter.onLikeClickListener() {
                @Override
                public void onLikeClick(int position) {
                    flag = 2;
                    articleId = articleListBeans.get(position).getId();
                    NewPersonalPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, null, null);

                }
            });
            newMyShareFinanceAdapter.setOnShareClickListener(new NewMyShareFinanceAdapter.onShareClickListener() {
                @Override
                public void onShareClick(int position) {
                    showPop(position);
                    backgroundAlpha(0.5f);
                }
            });
        }
        // Kind 3 only wires sharing; its adapter is given the customer id as well as the list.
        if (showUserPublishType == 3) {
            newMyPutQuestionAdapter = new NewMyPutQuestionAdapter(customerId, getActivity(), articleListBeans);
            mRvCcMy.setLayoutManager(linearLayoutManager);
            mRvCcMy.setAdapter(newMyPutQuestionAdapter);
            newMyPutQuestionAdapter.setOnShareClickListener(new NewMyPutQuestionAdapter.onShareClickListener() {
                @Override
                public void onShareClick(int position) {
                    showPop(position);
                    backgroundAlpha(0.5f);
                }
            });
        }
        // For kind 1 the like is sent with the item's comment id in the third argument instead of
        // the article id in the second.
        if (showUserPublishType == 1) {
            newMyTopicAdapter = new NewMyTopicAdapter(articleListBeans, getActivity());
            mRvCcMy.setLayoutManager(linearLayoutManager);
            mRvCcMy.setAdapter(newMyTopicAdapter);
            newMyTopicAdapter.setOnLikeClickListener(new NewMyTopicAdapter.onLikeClickListener() {
                @Override
                public void onLikeClick(int position) {
                    flag = 2;
                    articleId = articleListBeans.get(position).getCommentId();
                    NewPersonalPresenter.getInstance().getClubCommentLikeCollData(flag, null, articleId, null, null);
                }
            });
            newMyTopicAdapter.setOnShareClickListener(new NewMyTopicAdapter.onShareClickListener() {
                @Override
                public void onShareClick(int position) {
                    showPop(position);
                    backgroundAlpha(0.5f);
                }
            });
        }
        // Kind 2 sends its likes by comment id in the same way as kind 1.
        if (showUserPublishType == 2) {
            newMyReplyQuestionAdapter = new NewMyReplyQuestionAdapter(getActivity(), articleListBeans);
            mRvCcMy.setLayoutManager(linearLayoutManager);
            mRvCcMy.setAdapter(newMyReplyQuestionAdapter);
            newMyReplyQuestionAdapter.setOnShareClickListener(new NewMyReplyQuestionAdapter.onShareClickListener() {
                @Override
                public void onShareClick(int position) {
                    showPop(position);
                    backgroundAlpha(0.5f);
                }
            });
            newMyReplyQuestionAdapter.setOnLikeClickListener(new NewMyReplyQuestionAdapter.onLikeClickListener() {
                @Override
                public void onLikeCLick(int position) {
                    flag = 2;
                    articleId = articleListBeans.get(position).getCommentId();
                    NewPersonalPresenter.getInstance().getClubCommentLikeCollData(flag, null, articleId, null, null);

                }
            });
        }

        // Paging is driven from scroll state: once scrolling stops with the last item fully
        // visible, the next page is requested.
        mRvCcMy.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 当不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个完全显示的ItemPosition
                    int lastVisibleItem = manager.findLastCompletelyVisibleItemPosition();
                    // With an empty list the manager reports NO_POSITION (-1) and the count is 0,
                    // so -1 == 0 - 1 also passes this test; the null check on data then stops it
                    // until a first response has arrived.
                    int totalItemCount = manager.getItemCount();

                    // 判断是否滑动到了最后一个item
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        if (null == data) return;
                        // 加载更多
                        if (pageIndex < data.getTotalPages()) {
                            // The loading gif is hidden again in searchSuccess and in
                            // onError.
                            gif_view.setVisibility(View.VISIBLE);
                            // Example: with pageIndex 2 and 3 total pages, page 3 is requested;
                            // once pageIndex reaches 3 the test fails and no more requests are
                            // made.
                            pageIndex++;
                            loadingMore = true;
                            // Reset before each page so searchSuccess notifies the adapter that
                            // belongs to this kind.
                            refreshId = showUserPublishType;
                            mPresenter.attachView(ConsultingCenterFragment.this);
                            if ("0".equals(customerId)) {
                                NewPersonalPresenter.getInstance().getClubData(platedId, pageIndex, null, showUserPublishType);
                            } else {
                                NewPersonalPresenter.getInstance().getClubData(platedId, pageIndex, customerId, showUserPublishType);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The direction flag is tracked here, but the paging test above does not read it.
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dy > 0) {
                    //大于0表示正在向上滑动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向下滑动
                    isSlidingToLast = false;
                }
            }
        });
    }

    //求数组最大值
    private int findMax(int[] a) {

        // Starts from the first element, so an empty array throws ArrayIndexOutOfBoundsException;
        // for {3, 9, 4} the loop keeps 3, replaces it with 9 and returns 9.
        int max = a[0];

        for (int i = 0; i < a.length; i++) {

            if (a[i] > max) {
                max = a[i];

            }
        }
        return max;
    }


    @Override
    public void searchSuccess(NewPersonalBean bean) {
        // Ends the refresh animation whether or not the response carries data, and clears the
        // in-flight flag so a later error will not roll back this page.
        swipe_fr.finishRefresh();
        loadingMore = false;
        // A response without data or without an article list adds nothing and notifies no adapter.
        if (null != bean.getData() && null != bean.getData().getArticleList()) {
            articleListBeans.addAll(bean.getData().getArticleList());
            Log.e("showUserPublishType", "searchSuccess: " + showUserPublishType);
            // Only the adapter matching refreshId is notified; each value from 0 to 4 maps to the
            // adapter built for the same kind in initViews.
            if (refreshId == 4) {
                newMyShareFinanceAdapter.notifyDataSetChanged();
            }
            if (refreshId == 3) {
                newMyPutQuestionAdapter.notifyDataSetChanged();
            }
            if (refreshId == 1) {
                newMyTopicAdapter.notifyDataSetChanged();
            }
            if (refreshId == 2) {
                newMyReplyQuestionAdapter.notifyDataSetChanged();
            }
            if (refreshId == 0) {
                newPersonalLeiAdapter.notifyDataSetChanged();
            }


        }
        gif_view.setVisibility(View.GONE);
        // Stored after the list update and even when null; a null here makes the scroll listener
        // stop paging until a later success stores data again.
        data = bean.getData();
    }

    @Override
    public void searchLikeSuccess(CommentLikeCollBean bean) {

    }

    @Override
    public void onError(String message) {
        Log.e("error", "onError: " + message);
        swipe_fr.finishRefresh();
        gif_view.setVisibility(View.GONE);
        // Steps a failed next-page request back, so the next scroll to the end asks for the same
        // page again; for example, if page 3 fails, pageIndex returns to 2. A failed refresh
        // leaves pageIndex at 1.
        if (loadingMore) {
            pageIndex--;
            loadingMore = false;
        }
    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    //分享
    private void showPop(int position) {
        // Builds the action popup used by the share buttons; callers dim the window to 0.5 first,
        // and the dismiss listener below restores it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pop_delete_comment, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout rlUp = (RelativeLayout) view.findViewById(R.id.rl_up);
        TextView tvCancelColl = (TextView) view.findViewById(R.id.tv_cancel_coll);
        TextView tvCancelCollect = (TextView) view.findViewById(R.id.tv_cancel_collect);
        View viewColl = (View) view.findViewById(R.id.view_coll);
        TextView tvDelete = (TextView) view.findViewById(R.id.tv_delete);
        View viewDelete = (View) view.findViewById(R.id.view_delete);
        TextView tvShare = (TextView) view.findViewById(R.id.tv_share);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A customer id of "0" also shows the delete option and gives the popup a quarter of the
        // window height instead of a fifth; with a 2000-pixel decor view that is 500 versus 400
        // pixels.
        if ("0".equals(customerId)) {
            tvCancelColl.setVisibility(View.VISIBLE);
            popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 4);
        } else {
            tvCancelColl.setVisibility(View.GONE);
            popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 5);
        }
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share uses the app logo as the thumbnail and fixed title and description
                // texts, so the chosen position does not change what is shared.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);

                WxShareUtils.shareWeb(BaseApplication.getContext(), "YOUR_WX_APP_ID", "https://share.example/user/dowloadapp", "分享文章", "最新最全的学习、资讯、交流、分享平台", bitmap);
                popupWindow.dismiss();

            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity for every way the popup closes: share, cancel, delete or
                // an outside touch.
                backgroundAlpha(1f);
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Delete: every adapter that was created is notified, the popup closes, the item is
        // deleted on the server and removed from the shared list.
        tvCancelColl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != newMyShareFinanceAdapter) {
                    newMyShareFinanceAdapter.notifyDataSetChanged();
                }
                if (null != newMyPutQuestionAdapter) {
                    newMyPutQuestionAdapter.notifyDataSetChanged();
                }
                if (null != newMyTopicAdapter) {
                    newMyTopicAdapter.notifyDataSetChanged();
                }
                if (null != newMyReplyQuestionAdapter) {
                    newMyReplyQuestionAdapter.notifyDataSetChanged();
                }
                if (null != newPersonalLeiAdapter) {
                    newPersonalLeiAdapter.notifyDataSetChanged();
                }
                popupWindow.dismiss();
                // Picks the id to delete: the item's id if present, otherwise its article id; a
                // non-null comment id overrides both.
                if (articleListBeans.get(position).getId() != null) {
                    articleId = articleListBeans.get(position).getId();
                } else {
                    articleId = articleListBeans.get(position).getArticleId();
                }
                if (articleListBeans.get(position).getCommentId() != null) {
                    articleId = articleListBeans.get(position).getCommentId();
                }
                NewPersonalPresenter.getInstance().getDeleteArticle(articleId);
                articleListBeans.remove(position);

            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 (invisible) to 1.0 (opaque); each
     * popup lowers it when it opens, and its close path sets it back to 1.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    //开通vip自定义弹窗
    private void showVipPop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_pop, null);
        // Full-screen membership popup; the window is dimmed to 0.3 before it shows.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundAlpha(0.3f);
        // The showAsDropDown overload that takes a gravity exists only from API 19 (KitKat), so on
        // older systems the popup is built but not shown while the window stays dimmed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.CENTER);
        }
        ImageView close_vip_pop = (ImageView) view.findViewById(R.id.close_vip_pop);
        // The close button is the only path here that restores the window alpha, since this popup
        // has no dismiss listener.
        close_vip_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    //购买文章提示弹窗
    private void showBuyPop(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.buy_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is half the decor view plus 60 pixels; with a 2000-pixel decor view that is 1060
        // pixels.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 2 + 60);
        backgroundAlpha(0.6f);
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        // These settings are applied after the popup is already shown, so it is updated.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        TextView tv_should_num = (TextView) view.findViewById(R.id.tv_should_num);
        RadioButton ra_wx = (RadioButton) view.findViewById(R.id.ra_wx);
        RadioButton ra_zfb = (RadioButton) view.findViewById(R.id.ra_zfb);
        RadioButton ra_jd = (RadioButton) view.findViewById(R.id.ra_jd);
        TextView tv_sure_pay = (TextView) view.findViewById(R.id.tv_sure_pay);
        // The first payment option starts checked and the other two unchecked.
        ra_wx.setChecked(true);
        ra_zfb.setChecked(false);
        ra_jd.setChecked(false);
        // Shows the selected item's charge amount after a yen sign, taken from the shared list at
        // the clicked position.
        tv_should_num.setText("¥" + articleListBeans.get(position).getChargeAmount());
        // Each option's click handler only flips its own checked state, so none, one or several
        // options can be checked at the same time.
        ra_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ra_wx.isChecked()) {
                    ra_wx.setChecked(false);
                } else {
                    ra_wx.setChecked(true);
                }
            }
        });
        ra_jd.setOnClickListener(view1 -> {
            if (ra_jd.isChecked()) {
                ra_jd.setChecked(false);
            } else {
                ra_jd.setChecked(true);
            }

        });
        ra_zfb.setOnClickListener(view2 -> {
            if (ra_zfb.isChecked()) {
                ra_zfb.setChecked(false);
            } else {
                ra_zfb.setChecked(true);
            }


        });
        tv_should_num.setOnClickListener(v -> {

        });
        // Restores the window alpha that was lowered to 0.6 when this popup opened.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });
    }


}
