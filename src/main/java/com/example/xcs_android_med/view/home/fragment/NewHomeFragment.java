/*
 * Runs a home screen made of a banner, a grid of shortcut tiles, live streams, hot topics,
 * optional lesson packages, popular users and a paged hot-news feed, all loaded through a shared
 * presenter singleton. initViews binds the views, builds the adapters that share list fields with
 * this fragment, and sends the first three requests. The presenter replies through the
 * search*Success callbacks and onError; the three callbacks that fill lists, and onError, end both
 * the refresh and the load-more states. Shortcut tiles, live streams and news are appended on each
 * reply, so the refresh listener clears them and resets both page counters before requesting
 * again. A news item opens a detail screen for request 203, and the values it returns are written
 * back into the item at currentPosition. Paid or VIP-only items instead open sheets that dim the
 * window.
 */
package com.example.xcs_android_med.view.home.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.ToastUtils;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewHomeDataContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.poputil.PopWindowUtil;
import com.example.xcs_android_med.presenter.newclubpresenter.NewHomeDataPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.activity.TopicActivity;
import com.example.xcs_android_med.view.home.activity.LiveListActivity;
import com.example.xcs_android_med.view.home.activity.LiveWebViewActivity;
import com.example.xcs_android_med.view.home.adapter.LiveListAdapter;
import com.example.xcs_android_med.view.home.adapter.NewHomeHotLessonAdapter;
import com.example.xcs_android_med.view.home.adapter.NewHomeHotNewsAdapter;
import com.example.xcs_android_med.view.home.adapter.NewHomePopularUserAdapter;
import com.example.xcs_android_med.view.home.adapter.NewHomeTopicAdapter;
import com.example.xcs_android_med.view.home.bean.LiveBean;
import com.example.xcs_android_med.view.learningcenter.adapter.H5Adapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view half of the home-data contract and handles its own clicks for the topic and
 * change-data buttons. onScrollChanged is implemented, but scrolling is handled by a listener set
 * on scroll_home in initViews.
 */
public class NewHomeFragment extends BaseFragment<NewHomeDataPresenter> implements NewHomeDataContract.NewHomeDataView, View.OnClickListener, ViewTreeObserver.OnScrollChangedListener {


    private TextView mTvMessageCountHome;
    private TextView mTvSignIn;
    private XBanner mBannerHome;
    private TextView mTvMoreLessonHotHome;
    private RecyclerView mRvHotLessonHome;
    private TextView mTvMoreTopicHome;
    private RecyclerView mRvTopicHome;
    private TextView mTvChangeData;
    private RecyclerView mRvAttentionAll;
    private TextView mTvHotNewsHome;
    private RecyclerView mRvHotNewsHome;
    private SmartRefreshLayout sml_home;
    /**
     * Page number for the popular-users request. The change-data button cycles it through 1, 2 and
     * 3, and a refresh resets it to 1.
     */
    private int pageIndex = 1;
    private List<NewHomePopularUserBean.DataBean> popularData;
    private NestedScrollView scroll_home;
    private ImageView iv_to_top;
    private ImageView mIvMessageHome;
    private LinearLayout mLlIconHome;
    /**
     * Data from the most recent hot-news reply. Load-more reads its total page count and stops
     * requesting once this is null.
     */
    private NewClubHotNewsBean.DataBean hotNewData;
    private NewHomeHotNewsAdapter newClubHotNewsAdapter;
    private String articleId;
    private int flag = 1;
    /**
     * Current hot-news page. It starts at 1, rises on each load-more, falls back on a failed
     * load-more, and is reset by refresh.
     */
    private int page = 1;
    private TextView tv_jisuanqi;
    private TextView tv_caiwu;
    /**
     * Shared with newClubHotNewsAdapter, so every change to it must be followed by a notify call
     * on that adapter.
     */
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private RelativeLayout rl_lesson;
    private RecyclerView rv_live;
    private TextView tv_more_live;
    /**
     * Backing list for liveListAdapter. searchSuccess appends to it and the refresh listener
     * clears it.
     */
    private ArrayList<NewHomeDataBean.DataBean.LiveLinkListBean> liveList;
    private LiveListAdapter liveListAdapter;
    private int liveLinkType = 1;
    private TextView tv_hot_lesson_title;
    /**
     * Backing list for the four-column h5Adapter grid. It is appended and cleared the same way as
     * liveList.
     */
    private ArrayList<NewHomeDataBean.DataBean.TargetListBean> targetListBeans;
    private RecyclerView rv_h5;
    private H5Adapter h5Adapter;
    private NewHomeDataBean.DataBean data;
    private ImageView tv_donghua;
    /**
     * Target id of the popular user whose attend button was tapped last, sent with getAttendData.
     */
    private Long tagerId;
    private NewHomePopularUserAdapter newHomePopularUserAdapter;
    /**
     * Index of the news item tapped last. onActivityResult uses it to find which item to replace.
     */
    private int currentPosition;
    private TextView tv_wendu;
    private TextView tv_shuyuan;
    private TextView tv_live;


