/*
 * Builds the user's profile tab: it inflates the layout, caches its widgets, and asks the
 * presenter for profile data through getClubData with the app version name. It loads on creation,
 * on every resume and on pull-to-refresh. The presenter answers through searchSuccess, which fills
 * the header, counters, VIP badge and class list, then stops the refresh spinner. onClick turns
 * each registered tap into an activity launch, a tab switch in MainActivity through its static
 * fragments and tab views, or a popup that stores a typed token in BaseApplication.
 */
package com.example.xcs_android_med.view.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseFragment;
import com.example.xcs_android_med.contracts.newclubcontracts.NewMyContract;
import com.example.xcs_android_med.entity.newclubbean.NewMyBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewMyPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.MainActivity;
import com.example.xcs_android_med.view.club.activity.BuyDaKeActivity;
import com.example.xcs_android_med.view.my.newactivity.AchievementActivity;
import com.example.xcs_android_med.view.my.newactivity.AttendtionsActivity;
import com.example.xcs_android_med.view.my.newactivity.CollectionMyActivity;
import com.example.xcs_android_med.view.my.newactivity.DiplomaActivity;
import com.example.xcs_android_med.view.my.newactivity.FansActivity;
import com.example.xcs_android_med.view.my.newactivity.FeedBackActivity;
import com.example.xcs_android_med.view.my.newactivity.MySignContrantActivity;
import com.example.xcs_android_med.view.my.newactivity.NewMyClassActivity;
import com.example.xcs_android_med.view.my.newactivity.NewMyMessagesActivity;
import com.example.xcs_android_med.view.my.newactivity.OrderMyActivity;
import com.example.xcs_android_med.view.my.newactivity.PersonalMyActivity;
import com.example.xcs_android_med.view.my.newactivity.RecentReadingActivity;
import com.example.xcs_android_med.view.my.newactivity.SetUpActivity;
import com.example.xcs_android_med.view.my.newactivity.ZanMessageActivity;
import com.example.xcs_android_med.view.my.newadapter.MyMyClassNewOutAdapter;

public class NewMyFragment extends BaseFragment<NewMyPresenter> implements NewMyContract.NewMyView, View.OnClickListener {

    private ImageView mIvMessageMy;
    private TextView mTvCountMessage;
    private ImageView mIvNewHeadMy;
    private ImageView iv_shezhi;
    private TextView mTvNameMyNew;
    private TextView mTvVipHome;
    private RelativeLayout mRlGoNew;
    private LinearLayout mLlShuliangNew;
    private TextView mTvAttendCount;
    private TextView mTvFensiCount;
    private TextView mTvLoveCountMy;
    private LinearLayout mLlTieziNew;
    private LinearLayout mLlZuijingMy;
    private LinearLayout mLlStudyMy;
    private RecyclerView mRvMy;
    private TextView mTvMyClassNew;
    private TextView mTvClassMy;
    private TextView mTvJifenMyNew;
    private TextView mTvChanpinMyNew;
    private TextView mTvKefuMyNew;
    private TextView mTvFeedbackMyNew;
    private TextView tv_recent_reading;
    private TextView tv_collection_my;
    private TextView tv_order_my;
    private TextView tv_achi_my;
    private TextView tv_my_biyezheng;
    private RelativeLayout my_class_new;
    private TextView tv_my_hetong;
    private TextView tv_lesson_my;
    private TextView tv_login_other;
    private TextView tv_time_end;
    private RecyclerView rv_my_class_new;
    private SwipeRefreshLayout sw_refresh;
    /**
     * Filled once in initViews and passed to every getClubData call; it is "" when the version
     * name cannot be read.
     */
    private String versionCode;
    /**
     * Last text typed in the login popup's input box. It is a field, so a value typed in an
     * earlier popup is still held when the popup is opened again.
     */
    private String token;


