/*
 * Runs the launch screen. initViews starts a version check through SetUpPresenter, validates any
 * saved token with a separate Retrofit call, and starts a one-second countdown on mHandler. When
 * the countdown reaches zero, the handler opens MainActivity if the token check stored an
 * effective dataBean, and WXLoginActivity otherwise. An invalid token opens login at once, and a
 * pending update shows a popup; both set count very high so the countdown does not navigate.
 * Closing the update popup resets count to 0, so the next tick routes as usual.
 */
package com.example.xcs_android_med.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.SetUpContract;
import com.example.xcs_android_med.entity.oldentity.TokenCheckEntity;
import com.example.xcs_android_med.entity.oldentity.VersionEntity;
import com.example.xcs_android_med.presenter.oldpresenter.SetUpPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.utils.oldutils.VersionControlUtils;

import download.UpdateService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LaunchActivity extends BaseMvpActivity<LaunchActivity, SetUpPresenter> implements SetUpContract.SetUpView {

    private ImageView mLaunchIv;
    private TextView mJumpTv;
    private TextView mSecondTv;
    /**
     * Seconds left on the countdown. With 2, the ticks show 2s and then 1s, and navigation happens
     * on the third tick, about three seconds after launch. It is raised to 999999999 to hold the
     * screen and reset to 0 to release it.
     */
    private int count = 2;
    private RelativeLayout mRling;
    private String token;
    private Retrofit mRetrofit;
    private PopupWindow popupWindow;
    /**
     * Token check result, set only when the server reports the token effective; it stays null when
     * there is no token, on a network error, or when the token is ineffective.
     */
    private TokenCheckEntity.DataBean dataBean;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews() {
        clearLoading();
        Window window = getWindow();
        // Clears the translucent status flag and lets the window draw the bar background, so the
        // white status bar color and the light icons take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        String versionName = VersionControlUtils.getVersionName(this);
        mLaunchIv = (ImageView) findViewById(R.id.iv_launch);
        mJumpTv = (TextView) findViewById(R.id.tv_jump);
        mSecondTv = (TextView) findViewById(R.id.tv_second);
        mRling = (RelativeLayout) findViewById(R.id.rl_ing);
        token = (String) SharePreferenceUtil.get(LaunchActivity.this, "Token", "share_data");
        // The version check starts whether or not the user is logged in; its result arrives in
        // searchSuccess.
        SetUpPresenter.getInstance().getClubData("0", "0", versionName + "");
        // "share_data" is the default returned when no token has been saved
        if (token != "share_data") {
            // The saved token is put into BaseApplication.user_token before checkToken runs,
            // because checkToken reads it from there for the request body.
            BaseApplication.user_token = token;
            checkToken();
        }
        initCount();

    }

    /**
     * Builds its own Retrofit with Gson and RxJava2 adapters and posts the token as a JSON body to
     * wxTokenBody. The request runs on the io scheduler and results are handled on the main
     * thread, so onNext can start activities directly.
     */
    private void checkToken() {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(com.example.xcs_android_med.net.ServerUrl.of("https://appapi.example/"))
                .build();
        ApiService apiService = mRetrofit.create(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("token", BaseApplication.user_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiService.wxTokenBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()))
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TokenCheckEntity>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull TokenCheckEntity tokenCheckEntity) {
                        // An ineffective token skips the countdown: count is raised so pending
                        // ticks never reach navigation, and login opens at once.
                        if (!tokenCheckEntity.getData().isEffective()) {
                            count = 999999999;
                            Intent intent = new Intent(LaunchActivity.this, WXLoginActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            dataBean = tokenCheckEntity.getData();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Failures are only logged. dataBean stays null, so the countdown later
                        // opens WXLoginActivity.
                        Log.e("error", "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Posts one what=1 message after 1000 ms. Each tick that still has count > 0 calls this again,
     * which chains the countdown.
     */
    private void initCount() {
        Message message = new Message();
        message.what = 1;
        mHandler.sendMessageDelayed(message, 1000);
    }

    /**
     * Countdown callback on the main looper. While count > 0 it shows the remaining seconds and
     * reschedules. At 0 it routes by dataBean: to MainActivity if effective, to WXLoginActivity
     * with a timeout toast if not effective, and to WXLoginActivity without a toast if no check
     * result exists. Returning false lets Handler's own handleMessage run too.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (count > 0) {
                    mSecondTv.setText(count + "s");
                    count--;
                    initCount();
                } else {
                    if (dataBean != null) {
                        if (dataBean.isEffective()) {
                            Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.showShort(LaunchActivity.this, "登录已超时，请重新登录");
                            Intent intent = new Intent(LaunchActivity.this, WXLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(LaunchActivity.this, WXLoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
            return false;
        }
    });

    @Override
    protected SetUpPresenter createPresenter() {
        return SetUpPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    /**
     * 检查更新成功
     *
     * @param data
     */
    @Override
    public void searchSuccess(VersionEntity data) {
        VersionEntity.DataBean dataBean = data.getData();
        // Acts only when the server reports a newer version. Both updateType branches show the
        // same popup, and isFinishing keeps it off a screen that is already closing, for example
        // after the token check opened login.
        if (dataBean != null && dataBean.getHaveLatestVersion() != 0) {
            if (dataBean.getUpdateType() == 0) {
                if (!isFinishing())
                    showMustUpdate(dataBean);
            } else {
                if (!isFinishing())
                    showMustUpdate(dataBean);
            }
        }
    }

    /**
     * Holds the countdown by raising count, inflates pop_down full-screen, and queues its display
     * through popupHandler. The close icon is hidden for updateType 1; tapping it dismisses the
     * popup and sets count to 0, so the next tick navigates. Update now starts a download of the
     * link through UpdateService on the application context and leaves the popup open.
     */
    private void showMustUpdate(VersionEntity.DataBean data) {
        count = 999999999;
        View popupwindowView = LayoutInflater.from(this).inflate(R.layout.pop_down, null);
        popupWindow = new PopupWindow(popupwindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Message msg = Message.obtain();
        msg.what = 0;
        // 延迟0.2秒显示
        popupHandler.sendMessageDelayed(msg, 200);
        TextView tv_version = (TextView) popupwindowView.findViewById(R.id.tv_version);
        TextView tv_update_content = (TextView) popupwindowView.findViewById(R.id.tv_update_content);
        TextView tv_update_now = (TextView) popupwindowView.findViewById(R.id.tv_update_now);
        ImageView iv_shut = (ImageView) popupwindowView.findViewById(R.id.iv_shut);
        tv_version.setText(data.getVersionNumber() + "");

        // update type 1 cannot be dismissed
        if (data.getUpdateType() == 1) {
            iv_shut.setVisibility(View.GONE);
        }
        tv_update_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UpdateService(BaseApplication.getContext()).download(data.getDownloadLink(), "medapp");
                ToastUtil.showLong(LaunchActivity.this, "已添加下载任务到通知栏，可点击查看");
            }
        });
        iv_shut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                count = 0;
            }
        });
        // Dismissal restores full window opacity, undoing backgroundAlpha(0.5f).
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1.0f;
                getWindow().setAttributes(attributes);
            }
        });
        backgroundAlpha(0.5f);
    }

    /**
     * Sets the alpha of the whole activity window; 0.5f dims it behind the popup.
     */
    public void backgroundAlpha ( float bgAlpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * On message 0, dims the window again and shows the popup centered on the decor view. It
     * relies on popupWindow already having been assigned by showMustUpdate.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                backgroundAlpha(0.5f);
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        }
    };


    @Override
    public void onError(String error) {
        // Version-check errors are only logged, and the countdown still proceeds.
        Log.e("error", "onError: " + error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so no navigation starts after destruction.
        mHandler.removeMessages(1);
    }
}