    /**
     * Inflates the layout without attaching it to container, then binds everything and starts
     * loading through initViews.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        initViews(view);
        return view;
    }

    /**
     * Returns the presenter singleton. The rest of the fragment also calls
     * NewHomeDataPresenter.getInstance() directly, so both reach the same object.
     */
    @Override
    public NewHomeDataPresenter initPresenter() {
        return NewHomeDataPresenter.getInstance();
    }

    @Override
    public void searchSuccess(NewHomeDataBean entity) {
        // If the reply has no data, nothing is drawn, but the refresh and load-more states are
        // still ended at the bottom.
        if (entity.getData() != null) {
            data = entity.getData();
            // Shortcut tiles and live streams are appended, while the banner, topics and lessons
            // are replaced. This is why refresh clears only the appended lists.
            targetListBeans.addAll(data.getTargetList());
            h5Adapter.notifyDataSetChanged();
            if (data.getLiveLinkList() != null) {
                liveList.addAll(data.getLiveLinkList());
            }
            liveListAdapter.notifyDataSetChanged();
            // The live title and its more link are shown only when the reply has at least one live
            // link. A null or empty list hides both.
            if (data.getLiveLinkList() != null && data.getLiveLinkList().size() != 0) {
                tv_live.setVisibility(View.VISIBLE);
                tv_more_live.setVisibility(View.VISIBLE);
            } else {
                tv_live.setVisibility(View.GONE);
                tv_more_live.setVisibility(View.GONE);
            }
            // The banner gets no tip list. loadBanner ignores the model and reads the image at the
            // same position from entity's banner list.
            mBannerHome.setData(entity.getData().getBannerImgs(), null);
            mBannerHome.loadImage(new XBanner.XBannerAdapter() {

                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {

                    RequestOptions options = new RequestOptions();
                    // Corners are rounded with an 18-pixel radius. This result replaces the empty
                    // options created on the line above.
                    options = RequestOptions.bitmapTransform(new RoundedCorners(18));
                    Glide.with(getContext()).load(entity.getData().getBannerImgs().get(position)).apply(options)
                            .into(((ImageView) view));

                }
            });
            //设置XBanner页面切换的动画
            mBannerHome.setPageTransformer(Transformer.Default);
            // A new topic adapter and a horizontal layout manager are created on every reply, so
            // earlier topics are discarded.
            NewHomeTopicAdapter adapter = new NewHomeTopicAdapter();
            mRvTopicHome.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            adapter.setList3(data.getHotTopicList());
            mRvTopicHome.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The lesson block is built and shown only when the reply flags package lists as
            // shown. Otherwise the whole rl_lesson section is hidden.
            if (data.isShowPackageList()) {
                NewHomeHotLessonAdapter adapter1 = new NewHomeHotLessonAdapter(data.getPackageList(), getContext());
                mRvHotLessonHome.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                mRvHotLessonHome.setAdapter(adapter1);
                adapter1.notifyDataSetChanged();
                rl_lesson.setVisibility(View.VISIBLE);
            } else {
                rl_lesson.setVisibility(View.GONE);
            }
        }
        // Both are ended because the same reply can answer either a pull-to-refresh or a
        // load-more.
        sml_home.finishLoadMore();
        sml_home.finishRefresh();
    }

