/*
 * Screen for posting a question to one club plate. The plate id arrives as the "questionPlateId"
 * intent extra, and each edit of the input field is copied into content and shown as an n/150
 * counter. Tapping the ask button sends the parsed id, the text and mediaUrl through the
 * NewClubUserPostsPresenter singleton, then closes the screen with result code 200. A touch
 * outside the focused EditText hides the soft keyboard. The class also builds a weighted-length
 * InputFilter and a TextWatcher that warns past 150 characters.
 */
package com.example.xcs_android_med.view.club.activity;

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
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubUserPostsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewClubUserPostsPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IssueQuestionsActivity extends BaseMvpActivity<AnswerQuestionActivity, NewClubUserPostsPresenter> implements NewClubUserPostsContract.NewClubUserPostsView, View.OnClickListener {

    private TextView mTvAskQuestion;
    private RelativeLayout mRlBack;
    private TextView tv_num_question;
    private EditText mEdInputYouQuestion;
    /**
     * Latest full text of the question box, copied on every edit. It stays null until the first
     * change, and onClick treats null the same as blank input.
     */
    private String content;
    /**
     * Plate id kept as the raw string from the intent; it is parsed to a long only when the ask
     * button is tapped.
     */
    private String questionPlateId;
    private View mViewDaily;

    @Override
    protected void initViews() {
        clearLoading();
        //设置沉浸式状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        // The translucent-status flag is cleared and system bar backgrounds are enabled so that
        // setStatusBarColor takes effect, giving a white bar under the light-status-bar mode set
        // just above.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        Intent intent = getIntent();
        questionPlateId = intent.getStringExtra("questionPlateId");
        mRlBack = findViewById(R.id.rl_back);
        mTvAskQuestion = findViewById(R.id.tv_ask_question);
        tv_num_question = findViewById(R.id.tv_num_question);
        mViewDaily = findViewById(R.id.view_daily);
        mEdInputYouQuestion = findViewById(R.id.ed_input_you_question);
        TextView tv_title_differ = findViewById(R.id.tv_title_differ);
        tv_title_differ.setText("发布问题");
        mRlBack.setOnClickListener(this);
        mTvAskQuestion.setOnClickListener(this);
        mEdInputYouQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the plain Java character count, so 12 typed characters of any
                // kind read 12/150.
                tv_num_question.setText(s.length() + "/150");

                chineseFilter();
                mEdInputYouQuestion.addTextChangedListener(passwordListener());
                // setFilters replaces any earlier filter array, so from the first edit on, the
                // field holds at most 150 characters, matching the counter's limit.
                mEdInputYouQuestion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                content = s.toString();

            }
        });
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
            case R.id.tv_ask_question:
                // The extra must be a decimal long string. It is parsed before the blank check, so
                // parsing happens even when the text is then rejected.
                long longQuestionId = Long.parseLong(questionPlateId);
                // Whitespace-only text, such as three spaces, trims to empty; the toast is shown
                // and the screen stays open.
                if(content == null || TextUtils.isEmpty(content.trim())){
                    Toast.makeText(this,"输入内容不能为空或空格",Toast.LENGTH_SHORT).show();
                }else {
                    // The screen finishes right after handing the request to the presenter and
                    // does not wait for a reply, since searchSuccess does nothing. Result code 200
                    // tells the caller that a question was sent.
                    NewClubUserPostsPresenter.getInstance().getClubData(longQuestionId, content, mediaUrl);
                    Toast.makeText(this,"您的提问进入审核中",Toast.LENGTH_SHORT).show();
                    setResult(200);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    //对要输入的字数字数进行过滤
    private InputFilter chineseFilter() {
        // Measures text with each matched ideograph counted twice and drops the inserted source
        // when existing plus inserted weight would pass 10. Example: dest "ab中" weighs 3+1=4 and
        // source "文字" weighs 2+2=4, a total of 8, so the source is kept; one more ideograph typed
        // onto text of weight 9 gives 11 and returns "".
        InputFilter inputFilter = new InputFilter() {
            // Matches a single character from the common CJK unified ideograph range.
            String regEx = "[\\u4e00-\\u9fa5]";

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                float destLength = dest.toString().length() + getChineseCount(dest.toString());
                float sourceLength = source.toString().length() + getChineseCount(source.toString());
                if (destLength + sourceLength > 10) {

                    Log.e("log", "已经达到字数限制范围");
                    // An empty return discards the whole inserted source rather than trimming it
                    // to fit.
                    return "";
                }

                return source;
            }


            //获取文本中汉字的个数
            private float getChineseCount(String s) {
                // The pattern has no capturing groups, so groupCount() is 0 and the inner loop
                // adds exactly 1 per match. The result is the number of ideographs, for example 2
                // for "a中文b".
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(s);
                float count = 0;
                while (matcher.find()) {
                    for (int i = 0; i <= matcher.groupCount(); i++) {
                        count++;
                    }
                }
                return count;
            }
        };

        return inputFilter;
    }

    //对字的数量限制 150 个字
    private TextWatcher passwordListener() {
        // Shows a toast on each change while the text is longer than 150 characters; it does not
        // shorten the text itself.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 150) {
                    Toast.makeText(IssueQuestionsActivity.this, "最多可输入150个字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        return textWatcher;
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
    protected int getLayoutId() {
        return R.layout.activity_issue_questions;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void searchSuccess(CommentLikeCollBean questionBean) {

    }

    /**
     * Media list handed to the presenter together with the question text and plate id.
     */
    private ArrayList<UpLoadBean> mediaUrl;

    //在空白的地方点击隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides as soon as a touch begins outside the
        // focused EditText. The event is passed to super in every case, so the tapped view still
        // receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                View currentFocus = getCurrentFocus();
                //点击editText以外区域关闭键盘
                InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle; with no focus or a non-EditText focus, the keyboard is left as it is.
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            //获得editText左上角所在的位置，  其中有两个值，一个是X轴，一个是Y轴
            int[] l = {0, 0};
            // Example: an EditText at window position (20,100) sized 300x80 covers 20<x<320 and
            // 100<y<180, so a touch at (50,200) returns true. A touch exactly on an edge also
            // returns true because the tests are strict.
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
