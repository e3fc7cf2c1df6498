/*
 * Shows a paged list of club articles for one plate, whose id and title come from the launching
 * Intent, with pull to refresh and load more. Requests go through the shared
 * NewClubHotNewsPresenter instance, and results come back through the NewClubHotNewsView
 * callbacks. searchSuccess appends each page to the list the adapter shows, and onError gives back
 * a page that failed to load. Tapping an article opens the detail screen, or shows a purchase or
 * VIP popup, depending on the stored VIP flag and the article's pay type. When the detail screen
 * returns, the tapped row is rebuilt from its result extras so its counters and like, follow and
 * collect state are current.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubHotNewsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubHotNewsPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubHotNewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * 获取到更新bean
 * 加载更多
 * 点赞
 *
 */

public class DailyUpdateActivity extends BaseMvpActivity<ConsultingExpressActivity, NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView {

    private SmartRefreshLayout sml_daily;
    private NewClubHotNewsAdapter newClubHotNewsAdapter;
    private RecyclerView rv_daily_update;
    private String plateId;
    /**
     * One-based index of the last page requested; onLoadMore raises it, onRefresh resets it to 1,
     * and onError lowers it after a failed load more.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter; rows from every loaded page are appended in order, so a
     * position here is the adapter position.
     */
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private RelativeLayout mRlBack;
    private View mViewDaily;
    private TextView tv_title_differ;
    /**
     * Data block of the most recent successful response; onLoadMore reads its total page count to
     * decide whether another page exists.
     */
    private NewClubHotNewsBean.DataBean data;
    /**
     * Map keyed by page number; a page is added when it is requested, removed when its load more
     * fails, and the whole map is emptied on refresh.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    /**
     * Position of the last tapped row; onActivityResult uses it to find the row to replace.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_update;
    }

    @Override
    protected void initViews() {
        // Read once here and captured by the click listener, so a change to the stored flag is not
        // seen until the screen is created again.
        String isVip = (String) SharePreferenceUtil.get(this, "haveVipPermissions", "");
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个才能设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        plateId = intent.getStringExtra("plateId");
        String title = intent.getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title_differ)).setText(title);

        // The first page is requested before the views are looked up; its rows arrive later
        // through searchSuccess, after this method has finished.
        NewClubHotNewsPresenter.getInstance().getClubData(plateId, null, null, page, 0);
        hashMap.put(page,page);
        mRlBack = findViewById(R.id.rl_back);
        mViewDaily = findViewById(R.id.view_daily);
        sml_daily = findViewById(R.id.sml_daily);
        tv_title_differ = findViewById(R.id.tv_title_differ);
        rv_daily_update = findViewById(R.id.rv_daily_update);

        list = new ArrayList<>();

        newClubHotNewsAdapter = new NewClubHotNewsAdapter(list, this);
        rv_daily_update.setLayoutManager(new LinearLayoutManager(this));
        rv_daily_update.setAdapter(newClubHotNewsAdapter);
        mRlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title_differ.setText(title);
        sml_daily.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (data != null) {
                    // Pages are one-based, so with a total of 3 and page at 3 the request is
                    // skipped and the footer is just closed.
                    if (page < data.getTotalPages()) {
                        page++;
                        NewClubHotNewsPresenter.getInstance().getClubData(plateId, null, null, page, 0);
                        hashMap.put(page,page);
                    } else {
                        // The footer must be finished by hand whenever no request is sent, or its
                        // loading state would never end.
                        sml_daily.finishLoadMore();
                    }
                } else {
                    sml_daily.finishLoadMore();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared before page 1 is requested, because searchSuccess only appends
                // and would otherwise add duplicates.
                list.clear();
                newClubHotNewsAdapter.notifyDataSetChanged();
                page = 1;
                NewClubHotNewsPresenter.getInstance().getClubData(plateId, null, null, page, 0);
                hashMap.clear();
            }
        });
        sml_daily.setRefreshHeader(new ClassicsHeader(this));//设置头部
        sml_daily.setRefreshFooter(new ClassicsFooter(this));

        //点击触发
        newClubHotNewsAdapter.setOnItemClicksListener(new NewClubHotNewsAdapter.onItemClicksListener() {
            @Override
            public void onItemClciks(int position) {

                // A stored value of exactly "true" opens the detail screen for any pay type; any
                // other value falls through to the pay type check.
                if (isVip.equals("true")) {
                    //弹出detailActivity
                    Intent intent = new Intent(DailyUpdateActivity.this, NewClubArticleDetailActivity.class);
                    intent.putExtra("articleId", list.get(position).getId());
                    // Request code 201 ties this launch to the handling in onActivityResult.
                    startActivityForResult(intent, 201);
                } else {
                    //判断付费类型，进行对应操作
                    //1-免费，2-单文章，其他-vip
                    if (list.get(position).getPayType() == 1) {
                        //弹出detailActivity
                        Intent intent = new Intent(DailyUpdateActivity.this, NewClubArticleDetailActivity.class);
                        intent.putExtra("articleId", list.get(position).getId());
                        startActivityForResult(intent, 201);
                    } else if (list.get(position).getPayType() == 2) {
                        //弹出支付pop
                        showBuyPop();
                    } else {
                        showVipPop();
                    }
                }
                // Recorded for every tap, including taps that only show a popup.
                currentPosition = position;
            }
        });

        //点赞
        newClubHotNewsAdapter.setOnLoveClickListener1(new NewClubHotNewsAdapter.onLoveClickListener1() {
            // Flag 2 is the like action; content and commentImgs are never set here, so the love
            // call receives null for both.
            private int flag = 2;  //	操作类型：点赞
            private String articleId; //	文章id
            private String commentImgs;  //	评论图片
            private String content;

            @Override
            public void onLoveClick(int position) {
                articleId = list.get(position).getId() + "";
                NewClubHotNewsPresenter.getInstance().love(flag, articleId, content, commentImgs);
            }
        });
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected NewClubHotNewsPresenter createPresenter() {
        // Returns the same singleton that initViews and the listeners call directly, so all
        // requests and callbacks go through one presenter.
        return NewClubHotNewsPresenter.getInstance();
    }

    /**
     * 获取到bean
     */
    @Override
    public void searchSuccess(NewClubHotNewsBean bean) {

        // data is replaced and rows are appended only when both the data block and its article
        // list are present; otherwise the refresh and load more indicators are still finished
        // below.
        if (bean.getData() != null) {
            if (bean.getData().getArticList() != null) {
                data = bean.getData();
                list.addAll(bean.getData().getArticList());
                newClubHotNewsAdapter.notifyDataSetChanged();
                clearLoading();
            }
        }
        sml_daily.finishLoadMore();
        sml_daily.finishRefresh();
        clearLoading();


    }

