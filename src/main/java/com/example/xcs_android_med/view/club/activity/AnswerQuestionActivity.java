/*
 * Lets the user type an answer to a question and submit it. The question's id and title arrive as
 * Intent extras, and the title is shown above an input whose length appears live as "n/150" and is
 * capped at 150 characters. Submitting sends the trimmed-nonempty text through the article-detail
 * presenter with flag 1; the screen finishes in searchCommentsSuccess for comment/like/collect and
 * shows a toast in onError. A touch outside the focused EditText hides the soft keyboard.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubArticleDetailContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubArticleDetailPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AnswerQuestionActivity extends BaseMvpActivity<NewClubArticleDetailActivity, NewClubArticleDetailPresenter>
        implements NewClubArticleDetailContract.NewClubArticleDetailView, View.OnClickListener {

    private RelativeLayout mRlBack;
    private TextView mTvAskQuestion;
    private View mViewDaily;
    private TextView mTvAnswerQuestion;
    private View mViewFenjie;
    private EditText mEdInputAnswer;
    private TextView mTvNumAnswer;

    /**
     * Passed unchanged as the first argument of the submit request.
     */
    private int flag = 1;
    /**
     * 0 when the starting Intent carries no "articleId" extra.
     */
    private long articleId;
    private String title;
    private String content;
    /**
     * Declared but never filled on this screen.
     */
    private ArrayList<String> mediaUrl;

    @Override
    protected int getLayoutId() {return R.layout.activity_answer_question;}

    @Override
    protected NewClubArticleDetailPresenter createPresenter() {
        return NewClubArticleDetailPresenter.getInstance();
    }

    @Override
    protected void initViews() {

        clearLoading();
        SetStausColorUtils.setAndroidNativeLightStatusBar(AnswerQuestionActivity.this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));

        Intent intent = getIntent();
        // Missing extras give 0 here and a null title below, which setText shows as empty.
        articleId = intent.getLongExtra("articleId", 0);
        title = intent.getStringExtra("title");

        TextView tvTitleDiffer = (TextView) findViewById(R.id.tv_title_differ);
        tvTitleDiffer.setText("回答问题");
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mTvAskQuestion = (TextView) findViewById(R.id.tv_ask_question);
        mViewDaily = (View) findViewById(R.id.view_daily);
        mTvAnswerQuestion = (TextView) findViewById(R.id.tv_answer_question);
        mViewFenjie = (View) findViewById(R.id.view_fenjie);
        mEdInputAnswer = (EditText) findViewById(R.id.ed_input_answer);
        mTvNumAnswer = (TextView) findViewById(R.id.tv_num_answer);
        mRlBack.setOnClickListener(this);
        mTvAnswerQuestion.setText(title);
        //记录实时字数
        mEdInputAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counter shows the current length over the cap, for example 12 typed characters
                // give "12/150".
                mTvNumAnswer.setText(s.length() + "/150");
                chineseFilter();
                // Each text change adds another copy of this watcher, so the 150-character toast
                // can appear once per watcher added.
                mEdInputAnswer.addTextChangedListener(passwordListener());//字数限制
                // setFilters replaces any earlier filters with one 150-character LengthFilter, so
                // longer input is cut at 150.
                mEdInputAnswer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                // Kept so onClick can read the latest text without querying the view.
                content=s.toString();
            }
        });
        mTvAskQuestion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_ask_question:
                // The trimmed text must be nonempty: null, "" or only spaces shows the toast
                // instead of submitting.
                if (content != null && !TextUtils.isEmpty(content.trim())){
                    // The two null arguments are left empty for an answer; only the article id and
                    // text are sent.
                    NewClubArticleDetailPresenter.getInstance().getClubCommentLikeCollData(flag,articleId,null,content,null);
                    // The screen closes once the request reports success; on error it stays open.
                }else{
                    Toast.makeText(AnswerQuestionActivity.this, "输入内容不能为空或空格", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }
    /**
     * 自己编写过滤器
     */
    private InputFilter chineseFilter() {
        InputFilter inputFilter = new InputFilter() {

            String regEx = "[\\u4e00-\\u9fa5]";

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Weighted length counts each character once plus once more for each one in
                // U+4E00–U+9FA5: "ab中" gives 3 + 1 = 4.
                float dindex = dest.toString().length() + getChineseCount(dest.toString());
                float sindex = source.toString().length() + getChineseCount(source.toString());
                float count = dindex + sindex;
                // Example: dest weight 4 plus source "文字" at 2 + 2 = 4 gives 8, which is kept; a
                // total of 11 returns "" and blocks the whole insertion.
                if (count > 10) {
                    Log.e("log", "已经达到字数限制范围");
                    source = "";
                }
                return source;
            }

            // The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly 1
            // per matched character.
            private float getChineseCount(String str) {
                Pattern p = Pattern.compile(regEx);
                float count = 0;
                Matcher m = p.matcher(str);
                while (m.find()) {
                    for (int i = 0; i <= m.groupCount(); i++) {
                        count = count + 1;
                    }
                }
                return count;
            }
        };
        return inputFilter;
    }
    /**
     * Watcher that only warns with a toast when the text is longer than 150 characters.
     */
    private TextWatcher passwordListener() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 150) {
                    Toast.makeText(AnswerQuestionActivity.this, "最多可输入150个字", Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
    @Override
    protected void initListener() {}

    @Override
    public void onError(String error) {
        Toast.makeText(AnswerQuestionActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void searchSuccess(NewClubArticleDetailBean data) {

    }

    @Override
    public void searchCommentsSuccess(NewClubCommentDetailBean data) {

    }

    @Override
    public void searchCommentLikeCollSuccess(CommentLikeCollBean data) {
        // Any success reply closes the screen; the reply data is not read.
        finish();
    }

    @Override
    public void searchTopicSuccess(NewClubHotNewsBean data) {

    }


    @Override
    public void searchTopicDetailSuccess(TopicDetailBean data) {

    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial ACTION_DOWN is checked, so a drag or release never hides the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                View view = getCurrentFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  //收键盘
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside it.
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int l = 0;
            int t = 0;
            int r = 0;
            int b = 0;
            int leftTop[] = {l, t};
            // Window coordinates match those of the event the Activity receives. For a field at
            // (0, 200) sized 1080×300, the bounds become r = 1080 and b = 500.
            v.getLocationInWindow(leftTop);
            l = leftTop[0];//定位坐标的X轴坐标
            t = leftTop[1];//定位坐标的Y轴坐标
            b = t + v.getHeight();
            r = l + v.getWidth();
            // Comparisons are strict, so a touch exactly on the border counts as outside and hides
            // the keyboard.
            if (ev.getX() > l && ev.getX() < r && ev.getY() > t && ev.getY() < b) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