    /**
     * The status bar is restyled here as well as in onResume, because showing a hidden fragment
     * does not trigger onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Dark status bar icons on the light colormy bar; translucency is cleared so the set
            // colour actually shows.
            SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(), true);
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colormy));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SetStausColorUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colormy));

        // Reloads the profile on every resume, so counts and VIP state changed on other screens
        // show on return. On first creation this runs in addition to the load already started in
        // initViews.
        mPresenter.getClubData(0, 0, versionCode);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_my, container, false);
        initViews(view);
        return view;
    }


    /**
     * Makes the first data request before any view is looked up. This works because searchSuccess
     * can only run after the presenter answers, but it relies on mPresenter already being set when
     * initView is called.
     */
    private void initViews(View view) {
        //获取当前版本
        versionCode = StringgetAppVersionName(BaseApplication.getContext());
        mPresenter.getClubData(0, 0, versionCode);
        mIvMessageMy = view.findViewById(R.id.iv_message_my);
        mTvCountMessage = view.findViewById(R.id.tv_count_message);
        mIvNewHeadMy = view.findViewById(R.id.iv_new_head_my);
        iv_shezhi = view.findViewById(R.id.iv_shezhi);
        mTvNameMyNew = view.findViewById(R.id.tv_name_my_new);
        mTvVipHome = view.findViewById(R.id.tv_vip_home);
        mRlGoNew = view.findViewById(R.id.rl_go_new);
        mLlShuliangNew = view.findViewById(R.id.ll_shuliang_new);
        mTvAttendCount = view.findViewById(R.id.tv_attend_count);
        mTvFensiCount = view.findViewById(R.id.tv_fensi_count);
        mTvLoveCountMy = view.findViewById(R.id.tv_love_count_my);
        mLlTieziNew = view.findViewById(R.id.ll_tiezi_new);
        mLlZuijingMy = view.findViewById(R.id.ll_zuijing_my);
        mLlStudyMy = view.findViewById(R.id.ll_study_my);
        mRvMy = view.findViewById(R.id.rv_my);
        mTvMyClassNew = view.findViewById(R.id.tv_my_class_new);
        mTvClassMy = view.findViewById(R.id.tv_class_my);
        mTvJifenMyNew = view.findViewById(R.id.tv_jifen_my_new);
        mTvChanpinMyNew = view.findViewById(R.id.tv_chanpin_my_new);
        mTvKefuMyNew = view.findViewById(R.id.tv_kefu_my_new);
        mTvFeedbackMyNew = view.findViewById(R.id.tv_feedback_my_new);
        tv_recent_reading = view.findViewById(R.id.tv_recent_reading);
        tv_collection_my = view.findViewById(R.id.tv_collection_my);
        tv_order_my = view.findViewById(R.id.tv_order_my);
        tv_achi_my = view.findViewById(R.id.tv_achi_my);
        tv_my_biyezheng = view.findViewById(R.id.tv_my_biyezheng);
        my_class_new = view.findViewById(R.id.my_class_new);
        tv_my_hetong = view.findViewById(R.id.tv_my_hetong);
        tv_lesson_my = view.findViewById(R.id.tv_lesson_my);
        tv_login_other = view.findViewById(R.id.tv_login_other);
        tv_time_end = view.findViewById(R.id.tv_time_end);
        rv_my_class_new = view.findViewById(R.id.rv_my_class_new);
        sw_refresh = view.findViewById(R.id.sw_refresh);

        // Each view registered here must have a case in onClick, because onClick's default branch
        // throws for any other id. mTvAttendCount, mTvFensiCount and mTvLoveCountMy are count text
        // views that double as buttons.
        mRlGoNew.setOnClickListener(this);
        iv_shezhi.setOnClickListener(this);
        tv_recent_reading.setOnClickListener(this);
        tv_collection_my.setOnClickListener(this);
        tv_order_my.setOnClickListener(this);
        tv_achi_my.setOnClickListener(this);
        tv_my_biyezheng.setOnClickListener(this);
        my_class_new.setOnClickListener(this);
        mTvFeedbackMyNew.setOnClickListener(this);
        tv_my_hetong.setOnClickListener(this);
        tv_lesson_my.setOnClickListener(this);
        mTvKefuMyNew.setOnClickListener(this);
        tv_login_other.setOnClickListener(this);
        mTvAttendCount.setOnClickListener(this);
        mTvFensiCount.setOnClickListener(this);
        mTvLoveCountMy.setOnClickListener(this);
        mIvNewHeadMy.setOnClickListener(this);
        mIvMessageMy.setOnClickListener(this);


        //刷新事件
        sw_refresh.setOnRefreshListener(() -> {
            mPresenter.getClubData(0, 0, versionCode);
        });
    }

