/*
 * Builds the club "circle" screen from three presenter requests: plate menus and banners, a middle
 * section (daily comment, scrolling headlines, topics, Q&A) and a paged hot-news list. initView
 * wires the views and listeners and fires the first requests with page 1. The contract's view
 * callbacks (searchSuccess, searchMiddleSuccess, searchHotSuccess) fill the adapters and close the
 * refresh and load-more spinners. page, hotData and list are shared between pull-to-refresh,
 * load-more, onError and the hot-news callback. Article clicks choose between opening the detail
 * screen, a VIP popup and a purchase popup from each item's VIP, pay-type and paid flags.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubGetVisibilityContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubGetVisibilityBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubMiddleBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubGetVisilibityPresenter;
import com.example.xcs_android_med.utils.newutils.AutoPollRecyclerView;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.activity.IssueQuestionsActivity;
import com.example.xcs_android_med.view.club.activity.MarketReviewActivity;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.activity.QuestionAnswerActivity;
import com.example.xcs_android_med.view.club.activity.TopicActivity;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubBannerAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubIconAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubQAAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubTodayNewsAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubTopMenuAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubTopicAdapter;
import com.example.xcs_android_med.view.club.clubutils.RecyclerItemDecoration;
import com.example.xcs_android_med.view.home.adapter.NewHomeHotNewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.superluo.textbannerlibrary.TextBannerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Acts both as the presenter's view, receiving request results and errors, and as the click
 * listener for the section headers and shortcut rows.
 */
public class NewCircleFragment extends BaseFragment<NewClubGetVisilibityPresenter> implements NewClubGetVisibilityContract.NewClubVisibilityView, View.OnClickListener {