    @Override
    public void searchQaSuccess(NewClubQABean bean) {

    }

    @Override
    public void onError(String s) {
        // Errors are logged, a failed load more gives its page back, and both indicators are finished.
        Log.e("error", "onError: " + s);
        // Only a failed load more rolls back; after a failure on page 3 the page goes back to 2,
        // so the next load more asks for page 3 again. A failed refresh leaves page at 1.
        if (sml_daily.isLoading() && page > 1) {
            hashMap.remove(page);
            page--;
        }
        sml_daily.finishRefresh();
        sml_daily.finishLoadMore();
    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean bean) {

    }

    //获取话题详情的回调
    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {

    }


    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    private void showVipPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.vip_pop, null);
        // Full-screen popup that stays open until its close icon is tapped, which is the only
        // place here that restores the window alpha.
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundAlpha(0.3f);
        popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0, Gravity.CENTER);
        ImageView close_vip_pop = inflate.findViewById(R.id.close_vip_pop);
        close_vip_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha applies to the whole activity window, so 0.3 dims the screen behind the popup to
        // 30 percent opacity and 1 restores it.
        lp.alpha = bgAlpha; // 0.0 - 1.0
        getWindow().setAttributes(lp);
    }

    private void showBuyPop() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.buy_pop, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is half the decor view height plus 60 pixels; for a 1920 pixel decor view that
        // gives 1020.
        popupWindow.setHeight(getWindow().getDecorView().getHeight() / 2 + 60);
        backgroundAlpha(0.6f);

        // A background drawable together with focusable and outside touchable lets a tap outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Every dismissal path passes through this listener, so the dimming set above is always
        // undone here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data1) {
        super.onActivityResult(requestCode, resultCode, data1);
        // Only a detail screen launched from a row tap, returning result code 200, updates the
        // list; any other result leaves the rows as they are.
        if (requestCode == 201 && resultCode == 200) {
            Bundle extras = data1.getExtras();
            String headImage = extras.getString("headImage");
            String nickName = extras.getString("nickName");
            String showTime = extras.getString("showTime");
            extras.getString("content");
            int hasFollow = extras.getInt("hasFollow");
            int hasLike = extras.getInt("hasLike");
            int clickNum = extras.getInt("clickNum");
            int hasCollect = extras.getInt("hasCollect");
            int commentNum = extras.getInt("commentNum");
            int collectNum = extras.getInt("collectNum");
            int lookNum = extras.getInt("lookNum");

            // Counters and state come from the detail screen's extras, while the title, id, pay
            // type and other static fields are copied from the row that was tapped.
            ArrayList<String> showImages = extras.getStringArrayList("showImages");

            NewClubHotNewsBean.DataBean.ArticListBean articListBean = new NewClubHotNewsBean.DataBean.ArticListBean();
            articListBean.setHasLike(hasLike);
            articListBean.setHasFollow(hasFollow);
            articListBean.setShowImages(showImages);
            articListBean.setShowTime(showTime);
            articListBean.setHeadImage(headImage);
            articListBean.setNickname(nickName);
            articListBean.setClickNum(clickNum);
            articListBean.setHasCollect(hasCollect);
            articListBean.setCollectNum(collectNum);
            articListBean.setParentCommentCount(commentNum);
            articListBean.setLookNum(lookNum);

            // These reads from the old row must happen before removeData is called, since after
            // that the position no longer holds the tapped article.
            articListBean.setTitle(list.get(currentPosition).getTitle());
            articListBean.setId(list.get(currentPosition).getId());
            articListBean.setPayType(list.get(currentPosition).getPayType());
            articListBean.setArticleType(list.get(currentPosition).getArticleType());
            articListBean.setContent(list.get(currentPosition).getContent());
            articListBean.setLabels(list.get(currentPosition).getLabels());
            articListBean.setHasVip(list.get(currentPosition).getHasVip());
            articListBean.setPlateName(list.get(currentPosition).getPlateName());

            newClubHotNewsAdapter.removeData(list.get(currentPosition));
            // The rebuilt row is inserted at the tapped position, so it keeps its place in the
            // list instead of moving to the end.
            list.add(currentPosition,articListBean);
            newClubHotNewsAdapter.notifyDataSetChanged();

        }
    }
}