    @Override
    public NewMyPresenter initPresenter() {
        // Hands back the presenter's shared instance rather than a new one per fragment.
        return NewMyPresenter.getInstance();
    }

    @Override
    public void searchSuccess(NewMyBean bean) {
        if (bean.getData() != null) {
            NewMyBean.DataBean data = bean.getData();
            // The expiry text is always set, but it is only visible when hasVip is true. A null
            // hasVip is treated as false and hides both the badge and the date.
            tv_time_end.setText(data.getVipExpirationTime() + "到期");
            RequestOptions circleCrop = new RequestOptions().circleCrop();
            // Loads the avatar cropped to a circle. The placeholder shows while loading or when
            // the image is missing.
            Glide.with(this).load(data.getHeadImage()).apply(circleCrop)
                    .placeholder(R.drawable.rc_picture_icon_data_error).into(mIvNewHeadMy);
            if (data.getHasVip() != null && data.getHasVip()) {
                mTvVipHome.setVisibility(View.VISIBLE);
                tv_time_end.setVisibility(View.VISIBLE);
            } else {
                mTvVipHome.setVisibility(View.GONE);
                tv_time_end.setVisibility(View.GONE);
            }
            // The whitelist flag alone decides whether the token-login entry is visible. Null
            // counts as not whitelisted.
            if (data.getInWhitelist() != null && data.getInWhitelist()) {
                tv_login_other.setVisibility(View.VISIBLE);
            } else {
                tv_login_other.setVisibility(View.GONE);
            }

            // Zero unread hides the badge; any other value is shown as plain digits, for example
            // 12 shows "12".
            if (data.getUnreadNum() != 0) {
                mTvCountMessage.setText(data.getUnreadNum() + "");
                mTvCountMessage.setVisibility(View.VISIBLE);
            } else {
                mTvCountMessage.setVisibility(View.GONE);
            }
            // A null count keeps the text the view already had instead of blanking it. The same
            // applies to the follow and like counts below.
            if (data.getFansNum() != null) {
                mTvFensiCount.setText(data.getFansNum() + "");
            }
            mTvNameMyNew.setText(data.getNickname());
            if (data.getFollowNum() != null) {
                mTvAttendCount.setText(data.getFollowNum() + "");
            }
            if (data.getLikeNum() != null) {
                mTvLoveCountMy.setText(data.getLikeNum() + "");
            }


            // A new horizontal adapter is built on each load. A null or empty list keeps the
            // previous adapter and its items on screen.
            if (bean.getData().getClassList() != null && bean.getData().getClassList().size() != 0) {
                MyMyClassNewOutAdapter myMyClassNewOutAdapter = new MyMyClassNewOutAdapter(bean.getData().getClassList(), getContext());
                rv_my_class_new.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                rv_my_class_new.setAdapter(myMyClassNewOutAdapter);
                myMyClassNewOutAdapter.notifyDataSetChanged();
            }
        }
        sw_refresh.setRefreshing(false);
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String e) {
        Log.e("error", "onError: " + e);
    }

