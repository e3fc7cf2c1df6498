/*
 * Builds the requests behind the club home screen: the article feed page, tipping, top titles,
 * like, collect and forward actions, point checks and awards, and publishing a post. Each method
 * gets a fresh ApiService from RetrofitManager and packs its arguments into a JSON object. It then
 * wraps that text as a JSON request body and returns the service's Observable without subscribing.
 * The class holds no state beyond its single lazily created instance, so its calls can be made in
 * any order.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ClubHomeContract;
import com.example.xcs_android_med.entity.oldentity.AdmireEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeTopTitleEntity;
import com.example.xcs_android_med.entity.oldentity.JifenIntegralEntity;
import com.example.xcs_android_med.entity.oldentity.ReleaseInvitationEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubHomeModel implements ClubHomeContract.ClubHomeModel{
    private ClubHomeModel(){

    }
    /**
     * The holder class is loaded only on the first getInstance call. The JVM initializes a class
     * once, so concurrent first callers all get the same instance.
     */
    private static class Inner{
        private static final ClubHomeModel instance = new ClubHomeModel();
    }
    public static ClubHomeModel getInstance(){
        return ClubHomeModel.Inner.instance;
    }



    /**
     * FormBody.create is the RequestBody.create that FormBody inherits, so the body is raw JSON
     * text with a JSON content type, not form fields. For pageIndex "2" and flag 1 it sends
     * {"pageIndex":"2","flag":1}. A null flag is left out, because JSONObject.put with a null
     * value removes the key.
     */
    @Override
    public Observable<ClubHomeEntity> getClubData(String pageIndex,Integer flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex", pageIndex); //文章页
            json.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubHomeBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

    /**
     * For id "15" the body is {"id":"15"}. A null id leaves an empty object.
     */
    public Observable<AdmireEntity> getClubHomeAdmireData(String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("id", id); //赞赏
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubHomeAdmireBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * No parameters are sent: the body is the empty object "{}".
     */
    public Observable<ClubHomeTopTitleEntity> getClubTopTitleData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        return apiService.clubHomeTopTitleBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * This method shares LikeCollectionForwardingBody with getClubCollectionData, and only
     * operationType tells the actions apart. subjectId and userId are boxed Long, so put(String,
     * Object) is chosen and a null removes that key.
     */
    public Observable<YesOrNoAddIntegralEntity> getClubLikeData(int  operationType,Long subjectId,Long userId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("operationType", operationType); //点赞，收藏，转发操作
            json.put("subjectId", subjectId);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.LikeCollectionForwardingBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * The body is "{}" and the result comes back as JifenIntegralEntity.
     */
    public Observable<JifenIntegralEntity> getYesOrNoIntegralData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        return apiService.YesOrNoIntegralBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * For integralDetail 3 the body is {"integralDetail":3}. A null value sends "{}".
     */
    public Observable<YesOrNoAddIntegralEntity> getAddIntegralData(Integer integralDetail) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("integralDetail", integralDetail);//明细ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.AddIntegralBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * The URLs are copied into a JSONArray in list order. For example, ["a.jpg","b.mp4"] with
     * content "hi" gives {"mediaUrl":["a.jpg","b.mp4"],"content":"hi"}. An empty list sends
     * "mediaUrl":[]. A null list throws NullPointerException, which the JSONException catch does
     * not stop.
     */
    public Observable<ReleaseInvitationEntity> getAddRIData(List<String> mediaUrl,String content) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Each put(i, ...) fills the next free index, so the array keeps the list's order.
            for (int i = 0; i < mediaUrl.size(); i++) {
                jsonArray.put(i,mediaUrl.get(i));
            }
            json.put("mediaUrl", jsonArray);//原文章视频地址
            json.put("content", content);//发布内容
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.addInvitationBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * This builds the same body and calls the same service method as getClubLikeData, so the
     * caller's operationType alone selects the action.
     */
    public Observable<YesOrNoAddIntegralEntity> getClubCollectionData(int  operationType,Long subjectId,Long userId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("operationType", operationType);
            json.put("subjectId", subjectId);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.LikeCollectionForwardingBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
}
