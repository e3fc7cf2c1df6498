/*
 * Shows one question with its paged list of answers, and lets the user like an answer, open a
 * bottom popup with the replies to one answer, post replies and toggle collecting the question.
 * Every request goes through the singleton presenter, and the results come back through the view
 * callbacks searchSuccess, searchCommentsSuccess and searchCommentLikeCollSuccess. Those callbacks
 * fill the shared lists parentList and list and then refresh their adapters. Click handlers set
 * the mode fields commentType, replyType, flag, parentId and commentPosition before each presenter
 * call, and the callbacks and the send button read them later, so the order in which they are set
 * matters.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubQuestionDetailContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubQuestionDetailPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubCommentsChildSanJiAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubQaDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：问题详情
 */
public class QuestionDetailActivity extends BaseMvpActivity<QuestionDetailActivity, NewClubQuestionDetailPresenter>
        implements NewClubQuestionDetailContract.NewClubArticleDetailView, View.OnClickListener {

    private RelativeLayout mRlBack;//返回
    private TextView mTvQuestionToday;//今日问题
    private TextView mTvQuestionTitleToday;//问题标题
    private ImageView mIvAnswerTodayHead;//提问人头像
    private TextView mTvAnswerNameHot;//提问人姓名
    private TextView mTvAnswerNumHot;//发布时间
    private TextView mTvToAnswerHot;//去回答小图标
    private View mViewFenge;//分隔线
    private View mViewTop;
    private TextView mTvCountAnswer;//查看回答条数
    private RecyclerView mRvQuestionList;//问题列表
    private TextView tv_i_can_answer;//我来回答
    private SmartRefreshLayout sml_question;//刷新
    /**
     * Current page of the answer list: reset to 1 on refresh and on resume, and raised in
     * onLoadMore only while it is below the total page count.
     */
    private int page = 1;//默认页
    /**
     * Holds only the last page received; the running list of answers is parentList.
     */
    private List<NewClubArticleDetailBean.DataBean.ParentCommentListBean> parentCommentList;//父级评论
    private List<NewClubCommentDetailBean.DataBean.SonCommentListBean> sonCommentList;//子级评论
    /**
     * Replies shown in the popup; handed to newClubCommentsAdapter1, appended in
     * searchCommentsSuccess, and cleared when the popup closes and after a reply is sent.
     */
    private ArrayList<NewClubCommentDetailBean.DataBean.SonCommentListBean> list;//子级评论列表
    private ImageView iv_coll_topic;//话题收藏
    private NewClubQaDetailAdapter newClubQaDetailAdapter;
    /**
     * Created once and reused by every popup; each opened popup attaches its own RecyclerView to
     * it.
     */
    private NewClubCommentsChildSanJiAdapter newClubCommentsAdapter1;//评论弹窗中的子级评论adapter
    /**
     * Read from the intent extra "articleId", falling back to 0 when the extra is absent.
     */
    private Long articleId;
    /**
     * Id of the answer that the next like, reply or reply reload targets; the like handlers and
     * the comment click set it.
     */
    private Long parentId;
    private PopupWindow popupWindow1;
    private EditText ed_input_comment1;
    private TextView tv_ask_question1;
    /**
     * First argument to getClubCommentLikeCollData; this class passes 1 to post a reply, 2 to like
     * an answer and 3 to collect the question.
     */
    private int flag;//1是评论，2是点赞
    private Drawable drawableNo;
    private Drawable drawableYes;
    private Drawable drawablecoNo;
    private Drawable drawablecoYes;
    /**
     * The list like handler sets this to 1 and both reply paths set it to 0;
     * searchCommentLikeCollSuccess reloads replies only when it is 0, and the send button posts
     * only when it is 0.
     */
    private int commentType = 0;//评论类型,0是评论，1是给一级评论点赞
    private int commentPosition;//当前点开的父级评论位置
    /**
     * Every reply request in this class resets this to 1 before it is used.
     */
    private int pageIndex = 1;//子级评论列表的页码
    /**
     * Latest text of the reply input, captured in afterTextChanged and set back to null after a
     * send.
     */
    private String content;
    private TextView tv_pop_name;
    private TextView tv_comment_content_pop;
    private TextView tv_comment_time_pop;
    private TextView tv_click_num;
    private TextView tv_pop_comment_count;
    private ImageView iv_present_head_pop;
    private ImageView iv_child_head;
    private RecyclerView rv_all_comment_pop;
    private ImageView iv_zan_pop;
    private EditText ed_comment_detail_input;
    private NewClubArticleDetailBean.DataBean.ArticleDetailBean articleDetail;
    /**
     * Last answer-list response; onLoadMore reads the total page count from it and the collect
     * toggle reads and flips its hasCollect.
     */
    private NewClubArticleDetailBean.DataBean data;
    private NewClubCommentDetailBean.DataBean data1;
    /**
     * The answer shown in the popup header; the popup like toggles its hasLike locally, and the
     * close handler reads it back.
     */
    private NewClubCommentDetailBean.DataBean.ParentCommentListBean parentCommentList1;
    private SmartRefreshLayout sml_comment;
    private TextView tv_reply_parent;
    /**
     * Backing list of the answer adapter; pages are appended here, so it is cleared whenever
     * paging restarts.
     */
    private ArrayList<NewClubArticleDetailBean.DataBean.ParentCommentListBean> parentList;
    /**
     * 0 is a reply to the answer from the popup input, 1 is a reply to a child reply, and 2 is a
     * like from the popup; searchCommentLikeCollSuccess skips the reload when it is 2.
     */
    private int replyType;//回复类型，1是回复子级评论，2是给弹窗中的一级评论点赞

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected NewClubQuestionDetailPresenter createPresenter() {
        // The presenter is a shared singleton, and every call in this class goes through
        // getInstance.
        return NewClubQuestionDetailPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // White status bar with dark icons; the translucent flag is cleared and the bar-background
        // flag added because setStatusBarColor has no effect without them.
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        articleId = getIntent().getLongExtra("articleId", 0L);
        ((TextView) findViewById(R.id.tv_title_differ)).setText("问题详情");
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mTvQuestionToday = (TextView) findViewById(R.id.tv_question_today);
        mTvQuestionTitleToday = (TextView) findViewById(R.id.tv_question_title_today);
        mIvAnswerTodayHead = (ImageView) findViewById(R.id.iv_answer_today_head);
        mTvAnswerNameHot = (TextView) findViewById(R.id.tv_answer_name_hot);
        mTvAnswerNumHot = (TextView) findViewById(R.id.tv_answer_num_hot);
        mTvToAnswerHot = (TextView) findViewById(R.id.tv_to_answer_hot);
        mViewFenge = (View) findViewById(R.id.view_fenge);
        mTvCountAnswer = (TextView) findViewById(R.id.tv_count_answer);
        mRvQuestionList = (RecyclerView) findViewById(R.id.rv_question_list);
        tv_i_can_answer = (TextView) findViewById(R.id.tv_i_can_answer);
        sml_question = (SmartRefreshLayout) findViewById(R.id.sml_question);
        iv_coll_topic = findViewById(R.id.iv_coll_topic);//话题收藏
        mRlBack.setOnClickListener(this);
        tv_i_can_answer.setOnClickListener(this);
        iv_coll_topic.setOnClickListener(this);
        list = new ArrayList<>();
        parentList = new ArrayList<>();
        // The adapter is built over parentList; later changes to that list are followed by
        // notifyDataSetChanged or setList.
        newClubQaDetailAdapter = new NewClubQaDetailAdapter(parentList, this);
        mRvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        mRvQuestionList.setAdapter(newClubQaDetailAdapter);
        newClubCommentsAdapter1 = new NewClubCommentsChildSanJiAdapter();
        newClubQaDetailAdapter.setOnLikeClickListener(new NewClubQaDetailAdapter.onLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                // commentType 1 keeps the like response from triggering a reply reload; the answer
                // id goes as a string in the third argument.
                commentType = 1;
                flag = 2;
                parentId = parentList.get(position).getParentId();
                NewClubQuestionDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", null,null);
            }
        });
        newClubQaDetailAdapter.setOnCommentClickListener(new NewClubQaDetailAdapter.onCommentClickListener() {
            @Override
            public void onCommentClick(int position) {
                // Remembers which answer was opened so the close handler can replace that row,
                // then requests page 1 of its replies.
                commentPosition = position;
                pageIndex = 1;
                parentId = parentList.get(commentPosition).getParentId();
                NewClubQuestionDetailPresenter.getInstance().getClubCommentsData(parentId, pageIndex);
                // The popup inflates rv_all_comment_pop and the header views, so the layout
                // manager and adapter can only be set after this call.
                showAllCommentPopWindow(position);
                rv_all_comment_pop.setLayoutManager(new LinearLayoutManager(QuestionDetailActivity.this));
                newClubCommentsAdapter1.setList(list);
                rv_all_comment_pop.setAdapter(newClubCommentsAdapter1);
                // Dims the window while the popup is open; the popup's dismiss listener restores
                // it to 1.
                backgroundAlpha(0.5f);
            }
        });
        newClubCommentsAdapter1.setOnReplyClickListener(new NewClubCommentsChildSanJiAdapter.onReplyClickListener() {
            @Override
            public void onReplyClick(int position) {
                pageIndex = 1;
                commentType = 0;
                // replyType 1 makes the send button target list.get(position).getSonId() instead
                // of parentId.
                replyType = 1;
                showPop(position);
                // showPop creates ed_input_comment1, so the hint can only be set after it;
                // toggleSoftInput then raises the keyboard.
                ed_input_comment1.setHint("回复:" + list.get(position).getSonNickname());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ed_input_comment1.requestFocus();
            }
        });
        //回答列表刷新
        sml_question.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next page only when the last response and its total page count exist
                // and page is below that total, e.g. with 3 pages at page 3 it just ends the
                // footer; every other branch also calls finishLoadMore so the footer stops
                // spinning.
                if (data != null) {
                    if (data.getParentCommentTotalPages() != null) {
                        if (page < data.getParentCommentTotalPages()) {
                            page++;
                            NewClubQuestionDetailPresenter.getInstance().getClubData(articleId, page);
                        } else {
                            sml_question.finishLoadMore();
                        }
                    } else {
                        sml_question.finishLoadMore();
                    }
                } else {
                    sml_question.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the first page is fetched again, because
                // searchSuccess appends.
                page = 1;
                parentList.clear();
                NewClubQuestionDetailPresenter.getInstance().getClubData(articleId, page);
            }
        });
        //底部样式
        sml_question.setRefreshFooter(new ClassicsFooter(this));
        //头部样式
        sml_question.setRefreshHeader(new ClassicsHeader(this));
        // Like and collect icons are loaded once and swapped as backgrounds when the state
        // toggles.
        drawableNo = getResources().getDrawable(R.mipmap.new_dianzan_no);
        drawableYes = getResources().getDrawable(R.mipmap.new_dianzan_yes);
        //话题收藏
        drawablecoNo = getResources().getDrawable(R.mipmap.new_collect_no);
        drawablecoYes = getResources().getDrawable(R.mipmap.new_collect_yes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here keeps the answer list from doubling, since searchSuccess appends. Paging
        // restarts from the first page so the list and the page counter stay in step.
        page = 1;
        parentList.clear();
        NewClubQuestionDetailPresenter.getInstance().getClubData(articleId, page);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void searchSuccess(NewClubArticleDetailBean bean) {
        // With no data, only the loading and refresh indicators are stopped.
        if (bean.getData() != null) {
            data = bean.getData();
            // hasCollect 0 means not collected and shows the empty icon; getArticleDetail is used
            // here without a null check.
            if (bean.getData().getArticleDetail().getHasCollect() == 0) {
                iv_coll_topic.setBackground(drawablecoNo);
            } else {
                iv_coll_topic.setBackground(drawablecoYes);
            }
            if (bean.getData().getParentCommentList() != null) {
                parentCommentList = bean.getData().getParentCommentList();
                // Appends this page to the accumulated answers rather than replacing them.
                parentList.addAll(parentCommentList);
            }
            articleDetail = bean.getData().getArticleDetail();
            mTvQuestionTitleToday.setText(articleDetail.getContent());
            RequestOptions requestOptions = new RequestOptions().circleCrop();
            Glide.with(QuestionDetailActivity.this).load(articleDetail.getHeadImage()).apply(requestOptions).placeholder(R.drawable.rc_picture_icon_data_error).into(mIvAnswerTodayHead);
            mTvAnswerNameHot.setText(articleDetail.getNickname());
            mTvAnswerNumHot.setText(articleDetail.getShowTime() + "");
            // A null total row count is shown as "0条回答".
            if (bean.getData().getParentCommentTotalRows() != null) {
                mTvCountAnswer.setText(bean.getData().getParentCommentTotalRows() + "条回答");
            } else {
                mTvCountAnswer.setText( "0条回答" );
            }
            newClubQaDetailAdapter.notifyDataSetChanged();
        }
        // These run whether or not data arrived, so the header and footer animations always end.
        clearLoading();
        sml_question.finishRefresh();
        sml_question.finishLoadMore();
    }

    @Override
    public void searchTopicSuccess(NewClubHotNewsBean bean) {

    }

    @Override
    public void searchCommentsSuccess(NewClubCommentDetailBean bean) {
        // Appends the replies and fills the popup header from the response's parent comment; the
        // header views exist only after showAllCommentPopWindow, and nothing is filled when
        // sonCommentList is null.
        if (bean.getData() != null) {
            if (bean.getData().getSonCommentList() != null) {
                sonCommentList = bean.getData().getSonCommentList();
                list.addAll(sonCommentList);
                newClubCommentsAdapter1.notifyDataSetChanged();
                data1 = bean.getData();
                parentCommentList1 = bean.getData().getParentCommentList();
                Glide.with(this).load(parentCommentList1.getParentHeadImage()).placeholder(R.drawable.rc_picture_icon_data_error).into(iv_present_head_pop);
                Glide.with(this).load(parentCommentList1.getParentHeadImage()).placeholder(R.drawable.rc_picture_icon_data_error).into(iv_child_head);
                tv_pop_name.setText(parentCommentList1.getParentNickname());
                tv_comment_content_pop.setText(parentCommentList1.getContent());
                ed_comment_detail_input.setHint("回复:" + parentCommentList1.getParentNickname());
                if (bean.getData().getSonCommentTotalRows() != null) {
                    // The close handler strips "条回复" from this text and parses the number back, so
                    // both places must keep the same format.
                    tv_pop_comment_count.setText(bean.getData().getSonCommentTotalRows() + "条回复");
                } else {
                    tv_pop_comment_count.setText("0条回复");
                }
                // The popup like handler and the close handler parse this text as an int.
                tv_click_num.setText(parentCommentList1.getClickNum()+"");
                if (parentCommentList1.getHasLike() == 0) {
                    iv_zan_pop.setBackground(drawableNo);
                } else {
                    iv_zan_pop.setBackground(drawableYes);
                }
            }
        }

    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {

    }

    @Override
    public void searchCommentLikeCollSuccess(CommentLikeCollBean bean) {
        // After a successful reply (commentType 0, replyType 0 or 1) the replies are reloaded from
        // page 1; a list like (commentType 1) or a popup like (replyType 2) skips it.
        if (commentType == 0 && replyType != 2) {
            pageIndex = 1;
            NewClubQuestionDetailPresenter.getInstance().getClubCommentsData(parentId, pageIndex);
        }
    }

    @Override
    public void onError(String str) {
        // Stops the indicators the same way as a success, then shows the error text.
        clearLoading();
        sml_question.finishRefresh();
        sml_question.finishLoadMore();
        Toast.makeText(QuestionDetailActivity.this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_coll_topic:
                //话题收藏
                if (data == null || data.getArticleDetail() == null) {
                    break;
                }
                // The icon and the local hasCollect flip before the request is sent, and the
                // request carries flag 3 with the question's article id in the second argument.
                if (data.getArticleDetail().getHasCollect() == 0) {
                    iv_coll_topic.setBackground(drawablecoYes);
                    data.getArticleDetail().setHasCollect(1);
                } else {
                    iv_coll_topic.setBackground(drawablecoNo);
                    data.getArticleDetail().setHasCollect(0);
                }
                NewClubQuestionDetailPresenter.getInstance().getClubCommentLikeCollData(3, data.getArticleDetail().getArticleId(), null, null,null);
                break;
            case R.id.tv_i_can_answer:
                // articleDetail is set only by searchSuccess, so the button does nothing until the
                // question has loaded; the answer screen receives the id and the question text as
                // title.
                if (articleDetail == null) {
                    break;
                }
                Intent intent = new Intent(QuestionDetailActivity.this, AnswerQuestionActivity.class);
                intent.putExtra("articleId", articleId);
                intent.putExtra("title", articleDetail.getContent());
                startActivity(intent);
                break;
        }
    }

    private void showAllCommentPopWindow(int position) {
        // 加载popupWindow的布局文件
        final View contentView = LayoutInflater.from(QuestionDetailActivity.this).inflate(R.layout.pop_all_comments, null, false);
        // 将布局文件设置给PopupWindow
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Takes 11/12 of the decor view height, e.g. 1920 px gives 1760 px, and is shown anchored
        // at the bottom of the root view.
        popupWindow.setHeight(getWindow().getDecorView().getHeight() * 11 / 12);
        popupWindow.showAsDropDown(getWindow().getDecorView().getRootView(), 0, 0, Gravity.BOTTOM);
        // Not focusable and not outside-touchable, so taps outside do not close it; it closes
        // through rl_shut_pop_all.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        RelativeLayout rl_shut_pop_all = (RelativeLayout) contentView.findViewById(R.id.rl_shut_pop_all);//关闭弹窗

        // These assign activity fields, so each opening rebinds them to the newest popup, and
        // searchCommentsSuccess and the handlers write into that popup.
        iv_child_head = (ImageView) contentView.findViewById(R.id.iv_child_head);
        iv_present_head_pop = (ImageView) contentView.findViewById(R.id.iv_present_head_pop);//当前一级评论的头像
        tv_pop_name = (TextView) contentView.findViewById(R.id.tv_pop_name);//当前一级评论的姓名
        tv_comment_content_pop = (TextView) contentView.findViewById(R.id.tv_comment_content_pop);//当前一级评论的内容
        tv_comment_time_pop = (TextView) contentView.findViewById(R.id.tv_comment_time_pop);//当前一级评论的评论时间
        tv_click_num = (TextView) contentView.findViewById(R.id.tv_click_num);//当前一级评论的点赞数
        tv_reply_parent = (TextView) contentView.findViewById(R.id.tv_reply_parent);//当前一级评论的回复
        iv_zan_pop = (ImageView) contentView.findViewById(R.id.iv_zan_pop);//当前一级评论的点赞
        ed_comment_detail_input = contentView.findViewById(R.id.ed_comment_detail_input);//输入评论内容
        rv_all_comment_pop = (RecyclerView) contentView.findViewById(R.id.rv_all_comment_pop);//全部评论
        sml_comment = (SmartRefreshLayout) contentView.findViewById(R.id.sml_comment);//全部评论刷新
        tv_pop_comment_count = (TextView) contentView.findViewById(R.id.tv_pop_comment_count);//评论条数
        //底部样式
        sml_comment.setRefreshFooter(new ClassicsFooter(this));
        //头部样式
        sml_comment.setRefreshHeader(new ClassicsHeader(this));
        //加载完成
        sml_comment.finishLoadMore();
        // No refresh listener is set on sml_comment, and both indicators are ended at once.
        sml_comment.finishRefresh();
        iv_zan_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the like locally and moves the shown count by one, e.g. "5" while not
                // liked becomes "6"; parentCommentList1 must already be set by
                // searchCommentsSuccess.
                int num = Integer.parseInt(tv_click_num.getText().toString());
                if (parentCommentList1.getHasLike() == 0) {
                    iv_zan_pop.setBackground(drawableYes);
                    parentCommentList1.setHasLike(1);
                    tv_click_num.setText((num + 1) + "");
                } else {
                    iv_zan_pop.setBackground(drawableNo);
                    parentCommentList1.setHasLike(0);
                    tv_click_num.setText((num - 1) + "");
                }
                // Uses the position captured when the popup opened; replyType 2 keeps the result
                // from reloading the replies.
                parentId = parentList.get(position).getParentId();
                flag = 2;
                replyType = 2;
                NewClubQuestionDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", null, null);
            }
        });
        rl_shut_pop_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the list row from the original answer plus the popup's like count,
                // reply count and like state, so changes made in the popup show in the answer
                // list, e.g. "7条回复" gives a comment count of 7.
                popupWindow.dismiss();
                NewClubArticleDetailBean.DataBean.ParentCommentListBean parentCommentListBean = new NewClubArticleDetailBean.DataBean.ParentCommentListBean();
                parentCommentListBean.setHeadImage(parentList.get(commentPosition).getHeadImage());
                parentCommentListBean.setContent(parentList.get(commentPosition).getContent());
                parentCommentListBean.setClickNum(Integer.parseInt(tv_click_num.getText().toString()));
                parentCommentListBean.setShowTime(parentList.get(commentPosition).getShowTime());
                parentCommentListBean.setNickname(parentList.get(commentPosition).getNickname());
                parentCommentListBean.setCommentNum(Integer.parseInt(tv_pop_comment_count.getText().toString().replace("条回复", "")));
                parentCommentListBean.setParentId(parentList.get(commentPosition).getParentId());
                if (parentCommentList1.getHasLike() == 0) {
                    parentCommentListBean.setHasLike(0);
                } else {
                    parentCommentListBean.setHasLike(1);
                }
                // Removing the old item and inserting the rebuilt one at commentPosition keeps the
                // row in the same place.
                newClubQaDetailAdapter.removeData(parentList.get(commentPosition));
                parentList.add(commentPosition, parentCommentListBean);
                newClubQaDetailAdapter.setList(parentList);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and empties the replies so the next popup starts from an
                // empty list.
                backgroundAlpha(1f);
                list.clear();
            }
        });
        // Not focusable, so a tap acts as a button that opens the reply input popup instead of
        // typing here.
        ed_comment_detail_input.setFocusable(false);
        ed_comment_detail_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replyType is reset here, so the reply is sent to parentId.
                commentType = 0;
                replyType = 0;
                showPop(position);
                // The hint names the question's author, taken from articleDetail.
                ed_input_comment1.setHint("回复:" + articleDetail.getNickname());
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ed_input_comment1.requestFocus();
            }
        });
    }

    private void showPop(int position) {
        // 加载popupWindow的布局文件
        final View contentView1 = LayoutInflater.from(QuestionDetailActivity.this).inflate(R.layout.pop_reply_comment, null, false);
        // 将布局文件设置给PopupWindow
        popupWindow1 = new PopupWindow(contentView1, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed height of 350 px; it is focusable so its input can take the keyboard.
        popupWindow1.setHeight(350);
        popupWindow1.setFocusable(true);
        ed_input_comment1 = contentView1.findViewById(R.id.ed_input_comment_pop);//输入评论内容
        tv_ask_question1 = (TextView) contentView1.findViewById(R.id.tv_ask_question_pop);//发送回复
        popupWindow1.showAsDropDown(getWindow().getDecorView());
        ed_input_comment1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // content follows the latest text for the send button, and input is capped at 120
                // characters by the length filter.
                chineseFilter();
                ed_input_comment1.addTextChangedListener(passwordListener());
                ed_input_comment1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
                content = s.toString();
            }
        });
        tv_ask_question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flag = 1;
                // Blank or whitespace-only text shows a toast and sends nothing; the popup is
                // dismissed in both cases.
                if (content != null && !TextUtils.isEmpty(content.trim())) {
                    if (commentType == 0) {
                        // replyType 1 replies to the child reply at the position this popup was
                        // opened for; any other value replies to parentId.
                        if (replyType == 1) {
                            NewClubQuestionDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, list.get(position).getSonId() + "", content, null);
                        } else {
                            NewClubQuestionDetailPresenter.getInstance().getClubCommentLikeCollData(flag, null, parentId + "", content, null);
                        }
                        // Cleared so the reload triggered by searchCommentLikeCollSuccess refills
                        // the replies from page 1 without duplicates.
                        list.clear();
                    }
                    // Reset so the next send needs new text.
                    content = null;
                } else {
                    Toast.makeText(QuestionDetailActivity.this, "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
                popupWindow1.dismiss();
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window: 0.5 dims it while the replies popup is open, 1
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, if an EditText has focus and the touch falls outside it, the
        // keyboard is hidden and the reply popup dismissed; the event is still passed on
        // afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(getCurrentFocus(), ev)) {
                //点击非编辑区域
                View view = this.getCurrentFocus();
                //收起键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                popupWindow1.dismiss();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when the focused view is an EditText and the touch is outside its
        // window rectangle. For example, a field at (40, 1000) sized 600x100 returns false for a
        // touch at (300, 1050); touches exactly on an edge count as outside because the
        // comparisons are strict.
        if (v != null && (v instanceof EditText)) {//判断接收到事件的View是否为editText
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //判断点击时的x,y坐标是否落在上边所获得的范围内
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a filter that counts each character in the range U+4E00–U+9FA5 twice and rejects the
     * whole new input when the total exceeds 10. For example, existing "你好世界" counts 8 and a new
     * "好" counts 2, giving 10, which is kept; one more character is then rejected.
     */
    private InputFilter chineseFilter() {

        return new InputFilter() {
            String regEx = "[\\u4e00-\\u9fa5]";

            @Override
            public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {

                float num = 10;// 限制输入字数
                int keep1 = dst.toString().length();// 已有内容的长度

                float keep2 = (keep1 + getChineseCount(dst.toString()));// 汉字按两个字计算后的已有长度
                int keep3 = src.toString().length();// 新输入内容的长度

                float keep4 = (keep3 + getChineseCount(src.toString()));// 汉字按两个字计算后的新输入长度

                if ((keep2 + keep4) > num) {// 如果输入前的字数加上输入后的字数大于限制字数返回空
                    Log.e("log", "已经达到字数限制范围");
                    src = "";

                }
                return src;
            }

            /**
             * 统计字符串中汉字的个数
             */
            private float getChineseCount(String str) {
                // The pattern has no groups, so groupCount is 0 and the inner loop adds exactly 1
                // per matched character.
                float count = 0.0f;
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(str);
                while (m.find()) {
                    for (int i = 0; i <= m.groupCount(); i++) {
                        count = count + 1.0f;
                    }
                }
                return count;
            }
        };
    }

    /**
     * 输入超过120个字时提示
     */
    private TextWatcher passwordListener() {

        // Shows a toast whenever the text length goes above 120; it does not trim the text itself.
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 120) {
                    Toast.makeText(QuestionDetailActivity.this, "最多可输入120个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        };
    }
}