    @Override
    public void searchLiveListSuccess(LiveBean beans) {

    }

    @Override
    public void searchPapularSuccess(NewHomePopularUserBean bean) {
        // Popular users replace the previous page through setList instead of being appended. The
        // adapter is attached here, on the first reply, not in initViews.
        if (bean.getData() != null) {
            popularData = bean.getData();
            mRvAttentionAll.setLayoutManager(new LinearLayoutManager(getContext()));
            newHomePopularUserAdapter.setList(popularData);
            mRvAttentionAll.setAdapter(newHomePopularUserAdapter);
            newHomePopularUserAdapter.notifyDataSetChanged();
        }
        sml_home.finishLoadMore();
        sml_home.finishRefresh();
    }

    @Override
    public void searchAttendSuccess(CommentLikeCollBean bean) {

    }


    @Override
    public void searchHotNewsSuccess(NewClubHotNewsBean bean) {
        // The field is set before the null check, so a reply without data sets hotNewData to null,
        // and later load-more attempts stop without a request.
        hotNewData = bean.getData();
        if (bean.getData() != null && bean.getData().getArticList() != null) {
            // New articles are appended to the list the adapter already shows. Refresh empties it
            // first, so a new first page does not duplicate old items.
            list.addAll(bean.getData().getArticList());
            newClubHotNewsAdapter.notifyDataSetChanged();
        }
        sml_home.finishLoadMore();
        sml_home.finishRefresh();
    }

