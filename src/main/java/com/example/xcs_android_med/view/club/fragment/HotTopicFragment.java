/*
 * Shows a topic's comments as a paged list with pull-to-refresh, plus a popup listing one
 * comment's replies and a small input popup for posting replies. Taps call
 * NewClubArticleDetailPresenter, and results come back through the view callbacks, which append to
 * the shared lists parentList (topic comments) and list (replies). The fields commentType,
 * replyType and parentId choose which id a post or like targets and whether a server answer
 * reloads the replies. The popup views that searchCommentsSuccess fills are assigned in
 * showAllCommentPopWindow, and showPop assigns ed_input_comment1 before its callers set the hint.
 */
package com.example.xcs_android_med.view.club.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.view.ViewTreeObserver;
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
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubArticleDetailContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubArticleDetailPresenter;
import com.example.xcs_android_med.utils.newutils.ClassicsHeader;
import com.example.xcs_android_med.utils.newutils.WrapLinearLayoutManager;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubCommentsChildSanJiAdapter;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.NewClubHotTopicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fragment view for the presenter's article-detail contract; only the topic-detail, comments and
 * like/comment callbacks do work here.
 */
public class HotTopicFragment extends BaseFragment<NewClubArticleDetailPresenter> implements NewClubArticleDetailContract.NewClubArticleDetailView {
    private RecyclerView mRvTopicHot;
    private NewClubHotTopicAdapter newClubHotTopicAdapter;
    private ArrayList<TopicDetailBean.DataBean.ParentCommentListBean> parentList;
    private SmartRefreshLayout sml_hot_topic;
    /**
     * Parsed from the "articleId" argument and sent with every topic-detail page request.
     */
    private long id;//专题ID
    private TopicDetailBean.DataBean data;
    /**
     * 1-based page of topic comments last requested; reset to 1 whenever parentList is cleared.
     */
    private int page = 1;
    /**
     * Read from the "flag" argument and passed unchanged to each topic-detail request.
     */
    private int flag = 0;
    //一级
    private ImageView iv_child_head;
    private ImageView iv_present_head_pop;
    private ImageView iv_zan_pop;
    private EditText ed_comment_detail_input;
    private TextView tv_pop_name;
    private TextView tv_comment_content_pop;
    private TextView tv_comment_time_pop;
    private TextView tv_reply_parent;
    private Drawable drawableNo;
    private Drawable drawableYes;
    private RecyclerView rv_all_comment_pop;
    private SmartRefreshLayout sml_comment;
    private Long articleId;
    private Long parentId;
    private EditText ed_input_comment1;
    private TextView tv_ask_question1;
    private PopupWindow popupWindow1;
    /**
     * 1 and 2 make searchCommentLikeCollSuccess reload the replies; 0 posts on the article
     * instead.
     */
    private int commentType = 0;//0.评论文章,1.回复评论,2.查看评论
    private NewClubCommentsChildSanJiAdapter newClubCommentsAdapter1;
    /**
     * 1-based page of replies in the all-comments popup, compared with getSonCommentTotalPages
     * before loading more.
     */
    private int pageIndex = 1;
    /**
     * Row in parentList whose replies are open; on popup dismiss that row is rebuilt at this same
     * index.
     */
    private int commentPosition;
    private List<NewClubCommentDetailBean.DataBean.SonCommentListBean> sonCommentList;
    private NewClubCommentDetailBean.DataBean.ParentCommentListBean parentCommentList1;
    /**
     * 1 replies to the main comment (parentCommentList1), 2 replies to the reply at the tapped
     * position in list.
     */
    private int replyType;
    private NewClubCommentDetailBean.DataBean sonData;
    private TextView tv_pop_comment_count;
    private TextView tv_click_num;
    /**
     * Latest text of the reply input, captured on each edit and cleared after a post is sent.
     */
    private String content;
    /**
     * Replies gathered across pages; each page is appended, so every restart from page 1 clears it
     * first.
     */
    private ArrayList<NewClubCommentDetailBean.DataBean.SonCommentListBean> list;
    private Long aLongId;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_topic, container, false);
        initViews(view);
        return view;
    }

    /**
     * Reloads from page 1 on every resume, clearing first so rows already shown are not appended
     * twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        parentList.clear();
        page = 1;
        mPresenter.getClubTopicDetailData(id, page, flag);
    }

    /**
     * Reads the arguments, wires both refresh layouts' listeners and the adapters' tap callbacks;
     * parentList is created here before any response can append to it.
     */
    private void initViews(View view) {
        Bundle arguments = getArguments();
        String articleId = null;
        if (arguments != null) {
            articleId = arguments.getString("articleId");
            flag = arguments.getInt("flag");
        }
        id = Long.parseLong(articleId);
        list = new ArrayList<>();
//        单独详情
        mRvTopicHot = (RecyclerView) view.findViewById(R.id.rv_topic_hot);
        sml_hot_topic = (SmartRefreshLayout) view.findViewById(R.id.sml_hot_topic);
        sml_hot_topic.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // data is null until the first response arrives; with page 3 of 3 total pages,
                // nothing more is requested and the footer just stops.
                if (data != null && page < data.getTotalPages()) {
                    page++;
                    mPresenter.getClubTopicDetailData(id, page, flag);
                } else {
                    sml_hot_topic.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the page-1 request keeps the appending callback from duplicating
                // rows.
                parentList.clear();
                page = 1;
                mPresenter.getClubTopicDetailData(id, page, flag);
            }
        });
        sml_hot_topic.setRefreshHeader(new ClassicsHeader(getContext()));
        sml_hot_topic.setRefreshFooter(new ClassicsFooter(getContext()));
        // The adapter is handed this same list instance, so later addAll calls plus
        // notifyDataSetChanged are enough to redraw.
        parentList = new ArrayList<>();
        newClubHotTopicAdapter = new NewClubHotTopicAdapter();
        mRvTopicHot.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        newClubHotTopicAdapter.setList(parentList);
        mRvTopicHot.setAdapter(newClubHotTopicAdapter);


        newClubCommentsAdapter1 = new NewClubCommentsChildSanJiAdapter();
        //        单独详情点赞监听
        newClubHotTopicAdapter.setOnLikeClickListener(position -> {
            // Like requests use type 2 with only the comment id; post requests elsewhere use type
            // 1 with content.
            aLongId = parentList.get(position).getParentId();
            mPresenter.getClubCommentLikeCollData(2, null, String.valueOf(aLongId), null, null);

        });
        newClubHotTopicAdapter.setOnCommentsClickListener(position -> {
            // Remembered so the popup's dismiss handler can rebuild this row with the updated like
            // and reply counts.
            commentPosition = position;
            commentType = 2;
            pageIndex = 1;
            parentId = parentList.get(position).getParentId();
            //                单独详情全部评论
            NewClubArticleDetailPresenter.getInstance().getClubCommentsData(parentId, pageIndex);
            // The popup is dimmed behind at half opacity and restored to full opacity by its
            // dismiss listener.
            showAllCommentPopWindow();
            backgroundAlpha(0.5f);//0.0-1.0
        });

        //        二级回复
        newClubCommentsAdapter1.setOnReplyClickListener(position -> {
            // Sets commentType and replyType before showPop so the send button replies to the
            // tapped reply, using its son id.
            pageIndex = 1;
            commentType = 1;
            replyType = 2;
            showPop(position);
            ed_input_comment1.setHint("回复:" + list.get(position).getSonNickname());
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            ed_input_comment1.requestFocus();
        });


        // Like-icon states, swapped on the popup's like button according to getHasLike.
        drawableNo = getContext().getResources().getDrawable(R.mipmap.new_dianzan_no);
        drawableYes = getContext().getResources().getDrawable(R.mipmap.new_dianzan_yes);
    }

    @Override
    public NewClubArticleDetailPresenter initPresenter() {
        return NewClubArticleDetailPresenter.getInstance();
    }

    @Override
    public void onError(String msg) {
        Log.e("error", "onError: " + msg);
    }

    @Override
    public void searchSuccess(NewClubArticleDetailBean bean) {

    }

    @Override
    public void searchTopicSuccess(NewClubHotNewsBean bean) {

    }

    @Override
    public void searchCommentsSuccess(NewClubCommentDetailBean bean) {
        //        单独详情全部评论
        if (bean.getData() != null) {
            // Kept so load-more can check getSonCommentTotalPages against pageIndex.
            sonData = bean.getData();
            sonCommentList = bean.getData().getSonCommentList();//回复列表
            parentCommentList1 = bean.getData().getParentCommentList();//主评论
            if (bean.getData().getParentCommentList() != null) {
                RequestOptions options = new RequestOptions().circleCrop();
                // Both head views get the same circle-cropped image of the main comment's author.
                Glide.with(this).load(parentCommentList1.getParentHeadImage()).apply(options)
                        .placeholder(R.drawable.rc_picture_icon_data_error)
                        .into(iv_present_head_pop);
                Glide.with(this).load(parentCommentList1.getParentHeadImage()).apply(options)
                        .placeholder(R.drawable.rc_picture_icon_data_error)
                        .into(iv_child_head);

                tv_pop_name.setText(parentCommentList1.getParentNickname());
                tv_comment_content_pop.setText(parentCommentList1.getContent());
                ed_comment_detail_input.setHint("回复:" + parentCommentList1.getParentNickname());
                // Stored as plain digits because the like button and the dismiss handler parse
                // this text back to an int.
                tv_click_num.setText("" + parentCommentList1.getClickNum());
                // A null total still shows "0条回复", so the dismiss handler's parse after stripping
                // the suffix gets 0.
                if (sonData.getSonCommentTotalRows() != null) {
                    tv_pop_comment_count.setText(sonData.getSonCommentTotalRows() + "条回复");
                } else {
                    tv_pop_comment_count.setText("0条回复");
                }
                if (parentCommentList1.getHasLike() == 0) {
                    iv_zan_pop.setBackground(drawableNo);
                } else {
                    iv_zan_pop.setBackground(drawableYes);
                }
            }
            if (sonCommentList != null) {
                rv_all_comment_pop.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Appends rather than replaces; refresh, like responses and popup dismiss clear
                // list beforehand.
                list.addAll(sonCommentList);
                newClubCommentsAdapter1.setList(list);
                rv_all_comment_pop.setAdapter(newClubCommentsAdapter1);
                newClubCommentsAdapter1.notifyDataSetChanged();
            }
        }

        // Both indicators are stopped, since the same callback answers both refresh and load-more.
        sml_comment.finishLoadMore();
        sml_comment.finishRefresh();
    }

    @Override
    public void searchCommentLikeCollSuccess(CommentLikeCollBean bean) {
//    点赞反馈及评论后
        if (commentType != 0) {
            list.clear();
            pageIndex = 1;
            parentId = parentCommentList1.getParentId();
//            点赞评论后刷新评论列表
            NewClubArticleDetailPresenter.getInstance().getClubCommentsData(parentId, pageIndex);
        }
    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().getParentCommentList() != null) {
                data = bean.getData();
                // Appends this page's comments to the list the adapter already holds.
                parentList.addAll(bean.getData().getParentCommentList());
                // The whole list is redrawn, since rows may have been cleared and appended.
                if (commentType == 2) {
//                        刷新全部
                    newClubHotTopicAdapter.notifyDataSetChanged();
                } else {
                    newClubHotTopicAdapter.notifyDataSetChanged();
                }
            }
        }
        // Stops whichever indicator, refresh or load-more, started this request.
        sml_hot_topic.finishLoadMore();
        sml_hot_topic.finishRefresh();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * Builds a fresh reply popup on each call; position is used only when replyType is 2, to pick
     * the reply being answered.
     */
    private void showPop(int position) {
        View view;
        view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_reply_comment, null);

        popupWindow1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fixed height of 350 px for the input strip; focusable so the EditText can take keyboard
        // input.
        popupWindow1.setHeight(350);
        popupWindow1.setFocusable(true);

        ed_input_comment1 = (EditText) view.findViewById(R.id.ed_input_comment_pop);
        tv_ask_question1 = (TextView) view.findViewById(R.id.tv_ask_question_pop);


        if (commentType == 1) {
            popupWindow1.showAsDropDown(getActivity().getWindow().getDecorView());
        } else {
            popupWindow1.showAsDropDown(getActivity().getWindow().getDecorView());
        }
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
                // Caps the input at 120 characters from the first edit on.
                InputFilter[] filter1 = {new InputFilter.LengthFilter(120)};
                ed_input_comment1.setFilters(filter1);
                content = s.toString();

            }
        });

        tv_ask_question1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank or whitespace-only input shows a toast instead of sending; the popup
                // closes either way.
                if (content != null && !TextUtils.isEmpty(content.trim())) {
//                    一级评论
                    if (commentType == 0) {
                        NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(1, articleId, null, content, null);
                    } else {
                        if (replyType == 1) {
                            parentId = parentCommentList1.getParentId();
                            NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(1, null, parentId + "", content, null);
                        } else {
                            // Replying to a reply sends that reply's son id as the parent.
                            parentId = list.get(position).getSonId();
                            NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(1, null, parentId + "", content, null);
                        }
                    }
                    // Cleared so a later tap without new typing does not resend the same text.
                    content = null;
                } else {
                    Toast.makeText(getContext(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
                }
                popupWindow1.dismiss();
            }
        });
    }

    /**
     * Builds the replies popup and assigns the view fields that searchCommentsSuccess fills, along
     * with its refresh, like, close, dismiss and input handlers.
     */
    private void showAllCommentPopWindow() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_all_comments, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Takes 11/12 of the window height; for a 2400 px decor view that is 2200 px.
        popupWindow.setHeight(getActivity().getWindow().getDecorView().getHeight() * 11 / 12);
        popupWindow.showAsDropDown(getActivity().getWindow().getDecorView(), 0, 10, Gravity.BOTTOM);
        // Not focusable and not closed by outside touches, so the close area is the way to dismiss
        // it.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setOutsideTouchable(false);
        RelativeLayout rl_shut_pop_all = (RelativeLayout) inflate.findViewById(R.id.rl_shut_pop_all);
        iv_child_head = (ImageView) inflate.findViewById(R.id.iv_child_head);
        iv_present_head_pop = (ImageView) inflate.findViewById(R.id.iv_present_head_pop);
        tv_pop_name = (TextView) inflate.findViewById(R.id.tv_pop_name);
        tv_comment_content_pop = (TextView) inflate.findViewById(R.id.tv_comment_content_pop);
        tv_comment_time_pop = (TextView) inflate.findViewById(R.id.tv_comment_time_pop);
        tv_reply_parent = (TextView) inflate.findViewById(R.id.tv_reply_parent);
        tv_pop_comment_count = (TextView) inflate.findViewById(R.id.tv_pop_comment_count);
        tv_click_num = (TextView) inflate.findViewById(R.id.tv_click_num);
        iv_zan_pop = (ImageView) inflate.findViewById(R.id.iv_zan_pop);

        ed_comment_detail_input = (EditText) inflate.findViewById(R.id.ed_comment_detail_input);
        rv_all_comment_pop = (RecyclerView) inflate.findViewById(R.id.rv_all_comment_pop);
        sml_comment = (SmartRefreshLayout) inflate.findViewById(R.id.sml_comment);
        sml_comment.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loads the next reply page while pageIndex is below the total pages; otherwise
                // just stops the footer.
                if (sonData != null && pageIndex < sonData.getSonCommentTotalPages()) {
                    pageIndex++;
                    NewClubArticleDetailPresenter.getInstance().getClubCommentsData(parentId, pageIndex);
                } else {
                    sml_comment.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts replies from page 1 for the current parentId, clearing first to avoid
                // appending duplicates.
                list.clear();
                pageIndex = 1;
                NewClubArticleDetailPresenter.getInstance().getClubCommentsData(parentId, pageIndex);
            }
        });

        sml_comment.setRefreshFooter(new FalsifyFooter(getActivity()));
        sml_comment.setRefreshHeader(new FalsifyHeader(getContext()));
        iv_zan_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Updates the count at once from the shown text: "5" becomes "6" on like and "4"
                // on unlike.
                int i = Integer.parseInt(tv_click_num.getText().toString());
                if (parentCommentList1.getHasLike() == 0) {
                    iv_zan_pop.setBackground(drawableYes);
                    parentCommentList1.setHasLike(1);
                    tv_click_num.setText("" + (i + 1));
                } else {
                    iv_zan_pop.setBackground(drawableNo);
                    parentCommentList1.setHasLike(0);
                    tv_click_num.setText("" + (i - 1));
                }
                // commentType is 2 while this popup is open, so the response reloads the replies
                // and their server counts.
                NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(2, null, String.valueOf(parentId), null, null);
            }
        });
        rl_shut_pop_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });
        // On close, restores full opacity and writes the popup's like state and counts back into
        // the topic row.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                backgroundAlpha(1f);
                //刷新点赞与评论数
                list.clear();
                TopicDetailBean.DataBean.ParentCommentListBean bean = new TopicDetailBean.DataBean.ParentCommentListBean();
                bean.setHeadImage(parentList.get(commentPosition).getHeadImage());
                bean.setContent(parentList.get(commentPosition).getContent());
                // Counts come from the popup's text views, e.g. "7条回复" gives 7 after removing the
                // suffix.
                bean.setClickNum(Integer.parseInt(tv_click_num.getText().toString()));
                bean.setShowTime(parentList.get(commentPosition).getShowTime());
                bean.setNickname(parentList.get(commentPosition).getNickname());
                bean.setCommentNum(Integer.parseInt(tv_pop_comment_count.getText().toString().replace("条回复", "")));
                bean.setParentId(parentList.get(commentPosition).getParentId());
                if (parentCommentList1.getHasLike() == 0) {
                    bean.setHasLike(0);
                } else {
                    bean.setHasLike(1);
                }

                // Removes the old row and inserts the rebuilt one at the same index, keeping the
                // list order.
                newClubHotTopicAdapter.removeData(parentList.get(commentPosition));
                parentList.add(commentPosition, bean);
                newClubHotTopicAdapter.setList(parentList);
            }
        });
        // The input only acts as a button here; tapping it opens the reply popup aimed at the main
        // comment.
        ed_comment_detail_input.setFocusable(false);
        ed_comment_detail_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//               输入评论
                commentType = 1;
                replyType = 1;
                parentId = parentCommentList1.getParentId();
                // Position 0 is not used, since replyType 1 makes the send button use
                // parentCommentList1's id.
                showPop(0);
                ed_input_comment1.setHint("回复:" + parentCommentList1.getParentNickname());
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                ed_input_comment1.requestFocus();
            }
        });

    }

    /**
     * Sets the activity window's alpha: 0.5 dims it while the replies popup is shown, 1 restores
     * it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * On a touch down outside the focused EditText, hides the keyboard and closes the reply popup
     * before passing the event to the activity.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(getActivity().getCurrentFocus(), ev)) {
                View v = getActivity().getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                popupWindow1.dismiss();
            }
        }
        return super.getActivity().dispatchTouchEvent(ev);
    }

    /**
     * 点击屏幕其他地方时隐藏键盘
     * 判断点击位置是在输入框内还是在其他地方
     */

    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the touch lies strictly outside its
        // window bounds, e.g. a field at y 1800 to 1920 and a touch at y 500.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
                int heightDiff = screenHeight - r.bottom; //获取到底部有多高
                if (heightDiff != 0) { //表示键盘是开着的
                    if (contentView.getPaddingBottom() != heightDiff) {
                        contentView.setPadding(0, 0, 0, heightDiff);
                    }
                } else {
                    if (contentView.getPaddingBottom() != 0) {
                        contentView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        };
    }

    private InputFilter chineseFilter() {
        return new InputFilter() {
            String regEx = "[\\u4e00-\\u9fa5]";    //正则表达式判断是否为中文

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if ((dest.toString().length() + getChineseCount(dest.toString())) + (source.toString()
                        .length() + getChineseCount(source.toString())) > 10) {
                    Log.e("log", "已经达到字数限制范围");
                    return "";
                }
                return source;
            }

            private float getChineseCount(String str) {
                float count = 0;
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(str);
                while (matcher.find()) {
                    for (int i = 0; i <= matcher.groupCount(); i++) {
                        count++;
                    }
                }
                return count;
            }
        };
    }

    private TextWatcher passwordListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.length() > 120) {
                    Toast.makeText(getContext(), "最多可输入120个字", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }
}
