/*
 * Builds request parameters for the club visibility screen and passes them to ApiService,
 * returning each call's Observable without subscribing to it. The model is a singleton reached
 * through getInstance. Every method fetches an ApiService from RetrofitManager, fills either a
 * HashMap or a JSONObject, and returns whatever the matching service method returns. No state is
 * kept between calls, so the methods can be called in any order.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import android.util.Log;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubGetVisibilityContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubGetVisibilityBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubMiddleBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewClubGetVisibilityModel implements NewClubGetVisibilityContract.NewClubGetVisibilityModel {

    /**
     * Holder class: its static INSTANCE is created by the JVM's class initializer the first time
     * getInstance touches Inner, so the model is built lazily and only once.
     */
    private static class Inner {
        private static final NewClubGetVisibilityModel INSTANCE = new NewClubGetVisibilityModel();
    }

    private NewClubGetVisibilityModel() {
    }

    public static NewClubGetVisibilityModel getInstance() {
        return Inner.INSTANCE;
    }

    @Override
    public Observable<NewClubGetVisibilityBean> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // The map is empty, so this method adds no parameters of its own to the newGetVisibility
        // request.
        HashMap<String, String> params = new HashMap();
        return apiService.newGetVisibility(params);
    }

    /**
     *获取中部数据
     * @param pageIndex
     * @return
     */
    public Observable<NewClubMiddleBean> getMiddleData(int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // pageIndex is sent as a map entry rather than a JSON body. For example, page 2 gives
        // {pageIndex=2}.
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("pageIndex", pageIndex);
        return apiService.newGetMiddle(map);
    }

    /**
     *获取热点新闻
     * @return
     */
    public Observable<NewClubHotNewsBean> getClubHotData(String plateId, String categoryId, String articleId,  int pageIndex, int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // A null plateId, categoryId or articleId is removed by JSONObject.put instead of being
        // sent as null. With both ids null, the body is {"plateId":"5","pageIndex":1,"flag":0}.
        JSONObject paramJsonObj = new JSONObject();
        try {
            paramJsonObj.put("plateId",plateId);
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("flag",flag);
            paramJsonObj.put("categoryId",categoryId);
            paramJsonObj.put("articleId",articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        Log.e("json", "getClubData: "+paramJsonObj );
        return apiService.newGetHotNews(bodyJson);
    }

    public Observable<CommentLikeCollBean> getLoveData(int flag,String articleId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // articleId is a String, so a numeric id is sent as a JSON string, for example
        // {"flag":1,"articleId":"12"}. A null id leaves the key out.
        JSONObject paramJsonObj = new JSONObject();
        try {
            paramJsonObj.put("flag", flag);
            paramJsonObj.put("articleId", articleId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetCommentLikeColl(bodyJson);
    }
}