    /**
     * Reads versionName from the package manager for this app's own package. It returns "" when
     * the package is not found, in which case the stack trace is printed, and also when the name
     * is null or empty. Otherwise it returns the name unchanged.
     */
    public String StringgetAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // TextUtils.isEmpty already covers null and length 0, so this turns a null name into
            // "".
            if (TextUtils.isEmpty(versionName) || (versionName.length() <= 0)) {
                return "";
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Several ids can share one branch, as the profile row and the
        // avatar do.
        switch (v.getId()) {
            case R.id.iv_shezhi://设置
                startActivity(new Intent(getContext(), SetUpActivity.class));
                break;
            case R.id.iv_message_my://个人消息
                startActivity(new Intent(getContext(), NewMyMessagesActivity.class));
                break;
            case R.id.rl_go_new://个人文件
            case R.id.iv_new_head_my://头像
                startActivity(new Intent(getContext(), PersonalMyActivity.class));
                break;
            case R.id.tv_recent_reading://最近阅读
                startActivity(new Intent(getContext(), RecentReadingActivity.class));
                break;
            case R.id.tv_collection_my://收藏
                startActivity(new Intent(getContext(), CollectionMyActivity.class));
                break;
            case R.id.tv_order_my://订单
                startActivity(new Intent(getContext(), OrderMyActivity.class));
                break;
            case R.id.tv_achi_my://成就
                startActivity(new Intent(getContext(), AchievementActivity.class));
                break;
            case R.id.tv_my_biyezheng://毕业证
                startActivity(new Intent(getContext(), DiplomaActivity.class));
                break;
            case R.id.my_class_new://我的课程
                startActivity(new Intent(getContext(), NewMyClassActivity.class));
                break;
            case R.id.tv_my_hetong://我的合同
                startActivity(new Intent(getContext(), MySignContrantActivity.class));
                break;
            case R.id.tv_feedback_my_new://意见反馈
                startActivity(new Intent(getContext(), FeedBackActivity.class));
                break;
            case R.id.tv_lesson_my://去课堂
                // Switches MainActivity to the learning-centre tab by hiding the four tab
                // fragments, including this one, each in its own transaction.
                getParentFragmentManager().beginTransaction().hide(MainActivity.newClubFragment).commit();
                getParentFragmentManager().beginTransaction().hide(MainActivity.newMyFragment).commit();
                getParentFragmentManager().beginTransaction().hide(MainActivity.allLearningCenterFragment).commit();
                getParentFragmentManager().beginTransaction().hide(MainActivity.ryMessageFragment).commit();
                // The learning-centre fragment is added to the container the first time only;
                // adding it again would fail because it is already added.
                if (!MainActivity.allLearningCenterFragment.isAdded()) {
                    getParentFragmentManager().beginTransaction().add(R.id.fr_contanier_m, MainActivity.allLearningCenterFragment).commit();
                }
                getParentFragmentManager().beginTransaction().show(MainActivity.allLearningCenterFragment).commit();
                // The study tab takes the highlight colour and the other tabs grey, matching the
                // selected and unselected icons set below.
                MainActivity.tvStudy.setTextColor(Color.parseColor("#FD9503"));
                MainActivity.tvMessage.setTextColor(Color.parseColor("#B8B8B8"));
                MainActivity.tvMy.setTextColor(Color.parseColor("#B8B8B8"));
                MainActivity.tvClub.setTextColor(Color.parseColor("#B8B8B8"));

                Drawable homeDrawableN = MainActivity.homeDrawableN;
                // The message tab is given homeDrawableN, the unselected icon for that position,
                // held in MainActivity's static field.
                MainActivity.tvMessage.setCompoundDrawablesWithIntrinsicBounds(null,
                        homeDrawableN, null, null);
                Drawable studyDrawableY = MainActivity.studyDrawableY;
                MainActivity.tvStudy.setCompoundDrawablesWithIntrinsicBounds(null, studyDrawableY, null, null);
                Drawable myDrawableN = MainActivity.myDrawableN;
                MainActivity.tvMy.setCompoundDrawablesWithIntrinsicBounds(null, myDrawableN,
                        null, null);
                Drawable clubDrawableN = MainActivity.clubDrawableN;
                MainActivity.tvClub.setCompoundDrawablesWithIntrinsicBounds(null, clubDrawableN,
                        null, null);
                // tvVip gets chatDrawableN and the grey text colour, so it also reads as
                // unselected.
                Drawable chatDrawableN = MainActivity.chatDrawableN;
                MainActivity.tvVip.setCompoundDrawablesWithIntrinsicBounds(null,
                        chatDrawableN, null, null);
                MainActivity.tvVip.setTextColor(Color.parseColor("#B8B8B8"));
                break;
            case R.id.tv_attend_count://关注
                Intent intentatt = new Intent(getContext(), AttendtionsActivity.class);
                // An empty customerId is passed, unlike a real id. The fans screen below is opened
                // the same way.
                intentatt.putExtra("customerId", "");
                startActivity(intentatt);
                break;
            case R.id.tv_fensi_count://粉丝
                Intent intentfensi = new Intent(getContext(), FansActivity.class);
                intentfensi.putExtra("customerId", "");
                startActivity(intentfensi);
                break;
            case R.id.tv_love_count_my://赞
                Intent intentzan = new Intent(getContext(), ZanMessageActivity.class);
                // flag 1 is passed to ZanMessageActivity as is; its meaning is decided there.
                intentzan.putExtra("flag", 1);
                startActivity(intentzan);
                break;
            case R.id.tv_login_other://需要白名单才能登录
                showLoginPop();
                break;
            case R.id.tv_kefu_my_new:
                // Opens the support chat page in BuyDaKeActivity, using the postUrl and title
                // extras.
                Intent intentkf=new Intent(getContext(), BuyDaKeActivity.class);
                intentkf.putExtra("postUrl", "http://mabchat.xinkefu.net/Web/im.aspx?_=t&accountid=YOUR_ACCOUNT_ID");
                intentkf.putExtra("title", "联系客服");
                startActivity(intentkf);
                break;
            default:
                // Reached only if a view with this listener has no case above, which makes such a
                // gap fail loudly.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }


    /**
     * Shows a full-width popup with a text box and a confirm button. Pressing confirm copies any
     * non-empty token into BaseApplication.user_token and closes the popup.
     */
    private void showLoginPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_login, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fixed height of 200 pixels replaces the WRAP_CONTENT given to the constructor.
        window.setHeight(200);
        // Dims the whole activity window while the popup is open; the dismiss listener restores it
        // to 1.
        backgroundAlpha(0.5f);
        window.setFocusable(true);
        // A non-null background together with outside-touchable lets a tap outside or Back close
        // the popup and run the dismiss listener.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        // Anchored to the decor view with Gravity.BOTTOM so the popup sits at the bottom edge of
        // the window.
        window.showAsDropDown(getActivity().getWindow().getDecorView(),
                0, 0, Gravity.BOTTOM);
        EditText ed_input_token = view.findViewById(R.id.ed_input_token);
        TextView tv_sure_login = view.findViewById(R.id.tv_sure_login);
        //输入框打开软键盘
        ed_input_token.setFocusable(true);
        ed_input_token.setFocusableInTouchMode(true);
        ed_input_token.requestFocus();

        ed_input_token.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps token in step with the box on every edit; the confirm button reads this
                // field, not the box.
                token = s.toString();
            }
        });

        tv_sure_login.setOnClickListener(v -> {
            // A null or empty token leaves the stored user_token untouched. The popup closes
            // either way.
            if (token != null && !"".equals(token)) {
                BaseApplication.user_token = token;
            }
            window.dismiss();
        });
        window.setOnDismissListener(() -> {
            backgroundAlpha(1f);
        });
    }

    /**
     * Changes the alpha of the whole activity window, not only of a view. For example, 0.5f
     * half-dims everything behind the popup and 1f restores full opacity.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Focuses the view and asks the input method to show the keyboard for it. It does nothing if
     * the input method service is unavailable.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

}
