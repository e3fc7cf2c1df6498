/*
 * Builds requests for paged recent reading, collection lists or a flag-3 article request, order
 * lists, and a newGetCommentLikeColl action, each as a UTF-8 JSON body posted to its ApiService
 * endpoint. Every method gets ApiService from RetrofitManager, fills a JSONObject and returns the
 * endpoint's Observable without subscribing. getCollectData is the only method whose body shape
 * depends on its input: flag 3 selects an article-keyed body, and any other flag a paged,
 * plate-keyed one. The singleton keeps no state between calls.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewCollectionContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCollectionModel implements NewCollectionContract.NewRecentReadingModel {

    /**
     * Lazy holder: the JVM creates INSTANCE once, on the first getInstance call.
     */
    private static class Inner {
        private static final NewCollectionModel INSTANCE = new NewCollectionModel();


    }

    private NewCollectionModel() {
    }

    public static NewCollectionModel getInstance() {
        return Inner.INSTANCE;
    }

    @Override
    public Observable<RecentReadingBean> getClubData(int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // Page 1 sends {"pageIndex":1} to newRecentData.
            paramJsonObj.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newRecentData(bodyJson);
    }

    //收藏post请求
public Observable<NewCollectBean> getCollectData(Long id,String categoryId,int pageIndex,int flag) {
    ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
    JSONObject paramJsonObj = new JSONObject();
    // flag 3 builds {"articleId":id,"flag":3} and ignores categoryId and pageIndex. Any other
    // flag, for example 1 with id 8, categoryId "2" and page 1, builds
    // {"plateId":8,"categoryId":"2","pageIndex":1,"flag":1}. Both shapes go to the same
    // newCollectData endpoint.
    if (flag == 3) {
        try {
            paramJsonObj.put("articleId", id);
            paramJsonObj.put("flag", flag);
            // JSONObject.put with a null value removes the key, so this body carries no content or
            // commentImgs entries.
            paramJsonObj.put("content", null);
            paramJsonObj.put("commentImgs", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    } else {
        try {
            // A null id or categoryId is dropped from the body, leaving only the keys that have
            // values.
            paramJsonObj.put("plateId", id);
            paramJsonObj.put("categoryId", categoryId);
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
    return apiService.newCollectData(bodyJson);
}
//订单post请求
    public Observable<NewOrderBean> getOrderData(int flag,int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // Order pages are keyed by flag and pageIndex, for example {"flag":0,"pageIndex":2}.
            paramJsonObj.put("flag", flag);
            paramJsonObj.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newOrderData(bodyJson);
    }

    //收藏
    public Observable<CommentLikeCollBean> getCollData(Long articleId, int flag, String content, ArrayList<String> commentImgs) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // A null articleId or content is left out. The body goes to newGetCommentLikeColl, the
            // same endpoint that the comment and like requests in the other models use.
            paramJsonObj.put("flag", flag);
            paramJsonObj.put("articleId", articleId);
            paramJsonObj.put("content", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetCommentLikeColl(bodyJson);
    }


}
