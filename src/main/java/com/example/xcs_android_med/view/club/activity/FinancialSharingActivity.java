/*
 * Lists one club plate's articles as a paged feed with pull-to-refresh. It also lets the user
 * like, collect, follow, open, share or compose articles. initViews reads the plate id and title
 * from the intent, asks the presenter singleton for page 1 and wires the adapter's row callbacks;
 * each callback notes the row it touched in a field before calling the presenter or starting a
 * screen. Replies come back through the view-contract methods, and a detail screen opened for
 * result 100 can hand back changed fields that replace its row in place.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubArticleShareContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubArticleSharePresenter;
import com.example.xcs_android_med.utils.newutils.WrapLinearLayoutManager;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubShareFinanceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.HashMap;

public class FinancialSharingActivity extends BaseMvpActivity<FinancialSharingActivity, NewClubArticleSharePresenter> implements NewClubArticleShareContract.NewClubArticleShareView {

    private RecyclerView rv_share_financial;
    private RelativeLayout rl_back;
    private TextView tv_title_differ;
    private SmartRefreshLayout sml_finance;
    private TextView tv_i_can_share;
    /**
     * Rows shown by the adapter, which receives this list at construction; page replies append to
     * it and onActivityResult replaces single rows, with the adapter notified after each change.
     */
    private ArrayList<NewClubHotNewsBean.DataBean.ArticListBean> list;
    private NewClubShareFinanceAdapter newClubShareFinanceAdapter;
    /**
     * Plate id sent with every page request and handed to the compose screen.
     */
    private Long plateId;
    private String title;
    /**
     * Last page response; null until the first load returns, so a load-more fired before then
     * only closes the footer.
     */
    private NewClubHotNewsBean.DataBean data;
    /**
     * Last page requested, starting at 1; raised before a load-more request, reset to 1 on refresh
     * and lowered again by onError if a load-more fails.
     */
    private int page = 1;
    /**
     * 1 while a follow request is outstanding, set back to 0 once its reply is handled.
     */
    private int contentType ;
    private Long articleId;
    /**
     * Action code sent with like and collect requests: 2 for like, 3 for collect.
     */
    private int flag = 2;
    /**
     * Set by the follow-click listener, so follow results refresh the row stored here.
     */
    private int currentPosition;
    /**
     * Row opened in the detail screen for a result; onActivityResult replaces the row at this
     * index.
     */
    private int currentPosition1;
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    private int refire = 0;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_financial_sharing;
    }

    @Override
    protected void initViews() {
        // The loading view stays up until a page reply or an error calls clearLoading.
        showLoading();
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        // The translucent flag is cleared and system-bar backgrounds are enabled, which
        // setStatusBarColor needs in order to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        // A missing plate id falls back to 0.
        plateId = intent.getLongExtra("questionPlateId", 0);
        title = intent.getStringExtra("title");
        // Page 1 is requested right away; its rows arrive through searchTopicSuccess, which clears
        // and fills the list.
        NewClubArticleSharePresenter.getInstance().getClubTopicData(plateId, page);
        rv_share_financial = findViewById(R.id.rv_share_financial);
        rl_back = findViewById(R.id.rl_back);
        tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_i_can_share = findViewById(R.id.tv_i_can_share);
        sml_finance = findViewById(R.id.sml_finance);
        list = new ArrayList<>();

        sml_finance.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page only when a reply has set totalPages and more pages
                // remain; e.g. with 3 total pages and page 3 loaded, the footer is just closed.
                if (data != null && page < data.getTotalPages()) {
                    page++;
                    NewClubArticleSharePresenter.getInstance().getClubTopicData(plateId, page);
                    // Each page asked for by load-more is stored as both key and value; the map is
                    // emptied on refresh.
                    hashMap.put(page, page);
                }else {
                    sml_finance.finishLoadMore();
                }
                refire = 0;
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared when the page-1 reply comes back, so it is not appended
                // after stale rows.
                page = 1;
                NewClubArticleSharePresenter.getInstance().getClubTopicData(plateId, page);
                hashMap.clear();
                refire = 0;
            }
        });

        sml_finance.setRefreshFooter(new ClassicsFooter(this));
        sml_finance.setRefreshHeader(new ClassicsHeader(this));
        newClubShareFinanceAdapter = new NewClubShareFinanceAdapter(list);
        rv_share_financial.setLayoutManager(new WrapLinearLayoutManager(this));
        // Zero change duration stops notifyItemChanged from cross-fading a row when a follow
        // result repaints it.
        rv_share_financial.getItemAnimator().setChangeDuration(0);
        newClubShareFinanceAdapter.setHasStableIds(true);
        rv_share_financial.setAdapter(newClubShareFinanceAdapter);

        newClubShareFinanceAdapter.setOnShareClickListener(new NewClubShareFinanceAdapter.onShareClickListener() {
            @Override
            public void onShareClick(int position) {
                // The popup dims the whole window to half alpha; its dismiss listener sets the
                // alpha back to 1.
                showSharePop();
                backgroundAlpha(0.5f);
            }
        });

        newClubShareFinanceAdapter.setOnItemClickistener(new NewClubShareFinanceAdapter.onItemClickistener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(FinancialSharingActivity.this, NewClubArticleDetailActivity.class);
                intent.putExtra("articleId", list.get(position).getId());
                startActivity(intent);
                currentPosition = position;
            }
        });

        newClubShareFinanceAdapter.setOnAttendClickListener(new NewClubShareFinanceAdapter.onAttendClickListener() {
            @Override
            public void onAttendClick(int position) {
                // currentPosition names the row that searchCommentLikeCollSuccess repaints once
                // the follow reply arrives.
                contentType = 1;
                currentPosition = position;
                // The follow targets the article author's customer id, not the article id.
                NewClubArticleSharePresenter.getInstance().articleFollow(list.get(position).getCustomerId());
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_i_can_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialSharingActivity.this, FinanceShareActivity.class);
                intent.putExtra("plateId", plateId);
                startActivity(intent);
            }
        });

        tv_title_differ.setText(title);

        newClubShareFinanceAdapter.setOnLikeClickListener(new NewClubShareFinanceAdapter.onLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                flag = 2;
                articleId = list.get(position).getId();
                NewClubArticleSharePresenter.getInstance().getClubCommentLikeCollData(flag,articleId,null,null,null);
            }
        });

        newClubShareFinanceAdapter.setOnCollClickListener(new NewClubShareFinanceAdapter.onCollClickListener() {
            @Override
            public void onCollClick(int position) {
                flag = 3;
                articleId = list.get(position).getId();
                NewClubArticleSharePresenter.getInstance().getClubCommentLikeCollData(flag,articleId,null,null,null);
            }
        });

        newClubShareFinanceAdapter.setOnCommentClickListener(new NewClubShareFinanceAdapter.onCommentClickListener() {
            @Override
            public void onCommentClick(int position) {
                // Request code 100 and currentPosition1 let onActivityResult find and replace this
                // row when the detail screen returns.
                currentPosition1 = position;
                Intent intent = new Intent(FinancialSharingActivity.this, NewClubArticleDetailActivity.class);
                intent.putExtra("articleId", list.get(position).getId());
                intent.putExtra("hasLike", list.get(position).getHasLike());
                intent.putExtra("scroll", "list.get(position).getId()");
                startActivityForResult(intent, 100);
            }
        });

        // Row taps take the same result-returning route as comment taps, passing the row's current
        // like state along.
        newClubShareFinanceAdapter.setOnItemClickistener(new NewClubShareFinanceAdapter.onItemClickistener() {
            @Override
            public void onItemClick(int position) {
                currentPosition1 = position;
                Intent intent = new Intent(FinancialSharingActivity.this, NewClubArticleDetailActivity.class);
                intent.putExtra("articleId", list.get(position).getId());
                intent.putExtra("hasLike", list.get(position).getHasLike());
                intent.putExtra("scroll", "list.get(position).getId()");
                startActivityForResult(intent, 100);
            }
        });

    }

    @Override
    protected void initListener() {

    }

    private void showSharePop() {
        View v = LayoutInflater.from(this).inflate(R.layout.item_share, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height, anchored to the
        // bottom of the decor view.
        PopupWindow popupWindow = new PopupWindow(v, -1, -2);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        TextView tv_share_wx_friend = v.findViewById(R.id.tv_share_wx_friend);
        TextView tv_wx_circle = v.findViewById(R.id.tv_wx_circle);
        TextView tv_share_qq = v.findViewById(R.id.tv_share_qq);
        TextView tv_share_qq_zone = v.findViewById(R.id.tv_share_qq_zone);
        TextView tv_share_wbo = v.findViewById(R.id.tv_share_wbo);
        TextView tv_cancle = v.findViewById(R.id.tv_cancle);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.baidu.com/";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例应用";
        msg.description = "示例应用分享链接";

        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.transaction = System.currentTimeMillis() + "";

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        tv_share_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Session scene sends the link to a single chat.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                BaseApplication.api.sendReq(req);
                popupWindow.dismiss();
            }
        });

        tv_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Timeline scene posts the link to the user's moments feed.
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                BaseApplication.api.sendReq(req);
                popupWindow.dismiss();
            }
        });

        // Any dismissal, whether by cancel, after a send or otherwise, restores full window
        // opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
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
    protected NewClubArticleSharePresenter createPresenter() {
        // Returns the singleton instance that the listeners above also call directly.
        return NewClubArticleSharePresenter.getInstance();
    }

    @Override
    public void onError(String msg) {
        Log.e("error", "onError: "+msg);
        if (sml_finance != null) {
            // A failed load-more undoes its page++, so the next pull retries the same page: at
            // page 3 a failure sets page back to 2 and the next load-more asks for 3 again; page 1
            // is never lowered.
            if (sml_finance.isLoading() && page > 1) {
                page--;
            }
            // Both indicators are closed whichever request failed, so no spinner is left running.
            sml_finance.finishLoadMore();
            sml_finance.finishRefresh();
        }
        clearLoading();
    }

    @Override
    public void searchSuccess(NewClubArticleDetailBean newClubArticleDetailBean) {

    }

    @Override
    public void searchTopicSuccess(NewClubHotNewsBean newClubHotNewsBean) {
        // Replies with no data or no article list change nothing but still close the indicators
        // below.
        if (newClubHotNewsBean.getData() != null) {
            if (newClubHotNewsBean.getData().getArticList() != null) {
                // Kept for the totalPages check in onLoadMore and the VIP flag below.
                data = newClubHotNewsBean.getData();
                // Pages are appended; page 1 clears the list first to avoid duplicates.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(newClubHotNewsBean.getData().getArticList());
                newClubShareFinanceAdapter.notifyDataSetChanged();

                // The compose button is hidden for one fixed title or when the user lacks VIP
                // permission; nothing in this screen shows it again.
                if (title.equals("大咖分享") || !data.isHaveVipPermissions()) {
                    tv_i_can_share.setVisibility(View.GONE);
                }
            }
        }
        clearLoading();
        sml_finance.finishLoadMore();
        sml_finance.finishRefresh();
    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean topicDetailBean) {

    }

    @Override
    public void searchCommentsSuccess(NewClubCommentDetailBean newClubCommentDetailBean) {

    }

    @Override
    public void searchCommentLikeCollSuccess(CommentLikeCollBean commentLikeCollBean) {
        if (commentLikeCollBean != null) {
            // Only a reply arriving while contentType is 1 repaints a row; resetting it keeps
            // later replies from repainting again.
            if (contentType == 1) {
                contentType = 0;
                newClubShareFinanceAdapter.notifyItemChanged(currentPosition);
            }
        }
    }

    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the whole activity window, dimming everything behind the popup while it
        // is open.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Result code 200 means the detail screen sent back updated fields; any other result
            // leaves the list untouched.
            if (resultCode == 200) {
                Bundle extras = data.getExtras();
                String headImage = extras.getString("headImage");
                String nickName = extras.getString("nickName");
                String showTime = extras.getString("showTime");
                String content = extras.getString("content");
                int hasFollow = extras.getInt("hasFollow");
                int hasLike = extras.getInt("hasLike");
                int clickNum = extras.getInt("clickNum");
                int hasCollect = extras.getInt("hasCollect");
                int commentNum = extras.getInt("commentNum");
                int collectNum = extras.getInt("collectNum");
                ArrayList<String> showImages = extras.getStringArrayList("showImages");


                NewClubHotNewsBean.DataBean.ArticListBean articListBean = new NewClubHotNewsBean.DataBean.ArticListBean();
                articListBean.setHasLike(hasLike);
                articListBean.setHasFollow(hasFollow);
                articListBean.setContent(content);
                articListBean.setShowImages(showImages);
                articListBean.setShowTime(showTime);
                articListBean.setHeadImage(headImage);
                articListBean.setNickname(nickName);
                articListBean.setClickNum(clickNum);
                articListBean.setHasCollect(hasCollect);
                articListBean.setCollectNum(collectNum);
                articListBean.setParentCommentCount(commentNum);
                // The article id is carried over from the old row so later clicks on the new row
                // still target the same article.
                articListBean.setId(list.get(currentPosition1).getId());
                // The old row is removed and the new one inserted at the same index (a row at
                // index 4 stays at 4), then the adapter is handed the updated list.
                newClubShareFinanceAdapter.removeData(list.get(currentPosition1));
                list.add(currentPosition1,articListBean);
                newClubShareFinanceAdapter.setList3(list);
            }
        }
    }
}