    private RecyclerView rv_top_new_menu;
    private RecyclerView rv_top_icon_new;
    private RecyclerView rv_banner_new;
    private AutoPollRecyclerView rv_today_news;
    private RecyclerView rv_today_answer;
    private RecyclerView rv_everyday_topic;
    private TextView tv_today_riqi;
    private TextView tv_today_dianping;
    private RecyclerView rv_hot_news;
    private TextView tv_hot;
    private TextView tv_more_answer;
    private TextBannerView auto_tv;
    private NewClubTopMenuAdapter newClubTopMenuAdapter;
    private NewClubIconAdapter newClubIconAdapter;
    private NewClubBannerAdapter newClubBannerAdapter;
    private NewClubTodayNewsAdapter newClubTodayNewsAdapter;
    private RecyclerView rv_hot_new;
    private NewHomeHotNewsAdapter newClubHotNewsAdapter;
    /**
     * Backing list of the hot-news adapter; it is mutated in place by paging and by
     * onActivityResult, so the adapter always sees the same instance.
     */
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private NewClubQAAdapter newClubQAAdapter;
    private NewClubTopicAdapter newClubTopicAdapter;
    private TextView tv_see_all;
    private FragmentManager childFragmentManager;
    private HotNewsFragment hotNewsFragment;
    private RelativeLayout rl_today_dian;
    private RelativeLayout rl_realse;
    private TextView tv_topic_of_conversation;
    /**
     * Headline articles from the middle request; the text banner's click position indexes into
     * this list, so it must stay in step with the titles passed to auto_tv.
     */
    private List<NewClubMiddleBean.DataBean.ArticleListBean> articleList;
    /**
     * Third-level plates shown by the banner adapter; cleared on refresh and refilled in
     * searchSuccess.
     */
    private ArrayList<NewClubGetVisibilityBean.DataBean.PlateLevel3Bean> plateLevel3Beans;
    private SmartRefreshLayout sml_new_circle;
    private NestedScrollView scrollview_new;
    private ImageView iv_to_top;
    /**
     * Current hot-news page, 1-based; reset on refresh, raised by load-more and lowered again by
     * onError when a load-more fails.
     */
    private int page = 1;
    private int countTime = 800;
    /**
     * Middle-section payload; onClick returns early while it is null, except for the topic link.
     */
    private NewClubMiddleBean.DataBean data;
    /**
     * Row of the hot-news item last clicked, used by onActivityResult to know which row to
     * rebuild.
     */
    private int currentPosition;
    private GifImageView iv_loading;
    private NewClubGetVisibilityBean.DataBean datas;
    /**
     * Last hot-news payload; its total page count bounds load-more, and a null value stops further
     * paging.
     */
    private NewClubHotNewsBean.DataBean hotData;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_circle, container, false);
        initView(view);
        return view;
    }

    @Override
    public NewClubGetVisilibityPresenter initPresenter() {
        // The presenter comes from a shared getInstance() rather than a fresh object; the love
        // calls further down use the same accessor.
        return NewClubGetVisilibityPresenter.getInstance();
    }

    private void initView(View view) {
        // The three initial requests always ask for page 1, since page still holds its initial
        // value here.
        mPresenter.getClubData();
        mPresenter.getMiddleData(page);
        mPresenter.getHotNews(null, null, null, page, 0);


        rv_top_new_menu = view.findViewById(R.id.rv_top_new_menu);
        rv_top_icon_new = view.findViewById(R.id.rv_top_icon_new);
        rv_banner_new = view.findViewById(R.id.rv_banner_new);
        rv_today_news = view.findViewById(R.id.rv_today_news);
        rv_today_answer = view.findViewById(R.id.rv_today_answer);
        rv_everyday_topic = view.findViewById(R.id.rv_everyday_topic);
        tv_today_riqi = view.findViewById(R.id.tv_today_riqi);
        tv_today_dianping = view.findViewById(R.id.tv_today_dianping);
        rv_hot_new = view.findViewById(R.id.rv_hot_new);
        tv_hot = view.findViewById(R.id.tv_hot);
        tv_more_answer = view.findViewById(R.id.tv_more_answer);
        auto_tv = view.findViewById(R.id.auto_tv);
        tv_see_all = view.findViewById(R.id.tv_see_all);
        tv_topic_of_conversation = view.findViewById(R.id.tv_topic_of_conversation);
        rl_today_dian = view.findViewById(R.id.rl_today_dian);
        rl_realse = view.findViewById(R.id.rl_realse);
        sml_new_circle = view.findViewById(R.id.sml_new_circle);
        scrollview_new = view.findViewById(R.id.scrollview_new);

        iv_loading = view.findViewById(R.id.iv_loading);
        iv_to_top = view.findViewById(R.id.iv_to_top);
        tv_hot.setOnClickListener(this);
        tv_more_answer.setOnClickListener(this);
        tv_topic_of_conversation.setOnClickListener(this);
        tv_see_all.setOnClickListener(this);
        rl_today_dian.setOnClickListener(this);
        rl_realse.setOnClickListener(this);


        list = new ArrayList<>();
        plateLevel3Beans = new ArrayList<>();

        // Handles taps on the scrolling headline text. A VIP item or pay type 1 opens the detail
        // screen directly; pay type 2 opens it only if already paid and otherwise shows the
        // purchase popup with the charge amount; any other pay type shows the VIP popup. Taps are
        // ignored until articleList has been loaded.
        auto_tv.setItemOnClickListener((s, position) -> {
            if (articleList != null && articleList.get(position).getArticleId() != null) {
//        判断是否是vip
                if (articleList.get(position).getHasVip()) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", articleList.get(position).getArticleId());
                    startActivity(intent);
                } else {
                    if (articleList.get(position).getPayType() == 1) {

                        Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", articleList.get(position).getArticleId());
                        startActivity(intent);
                    } else if (articleList.get(position).getPayType() == 2) {
                        //判断是否已订阅
                        if (articleList.get(position).getAlreadyPaid()) {
                            Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", articleList.get(position).getArticleId());
                            startActivity(intent);
                        } else {
                            //弹出订阅弹框
                            showBuyPop(articleList.get(position).getChargeAmount());
                        }

                    } else {
                        //弹出开通会员弹框
                        showVipPop();
                    }
                }
            }
        });


        // The adapter wraps the same list object that searchHotSuccess later fills, so data
        // changes only need a notify call.
        newClubHotNewsAdapter = new NewHomeHotNewsAdapter(list, getContext());
        // Stable ids together with disabling change animations let notifyDataSetChanged redraw
        // rows after a like or a returned result without the cross-fade flicker.
        newClubHotNewsAdapter.setHasStableIds(true);
        //取消局部更新动画
        ((DefaultItemAnimator) rv_hot_new.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManagerz1 = new LinearLayoutManager(getContext());
        rv_hot_new.setLayoutManager(layoutManagerz1);
        rv_hot_new.setAdapter(newClubHotNewsAdapter);

        // Same VIP, pay-type and paid decision as the headline banner, but it opens the detail
        // screen with request code 204 so onActivityResult can refresh the clicked row. The
        // position is stored first for that purpose.
        newClubHotNewsAdapter.setOnItemClickListener(new NewHomeHotNewsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                currentPosition = position;
//        判断是否是vip
                if (list.get(position).getHasVip()) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", list.get(position).getId());
                    startActivityForResult(intent, 204);
                } else {
                    if (list.get(position).getPayType() == 1) {

                        Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", list.get(position).getId());
                        startActivityForResult(intent, 204);
                    } else if (list.get(position).getPayType() == 2) {
                        //判断是否已订阅
                        if (list.get(position).getAlreadyPaid()) {
                            Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                            intent.putExtra("articleId", list.get(position).getId());
                            startActivityForResult(intent, 204);
                        } else {
                            //弹出订阅弹框
                            showBuyPop(list.get(position).getChargeAmount());
                        }

                    } else {
                        //弹出开通会员弹框
                        showVipPop();
                    }
                }
            }
        });

        // The buy button inside a row goes straight to the purchase popup for that row's charge
        // amount, with no VIP or paid check.
        newClubHotNewsAdapter.setOnBuyListener(position -> showBuyPop(list.get(position).getChargeAmount()));

        // Sends the like request for the row's article id, converted to a string.
        newClubHotNewsAdapter.setOnLoveClickListener1(position ->
                NewClubGetVisilibityPresenter.getInstance().love(2, "" + list.get(position).getId()));

        scrollview_new.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // i1 is the new scroll Y and i3 the old one. The back-to-top button shows only
                // while scrolling down past 3000 px; for example, moving from 3100 to 3200 shows
                // it, and any upward scroll hides it again.
                if (i1 > i3) {
                    if (i1 > 3000) {
                        iv_to_top.setVisibility(View.VISIBLE);
                    } else {
                        iv_to_top.setVisibility(View.GONE);
                    }
                } else {
                    iv_to_top.setVisibility(View.GONE);
                }
            }
        });

        iv_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollview_new.smoothScrollTo(0, 0);
            }
        });


        sml_new_circle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging at 1, so searchHotSuccess clears the hot list instead
                // of appending to it.
                page = 1;

                // Cleared before reloading because searchSuccess only appends third-level plates
                // to this list.
                plateLevel3Beans.clear();
                mPresenter.getClubData();
                mPresenter.getMiddleData(page);
                mPresenter.getHotNews(null, null, null, page, 0);

            }
        });
        sml_new_circle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Loads the next page only while pages remain. With totalPages 3, page goes 1 → 2
                // → 3, and the next pull just closes the footer. Before the first hot-news reply,
                // hotData is null and nothing is requested.
                if (hotData != null && page < hotData.getTotalPages()) {
                    //请求接口
                    page++;
                    mPresenter.getHotNews(null, null, null, page, 0);
                } else {
                    sml_new_circle.finishLoadMore();
                }
            }
        });
        sml_new_circle.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_new_circle.setRefreshFooter(new ClassicsFooter(getContext()));


    }

    @Override
    public void searchSuccess(NewClubGetVisibilityBean bean) {

        // Each success rebuilds the top-menu, icon and banner adapters; the top menu and icon grid
        // are filled only when their plate lists are non-null.
        if (bean.getData() != null) {
            datas = bean.getData();
            newClubTopMenuAdapter = new NewClubTopMenuAdapter();
            if (datas.getPlateLevel1() != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                rv_top_new_menu.setLayoutManager(layoutManager);
                newClubTopMenuAdapter.setList(bean.getData().getPlateLevel1());
                // Decorations are added on every call, including each refresh.
                rv_top_new_menu.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dp2px(0), DensityUtil.dp2px(0), 4));
                rv_top_new_menu.setAdapter(newClubTopMenuAdapter);
                newClubTopMenuAdapter.notifyDataSetChanged();
                // Fixed size and disabled nested scrolling let these lists sit inside the outer
                // NestedScrollView, which handles all vertical scrolling.
                rv_top_new_menu.setHasFixedSize(true);
                rv_top_new_menu.setNestedScrollingEnabled(false);
            }

            newClubIconAdapter = new NewClubIconAdapter();
            if (datas.getPlateLevel2() != null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                rv_top_icon_new.setLayoutManager(gridLayoutManager);
                rv_top_icon_new.addItemDecoration(new RecyclerItemDecoration(DensityUtil.dp2px(0), DensityUtil.dp2px(0), 4));
                newClubIconAdapter.setList2(bean.getData().getPlateLevel2());
                rv_top_icon_new.setAdapter(newClubIconAdapter);
                newClubIconAdapter.notifyDataSetChanged();
                rv_top_icon_new.setHasFixedSize(true);
                rv_top_icon_new.setNestedScrollingEnabled(false);
            }


            // The banner adapter wraps plateLevel3Beans itself, so adding to that list and
            // notifying is enough to show new plates.
            newClubBannerAdapter = new NewClubBannerAdapter(plateLevel3Beans, getActivity());
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getContext(), 2);
            rv_banner_new.setLayoutManager(gridLayoutManager1);
            rv_banner_new.setAdapter(newClubBannerAdapter);
            if (datas.getPlateLevel3() != null) {
                plateLevel3Beans.addAll(bean.getData().getPlateLevel3());
                newClubBannerAdapter.notifyDataSetChanged();
            }
        }
        // Ends the pull-to-refresh animation whether or not data arrived; the other success
        // callbacks do the same.
        sml_new_circle.finishRefresh();


    }

    @Override
    public void searchMiddleSuccess(NewClubMiddleBean bean) {
        if (bean.getData() != null) {
            data = bean.getData();
            if (data.getCommentArticle() != null) {
                NewClubMiddleBean.DataBean.CommentArticleBean commentArticle = bean.getData().getCommentArticle();
                tv_today_riqi.setText("" + commentArticle.getShowTime());
                // The daily comment body is HTML and is rendered through Html.fromHtml rather than
                // shown as raw markup.
                tv_today_dianping.setText(Html.fromHtml(commentArticle.getContent()));
            }

            newClubTodayNewsAdapter = new NewClubTodayNewsAdapter();
            if (data.getArticleList() != null) {
                // Titles are copied in order into a string list for the text banner, so banner
                // position i matches articleList index i in the click handler.
                articleList = bean.getData().getArticleList();
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < articleList.size(); i++) {
                    list.add(articleList.get(i).getTitle());
                }
                auto_tv.setDatas(list);
            }


            newClubTopicAdapter = new NewClubTopicAdapter();
            if (data.getHotTopicList() != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                rv_everyday_topic.setLayoutManager(layoutManager);
                newClubTopicAdapter.setList3(bean.getData().getHotTopicList());
                rv_everyday_topic.setAdapter(newClubTopicAdapter);
                newClubTopicAdapter.notifyDataSetChanged();
                rv_everyday_topic.setHasFixedSize(true);
                rv_everyday_topic.setNestedScrollingEnabled(false);
            }


            // The Q&A adapter is created only when a question list is present; otherwise the
            // previous adapter, if any, stays attached.
            if (data.getAnswerQuestionsList() != null) {
                newClubQAAdapter = new NewClubQAAdapter();
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
                rv_today_answer.setLayoutManager(layoutManager1);
                newClubQAAdapter.setList3(bean.getData().getAnswerQuestionsList());
                rv_today_answer.setAdapter(newClubQAAdapter);
                newClubQAAdapter.notifyDataSetChanged();
                rv_today_answer.setHasFixedSize(true);
                rv_today_answer.setNestedScrollingEnabled(false);
            }
        }
        sml_new_circle.finishRefresh();
    }

    @Override
    public void searchHotSuccess(NewClubHotNewsBean bean) {
        // hotData is stored even when the payload is null, which makes the load-more listener stop
        // asking for further pages.
        hotData = bean.getData();
        if (bean.getData() != null && bean.getData().getArticList() != null) {
            // a first page replaces the list instead of appending to it
            if (page == 1) {
                list.clear();
            }
            list.addAll(bean.getData().getArticList());
            newClubHotNewsAdapter.notifyDataSetChanged();
        }
        // Both spinners are closed because this reply may answer either a refresh or a load-more.
        sml_new_circle.finishLoadMore();
        sml_new_circle.finishRefresh();
    }

    @Override
    public void searchAttendSuccess(CommentLikeCollBean bean) {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the auto-scrolling news list whenever the fragment becomes visible; onStop
        // stops it again.
        rv_today_news.start();
    }

    @Override
    public void onError(String msg) {
        Log.e("error", "onError: " + msg);
        // Rolls back the page increment of a failed load-more so the next pull asks for the same
        // page again; for example, a failed load of page 3 leaves page at 2.
        if (sml_new_circle.isLoading() && page > 1) {
            page--;
        }
        sml_new_circle.finishLoadMore();
        sml_new_circle.finishRefresh();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClick(View view) {
        // Only the topic link needs no server data; the other targets read plate or article ids
        // from data, so clicks before the middle request succeeds are ignored.
        if (data == null && view.getId() != R.id.tv_topic_of_conversation) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_realse: {
                //发布
                Intent intent = new Intent(getContext(), IssueQuestionsActivity.class);
                intent.putExtra("questionPlateId", data.getQuestionPlateId());
                startActivity(intent);
            }
            break;
            case R.id.rl_today_dian: {

                //今日点评
                String s = (String) SharePreferenceUtil.get(getContext(), "true", "");
                if (s.equals("true")) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", data.getCommentArticle().getArticleId());
                    startActivity(intent);
                } else {
                    // Here pay type 1 opens the article, 2 shows the VIP popup and 3 the purchase
                    // popup; other values do nothing. This mapping differs from the one used by
                    // the hot-news list.
                    if (data.getCommentArticle().getPayType() == 1) {
                        Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", data.getCommentArticle().getArticleId());
                        startActivity(intent);
                    } else if (data.getCommentArticle().getPayType() == 2) {
                        //vip
                        showVipPop();
                    } else if (data.getCommentArticle().getPayType() == 3) {
                        //订阅
                        showBuyPop(data.getCommentArticle().getChargeAmount());
                    }


                }

            }
            break;
            case R.id.tv_topic_of_conversation: {
                //热门话题
                startActivity(new Intent(getContext(), TopicActivity.class));
            }
            break;
            case R.id.tv_see_all: {
                //更多业内信息
                Intent intent = new Intent(getContext(), MarketReviewActivity.class);
                // Both plate ids are passed to the next activity as strings, built by
                // concatenating them with an empty string.
                intent.putExtra("commentPlateId", "" + data.getCommentPlateId());
                startActivity(intent);
            }
            break;
            case R.id.tv_more_answer: {
                //更多问答
                Intent intent = new Intent(getContext(), QuestionAnswerActivity.class);
                intent.putExtra("questionPlateId", "" + data.getQuestionPlateId());
                startActivity(intent);
            }
            break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        rv_today_news.stop();
    }

    /**
     * Shows a full-screen VIP popup over the decor view and dims the window to 30% opacity. The
     * close icon both dismisses the popup and restores full opacity.
     */
    private void showVipPop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundAlpha(0.3f);
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.CENTER);

        ImageView iv = view.findViewById(R.id.close_vip_pop);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                backgroundAlpha(1f);

            }
        });
    }

    /**
     * Two timers that alternate: this one stops the news list after 2.4 s and starts the second,
     * which restarts the list after 2 s and starts this one again. onDestroy cancels both.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2400, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {
            rv_today_news.stop();
            countDownTimer2.start();
        }
    };
    //另一个倒计时停止了，又开始后面的
    private CountDownTimer countDownTimer2 = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {


        }

        @Override
        public void onFinish() {

            rv_today_news.start();
            countDownTimer.start();
        }
    };


    /**
     * Changes the alpha of the whole activity window, not just this fragment, so each popup path
     * must set it back to 1f when it closes.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Shows the purchase popup at the bottom with the amount prefixed by a yuan sign. Its height
     * is half the decor view plus 60 px; for example, 1920 px gives 1020 px.
     */
    private void showBuyPop(String chargeAmount) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.buy_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 2 + 60);
        // A background drawable combined with focusable and outside-touchable lets a tap outside
        // or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        backgroundAlpha(0.6f);
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);


        TextView tv = view.findViewById(R.id.tv_should_num);
        tv.setText("¥" + chargeAmount);
        // Restores window brightness on every dismissal path, including outside taps.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both timers so neither callback touches rv_today_news after the fragment is
        // destroyed.
        countDownTimer.cancel();
        countDownTimer2.cancel();
    }

    /**
     * Sets the private mMaxFlingVelocity field by reflection, looked up on the runtime class of
     * recyclerView. Any reflection failure is only printed, and the velocity stays as it was.
     */
    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the detail screen opened from the hot-news list (request 204) when it
        // returns result code 200 with the article's updated state.
        if (requestCode == 204 && resultCode == 200) {
            Bundle extras = data.getExtras();
            String headImage = extras.getString("headImage");
            String nickName = extras.getString("nickName");
            String showTime = extras.getString("showTime");
            int hasFollow = extras.getInt("hasFollow");
            int hasLike = extras.getInt("hasLike");
            int clickNum = extras.getInt("clickNum");
            int hasCollect = extras.getInt("hasCollect");
            int commentNum = extras.getInt("commentNum");
            int collectNum = extras.getInt("collectNum");
            int lookNum = extras.getInt("lookNum");

            ArrayList<String> showImages = extras.getStringArrayList("showImages");

//            首页列表条目
            NewClubHotNewsBean.DataBean.ArticListBean bb = new NewClubHotNewsBean.DataBean.ArticListBean();

            bb.setHasLike(hasLike);
            bb.setHasFollow(hasFollow);
            bb.setContent(list.get(currentPosition).getContent());
            bb.setShowImages(showImages);

            bb.setShowTime(showTime);
            bb.setHeadImage(headImage);
            bb.setNickname(nickName);
            bb.setClickNum(clickNum);
            bb.setHasCollect(hasCollect);
            bb.setCollectNum(collectNum);
            bb.setParentCommentCount(commentNum);
            bb.setLookNum(lookNum);

            bb.setId(list.get(currentPosition).getId());
            //订阅状态
            bb.setPayType(list.get(currentPosition).getPayType());
            bb.setAlreadyPaid(list.get(currentPosition).getAlreadyPaid());
            bb.setChargeAmount(list.get(currentPosition).getChargeAmount());
            bb.setLayoutType(list.get(currentPosition).getLayoutType());
            bb.setArticleType(list.get(currentPosition).getArticleType());
            bb.setTitle(list.get(currentPosition).getTitle());
            bb.setLabels(list.get(currentPosition).getLabels());
            bb.setPlateName(list.get(currentPosition).getPlateName());
            //用来判断是否是Vip
            bb.setHasVip(list.get(currentPosition).getHasVip());


            // The old item is removed through the adapter and the new one inserted at the same
            // index, so the row keeps its place in the list.
            newClubHotNewsAdapter.removeData(list.get(currentPosition));
            list.add(currentPosition, bb);
            newClubHotNewsAdapter.notifyDataSetChanged();


        }


    }


}
