/*
 * A singleton that builds Retrofit requests for the home data, popular users, hot articles,
 * following, like/collect and live-list calls. It returns their RxJava Observables without
 * subscribing. Each method gets an ApiService from RetrofitManager afresh. It then either passes a
 * map of fields or serializes a JSONObject into an "application/json" request body. No state is
 * kept between calls.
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

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveDataModel implements NewHomeDataContract.NewHomeDataModel {
    private LiveDataModel() {
    }

    /**
     * Holder idiom: Inner is initialised on the first call, and JVM class initialisation builds
     * the single instance exactly once without locking.
     */
    public static LiveDataModel getInstance() {
        return LiveDataModel.Inner.instance;
    }

    private static class Inner {
        private static final LiveDataModel instance = new LiveDataModel();
    }

    @Override
    public Observable<NewHomeDataBean> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // The map goes out with no entries, which the log line shows as {}.
        HashMap<String,String>listMap=new HashMap();
        Log.e("json", "getClubData: "+listMap);
        return apiService.newGetHomeData(listMap);
    }

    //最受欢迎医生
    public Observable<NewHomePopularUserBean> getHomePalularData(int pageIndex){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        HashMap<String,Integer>listMap=new HashMap();
        // The Integer-valued map sends pageIndex as the only field.
        listMap.put("pageIndex",pageIndex);
        Log.e("json", "getClubData: "+listMap);
        return apiService.newGetHomePopularUserData(listMap);
    }

    //热门文章
    public Observable<NewClubHotNewsBean> getHomeHotNewsData(int pageIndex,int flag){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        // put only throws for a null key, which these literals rule out. If it did throw, the
        // stack trace is printed and the body is sent as far as it was built.
        try {
            jsonObject.put("pageIndex",pageIndex);
            jsonObject.put("flag",flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // FormBody.create is RequestBody's static factory, and the content is JSON text, as the
        // media type says. For example, pageIndex 2 and flag 1 give a body holding "pageIndex":2
        // and "flag":1.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.newGetHotNews(body);
    }

    //点击关注
    public Observable<CommentLikeCollBean> getAttendData(Long targetId){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // If targetId is null, JSONObject.put removes the key, so the body is sent as {}
            // instead of carrying a null.
            jsonObject.put("targetId",targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.newFollow(body);
    }

    //点赞、收藏
    public Observable<CommentLikeCollBean> getLoveData(int flag,String articleId){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flag",flag);
            // articleId is a String here, so it goes out as a JSON string even when it holds
            // digits, unlike the Long ids elsewhere.
            jsonObject.put("articleId",articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.newGetCommentLikeColl(body);
    }

    //直播列表
    public Observable<LiveBean> getLiveListData(int liveLinkType,
                                                int pageIndex){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("liveLinkType",liveLinkType);
            jsonObject.put("pageIndex",pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body holds liveLinkType and pageIndex as JSON numbers, passed through unchanged.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.getLiveList(body);
    }
}