    /**
     * Failures are logged and end refresh and load-more. A failed load-more steps the hot news
     * page back so the next attempt asks for the same page.
     */
    @Override
    public void onError(String message) {
        Log.e("error", "onError: " + message);
        // Example: a load-more raised page from 2 to 3 and then failed. page returns to 2, so the
        // next pull asks for page 3 again. A failed refresh leaves page unchanged.
        if (sml_home.isLoading() && page > 1) {
            page--;
        }
        sml_home.finishLoadMore();
        sml_home.finishRefresh();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClick(View v) {

        // The more-live link and the live and news items use their own listeners. Only the two
        // views registered with this listener in initViews arrive here.
        switch (v.getId()) {
            //话题更多
            case R.id.tv_more_topic_home:
                startActivity(new Intent(getContext(), TopicActivity.class));

                break;
            case R.id.tv_change_data:
                // Spins tv_donghua one full turn around its centre over 500 ms. A repeat count of
                // 1 gives two turns, and fill-after false returns it to its starting angle.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setDuration(500);//设置动画持续周期
                rotateAnimation.setRepeatCount(1);//设置重复次数
                rotateAnimation.setFillAfter(false);//动画执行完后是否停留在执行完的状态
                tv_donghua.setAnimation(rotateAnimation);
                // Cycles the page as 1, 2, 3, 1: at 3 it is set to 0, then incremented to 1. From
                // 1 or 2 it simply goes up by one.
                if (pageIndex == 3) {
                    pageIndex = 0;
                }
                pageIndex++;
                // The reply arrives in searchPapularSuccess, which replaces the list shown.
                NewHomeDataPresenter.getInstance().getHomePopularData(pageIndex);
        }
    }


    /**
     * Binds views, adapters and listeners, and sends the first club, popular-user and hot-news
     * requests.
     */
    private void initViews(View view) {
        //获取俱乐部数据
        NewHomeDataPresenter.getInstance().getClubData();
        NewHomeDataPresenter.getInstance().getHomePopularData(pageIndex);

        NewHomeDataPresenter.getInstance().getNewHotNewsData(page, 0);

        mIvMessageHome = (ImageView) view.findViewById(R.id.iv_message_home);
        rl_lesson = ((RelativeLayout) view.findViewById(R.id.rl_lesson));
        mTvMessageCountHome = (TextView) view.findViewById(R.id.tv_message_count_home);
        mTvSignIn = (TextView) view.findViewById(R.id.tv_sign_in);
        mBannerHome = (XBanner) view.findViewById(R.id.banner_home);
        mTvMoreLessonHotHome = (TextView) view.findViewById(R.id.tv_more_lesson_hot_home);
        mRvHotLessonHome = (RecyclerView) view.findViewById(R.id.rv_hot_lesson_home);
        mTvMoreTopicHome = (TextView) view.findViewById(R.id.tv_more_topic_home);
        tv_more_live = ((TextView) view.findViewById(R.id.tv_more_live));
        mRvTopicHome = (RecyclerView) view.findViewById(R.id.rv_topic_home);
        mTvChangeData = (TextView) view.findViewById(R.id.tv_change_data);
        mRvAttentionAll = (RecyclerView) view.findViewById(R.id.rv_attention_all);
        rv_h5 = (RecyclerView) view.findViewById(R.id.rv_h5);
        rv_live = ((RecyclerView) view.findViewById(R.id.rv_live));
        tv_hot_lesson_title = (TextView) view.findViewById(R.id.tv_hot_lesson_title);
        tv_donghua = (ImageView) view.findViewById(R.id.tv_donghua);
        sml_home = (SmartRefreshLayout) view.findViewById(R.id.sml_home);
        mTvChangeData.setOnClickListener(this);
        mTvMoreTopicHome.setOnClickListener(this);
        mTvHotNewsHome = (TextView) view.findViewById(R.id.tv_hot_news_home);
        tv_live = (TextView) view.findViewById(R.id.tv_live);
        mRvHotNewsHome = (RecyclerView) view.findViewById(R.id.rv_hot_news_home);
        scroll_home = (NestedScrollView) view.findViewById(R.id.scroll_home);
        iv_to_top = (ImageView) view.findViewById(R.id.iv_to_top);
        // The more-live link opens the full live list screen, independent of what is loaded here.
        tv_more_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), LiveListActivity.class);
                startActivity(i);
            }
        });
        // The live list is created empty and handed to its adapter, which keeps showing whatever
        // searchSuccess later appends.
        liveList = new ArrayList<NewHomeDataBean.DataBean.LiveLinkListBean>();
        liveListAdapter = new LiveListAdapter(liveList, getActivity());
        rv_live.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_live.setAdapter(liveListAdapter);
        // How a tapped live item opens depends on the user's VIP flag, the item's live status and
        // its link type. Status 2 shows a not-started toast. For link type 1, status 4 opens the
        // playback URL and status 1 opens the live URL.
        liveListAdapter.setOnItemClickListener(new LiveListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (liveList != null) {
                    // VIP users: status 2 and 3 only show toasts. With link type 1, status 4 opens
                    // playback with a title, status 1 opens the live URL without a title, and any
                    // other status shows the ended toast. Other link types open the live URL with
                    // a title.
                    if (liveList.get(position).getUserIsVip()) {
                        if (liveList.get(position).getLiveStatus() == 2) {
                            ToastUtils.toastShow(getActivity());
                            ToastUtils.tv_toast.setText("直播待开始");
                        } else if (liveList.get(position).getLiveStatus() == 3) {
                            ToastUtils.toastShow(getActivity());
                            ToastUtils.tv_toast.setText("直播已结束");
                        } else {
                            if (liveList.get(position).getLinkType() == 1) {
                                if (liveList.get(position).getLiveStatus() == 4) {
                                    Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                    intent.putExtra("liveUrl", liveList.get(position).getPlaybackUrl());
                                    intent.putExtra("title", liveList.get(position).getLiveTitle());
                                    getActivity().startActivity(intent);
                                } else if (liveList.get(position).getLiveStatus() == 1) {

                                    Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                    intent.putExtra("liveUrl", liveList.get(position).getLiveUrl());
                                    getActivity().startActivity(intent);
                                } else {
                                    ToastUtils.toastShow(getActivity());
                                    ToastUtils.tv_toast.setText("直播已结束");
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                intent.putExtra("liveUrl", liveList.get(position).getLiveUrl());
                                intent.putExtra("title", liveList.get(position).getLiveTitle());

                                getActivity().startActivity(intent);
                            }
                        }

                    } else {
                        // Non-VIP users: link type 1 follows the same status rules, except status
                        // 3 is not checked first and status 1 also passes a title. Any other link
                        // type shows the VIP-only popup instead of opening a page.
                        if (liveList.get(position).getLinkType() == 1) {
                            if (liveList.get(position).getLiveStatus() == 2) {
                                ToastUtils.toastShow(getActivity());
                                ToastUtils.tv_toast.setText("直播待开始");
                            } else {
                                if (liveList.get(position).getLinkType() == 1) {
                                    if (liveList.get(position).getLiveStatus() == 4) {
                                        Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                        intent.putExtra("liveUrl", liveList.get(position).getPlaybackUrl());
                                        intent.putExtra("title", liveList.get(position).getLiveTitle());
                                        getActivity().startActivity(intent);
                                    } else if (liveList.get(position).getLiveStatus() == 1) {

                                        Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                        intent.putExtra("liveUrl", liveList.get(position).getLiveUrl());
                                        intent.putExtra("title", liveList.get(position).getLiveTitle());
                                        getActivity().startActivity(intent);
                                    } else {
                                        ToastUtils.toastShow(getActivity());
                                        ToastUtils.tv_toast.setText("直播已结束");
                                    }
                                } else {
                                    Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                    intent.putExtra("liveUrl", liveList.get(position).getLiveUrl());
                                    intent.putExtra("title", liveList.get(position).getLiveTitle());
                                    getActivity().startActivity(intent);
                                }
                            }
                        } else {
                            // Builds the VIP-only popup through PopWindowUtil over the activity's
                            // decor view. Its close button closes the popup through the same util
                            // instance.
                            LayoutInflater inflaters = LayoutInflater.from(getActivity());
                            View viewPop = inflaters.inflate(R.layout.vip_pop, null);
                            PopWindowUtil util = PopWindowUtil.getInstance()
                                    .makePopupWindow(getActivity(), getActivity().getWindow().getDecorView(), viewPop);
                            util.showLocationWithAnimation(getActivity(), getActivity().getWindow().getDecorView(), 0, 0);
                            ImageView close_vip_pop = (ImageView) viewPop.findViewById(R.id.close_vip_pop);
                            TextView tv_pop = (TextView) viewPop.findViewById(R.id.vip);
                            tv_pop.setText("VIP专属");
                            close_vip_pop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    util.closePopWindow();
                                }
                            });
                        }
                    }
                } else {
                    // Repeats the non-VIP handling: a link-type-1 item follows the status rules,
                    // and any other link type shows the VIP-only popup.
                    if (liveList.get(position).getLinkType() == 1) {
                        if (liveList.get(position).getLiveStatus() == 2) {
                            ToastUtils.toastShow(getActivity());
                            ToastUtils.tv_toast.setText("直播待开始");
                        } else {
                            if (liveList.get(position).getLinkType() == 1) {
                                if (liveList.get(position).getLiveStatus() == 4) {
                                    Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                    intent.putExtra("liveUrl", liveList.get(position).getPlaybackUrl());
                                    intent.putExtra("title", liveList.get(position).getLiveTitle());
                                    getActivity().startActivity(intent);
                                } else if (liveList.get(position).getLiveStatus() == 1) {
                                    Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                    intent.putExtra("liveUrl", liveList.get(position).getLiveUrl());
                                    intent.putExtra("title", liveList.get(position).getLiveTitle());
                                    getActivity().startActivity(intent);
                                } else {
                                    ToastUtils.toastShow(getActivity());
                                    ToastUtils.tv_toast.setText("直播已结束");
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), LiveWebViewActivity.class);
                                intent.putExtra("liveUrl", liveList.get(position).getLiveUrl());
                                intent.putExtra("title", liveList.get(position).getLiveTitle());
                                getActivity().startActivity(intent);
                            }
                        }
                    } else {
                        LayoutInflater inflaters = LayoutInflater.from(getActivity());
                        View viewPop = inflaters.inflate(R.layout.vip_pop, null);
                        PopWindowUtil util = PopWindowUtil.getInstance()
                                .makePopupWindow(getActivity(), getActivity().getWindow().getDecorView(), viewPop);
                        util.showLocationWithAnimation(getActivity(), getActivity().getWindow().getDecorView(), 0, 0);
                        ImageView close_vip_pop = (ImageView) viewPop.findViewById(R.id.close_vip_pop);
                        TextView tv_pop = (TextView) viewPop.findViewById(R.id.vip);
                        tv_pop.setText("VIP专属");
                        close_vip_pop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                util.closePopWindow();
                            }
                        });
                    }
                }

            }
        });

        // The shortcut grid uses four columns. It stays empty until searchSuccess appends the
        // target list.
        targetListBeans = new ArrayList<NewHomeDataBean.DataBean.TargetListBean>();
        h5Adapter = new H5Adapter(targetListBeans, getActivity());
        rv_h5.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rv_h5.setAdapter(h5Adapter);
        scroll_home.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button shows only while scrolling down past 3000 pixels.
                // Example: moving from 3100 to 3200 shows it, and moving from 3200 back to 3100
                // hides it.
                if (scrollY > oldScrollY && scrollY > 3000) {
                    iv_to_top.setVisibility(View.VISIBLE);
                } else {
                    iv_to_top.setVisibility(View.GONE);
                }
            }
        });
        iv_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Smoothly scrolls back to the top. The next scroll event then hides the button
                // because the scroll position drops.
                scroll_home.smoothScrollTo(0, 0);
            }
        });
        // The news list and adapter share this list, so the callbacks, refresh and
        // onActivityResult all change what the adapter shows.
        list = new ArrayList<>();
        newClubHotNewsAdapter = new NewHomeHotNewsAdapter(list, getContext());
        // Stable ids let notifyDataSetChanged keep rows matched to their items. Disabling change
        // animations stops the default animator from cross-fading rows on each full redraw.
        newClubHotNewsAdapter.setHasStableIds(true);
        ((DefaultItemAnimator) mRvHotNewsHome.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvHotNewsHome.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHotNewsHome.setAdapter(newClubHotNewsAdapter);
        newClubHotNewsAdapter.setOnLoveClickListener1((position) -> {
            // The tapped article's numeric id is turned into a string for the love request. It is
            // also kept in articleId.
            articleId = list.get(position).getId() + "";
            NewHomeDataPresenter.getInstance().love(2, articleId);

        });
        newClubHotNewsAdapter.setOnItemClickListener((position) -> {
            // An item opens the detail screen for request 203 if it is VIP-marked, free (pay type
            // 1), or pay type 2 and already paid. An unpaid pay-type-2 item opens the buy sheet,
            // and any other pay type opens the VIP sheet.
            if (list.get(position).getHasVip()) {
                Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                intent.putExtra("articleId", list.get(position).getId());
                startActivityForResult(intent, 203);
            } else {
                if (list.get(position).getPayType() == 1) {
                    Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", list.get(position).getId());
                    startActivityForResult(intent, 203);
                } else if (list.get(position).getPayType() == 2) {
                    if (list.get(position).getAlreadyPaid()) {
                        Intent intent = new Intent(getContext(), NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", list.get(position).getId());
                        startActivityForResult(intent, 203);
                    } else {
                        showBuyPop(position);

                    }
                } else {
                    showVipPop();
                }
            }

            // The position is saved after every tap, including taps that only open a sheet.
            // onActivityResult reads it when the detail screen returns.
            currentPosition = position;
        });

        // The popular-user adapter is created here but attached to its RecyclerView only in
        // searchPapularSuccess.
        newHomePopularUserAdapter = new NewHomePopularUserAdapter();
        newHomePopularUserAdapter.setOnAttendClickListener(new NewHomePopularUserAdapter.OnAttendClickListener() {
            @Override
            public void onAttendClick(int position) {
                // Reads the target id from the current popularData page. searchAttendSuccess does
                // nothing with the reply.
                tagerId = popularData.get(position).getTargetId();
                NewHomeDataPresenter.getInstance().getAttendData(tagerId);
            }
        });
        //触发下拉刷新事件
        sml_home.setOnRefreshListener(refreshLayout -> {
            // Refresh resets both counters and empties the three appended lists, notifying their
            // adapters before the same three requests are sent again. The banner, topics, lessons
            // and popular users are replaced by their callbacks and need no clearing.
            pageIndex = 1;
            page = 1;
            list.clear();
            targetListBeans.clear();
            liveList.clear();
            newClubHotNewsAdapter.notifyDataSetChanged();
            h5Adapter.notifyDataSetChanged();
            liveListAdapter.notifyDataSetChanged();
            //获取俱乐部数据
            NewHomeDataPresenter.getInstance().getClubData();
            NewHomeDataPresenter.getInstance().getHomePopularData(pageIndex);
            NewHomeDataPresenter.getInstance().getNewHotNewsData(page, 0);
        });

        //触发上拉加载更多
        sml_home.setOnLoadMoreListener(refreshLayout -> {
            // Example: with 3 total pages, pages 1 and 2 request the next page, while at page 3
            // the footer is ended at once without a request.
            if (hotNewData != null && page < hotNewData.getTotalPages()) {
                page++;
                NewHomeDataPresenter.getInstance().getNewHotNewsData(page, 0);
            } else {
                sml_home.finishLoadMore();
            }
        });
        // The classic header and footer supply the pull-to-refresh and load-more indicators for
        // the two listeners above.
        sml_home.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_home.setRefreshFooter(new ClassicsFooter(getContext()));

    }

    /**
     * Shows a payment sheet for the news item at position, with its charge amount and three
     * payment options. The window stays dimmed until the sheet is dismissed.
     */
    private void showBuyPop(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.buy_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The sheet is half the decor view's height plus 60 pixels. Example: a 2000-pixel decor
        // view gives a 1060-pixel sheet.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() / 2 + 60);
        // Dims the activity window to 60 percent opacity. The dismiss listener below restores it
        // to fully opaque.
        backgroundAlpha(0.6f);
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        // The background drawable, focusable and outside-touchable settings make a tap outside or
        // the back key dismiss the sheet. They are set after the sheet is shown, so it is updated.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        TextView tv_should_num = ((TextView) view.findViewById(R.id.tv_should_num));
        RadioButton ra_wx = ((RadioButton) view.findViewById(R.id.ra_wx));
        RadioButton ra_zfb = ((RadioButton) view.findViewById(R.id.ra_zfb));
        RadioButton ra_jd = ((RadioButton) view.findViewById(R.id.ra_jd));
        TextView tv_sure_pay = ((TextView) view.findViewById(R.id.tv_sure_pay));
        // The first payment option starts checked and the other two unchecked.
        ra_wx.setChecked(true);
        ra_zfb.setChecked(false);
        ra_jd.setChecked(false);
        // The amount shown is the item's charge amount after a yuan sign.
        tv_should_num.setText("¥" + list.get(position).getChargeAmount());
        // The three payment buttons are handled separately: each listener reads and sets only its
        // own checked state, never the other two's.
        ra_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ra_wx.isChecked()) {
                    ra_wx.setChecked(false);
                } else {
                    ra_wx.setChecked(true);
                }
            }
        });
        ra_jd.setOnClickListener((v) -> {
            if (ra_jd.isChecked()) {
                ra_jd.setChecked(false);
            } else {
                ra_jd.setChecked(true);
            }

        });
        ra_zfb.setOnClickListener((v) -> {
            if (ra_zfb.isChecked()) {
                ra_zfb.setChecked(false);
            } else {
                ra_zfb.setChecked(true);
            }
        });
        tv_should_num.setOnClickListener((v) -> {

        });
        // Closing the sheet by any means restores full window opacity, which undoes the dimming
        // above.
        popupWindow.setOnDismissListener((new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        }));
    }

    /**
     * Shows the full-screen VIP notice over a window dimmed to 30 percent opacity. The notice is
     * shown only on API 19 or later, because the showAsDropDown overload with a gravity argument
     * starts there.
     */
    private void showVipPop() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.vip_pop, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundAlpha(0.3f);
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 0, Gravity.CENTER);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.close_vip_pop);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No dismiss listener is set here, so only this close button restores the window's
                // opacity.
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });

    }

    /**
     * Sets the opacity of the whole activity window, from 0.0 (invisible) to 1.0 (opaque). The
     * sheets use 0.6 or 0.3 to dim it and 1 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 200 from the detail screen opened with request 203 updates the
        // list. Other results leave the item unchanged.
        if (requestCode == 203) {
            if (resultCode == 200) {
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
                // Rebuilds the tapped item. The user, like, follow, collect and count fields come
                // from the returned extras, and content, id, payment, layout, type, title, labels,
                // plate and VIP flag are copied from the current item.
                NewClubHotNewsBean.DataBean.ArticListBean articListBean = new NewClubHotNewsBean.DataBean.ArticListBean();
                articListBean.setHasLike(hasLike);
                articListBean.setHasFollow(hasFollow);
                articListBean.setContent(list.get(currentPosition).getContent());
                articListBean.setShowImages(showImages);
                articListBean.setShowTime(showTime);
                articListBean.setHeadImage(headImage);
                articListBean.setNickname(nickName);
                articListBean.setClickNum(clickNum);
                articListBean.setHasCollect(hasCollect);
                articListBean.setCollectNum(collectNum);
                articListBean.setParentCommentCount(commentNum);
                articListBean.setLookNum(lookNum);
                articListBean.setId(list.get(currentPosition).getId());
                articListBean.setPayType(list.get(currentPosition).getPayType());
                articListBean.setAlreadyPaid(list.get(currentPosition).getAlreadyPaid());
                articListBean.setChargeAmount(list.get(currentPosition).getChargeAmount());
                articListBean.setLayoutType(list.get(currentPosition).getLayoutType());
                articListBean.setArticleType(list.get(currentPosition).getArticleType());
                articListBean.setTitle(list.get(currentPosition).getTitle());
                articListBean.setLabels(list.get(currentPosition).getLabels());
                articListBean.setPlateName(list.get(currentPosition).getPlateName());
                articListBean.setHasVip(list.get(currentPosition).getHasVip());
                // Swaps in the rebuilt bean: removeData is called for the old item, the new bean
                // is inserted at currentPosition, and the whole list is redrawn.
                newClubHotNewsAdapter.removeData(list.get(currentPosition));
                list.add(currentPosition, articListBean);
                newClubHotNewsAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * When the fragment is shown again after being hidden, the same status bar style as onResume
     * is applied.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(), true);

            final Window window;
            window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window must draw system bar backgrounds, and the translucent status flag must be
            // cleared, for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Applies a white status bar with dark icons each time the fragment resumes, for example after
     * returning from a detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(), true);

        final Window window;
        window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

    }

    /**
     * The body is empty. Scroll-based behaviour is handled by the listener set on scroll_home in
     * initViews.
     */
    @Override
    public void onScrollChanged() {


    }
}
