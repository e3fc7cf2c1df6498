package com.example.xcs_android_med.view.club.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubUserPostsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubUserPostsPresenter;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;

/**
 * Screen for posting text to a topic. The topic's articleId is sent as plateId through the user
 * posts presenter; a successful reply finishes with RESULT_OK.
 */
public class PostTopicActivity extends BaseMvpActivity<PostTopicActivity, NewClubUserPostsPresenter>
        implements NewClubUserPostsContract.NewClubUserPostsView, View.OnClickListener {
    private EditText mEdPostContent;
    private TextView mTvPost;
    private long articleId;
    /**
     * Set while a post is in flight so a second tap does not send it twice.
     */
    private boolean posting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_topic;
    }

    @Override
    protected void initViews() {
        // Nothing loads on entry, so the base loading frame is dismissed at once.
        clearLoading();
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing.
        articleId = intent.getLongExtra("articleId", 0L);
        String title = intent.getStringExtra("title");
        RelativeLayout rl_back = findViewById(R.id.rl_back);
        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        TextView tv_topic_title = findViewById(R.id.tv_topic_title);
        mEdPostContent = findViewById(R.id.ed_post_content);
        mTvPost = findViewById(R.id.tv_post);
        tv_title_differ.setText("发布话题");
        tv_topic_title.setText(title);
        rl_back.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        mTvPost.setOnClickListener(this);
    }

    @Override
    protected NewClubUserPostsPresenter createPresenter() {
        return NewClubUserPostsPresenter.getInstance();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_post:
                String content = mEdPostContent.getText().toString();
                // Whitespace-only text is rejected, but the untrimmed text is what gets sent.
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtil.showShort(this, "输入内容不能为空");
                    return;
                }
                // Taps are ignored while a post is in flight. The flag is cleared in both
                // searchSuccess and onError.
                if (posting) {
                    return;
                }
                posting = true;
                // Text only: no pictures, so mediaUrl is left out of the body.
                NewClubUserPostsPresenter.getInstance().getClubData(articleId, content, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void searchSuccess(CommentLikeCollBean commentLikeCollBean) {
        // The flag is cleared before finishing, matching onError.
        posting = false;
        ToastUtil.showShort(this, "发布成功");
        // RESULT_OK tells a caller that used startActivityForResult that the post went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String e) {
        // Clearing the flag lets the user tap again to retry.
        posting = false;
        Log.e("TAG", "onError: " + e);
        ToastUtil.showShort(this, "发布失败");
    }
}
