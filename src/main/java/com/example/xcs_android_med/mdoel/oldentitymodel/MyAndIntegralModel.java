/*
 * Builds the personal-center requests: profile and points, permission, vip, message count, WeChat
 * login and token check. Each one fetches an ApiService from RetrofitManager and returns its
 * Observable without subscribing. Four of the six send an empty JSON object; login and token put
 * their string arguments into the body. A lazily loaded holder gives one shared, stateless
 * instance.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.MyAndIntegralContract;
import com.example.xcs_android_med.entity.oldentity.JurisdictionEntity;
import com.example.xcs_android_med.entity.oldentity.MyAndIntegalEntity;
import com.example.xcs_android_med.entity.oldentity.MyMessageCountEntity;
import com.example.xcs_android_med.entity.oldentity.TokenCheckEntity;
import com.example.xcs_android_med.entity.oldentity.WXLoginEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//个人中心页 model层
public class MyAndIntegralModel implements MyAndIntegralContract.MyAndIntegralModel {

    /**
     * Private, so Inner's instance is the only one.
     */
    private MyAndIntegralModel() {

    }

    /**
     * Initialized on the first getInstance call, which creates the instance exactly once, even
     * when threads race.
     */
    private static class Inner{
        private final static MyAndIntegralModel instance=new MyAndIntegralModel();
    }

    /**
     * 获取MyAndIntegralModel实例对象
     * @return
     */
    public static MyAndIntegralModel getInstance(){
        return Inner.instance;
    }

    /**
     * (1)获取个人中心及积分信息
     * @return
     */
    @Override
    public Observable<MyAndIntegalEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        // The body is "{}", as it is for the permission, vip and message-count requests below.
        // Those four differ only in which ApiService method they call.
        return apiService.MyAndIntegralBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
    /**
     * (2)获取权限
     * @return
     */
    public Observable<JurisdictionEntity> geJurisditionData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        // The permission and vip requests both come back as JurisdictionEntity, though they call
        // different ApiService methods.
        return apiService.JurisDictionBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     * (3)获取vip
     * @return
     */
    public Observable<JurisdictionEntity> geVipData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        return apiService.vipBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     * (4)获取消息数量弹窗
     * @return
     */
    public Observable<MyMessageCountEntity> getMyMessageCountData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        return apiService.MyMessageCountBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     * (5)微信登录
     * @param code
     * @return
     */
    public Observable<WXLoginEntity> getLoginData(String code,String unionid) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // code and unionid go into one body; a null value drops its key, so a null unionid
            // sends only code.
            json.put("code", code);
            json.put("unionid", unionid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.wxLoginBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     * (6)发送token
     * @param token
     * @return
     */
    public Observable<TokenCheckEntity> getTokenData(String token){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // A null token drops the key and sends "{}". If put throws, the trace is printed and
            // the call still goes out.
            json.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.wxTokenBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

}
