/*
 * Builds request calls for a group list, a group's member count, a user's info and a group's first
 * notice, and returns the ApiService Observable without subscribing to it. Each method fetches an
 * ApiService from RetrofitManager and puts its arguments into a JSON body, or into a map for the
 * notice call. One lazily created instance is shared and holds no state.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.GroupListContract;
import com.example.xcs_android_med.entity.newclubbean.GroupNoticeBean;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.GroupListBean;
import com.example.xcs_android_med.entity.oldentity.GroupNumberBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//发现 - 小集群 model层
public class GroupListModel implements GroupListContract.GroupListModel {

    /**
     * Private, so Inner's instance is the only one.
     */
    private GroupListModel() {

    }

    /**
     * Inner is initialized on the first getInstance call, which creates the single instance once,
     * even under concurrent first calls.
     */
    private static class Inner {
        private static final GroupListModel instance = new GroupListModel();
    }

    /**
     * 获取GroupListModel实例对象
     *
     * @return
     */
    public static GroupListModel getInstance() {
        return Inner.instance;
    }

    /**
     * (1)获取群列表
     *
     * @return
     */
    @Override
    public Observable<GroupListBean> getClubData(int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // flag is a primitive int, so the key is always present; flag 2 gives {"flag":2}.
            json.put("flag",flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // FormBody.create is RequestBody.create inherited by FormBody, so this sends JSON text
        // with a JSON content type.
        return apiService.groupList(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     * (2)获取群人数
     *
     * @param groupId
     * @return
     */
    public Observable<GroupNumberBean> getGroupInfoData(String groupId, int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // Only groupId goes into the body; "g1" gives {"groupId":"g1"}, and a null groupId
            // drops the key, leaving "{}".
            json.put("groupId",groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.getGroupNumber(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     *  获取头像
     * @param customerId
     * @return
     */
    public Observable<UserInfoBean> getUserInfoData(String customerId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // Sends the id under the key customerId to the same userInfomation call that
            // GetRyTokenModel feeds with userId.
            json.put("customerId",customerId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.userInfomation(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /*
    公告第一条
     */
    public Observable<GroupNoticeBean> getNoticeData(String groupId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        HashMap<String,String> map = new HashMap<>();
        // groupId is passed as a map; the ApiService annotation on groupNotice decides its
        // encoding.
        map.put("groupId", groupId
        );
        return apiService.groupNotice(map);
    }

}
