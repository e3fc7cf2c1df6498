/*
 * Shows one club article and its discussion: it asks the shared presenter for the article and a
 * page of top-level comments, renders the HTML body in a WebView, and fills the header, counters
 * and an expandable comment list when the results come back. Likes, collects and follows are
 * toggled in the UI at once, and a request is sent alongside. Replies are typed into a short
 * popup, and a taller popup lists one comment's replies page by page. The fields commentType,
 * flag, parentId and replyType are shared. Each handler sets them before calling showPop or the
 * presenter, and the callbacks read them to decide what to do with a reply. Leaving by the back
 * arrow or the back key returns the article's current state with result code 200.
 */
package com.example.xcs_android_med.view.club.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubArticleDetailContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubArticleDetailPresenter;
import com.example.xcs_android_med.utils.newutils.CommentExpandAdapter;
import com.example.xcs_android_med.utils.newutils.NestedExpandaleListView;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewArticleDetailShowImagesAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubCommentsAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubCommentsChildSanJiAdapter;
import com.example.xcs_android_med.view.my.newactivity.PersonalMyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the view side of NewClubArticleDetailContract. The presenter is the singleton from
 * NewClubArticleDetailPresenter.getInstance(), and every request in this class goes through that
 * same instance.
 */
public class NewClubArticleDetailActivity extends BaseMvpActivity<NewClubArticleDetailActivity, NewClubArticleDetailPresenter> implements NewClubArticleDetailContract.NewClubArticleDetailView, View.OnClickListener {

    private SmartRefreshLayout sml_loadMore;
    private RelativeLayout mRlBack;
    private View mViewDaily;
    private TextView mTvArticleTitle;
    private ImageView mIvArticleHead;
    private TextView mTvArticleName;
    private TextView mTvArticleTime;
    private TextView mTvArticleAttention;
    private WebView mTvArticleContent;
    private RecyclerView mRvArticlePicture;
    private TextView mIvEveryNew;
    private ImageView mTvArticleDianzan;
    private View mViewFenge;
    private TextView mTvArticleLoveNum;
    private RecyclerView mRvArticleComment;
    private EditText mEdArticleReleaseComment;
    private ImageView mIvArticleComment;
    private TextView mTvArticleCommentCount, mTvArticleDianzanCount;
    private ImageView mIvArticleDianzan;
    private ImageView mIvArticleCollection;
    /**
     * One-based page of top-level comments that was last requested. Load-more increments it and
     * pull-to-refresh resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * One-based page of replies shown in the all-comments popup. It is reset to 1 whenever a popup
     * opens for a new parent, or when the popup is refreshed.
     */
    private int popPageIndex = 1;
    private int pageSize = 10;
    /**
     * Id of the article being shown. It is read from the "articleId" extra and is 0 when that
     * extra is absent.
     */
    private Long articleId;
    private TextView collect_num;
    private NewClubArticleDetailBean.DataBean.ArticleDetailBean articleDetail;
    /**
     * Action code passed to getClubCommentLikeCollData: 1 when a comment or reply is posted, 2 for
     * a like, 3 for a collect. searchCommentLikeCollSuccess reads it to decide what to do with the
     * response.
     */
    private int flag = 2;
    /**
     * Like count parsed from tv_like_num just before a like toggle, so the new count is num plus
     * or minus one.
     */
    private int num = 0;
    private Drawable drawableNo, drawableYes;
    private Drawable drawableNoColl, drawableYesColl;
    private Drawable drawableNoZan, drawableYesZan;
    private Drawable drawableNoArticle, drawableYesArticle;
    /**
     * Top-level comments from the most recent page only; list holds all pages so far.
     */
    private List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> parentCommentList;
    /**
     * Every top-level comment loaded so far, across pages. It is the backing list of the comment
     * adapter, and the popups use commentPosition to index into it.
     */
    private ArrayList<NewClubArticleDetailBean.DataBean.ParentCommentListBean> list;
    private CommentExpandAdapter adapter;
    /**
     * Comment added locally by the reply popup that is still waiting for the server's response. It
     * is cleared once a flag-1 response fills in its id.
     */
    private NewClubArticleDetailBean.DataBean.ParentCommentListBean postedComment;
    private TextView tv_like_num;
    private String nickName, wechatHeading, id;
    private RelativeLayout rl_reply_comment, rl_reply_comment_input;
    private PopupWindow popupWindow, popupWindow1;
    private EditText ed_input_comment, ed_input_comment1, ed_comment_detail_input;
    private TextView tv_send_comment_parent, tv_num, tv_ask_question1;
    private NestedExpandaleListView detail_page_lv_comment;
    /**
     * Target id for the next reply, like or reply-page request. Each handler overwrites it, so the
     * last handler that ran decides the target.
     */
    private Long parentId;
    /**
     * Latest text from the reply popup's input. afterTextChanged updates it, and it is set back to
     * null after each send attempt.
     */
    private String content;
    private NewClubCommentsAdapter newClubCommentsAdapter;
    private NestedScrollView scroll;
    private NewClubCommentsChildSanJiAdapter newClubCommentsAdapter1;
    private RecyclerView rv_all_comment_pop;
    private TextView tv_pop_name, tv_comment_time_pop, tv_pop_comment_count, tv_comment_content_pop, tv_click_num, tv_reply_parent;
    /**
     * Last page of reply data. Load-more in the popup compares popPageIndex against its total page
     * count.
     */
    private NewClubCommentDetailBean.DataBean commentData;
    /**
     * The parent comment shown at the top of the all-comments popup. It stays null until the first
     * reply page arrives, and the popup's like button and close button read it.
     */
    private NewClubCommentDetailBean.DataBean.ParentCommentListBean parentCommentList1;
    /**
     * Replies shown in the all-comments popup, accumulated across popup pages. It is cleared when
     * a popup opens, when it refreshes, and after each send.
     */
    private List<NewClubCommentDetailBean.DataBean.SonCommentListBean> sonCommentList;
    private SmartRefreshLayout sml_comment;
    private ImageView iv_zan_pop, iv_present_head_pop, iv_child_head;
    private Integer parentCommentTotalPages;
    /**
     * Selects what a send in the reply popup does: 0 posts a new top-level comment, 1 replies to a
     * row of the main list, 2 replies inside the all-comments popup. The follow button sets it to
     * 3. searchCommentsSuccess only renders reply data while it is 2.
     */
    private int commentType = 0;
    private NewClubArticleDetailBean.DataBean data;
    /**
     * Value of the "scroll" extra. When present, initViews tries to scroll the page using mWidth.
     */
    private String scrollToComment;
    private int refreshPosition;
    private Handler handler = new Handler();
    /**
     * Despite its name, this holds the WebView's layout-params height, which onWindowFocusChanged
     * records.
     */
    private int mWidth;
    /**
     * Set to 1 when a reply targets a reply inside the popup. Both branches that read it send the
     * same request.
     */
    private int replyType;
    /**
     * Records each page number fetched by load-more; pull-to-refresh empties it.
     */
    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    private Vibrator vibrator;
    /**
     * Index in list of the comment whose reply popup is open. The popup reads that entry for its
     * initial like state and writes the updated copy back on close.
     */
    private int commentPosition;

