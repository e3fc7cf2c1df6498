/*
 * Login screen: on entry it asks the shared presenter whether phone login is allowed, and it shows
 * the phone row only when the answer is true. The WeChat button hands an authorization request to
 * the WeChat app. The phone button posts the entered number as JSON. A successful phone reply goes
 * to loginSuccess, which stores the token and profile in shared preferences and on the
 * application, then opens MainActivity as a fresh task.
 */
package com.example.xcs_android_med.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.entity.oldentity.WXLoginEntity;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.my.mvp.b.ShowLoginBean;
import com.example.xcs_android_med.view.my.mvp.c.ShowPhoneLoginContract;
import com.example.xcs_android_med.view.my.mvp.p.ShowPhoneLoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页：微信登录，服务端允许时显示手机号登录
 */
public class WXLoginActivity extends BaseMvpActivity<WXLoginActivity, ShowPhoneLoginPresenter> implements ShowPhoneLoginContract.ShowPhoneLoginView {

    private View mPhoneLoginLl;
    private EditText mPhoneEd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxlogin;
    }

    @Override
    protected ShowPhoneLoginPresenter createPresenter() {
        return ShowPhoneLoginPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        clearLoading();
        mPhoneLoginLl = findViewById(R.id.ll_phone_login);
        mPhoneEd = (EditText) findViewById(R.id.ed_phone);
        // The row must be looked up before this request, because searchSuccess makes it visible
        // when the reply comes.
        mPresenter.getClubData();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_wx_login).setOnClickListener(v -> {
            // Without the WeChat app the request cannot be delivered, so the user is told and
            // nothing is sent.
            if (!BaseApplication.api.isWXAppInstalled()) {
                ToastUtil.showShort(this, "请先安装微信");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wx_login";
            // This only starts the authorization; this class gets no callback with its result.
            BaseApplication.api.sendReq(req);
        });
        findViewById(R.id.tv_phone_login).setOnClickListener(v -> phoneLogin());
    }

    private void phoneLogin() {
        String phone = mPhoneEd.getText().toString().trim();
        // The number is trimmed first, so input of only spaces counts as empty; no other format
        // check is made.
        if (phone.isEmpty()) {
            ToastUtil.showShort(this, "请输入手机号");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // On a reply, loginSuccess decides between success and a server refusal; a transport
        // failure shows the exception message through onError.
        RxJavaUtil.toSubscribe(apiService.phoneLoginBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())))
                .subscribe(entity -> loginSuccess(this, entity), e -> onError(e.getMessage()));
    }

    /**
     * 保存登录信息供其他页面读取，然后进入首页
     */
    public static void loginSuccess(Activity activity, WXLoginEntity entity) {
        WXLoginEntity.DataBean data = entity.getData();
        // A non-zero code or a missing data block counts as a refusal: only the server message is
        // shown and nothing is stored.
        if (entity.getCode() != 0 || data == null) {
            ToastUtil.showShort(activity, entity.getMessage());
            return;
        }
        // The id is stored as text under customerId, Id and Ids; the nickname, head image and VIP
        // flag are each written under two keys.
        String customerId = String.valueOf(data.getCustomerId());
        SharePreferenceUtil.put(activity, "Token", data.getToken());
        SharePreferenceUtil.put(activity, "customerId", customerId);
        SharePreferenceUtil.put(activity, "Id", customerId);
        SharePreferenceUtil.put(activity, "Ids", customerId);
        SharePreferenceUtil.put(activity, "NickName", data.getNickname());
        SharePreferenceUtil.put(activity, "NickNames", data.getNickname());
        SharePreferenceUtil.put(activity, "WechatHeading", data.getHeadImage());
        SharePreferenceUtil.put(activity, "WechatHeadings", data.getHeadImage());
        SharePreferenceUtil.put(activity, "true", String.valueOf(data.isHasVip()));
        SharePreferenceUtil.put(activity, "hasVip", String.valueOf(data.isHasVip()));
        SharePreferenceUtil.put(activity, "haveVipPermissions", String.valueOf(data.isHaveVipPermissions()));
        BaseApplication.user_token = data.getToken();
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActivity does not
        // return to a login screen.
        activity.startActivity(new Intent(activity, MainActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    @Override
    public void searchSuccess(ShowLoginBean showLoginBean) {
        // Boolean.TRUE.equals treats null and false alike and leaves the row as the layout set it.
        if (Boolean.TRUE.equals(showLoginBean.getData())) {
            mPhoneLoginLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void onError(String error) {
        ToastUtil.showShort(this, error);
    }
}
