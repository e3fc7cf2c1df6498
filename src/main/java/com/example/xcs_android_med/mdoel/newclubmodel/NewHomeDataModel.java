/*
 * Supplies the home screen's requests: home data, popular users, hot news, follow, a
 * newGetCommentLikeColl action and the live list, each returned as an unsubscribed Observable from
 * ApiService. The first two pass a HashMap to the service; the other four post a UTF-8 JSON body
 * built from a JSONObject. One lazily created instance is shared through getInstance, and since it
 * keeps no state, the calls can be made in any order.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import android.util.Log;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewHomeDataContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomeDataBean;
import com.example.xcs_android_med.entity.newclubbean.NewHomePopularUserBean;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.view.home.bean.LiveBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeDataModel implements NewHomeDataContract.NewHomeDataModel {

    /**
     * The holder's INSTANCE is created by the JVM once, when getInstance first loads Inner.
     */
    private static class Inner {
        private static final NewHomeDataModel INSTANCE = new NewHomeDataModel();
    }

    private NewHomeDataModel() {
    }

    public static NewHomeDataModel getInstance() {
        return Inner.INSTANCE;
    }

    @Override
    public Observable<NewHomeDataBean> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // The empty map is logged and passed as is, so the home-data call carries no parameters
        // from this method.
        HashMap<String, String> params = new HashMap();
        Log.e("json", "getClubData: "+params);
        return apiService.newGetHomeData(params);
    }



    /**
     *获取首页人气用户数据
     * @param pageIndex
     * @return
     */
    public Observable<NewHomePopularUserBean> getHomePalularData(int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        // pageIndex travels as a map entry, not a JSON body, for example {pageIndex=1}. The map is
        // logged before the call.
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("pageIndex", pageIndex);
        Log.e("json", "getClubData: "+map);
        return apiService.newGetHomePopularUserData(map);
    }

    /**
     *获取热点新闻
     * @return
     */
    public Observable<NewClubHotNewsBean> getHomeHotNewsData(int pageIndex,int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // Only pageIndex and flag are sent, so the shared newGetHotNews endpoint receives no
            // plateId, categoryId or articleId from here.
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetHotNews(bodyJson);
    }
    /**
     *关注
     * @return
     */
    public Observable<CommentLikeCollBean> getAttendData(Long targetId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // A null targetId removes the key, leaving {} as the body sent to newFollow.
            paramJsonObj.put("targetId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newFollow(bodyJson);
    }
    /**
     *点赞 点踩
     * @return
     */
    public Observable<CommentLikeCollBean> getLoveData(int flag, String articleId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // articleId is a String here, so a numeric id is sent as a JSON string, for example
            // {"flag":1,"articleId":"12"}. A null id is omitted.
            paramJsonObj.put("flag", flag);
            paramJsonObj.put("articleId", articleId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetCommentLikeColl(bodyJson);
    }
    /**
     * 直播列表
     * @param pageIndex
     * @return
     */
    public Observable<LiveBean> getLiveListData(int liveLinkType,int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // Both values are ints, for example {"liveLinkType":1,"pageIndex":1}, and the body is
            // posted to getLiveList.
            paramJsonObj.put("liveLinkType",liveLinkType);
            paramJsonObj.put("pageIndex",pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.getLiveList(bodyJson);
    }

}
