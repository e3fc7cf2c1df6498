/*
 * Builds request calls for a token, a group's info, a user's info and a device-number
 * registration, and returns each ApiService Observable without subscribing to it. Each call gets
 * an ApiService from RetrofitManager and wraps its arguments either as a JSON body or as a map.
 * One shared instance comes from a lazily loaded holder and keeps no fields, so the calls need no
 * set order.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.GetRyTokenContract;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.GetRyTokenBean;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.utils.newutils.GroupInfo;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//发现 - 小集群 model层
public class GetRyTokenModel implements GetRyTokenContract.GetRyTokenModel {

    /**
     * Private, so the only instance is the one Inner creates.
     */
    private GetRyTokenModel() {

    }

    /**
     * The JVM initializes Inner on the first getInstance call and creates the instance exactly
     * once, even when first calls race.
     */
    private static class Inner {
        private static final GetRyTokenModel instance = new GetRyTokenModel();
    }

    /**
     * 获取GetRyTokenModel实例对象
     *
     * @return
     */
    public static GetRyTokenModel getInstance() {
        return Inner.instance;
    }

    /**
     * (1)获取RyToken
     *
     * @return
     */
    @Override
    public Observable<GetRyTokenBean> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        // An empty JSONObject serializes to "{}". FormBody.create here is the static
        // RequestBody.create reached through the subclass, so the body is raw JSON text, not form
        // fields.
        return apiService.getRyToken(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     *  获取群成员 列表
     * @param groupId
     * @return
     */
    public Observable<GroupInfo> getGroupInfoData(String groupId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        HashMap<String,String> map = new HashMap<>();
        // groupId goes in a map rather than a JSON body; the annotation on groupInfomation decides
        // how the map is encoded.
        map.put("groupId", groupId);
        return apiService.groupInfomation(map
        );
    }


    public Observable<UserInfoBean> getUserInfoData(String userId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // A null userId makes put drop the key, so the body becomes "{}". If put throws, the
            // trace is printed and the request still goes out.
            json.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.userInfomation(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    public Observable<UserInfoBean> getregisiterData(String deviceNo) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // Same shape as the user-info call: a null deviceNo is left out of the body, and the
            // reply is read as UserInfoBean.
            json.put("deviceNo",deviceNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.sendDeviceNumber(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
}
