/*
 * Receives the WeChat SDK's callbacks: onCreate and onNewIntent pass the intent to the shared
 * BaseApplication.api, which calls onReq or onResp on this activity. Only a successful SendAuth
 * response goes further. Its code is sent to getLoginData, a result goes to
 * WXLoginActivity.loginSuccess, and an error shows its message and finishes. Every request and
 * every other response finishes the activity at once.
 */
package com.example.xcs_android_med.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.mdoel.oldentitymodel.MyAndIntegralModel;
import com.example.xcs_android_med.net.RxJavaUtil;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.WXLoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调：授权码交给登录接口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the newest callback intent rather than the one that
        // first started the activity.
        setIntent(intent);
        BaseApplication.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxJavaUtil.toSubscribe(MyAndIntegralModel.getInstance().getLoginData(((SendAuth.Resp) baseResp).code, null))
                    .subscribe(entity -> WXLoginActivity.loginSuccess(this, entity), e -> {
                        ToastUtil.showShort(this, e.getMessage());
                        finish();
                    });
        } else {
            finish();
        }
    }
}