    @Override
    protected int getLayoutId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_new_club_article_detail;
    }

    @Override
    protected void initViews() {
        // A loading indicator stays up until searchSuccess or onError calls clearLoading.
        showLoading();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        // Clearing the translucent flag and enabling bar backgrounds is needed for
        // setStatusBarColor to paint the white status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        articleId = intent.getLongExtra("articleId", 0);
        scrollToComment = intent.getStringExtra("scroll");
        TextView title = findViewById(R.id.tv_title_differ);
        title.setText("文章详情");
        // Page 1 is requested right away. The response goes to searchSuccess, which fills the
        // views looked up below.
        NewClubArticleDetailPresenter.getInstance().getClubData(articleId, pageIndex);
        mRlBack = findViewById(R.id.rl_back);
        mViewDaily = (View) findViewById(R.id.view_daily);
        mTvArticleTitle = (TextView) findViewById(R.id.tv_article_title);
        collect_num = (TextView) findViewById(R.id.collect_num);
        mIvArticleHead = (ImageView) findViewById(R.id.iv_article_head);
        mTvArticleName = (TextView) findViewById(R.id.tv_article_name);
        mTvArticleTime = (TextView) findViewById(R.id.tv_article_time);
        mTvArticleAttention = findViewById(R.id.tv_article_attention);
        mTvArticleContent = findViewById(R.id.tv_article_content);
        mRvArticlePicture = findViewById(R.id.rv_article_picture);
        mIvEveryNew = findViewById(R.id.iv_every_new);
        mTvArticleDianzan = findViewById(R.id.iv_article_dianzan_one);
        mViewFenge = findViewById(R.id.view_fenge);
        mTvArticleLoveNum = findViewById(R.id.tv_article_love_num);
        mRvArticleComment = findViewById(R.id.rv_article_comment);
        mEdArticleReleaseComment = findViewById(R.id.ed_article_release_comment);
        mIvArticleComment = findViewById(R.id.iv_article_comment);
        mTvArticleCommentCount = findViewById(R.id.tv_article_comment_count);
        mIvArticleDianzan = findViewById(R.id.iv_article_dianzan);
        mTvArticleDianzanCount = findViewById(R.id.tv_article_dianzan_count);
        mIvArticleCollection = findViewById(R.id.iv_article_collection);
        rl_reply_comment = findViewById(R.id.rl_reply_comment);
        rl_reply_comment_input = findViewById(R.id.rl_reply_comment_input);
        ed_input_comment = findViewById(R.id.ed_input_comment);
        tv_like_num = findViewById(R.id.tv_like_num);
        tv_send_comment_parent = findViewById(R.id.tv_send_comment_parent);
        sml_loadMore = findViewById(R.id.sml_loadMore);
        scroll = findViewById(R.id.scroll);
        detail_page_lv_comment = findViewById(R.id.detail_page_lv_comment);


        //监听
        mIvArticleComment.setOnClickListener(this);
        // The comment icon also registers this class here, but the listener set further down
        // replaces it, because a View keeps only one OnClickListener.
        mEdArticleReleaseComment.setOnClickListener(this);
        mRlBack.setOnClickListener(this);
        mTvArticleDianzan.setOnClickListener(this);
        mTvArticleContent.setOnClickListener(this);
        tv_send_comment_parent.setOnClickListener(this);
        mIvArticleDianzan.setOnClickListener(this);
        mIvArticleCollection.setOnClickListener(this);
        mTvArticleAttention.setOnClickListener(this);

        // The current user's nickname and avatar come from shared preferences. They are used to
        // build the comment shown locally before the server confirms it.
        nickName = (String) SharePreferenceUtil.get(NewClubArticleDetailActivity.this, "NickNames", "share_data");
        wechatHeading = (String) SharePreferenceUtil.get(NewClubArticleDetailActivity.this, "WechatHeadings", "share_data");
        id = (String) SharePreferenceUtil.get(NewClubArticleDetailActivity.this, "Ids", "share_data");
        // Each pair of drawables shows the off and on state of a button: follow, collect, comment
        // like and article like.
        drawableNo = getResources().getDrawable(R.drawable.shape_exam_no_secleted);
        drawableYes = getResources().getDrawable(R.drawable.shape_slected_next_ti);
        drawableNoColl = getResources().getDrawable(R.mipmap.new_collect_no);
        drawableYesColl = getResources().getDrawable(R.mipmap.new_collect_yes);
        drawableNoZan = getResources().getDrawable(R.mipmap.new_dianzan_no);
        drawableYesZan = getResources().getDrawable(R.mipmap.new_dianzan_yes);
        drawableNoArticle = getResources().getDrawable(R.mipmap.new_dianzan_article_no);
        drawableYesArticle = getResources().getDrawable(R.mipmap.new_dianzan_article_yes);
        mIvArticleHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is only set in searchSuccess, so a tap on the avatar before the first
                // response has no data to read the customer id from.
                Intent intent = new Intent(NewClubArticleDetailActivity.this, PersonalMyActivity.class);
                intent.putExtra("customerId", data.getArticleDetail().getCustomerId());
                startActivity(intent);
            }
        });


        // Created once here. searchSuccess appends each page to it, and only refresh clears it.
        list = new ArrayList<>();
        //指定scrollView滑动位置
        final Runnable runnable = new Runnable() {
            // Scrolls the NestedScrollView to its bottom, where the comment list sits.
            public void run() {
                scroll.fullScroll(NestedScrollView.FOCUS_DOWN);
            }
        };
        if (scrollToComment != null) {
            // mWidth is only written in onWindowFocusChanged, so while it still holds its default
            // of 0 this scroll is skipped.
            if (mWidth != 0) {
                scroll.fullScroll(mWidth);
            }
        }
        //点击评论图标滑动到底部

        mIvArticleComment.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Posting the runnable to the handler defers the scroll until the current click
                // has been handled.
                handler.post(runnable);
            }
        });

        //二级评论列表适配
        sonCommentList = new ArrayList<>();
        // Adapter for the reply list inside the all-comments popup. Its data is sonCommentList,
        // set in searchCommentsSuccess.
        newClubCommentsAdapter1 = new NewClubCommentsChildSanJiAdapter();
        newClubCommentsAdapter1.setOnReplyClickListener(new NewClubCommentsChildSanJiAdapter.onReplyClickListener() {
            @Override
            public void onReplyClick(int position) {
                // Replying to a reply: commentType 2 sends it from the popup, and parentId becomes
                // the clicked reply's own id. showPop must run before the hint is set, because it
                // creates ed_input_comment1.
                replyType = 1;
                popPageIndex = 1;
                commentType = 2;
                parentId = sonCommentList.get(position).getSonId();
                showPop(0);
                ed_input_comment1.setHint("回复:" + sonCommentList.get(position).getSonNickname());
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ed_input_comment1.requestFocus();

            }
        });

        //二级页面评论点赞
        newClubCommentsAdapter1.setOnLikeClickListener(new NewClubCommentsChildSanJiAdapter.onLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                // A like on a reply only sends a flag-2 request with the reply id; nothing is
                // updated locally here.
                parentId = sonCommentList.get(position).getSonId();
                flag = 2;
                NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", null, null);
            }
        });
        //上拉加载，下拉刷新
        sml_loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops at the last page. For example, with 3 total pages and pageIndex at 3, the
                // footer is closed and no request is sent. A missing data object or a missing
                // total also stops here.
                if (data == null || data.getParentCommentTotalPages() == null || pageIndex >= data.getParentCommentTotalPages()) {
                    sml_loadMore.finishLoadMore();
                } else {
                    // The page number is raised before the request, so searchSuccess appends the
                    // next page to list.
                    pageIndex++;
                    NewClubArticleDetailPresenter.getInstance().getClubData(articleId, pageIndex);
                    hashMap.put(pageIndex, pageIndex);

                }
            }
        });


        sml_loadMore.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // list is cleared before page 1 is requested, so searchSuccess's addAll rebuilds
                // the list from scratch instead of duplicating entries.
                list.clear();
                pageIndex = 1;
                NewClubArticleDetailPresenter.getInstance().getClubData(articleId, pageIndex);
                hashMap.clear();
            }
        });

        // Classic header and footer styles for the pull-to-refresh and load-more indicators.
        sml_loadMore.setRefreshHeader(new ClassicsHeader(this));  //设置 Header 内拉时的样式
        sml_loadMore.setRefreshFooter(new ClassicsFooter(this));

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected NewClubArticleDetailPresenter createPresenter() {
        // Returns the same singleton that every request in this class uses, so callbacks reach
        // this view.
        return NewClubArticleDetailPresenter.getInstance();
    }

    /**
     * Called for every article page response: the first load, load-more and refresh. A response
     * with null data only shows its message. In every case the refresh and load-more indicators
     * are closed at the end.
     */
    @Override
    public void searchSuccess(NewClubArticleDetailBean bean) {
        if (bean.getData() != null) {
            clearLoading();
            //所有评论的分页总页数
            data = bean.getData();
            // Page count that load-more compares pageIndex against.
            parentCommentTotalPages = data.getParentCommentTotalPages();
            //发布者信息
            if (bean.getData().getArticleDetail() != null) {
                articleDetail = bean.getData().getArticleDetail();
                mTvArticleTitle.setText(articleDetail.getTitle());
                Glide.with(this).load(articleDetail.getHeadImage()).placeholder(R.drawable.rc_picture_icon_data_error).into(mIvArticleHead);
                mTvArticleName.setText(articleDetail.getNickname());
                //纯列表文章访问过后浏览量加一

                if (mTvArticleTime.getText().toString().equals("")) {
                    // The time text is only empty before the first response, so only then is one
                    // added to the view count. For example, a lookNum of 41 shows 42, while later
                    // responses show the server's 41 unchanged.
                    mTvArticleTime.setText((articleDetail.getLookNum() + 1) + "浏览量·" + articleDetail.getShowTime());
                } else {
                    mTvArticleTime.setText(articleDetail.getLookNum() + "浏览量·" + articleDetail.getShowTime());
                }
                //发文内容
                String content = articleDetail.getContent();
                //支持javascript
                WebSettings settings = mTvArticleContent.getSettings();
                // JavaScript must stay on for the image-click script injected in onPageFinished
                // and for the "imagelistener" bridge.
                settings.setJavaScriptEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                //自适应屏幕
                settings.setUseWideViewPort(false);
                settings.setLoadWithOverviewMode(false);
                //缩放屏蔽
                settings.setSupportZoom(false);
                settings.setBuiltInZoomControls(false);
                settings.setDisplayZoomControls(false);

                settings.setMediaPlaybackRequiresUserGesture(false);
                settings.setStandardFontFamily("sans-serif");
                settings.setFixedFontFamily("monospace");
                settings.setSansSerifFontFamily("sans-serif");
                settings.setSerifFontFamily("sans-serif");
                settings.setCursiveFontFamily("cursive");
                settings.setFantasyFontFamily("fantasy");
                // Pins the text scale at 100 percent, so the system font-size setting does not
                // resize the article text.
                settings.setTextZoom(100);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                //与js交互

                mTvArticleContent.setWebViewClient(new MyWebViewClient());

                //与js交互
                mTvArticleContent.addJavascriptInterface(new MJavascriptInterface(), "imagelistener");

                // The long click is consumed and long-clicking is disabled, so pressing on the
                // body opens no text-selection menu.
                mTvArticleContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return true;
                    }
                });
                mTvArticleContent.setLongClickable(false);
                if (Build.VERSION.SDK_INT > 21) {
                    // Lets the article load http resources, such as images, even when other
                    // content comes over https.
                    mTvArticleContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }

                //允许网络图像
                mTvArticleContent.getSettings().setBlockNetworkImage(false);
                //设置cookies
                CookieManager cookieManager = CookieManager.getInstance();
                // Cookies, including third-party ones on API 21 and above, are accepted for
                // resources the HTML loads.
                cookieManager.setAcceptCookie(true);
                //设置第三方cookie
                if (Build.VERSION.SDK_INT >= 21) {
                    cookieManager.setAcceptThirdPartyCookies(mTvArticleContent, true);
                }

                // The HTML string is loaded with a null base URL, so only absolute resource URLs
                // inside it resolve.
                mTvArticleContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                tv_like_num.setText("" + articleDetail.getTotalLikeNum());
                mTvArticleDianzanCount.setText("" + articleDetail.getTotalLikeNum());
                collect_num.setText("" + articleDetail.getCollectNum());
                // A hasFollow of 0 means the user does not follow the author yet, so the button
                // offers to follow. A nonzero value shows the followed state.
                if (articleDetail.getHasFollow() == 0) {
                    mTvArticleAttention.setText("关注");
                    mTvArticleAttention.setBackground(drawableYes);
                } else {
                    mTvArticleAttention.setText("已关注");
                    mTvArticleAttention.setBackground(drawableNo);
                }
                if (articleDetail.getHasCollect() == 0) {
                    mIvArticleCollection.setBackground(drawableNoColl);
                } else {
                    mIvArticleCollection.setBackground(drawableYesColl);
                }
                // Sets both article like icons and the counter color from hasLike. The onClick
                // handlers flip the same three views.
                if (articleDetail.getHasLike() == 0) {
                    mTvArticleDianzan.setBackground(drawableNoArticle);
                    mIvArticleDianzan.setBackground(drawableNoZan);
                    mTvArticleDianzanCount.setTextColor(Color.parseColor("#FD9503"));
                } else {
                    mTvArticleDianzan.setBackground(drawableYesArticle);
                    mIvArticleDianzan.setBackground(drawableYesZan);
                    mTvArticleDianzanCount.setTextColor(Color.parseColor("#9F9F9F"));
                }
                if (bean.getData().getParentCommentTotalRows() != null) {
                    // A null total is shown as 0. The back-arrow result bundle reads the same
                    // total.
                    mTvArticleCommentCount.setText(bean.getData().getParentCommentTotalRows() + "");
                } else {
                    mTvArticleCommentCount.setText("0");
                }
                //评论
                mEdArticleReleaseComment.setHint("回复:" + articleDetail.getNickname());

                ed_input_comment.setHint("回复:" + articleDetail.getNickname());

            }
            //发布的图片
            if (bean.getData().getArticleDetail() != null && bean.getData().getArticleDetail().getShowImages() != null) {
                // Shows the article's images in a grid of three columns. A new adapter is built
                // for each response.
                NewArticleDetailShowImagesAdapter showImagesAdapter = new NewArticleDetailShowImagesAdapter();
                showImagesAdapter.setList3(bean.getData().getArticleDetail().getShowImages());
                mRvArticlePicture.setLayoutManager(new GridLayoutManager(this, 3));
                mRvArticlePicture.setAdapter(showImagesAdapter);
                showImagesAdapter.notifyDataSetChanged();
            }
            //评论的分页数据是否相加
            if (bean.getData().getParentCommentList() != null) {
                parentCommentList = bean.getData().getParentCommentList();
                // Each page is appended to the accumulated list, and initExpandableListView then
                // builds a fresh adapter over the whole list.
                list.addAll(parentCommentList);

                initExpandableListView(list);

                if (bean.getData().getParentCommentTotalRows() != null) {
                    mTvArticleLoveNum.setText(bean.getData().getParentCommentTotalRows() + "条评论");
                } else {
                    mTvArticleLoveNum.setText("0条评论");

                }
            }

        } else {
            // The server's message is shown when it returns no data. Concatenating it with an
            // empty string turns a null message into the text "null" instead of throwing.
            Toast.makeText(NewClubArticleDetailActivity.this, bean.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
        // The indicators are closed on every response, so a spinner never stays stuck whichever
        // path ran.
        sml_loadMore.finishLoadMore();
        sml_loadMore.finishRefresh();

    }

    //pop分页
    @Override
    public void searchCommentsSuccess(NewClubCommentDetailBean bean) {


        // Reply pages are only rendered while commentType is 2, that is, while the all-comments
        // popup is the one asking. Each page is appended to sonCommentList and the adapter is
        // attached again.
        if (commentType == 2 && bean.getData() != null) {
            commentData = bean.getData();
            if (bean.getData().getSonCommentList() != null) {

                sonCommentList.addAll(bean.getData().getSonCommentList());
                rv_all_comment_pop.setLayoutManager(new LinearLayoutManager(this));
                newClubCommentsAdapter1.setList(sonCommentList);
                rv_all_comment_pop.setAdapter(newClubCommentsAdapter1);
                newClubCommentsAdapter1.notifyDataSetChanged();
                tv_pop_comment_count.setText(bean.getData().getSonCommentTotalRows() + "条回复");
            }

            if (bean.getData().getParentCommentList() != null) {
                // Fills the popup header from the parent comment returned with the replies. It
                // also sets parentCommentList1, which the popup's like and close buttons depend
                // on.
                parentCommentList1 = bean.getData().getParentCommentList();
                Glide.with(this).load(parentCommentList1.getParentHeadImage()).placeholder(R.drawable.rc_picture_icon_data_error).into(iv_present_head_pop);
                Glide.with(this).load(parentCommentList1.getParentHeadImage()).placeholder(R.drawable.rc_picture_icon_data_error).into(iv_child_head);
                tv_pop_name.setText(parentCommentList1.getParentNickname());
                tv_comment_content_pop.setText(parentCommentList1.getContent());
                tv_click_num.setText(parentCommentList1.getClickNum() + "");
                ed_comment_detail_input.setHint("回复:" + parentCommentList1.getParentNickname());
            }
        }


        // sml_comment is only assigned in showAllCommentPopWindow, so this callback expects that
        // popup to have been opened already.
        sml_comment.finishLoadMore();
        sml_comment.finishRefresh();

    }


    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {

    }

    @Override
    public void searchCommentLikeCollSuccess(CommentLikeCollBean bean) {
        // For a posted comment (flag 1), the response data is parsed as a Long and stored on the
        // locally inserted bean. A non-numeric value would make Long.valueOf throw a
        // NumberFormatException.
        if (bean.getData() != null && flag == 1 && postedComment != null) {
            postedComment.setParentId(Long.valueOf(bean.getData()));
            postedComment = null;
        }
        // After a post or collect (flag not 2) made while the popup is active, the current page of
        // replies for the popup's parent is fetched again, so a new reply shows up in it.
        if (bean.getData() != null && flag != 2 && commentType == 2) {
            parentId = parentCommentList1.getParentId();
            NewClubArticleDetailPresenter.getInstance().getClubCommentsData(parentId, popPageIndex);

        }
        sml_loadMore.finishLoadMore();
        sml_loadMore.finishRefresh();
    }


    @Override
    public void onError(String error) {
        // sml_comment is checked for null because the reply popup may never have been opened, and
        // then its layout was never assigned.
        Log.e("error", "onError: " + error);
        clearLoading();
        sml_loadMore.finishLoadMore();
        sml_loadMore.finishRefresh();
        if (sml_comment != null) {
            sml_comment.finishLoadMore();
            sml_comment.finishRefresh();
        }
        Toast.makeText(NewClubArticleDetailActivity.this, error + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void searchTopicSuccess(NewClubHotNewsBean bean) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Handles clicks on the views that initViews registered with this class. The like, collect and
     * follow cases change the UI right away and send their request in the same handler.
     */
    @SuppressLint("WrongConstant")
    @Override
    //实现发文详情页面里评论框弹出软件盘页面弹出popwindow
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ed_article_release_comment:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // showPop creates ed_input_comment1, which the lines below use. commentType 0
                    // makes the popup's send button post a new top-level comment.
                    showPop(0);
                }
                commentType = 0;
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ed_input_comment1.requestFocus();
                ed_input_comment1.setHint("回复:" + articleDetail.getNickname());
                break;
            case R.id.iv_article_dianzan_one:
                flag = 2;
                // The like request goes out first, then the count and icons are flipped locally.
                // For example, a count of 5 with hasLike 0 becomes 6 and hasLike becomes 1.
                NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, null, null);

                num = Integer.parseInt(tv_like_num.getText() + "");
                if (articleDetail.getHasLike() == 0) {
                    tv_like_num.setText((num + 1) + "");
                    mTvArticleDianzanCount.setText((num + 1) + "");
                    articleDetail.setHasLike(1);
                    mTvArticleDianzan.setBackground(drawableYesArticle);
                    mIvArticleDianzan.setBackground(drawableYesZan);
                    mTvArticleDianzanCount.setTextColor(Color.parseColor("#FD9503"));
                } else {
                    tv_like_num.setText((num - 1) + "");
                    mTvArticleDianzanCount.setText((num - 1) + "");
                    articleDetail.setHasLike(0);
                    mTvArticleDianzan.setBackground(drawableNoArticle);
                    mIvArticleDianzan.setBackground(drawableNoZan);
                    mTvArticleDianzanCount.setTextColor(Color.parseColor("#9F9F9F"));
                }
                // Vibrates for 200 ms as feedback for the like. onStop cancels any vibration still
                // running.
                vibrator.vibrate(200);
                break;
            case R.id.tv_article_content:
                break;
            case R.id.rl_back:
                // The result bundle is only set once the article has loaded. The caller receives
                // the current like, collect, follow and count values with result code 200. Here
                // the comment count comes from the server total; the back key sends the displayed
                // count instead.
                if (articleDetail != null) {
                    Intent intent1 = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("headImage", articleDetail.getHeadImage());
                    bundle.putString("nickName", articleDetail.getNickname());
                    bundle.putString("showTime", articleDetail.getShowTime());
                    bundle.putInt("hasFollow", articleDetail.getHasFollow());
                    bundle.putString("content", articleDetail.getContent());
                    bundle.putStringArrayList("showImages", (ArrayList<String>) articleDetail.getShowImages());
                    bundle.putInt("hasLike", articleDetail.getHasLike());
                    bundle.putInt("clickNum", Integer.parseInt(tv_like_num.getText().toString()));
                    bundle.putInt("hasCollect", articleDetail.getHasCollect());
                    if (data.getParentCommentTotalRows() != null) {
                        bundle.putInt("commentNum", data.getParentCommentTotalRows());
                    } else {
                        bundle.putInt("commentNum", 0);
                    }
                    bundle.putInt("collectNum", Integer.parseInt(collect_num.getText().toString()));
                    bundle.putInt("lookNum", Integer.parseInt(articleDetail.getLookNum()+""));

                    intent1.putExtras(bundle);
                    setResult(200, intent1);

                }

                finish();

                break;
            case R.id.tv_article_attention:
                // commentType 3 keeps the commentType == 2 branch of searchCommentLikeCollSuccess
                // from firing after a follow.
                commentType = 3;
                if (articleDetail.getHasFollow() == 0) {
                    mTvArticleAttention.setText("已关注");
                    mTvArticleAttention.setBackground(drawableNo);
                    articleDetail.setHasFollow(1);

                } else {
                    mTvArticleAttention.setText("关注");
                    mTvArticleAttention.setBackground(drawableYes);
                    articleDetail.setHasFollow(0);

                }
                // The same follow call is sent whether the user follows or unfollows. The state
                // shown is decided locally by the flip above.
                NewClubArticleDetailPresenter.getInstance().articleFollow(articleDetail.getCustomerId());


                break;
            case R.id.iv_article_dianzan:
                flag = 2;
                NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, null, null);
                num = Integer.parseInt(tv_like_num.getText() + "");
                if (articleDetail.getHasLike() == 0) {
                    tv_like_num.setText((num + 1) + "");
                    mTvArticleDianzanCount.setText((num + 1) + "");
                    articleDetail.setHasLike(1);
                    mTvArticleDianzan.setBackground(drawableYesArticle);
                    mIvArticleDianzan.setBackground(drawableYesZan);
                    mTvArticleDianzanCount.setTextColor(Color.parseColor("#FD9503"));
                } else {
                    tv_like_num.setText((num - 1) + "");
                    mTvArticleDianzanCount.setText((num - 1) + "");
                    articleDetail.setHasLike(0);
                    mTvArticleDianzan.setBackground(drawableNoArticle);
                    mIvArticleDianzan.setBackground(drawableNoZan);
                    mTvArticleDianzanCount.setTextColor(Color.parseColor("#9F9F9F"));
                }
                vibrator.vibrate(200);
                break;
            case R.id.iv_article_collection:
                // flag 3 marks a collect. The count is updated locally in the same way as likes,
                // for example 12 becomes 13 when collecting and goes back to 12 when uncollecting.
                flag = 3;
                NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, null, null);
                int collNum = Integer.parseInt(collect_num.getText() + "");
                if (articleDetail.getHasCollect() == 0) {
                    articleDetail.setHasCollect(1);
                    mIvArticleCollection.setBackground(drawableYesColl);
                    collect_num.setText((collNum + 1) + "");
                } else {
                    collect_num.setText((collNum - 1) + "");
                    articleDetail.setHasCollect(0);
                    mIvArticleCollection.setBackground(drawableNoColl);
                }
                break;

        }

    }


    /**
     * Builds a new reply-input popup on every call and reassigns ed_input_comment1,
     * tv_ask_question1 and tv_num, so callers set the hint after this returns. position is only
     * used when commentType is 1, as the index into list of the comment being replied to.
     */
    private void showPop(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_reply_comment, null, true);
        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow1.setFocusable(true);
        // The popup is one sixth of the window height; for example, a 1920 px decor view gives 320
        // px.
        popupWindow1.setHeight((getWindow().getDecorView().getHeight()) * 1 / 6);
        ed_input_comment1 = (EditText) view.findViewById(R.id.ed_input_comment_pop);
        tv_ask_question1 = (TextView) view.findViewById(R.id.tv_ask_question_pop);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        popupWindow1.showAsDropDown(getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        ed_input_comment1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                chineseFilter();
                ed_input_comment1.addTextChangedListener(passwordListener());
                // Caps the input at 120 characters once the user has started typing.
                ed_input_comment1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
                content = s.toString();
            }
        });
        tv_ask_question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag 1 tells searchCommentLikeCollSuccess that this response belongs to a posted
                // comment.
                flag = 1;

                // Text that is null, empty or only whitespace is rejected with a toast, and
                // nothing is sent.
                if (content != null && !TextUtils.isEmpty(content.trim())) {
                    if (commentType == 0) {
                        if (content != null && !TextUtils.isEmpty(content.trim())) {
                            NewClubArticleDetailBean.DataBean.ParentCommentListBean listBean = new NewClubArticleDetailBean.DataBean.ParentCommentListBean();
                            listBean.setContent(content);
                            listBean.setNickname(nickName);
                            listBean.setClickNum(0);
                            listBean.setHasLike(0);
                            listBean.setShowTime("刚刚");
                            listBean.setHeadImage(wechatHeading);
                            // The comment's own id comes with the server's reply.
                            listBean.setParentId((long) 0);
                            postedComment = listBean;

                            // The new comment is shown at the top of the list at once, before the
                            // server answers. Its id is filled in later through postedComment.
                            adapter.addTheCommentData(listBean, 0);
                            Toast.makeText(NewClubArticleDetailActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                            NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, articleId, null, content, null);
                            mTvArticleCommentCount.setText((Integer.parseInt(mTvArticleCommentCount.getText().toString()) + 1) + "");

                            // The counter text is parsed back into a number: "12条评论" loses its
                            // suffix, 12 becomes 13, and the suffix is added again.
                            String replace = mTvArticleLoveNum.getText().toString().replace("条评论", "");
                            mTvArticleLoveNum.setText((Integer.parseInt(replace) + 1) + "条评论");


                        } else {
                            Toast.makeText(NewClubArticleDetailActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else if (commentType == 2) {
                        if (content != null && !TextUtils.isEmpty(content.trim())) {
                            if (replyType == 1) {
                                // Inside the popup, the reply goes to whatever parentId the last
                                // handler set, which is either the parent comment or the reply
                                // that was tapped.
                                NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", content, null);
                            } else {
                                NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", content, null);


                            }
                        } else {
                            Toast.makeText(NewClubArticleDetailActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                        }

                    } else if (commentType == 1) {
                        if (content != null && !TextUtils.isEmpty(content.trim())) {
                            NewClubArticleDetailBean.DataBean.ParentCommentListBean.SonCommentListBean sonCommentBean = new NewClubArticleDetailBean.DataBean.ParentCommentListBean.SonCommentListBean();
                            sonCommentBean.setContent(content);
                            // The local reply names the parent's author and is added under group
                            // position of the main list. The request that follows uses the
                            // parentId set by the reply handler.
                            sonCommentBean.setParentNickname(list.get(position).getNickname());
                            sonCommentBean.setSonNickname(nickName);
                            sonCommentBean.setShowTime("刚刚");
                            sonCommentBean.setSonId(list.get(position).getParentId());
                            adapter.addTheReplyData(sonCommentBean, position);
                            NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", content, null);

                            Toast.makeText(NewClubArticleDetailActivity.this, "回复成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(NewClubArticleDetailActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();

                        }

                    }
                } else {
                    Toast.makeText(NewClubArticleDetailActivity.this, "回复内容不能为空", Toast.LENGTH_SHORT).show();

                }

                // The popup closes and the typed text is dropped whatever the outcome, so every
                // send needs new input. The popup's reply list is also cleared here.
                popupWindow1.dismiss();
                sonCommentList.clear();
                content = null;

            }
        });
    }

    //子类评论弹出pop
    private void showAllCommentPopWindow() {

        // Opens a tall popup for one comment's replies, and binds the fields that
        // searchCommentsSuccess later fills. The caller sets commentPosition and parentId and
        // requests page 1 before calling this.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_all_comments, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Eleven twelfths of the window height; for example, a 1920 px decor view gives 1760 px.
        popupWindow.setHeight((getWindow().getDecorView().getHeight()) * 11 / 12);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(getWindow().getDecorView(), 0, 0, Gravity.BOTTOM);
        }
        // The popup neither takes focus nor closes on an outside tap, so it is closed only through
        // rl_shut_pop_all.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        RelativeLayout rl_shut_pop_all = view.findViewById(R.id.rl_shut_pop_all);
        iv_child_head = view.findViewById(R.id.iv_child_head);
        iv_present_head_pop = view.findViewById(R.id.iv_present_head_pop);
        tv_pop_name = view.findViewById(R.id.tv_pop_name);
        tv_comment_content_pop = view.findViewById(R.id.tv_comment_content_pop);
        tv_comment_time_pop = view.findViewById(R.id.tv_comment_time_pop);
        tv_reply_parent = view.findViewById(R.id.tv_reply_parent);
        tv_pop_comment_count = view.findViewById(R.id.tv_pop_comment_count);
        tv_click_num = view.findViewById(R.id.tv_click_num);
        iv_zan_pop = view.findViewById(R.id.iv_zan_pop);
        ed_comment_detail_input = view.findViewById(R.id.ed_comment_detail_input);
        rv_all_comment_pop = (RecyclerView) view.findViewById(R.id.rv_all_comment_pop);
        sml_comment = view.findViewById(R.id.sml_comment);
        sml_comment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops at the last reply page or while no reply data has arrived yet. Otherwise
                // the next page is fetched, and searchCommentsSuccess appends it.
                if (commentData == null || popPageIndex >= commentData.getSonCommentTotalPages()) {
                    sml_comment.finishLoadMore();
                } else {
                    popPageIndex++;
                    NewClubArticleDetailPresenter.getInstance().getClubCommentsData(parentId, popPageIndex);

                }


            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the replies and asks again for page 1 of the same parent.
                sonCommentList.clear();
                popPageIndex = 1;
                NewClubArticleDetailPresenter.getInstance().getClubCommentsData(parentId, popPageIndex);

            }
        });

        sml_comment.setRefreshFooter(new ClassicsFooter(this));
        sml_comment.setRefreshHeader(new ClassicsHeader(this));  //设置 Header 内拉时的样式
        //一级评论点赞
        if (list != null) {
            // The initial like icon comes from the entry in the main list, because
            // parentCommentList1 is not loaded yet when the popup opens.
            if (list.get(commentPosition).getHasLike() == 0) {
                iv_zan_pop.setBackground(drawableNoZan);
            } else {
                iv_zan_pop.setBackground(drawableYesZan);

            }
        }
        iv_zan_pop.setOnClickListener((v) -> {
            // Works on parentCommentList1, so this needs the first reply response to have arrived.
            // The count is flipped locally, and a flag-2 request is then sent for the parent
            // comment.
            int clickNum = Integer.parseInt(tv_click_num.getText().toString());
            if (parentCommentList1.getHasLike() == 0) {
                iv_zan_pop.setBackground(drawableYesZan);
                parentCommentList1.setHasLike(1);
                tv_click_num.setText((clickNum + 1) + "");
            } else {
                iv_zan_pop.setBackground(drawableNoZan);
                parentCommentList1.setHasLike(0);
                tv_click_num.setText((clickNum - 1) + "");
            }
            parentId = parentCommentList1.getParentId();
            flag = 2;
            NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", null, null);
        });
        rl_shut_pop_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On close, a copy of the main-list entry is built with the popup's like state and
                // click count, and put back at commentPosition. This way the main list shows likes
                // made inside the popup.
                NewClubArticleDetailBean.DataBean.ParentCommentListBean bean = new NewClubArticleDetailBean.DataBean.ParentCommentListBean();
                bean.setHeadImage(list.get(commentPosition).getHeadImage());
                if (parentCommentList1 != null) {
                    if (parentCommentList1.getHasLike() == 0) {
                        bean.setHasLike(0);
                    } else {
                        bean.setHasLike(1);

                    }
                }

                bean.setParentId(list.get(commentPosition).getParentId());
                bean.setContent(list.get(commentPosition).getContent());
                bean.setClickNum(Integer.parseInt(tv_click_num.getText().toString()));
                bean.setNickname(list.get(commentPosition).getNickname());
                bean.setShowTime(list.get(commentPosition).getShowTime());
                bean.setSonCommentList(list.get(commentPosition).getSonCommentList());
                list.remove(commentPosition);
                list.add(commentPosition, bean);
                adapter.notifyDataSetChanged();

                // Clearing sonCommentList after dismissing ensures the next popup starts with an
                // empty list.
                popupWindow.dismiss();
                sonCommentList.clear();


            }

        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 window dimming that the item-click handler applied when it opened
                // this popup.
                backgroundAlpha(1f);
            }
        });
        // The field cannot take focus itself, so a tap opens the reply popup instead. Its send
        // then follows the commentType 2 path.
        ed_comment_detail_input.setFocusable(false);
        ed_comment_detail_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentType = 2;
                showPop(0);
                ed_input_comment1.setHint("回复:" + parentCommentList1.getParentNickname());
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ed_input_comment1.requestFocus();

            }
        });

    }

    /**
     * Focus is requested before showSoftInput, because the keyboard attaches to the focused view.
     */
    public static void showKeyboard(View showKeyboardView) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) showKeyboardView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            //注意软键盘是从隐藏到显示的时候获焦
            showKeyboardView.requestFocus();
            inputMethodManager.showSoftInput(showKeyboardView, 0);
        }
    }

    //点击空白处回收popwindow
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN outside the focused EditText, the keyboard is hidden, the reply
        // popup is dismissed and the reply input row is hidden. The event is still passed to
        // super, so the touch is handled as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                v = getCurrentFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                if (popupWindow1 != null) {
                    popupWindow1.dismiss();
                }
                rl_reply_comment_input.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Compares the touch point with the focused EditText's bounds in window coordinates. The
        // inequalities are strict, so a touch exactly on an edge counts as outside. A null or
        // non-EditText focus returns false, and then nothing is hidden.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int bottom = leftTop[1] + v.getHeight();
            int right = leftTop[0] + v.getWidth();
            if (event.getX() > leftTop[0] && event.getX() < right
                    && event.getY() > leftTop[1] && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Sets the alpha of the whole activity window. 0.5f dims it behind the reply popup, and 1f
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Records the WebView's layout height each time window focus changes. A value from
     * LayoutParams can be the negative MATCH_PARENT or WRAP_CONTENT constant rather than a
     * measured size.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        super.onWindowFocusChanged(hasFocus);
        ViewGroup.LayoutParams layoutParams = mTvArticleContent.getLayoutParams();
        mWidth = layoutParams.height;
        Log.d("mWidth", "onWindowFocusChanged: width = " + mWidth);
    }

    /**
     * 初始化一级评论列表
     *
     * @param list 要显示的数据
     */
    private void initExpandableListView(List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> list) {
        //去掉默认箭头
        detail_page_lv_comment.setGroupIndicator(null);
        // Builds a new adapter over the given list, which is the accumulated field list, and
        // attaches it. Then all groups are expanded and the click, reply, reply-popup and like
        // callbacks are wired. It runs again for every page, so the listeners are attached to each
        // new adapter.
        if (list != null) {
            adapter = new CommentExpandAdapter(this, list);
        }
        detail_page_lv_comment.setAdapter(adapter);

        //默认展开所有回复
        for (int i = 0; i < list.size(); i++) {

            // Each group is expanded so that replies are visible without a tap.
            adapter.getGroupView(i, false, null, detail_page_lv_comment);
            detail_page_lv_comment.expandGroup(i);
        }

        //点击一级评论不收起
        detail_page_lv_comment.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean groupExpanded = parent.isGroupExpanded(groupPosition);

                // Returning true consumes the group click, so the list never collapses a group.
                return true;
            }
        });
        //回复二级评论
        detail_page_lv_comment.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Toast.makeText(NewClubArticleDetailActivity.this, "点击了回复", Toast.LENGTH_SHORT).show();


                // Returning false leaves child clicks to the list's default handling after the
                // toast.
                return false;
            }
        });

        detail_page_lv_comment.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {


            }
        });
        //回复父评论的item框
        adapter.setOnReplyClickListener(new NewClubCommentsAdapter.onReplyClickListener() {
            @Override
            public void onReplyClick(int position) {
                // Reply to a row of the main list: commentType 1 and parentId select it, and
                // position is handed to showPop so the send can add the local reply under that
                // row.
                refreshPosition = position;
                commentType = 1;
                parentId = list.get(position).getParentId();
                showPop(position);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ed_input_comment1.requestFocus();
                ed_input_comment1.setHint("回复:" + list.get(position).getNickname());
            }
        });
        //进入二级评论列表

        adapter.setOnItemClickListener(new NewClubCommentsAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Opening a comment's replies stores its index and parent id, clears the old
                // replies and requests page 1. Then the popup is shown and the window is dimmed to
                // 0.5.
                commentPosition = position;
                commentType = 2;
                popPageIndex = 1;
                parentId = list.get(position).getParentId();
                sonCommentList.clear();
                NewClubArticleDetailPresenter.getInstance().getClubCommentsData(parentId, popPageIndex);
                showAllCommentPopWindow();
                backgroundAlpha(0.5f);
            }
        });
        //一级评论点赞
        adapter.setOnLikeClickListener(new NewClubCommentsAdapter.onLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                // A like on a row only sends a flag-2 request for that comment's id; nothing is
                // updated locally here.
                parentId = list.get(position).getParentId();
                flag = 2;
                NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", null, null);

            }
        });

    }

    /*
        中文输入判定
         */
    private InputFilter chineseFilter() {
        return new InputFilter() {
            String regEx = "[\\u4e00-\\u9fa5]";   // 正则表达式
            Pattern p = Pattern.compile(regEx);
            Matcher m = null;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // 中文的长度一个占两个，这里判定总输入长度为10
                if (dest.toString().length() + getChineseCount(dest.toString()) + (source.toString().length() + getChineseCount(source.toString())) > 10) {
                    // Returning an empty source drops the inserted text. For example, 9 ASCII
                    // characters plus one ideograph give 9 + 2 = 11, which is over 10, so the
                    // ideograph is rejected; "ab" plus one ideograph gives 4 and is kept.
                    Log.e("log", "已经达到字数限制范围");
                    source = "";
                }
                return source;
            }

            // 计算中文字符个数
            private float getChineseCount(String character) {
                // The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly
                // 1 for each matched character.
                float count = 0;
                m = p.matcher(character);
                while (m.find()) {
                    for (int i = 0; i <= m.groupCount(); i++) {
                        count = count + 1;
                    }
                }
                return count;
            }
        };

    }


    private TextWatcher passwordListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Over 120 characters the counter turns orange and a toast warns; otherwise it is
                // grey.
                if (s.length() > 120) {
                    Toast.makeText(NewClubArticleDetailActivity.this, "最多可输入120个字", Toast.LENGTH_SHORT).show();
                    tv_num.setTextColor(Color.parseColor("#FD9503"));
                } else {
                    tv_num.setTextColor(Color.parseColor("#ffa8a8a8"));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key builds the same result bundle as the back arrow, but the comment count
        // comes from the displayed counter, which includes comments added locally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (articleDetail != null) {
                Intent intent1 = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("headImage", articleDetail.getHeadImage());
                bundle.putString("nickName", articleDetail.getNickname());
                bundle.putString("showTime", articleDetail.getShowTime());
                bundle.putInt("hasFollow", articleDetail.getHasFollow());
                bundle.putString("content", articleDetail.getContent());
                bundle.putStringArrayList("showImages", (ArrayList<String>) articleDetail.getShowImages());
                bundle.putInt("hasLike", articleDetail.getHasLike());
                bundle.putInt("clickNum", Integer.parseInt(tv_like_num.getText().toString()));
                bundle.putInt("hasCollect", articleDetail.getHasCollect());
                bundle.putInt("commentNum", Integer.parseInt(mTvArticleCommentCount.getText().toString()));
                bundle.putInt("collectNum", Integer.parseInt(collect_num.getText().toString()));
                bundle.putInt("lookNum", Integer.parseInt(articleDetail.getLookNum()+""));
                intent1.putExtras(bundle);
                setResult(200, intent1);
            }

            clearLoading();
            finish();
        }
        // super.onKeyDown also runs for the back key after finish() has been called.
        return super.onKeyDown(keyCode, event);

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stops a like vibration that is still running when the screen is no longer visible.
        vibrator.cancel();

    }

    /**
     * Turns JavaScript on at page start and finish, and injects the image-click script once the
     * HTML has loaded.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override

        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // The script can only bind to img elements once the page has finished loading. It
            // gives every image an onclick that calls window.imagelistener.openImage with the
            // image's src. That name must stay the same as the one passed to
            // addJavascriptInterface.
            addImageClickListener(view);
            // html加载完成之后，添加监听图片的点击js函数
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }


        //注入js函数监听
        private void addImageClickListener(WebView webView) {
            // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{    objs[i].onclick=function()    " +
                    "  {          window.imagelistener.openImage(this.src);      }  }" +
                    "})()");
        }
    }

    // 注入js函数监听
    public class MJavascriptInterface {
        @JavascriptInterface //仍然必不可少
        public void openImage(String img) {
            Log.e("img", "openImage: " + img);
            // Opens the tapped image's URL in ShowBigImageActivity, passed as the "url" extra.
            Intent intent = new Intent(NewClubArticleDetailActivity.this, ShowBigImageActivity.class);
            intent.putExtra("url", img);
            startActivity(intent);
            System.out.println(img);
        }
    }


}
