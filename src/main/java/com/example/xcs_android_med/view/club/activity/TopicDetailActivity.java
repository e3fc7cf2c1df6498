/*
 * Shows one topic's detail for the articleId from the launching intent. searchTopicDetailSuccess
 * fills the header, follow button and counts, then places a HotTopicFragment with flag 0 in the
 * post container. The hot and new tabs swap in fresh HotTopicFragments with flag 0 or 1, using the
 * Bundle and fragment manager the success callback created. The follow button flips local state
 * before calling the presenter. A compact top bar fades in once the scroll view leaves the top and
 * hides when it returns.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubHotNewsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubHotNewsPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.fragment.HotTopicFragment;

public class TopicDetailActivity extends BaseMvpActivity<TopicDetailActivity, NewClubHotNewsPresenter> implements NewClubHotNewsContract.NewClubHotNewsView, View.OnClickListener {

    /**
     * page, flag and firstClick are sent with the detail request at startup; nothing here changes
     * them afterwards.
     */
    private int page = 1;
    private int flag = 0;
    private RelativeLayout mRlBack;
    private RelativeLayout mRlTopBack;
    private Long articleId;
    private TextView mTvTopicDetailTitle;
    private TextView mTvTopicDetailDiscrable;
    /**
     * Header info from the last detail response; while it is null, posting and following do
     * nothing.
     */
    private TopicDetailBean.DataBean.HeadTopicInfoBean data;
    private TextView mTvAttentionTopic;
    private TextView mTvZanPeopleTopic;
    private TextView mTvHotAllTopic;
    private TextView mTvNewAllTopic;
    private TextView tv_i_need_post;
    /**
     * Created by the detail response; the tab clicks check it for null, so they do nothing until
     * the data has arrived.
     */
    private Bundle bundle;
    private FragmentManager supportFragmentManager;
    /**
     * selected and selectedNo are the active and inactive tab backgrounds; drawableYes marks the
     * follow button when not yet followed and drawableNo when already followed.
     */
    private Drawable selected;
    private Drawable selectedNo;
    private int firstClick = 1;
    private int mWidth;
    private Drawable drawableNo;
    private Drawable drawableYes;
    private ImageView ic_back_topic;
    private TextView tv_topic_detail_title_t;
    NestedScrollView scrollview_topic;
    private RelativeLayout rl_top_h;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);

        // Lays the content out under the status bar, and the transparent bar on Lollipop and later
        // lets the header image show through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        Intent intent = getIntent();
        // A missing extra defaults to 0, which is then sent as the article id; the reply arrives
        // in searchTopicDetailSuccess.
        articleId = intent.getLongExtra("articleId", 0l);
        NewClubHotNewsPresenter.getInstance().getClubTopicDetailData(articleId, page, flag, firstClick);
        mRlTopBack = findViewById(R.id.rl_top_back);
        mRlBack = findViewById(R.id.rl_back);
        rl_top_h = findViewById(R.id.rl_top_h);
        scrollview_topic = findViewById(R.id.scorll_topic);
        mTvTopicDetailTitle = findViewById(R.id.tv_topic_detail_title);
        mTvTopicDetailDiscrable = findViewById(R.id.tv_topic_detail_discrable);
        mTvAttentionTopic = findViewById(R.id.tv_attention_topic);
        mTvZanPeopleTopic = findViewById(R.id.tv_zan_people_topic);
        mTvHotAllTopic = findViewById(R.id.tv_hot_all_topic);
        mTvNewAllTopic = findViewById(R.id.tv_new_all_topic);
        tv_i_need_post = findViewById(R.id.tv_i_need_post);
        ic_back_topic = findViewById(R.id.ic_back_topic);
        tv_topic_detail_title_t = findViewById(R.id.tv_topic_detail_title_t);

        mTvHotAllTopic.setOnClickListener(this);
        mTvNewAllTopic.setOnClickListener(this);
        mRlBack.setOnClickListener(this);
        tv_i_need_post.setOnClickListener(this);
        mTvAttentionTopic.setOnClickListener(this);

        selectedNo = getResources().getDrawable(R.drawable.shape_new_all_topic);
        selected = getResources().getDrawable(R.drawable.shape_hot_all_topic);
        drawableNo = getResources().getDrawable(R.drawable.shape_exam_no_secleted);
        drawableYes = getResources().getDrawable(R.drawable.shape_slected_next_ti);

        scrollview_topic.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the very top the compact bar is hidden, and any other offset shows it. fadeIn
                // and fadeOut return early when the bar is already in the target state, so the
                // stream of scroll events starts at most one animation per change.
                if (scrollY == 0) {
                    fadeOut(rl_top_h);//scrollY == 0为隐藏
                    rl_top_h.setVisibility(View.GONE);
                } else {
                    fadeIn(rl_top_h, (float) 0.5f, 1, 600);//图标在600ms内由半透明变为完全不透明。
                    rl_top_h.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected NewClubHotNewsPresenter createPresenter() {
        return NewClubHotNewsPresenter.getInstance();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void searchSuccess(NewClubHotNewsBean bean) {

    }

    @Override
    public void searchTopicDetailSuccess(TopicDetailBean bean) {
        if (bean.getData() != null) {
            data = bean.getData().getHeadTopicInfo();
            // hasFollow 0 means not followed, so the button offers "关注" on drawableYes; any other
            // value shows "已关注" on drawableNo. The click handler uses the same mapping.
            if (data.getHasFollow() == 0) {
                mTvAttentionTopic.setText("关注");
                mTvAttentionTopic.setBackground(drawableYes);
            } else {
                mTvAttentionTopic.setText("已关注");
                mTvAttentionTopic.setBackground(drawableNo);
            }
            // Without a total row count the post count shows as 0; e.g. totalRows 12, discussNum 5
            // and lookNum 300 give 12篇帖子·5人讨论·300浏览.
            if (bean.getData().getTotalRows() == null) {
                mTvZanPeopleTopic.setText("0篇帖子·" + data.getDiscussNum() + "人讨论·" + data.getLookNum() + "浏览");
            } else {
                mTvZanPeopleTopic.setText(bean.getData().getTotalRows() + "篇帖子·" + data.getDiscussNum() + "人讨论·" + data.getLookNum() + "浏览");
            }
            mTvTopicDetailDiscrable.setText(data.getContent());
            mTvTopicDetailTitle.setText(data.getTitle());
            tv_topic_detail_title_t.setText(data.getTitle());
            Glide.with(this)
                    .load(data.getShowImages())
                    .into(ic_back_topic);
            ic_back_topic.setFitsSystemWindows(true);
            // The initial list uses flag 0, with articleId passed as a String; this step also
            // creates the bundle and fragment manager that the tab clicks depend on.
            HotTopicFragment hotTopicFragment = new HotTopicFragment();
            bundle = new Bundle();
            bundle.putString("articleId", articleId + "");
            bundle.putInt("flag", 0);
            hotTopicFragment.setArguments(bundle);
            supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_topic_new_hot, hotTopicFragment).commit();

        }
        clearLoading();
    }

    @Override
    public void searchNewFollowSuccess(CommentLikeCollBean bean) {

    }

    @Override
    public void searchQaSuccess(NewClubQABean bean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_new_all_topic:
                if (bundle != null) {
                    HotTopicFragment hotTopicFragment = new HotTopicFragment();
                    // The new tab reuses the same Bundle with flag 1 instead of 0. It gives itself
                    // the selected background and text color, dims the hot tab, then replaces the
                    // container's fragment.
                    bundle.putInt("flag", 1);
                    bundle.putString("articleId", articleId + "");
                    hotTopicFragment.setArguments(bundle);
                    mTvNewAllTopic.setBackground(selected);
                    mTvNewAllTopic.setTextColor(Color.parseColor("#FD9503"));
                    mTvHotAllTopic.setBackground(selectedNo);
                    mTvHotAllTopic.setTextColor(Color.parseColor("#B2B2B2"));
                    supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_topic_new_hot, hotTopicFragment).commit();
                }
                break;
            case R.id.tv_hot_all_topic:
                if (bundle != null) {
                    HotTopicFragment hotTopicFragmentTwo = new HotTopicFragment();
                    // Mirror of the new tab: flag goes back to 0 and the styling is swapped the
                    // other way.
                    bundle.putInt("flag", 0);
                    bundle.putString("articleId", articleId + "");
                    hotTopicFragmentTwo.setArguments(bundle);
                    mTvHotAllTopic.setBackground(selected);
                    mTvHotAllTopic.setTextColor(Color.parseColor("#FD9503"));
                    mTvNewAllTopic.setBackground(selectedNo);
                    mTvNewAllTopic.setTextColor(Color.parseColor("#B2B2B2"));
                    supportFragmentManager.beginTransaction().replace(R.id.fr_contanier_topic_new_hot, hotTopicFragmentTwo).commit();
                }
                break;
            case R.id.tv_i_need_post:
                // Posting needs the loaded header for its title; the articleId and title go to
                // PostTopicActivity under request code 200.
                if (data == null) break;
                Intent intent = new Intent(this, PostTopicActivity.class);
                intent.putExtra("articleId", articleId);
                intent.putExtra("title", data.getTitle());
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_attention_topic:
                if (data == null) break;
                // The button and hasFollow flip locally before the presenter's getFollow call, so
                // the UI changes at once; e.g. hasFollow 0 becomes 1 and shows 已关注. The same
                // articleId call is made in either direction.
                if (data.getHasFollow() == 0) {
                    mTvAttentionTopic.setText("已关注");
                    mTvAttentionTopic.setBackground(drawableNo);
                    data.setHasFollow(1);
                } else {
                    mTvAttentionTopic.setText("关注");
                    mTvAttentionTopic.setBackground(drawableYes);
                    data.setHasFollow(0);
                }
                NewClubHotNewsPresenter.getInstance().getFollow(articleId);
                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        //获取控件宽度，由于整个界面未初始化时控件宽度为0，所以需要等到界面初始化完成再获取
        mWidth = mRlTopBack.getWidth();
        Log.d("mWidth", "onWindowFocusChanged: width = " + mWidth);
    }

    /**
     * Shows v by animating alpha from start to end over duration milliseconds; it sets VISIBLE
     * before animating so the animation is drawn.
     */
    public static void fadeIn(View v, float start, float end, long duration) {
        if (v.getVisibility() == View.VISIBLE) return; //已经完全展示 动画直接返回不做任何处理
        v.setVisibility(View.VISIBLE);
        AlphaAnimation a = new AlphaAnimation(start, end);
        a.setDuration(duration);
        v.startAnimation(a);
    }

    /**
     * Disables v, starts a 600 ms fade from opaque to transparent and marks it GONE in the same
     * call.
     */
    public static void fadeOut(View v) {
        if (v.getVisibility() != View.VISIBLE) return; //如果已经隐藏 就直接返回 不做任何处理
        v.setEnabled(false);
        AlphaAnimation a = new AlphaAnimation(1, 0);
        a.setDuration(600);
        v.startAnimation(a);
        v.setVisibility(View.GONE);
    }
}
