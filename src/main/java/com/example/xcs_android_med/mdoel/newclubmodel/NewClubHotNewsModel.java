/*
 * Assembles JSON request bodies for the hot-news, Q&A, topic-detail, follow and
 * newGetCommentLikeColl endpoints, and returns each ApiService Observable without subscribing.
 * Each method builds a JSONObject, wraps its string form in an OkHttp RequestBody typed as UTF-8
 * JSON, and logs the JSON at error level under the tag "json" before the call. getClubData and
 * getClubQaData take the same parameter list but send different keys to different endpoints. The
 * singleton holds no fields, so the calls are independent of each other.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import android.util.Log;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubHotNewsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubQABean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewClubHotNewsModel implements NewClubHotNewsContract.NewClubHotNewsModel {

    /**
     * The holder's INSTANCE is created once, by the JVM, when getInstance first loads Inner.
     */
    private static class Inner {
        private static final NewClubHotNewsModel INSTANCE = new NewClubHotNewsModel();
    }

    private NewClubHotNewsModel() {
    }

    public static NewClubHotNewsModel getInstance() {
        return Inner.INSTANCE;
    }

    /**
     *获取热点新闻
     * @return
     */
    @Override
    public Observable<NewClubHotNewsBean> getClubData(String plateId, String categoryId, String articleId,  int pageIndex, int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        // JSONObject.put drops a null String id rather than writing JSON null, so the server sees
        // only the ids that have values.
        try {
            paramJsonObj.put("plateId",plateId);
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("flag",flag);
            paramJsonObj.put("categoryId",categoryId);
            paramJsonObj.put("articleId",articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RequestBody.create with this media type encodes the JSON string as UTF-8, for example
        // {"plateId":"3","pageIndex":1,"flag":2,"categoryId":"4","articleId":"9"}.
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());

        Log.e("json", "getClubData: "+paramJsonObj );

        return apiService.newGetHotNews(bodyJson);
    }

    /**
     *获取问答
     * @return
     */
    public Observable<NewClubQABean> getClubQaData(String plateId, String categoryId, String articleId,  int pageIndex, int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // This body carries only plateId, pageIndex and flag before it goes to newGetQa.
            paramJsonObj.put("plateId",plateId);
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("flag",flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());

        Log.e("json", "getClubData: "+paramJsonObj );

        return apiService.newGetQa(bodyJson);
    }
    /**
     * 获取话题详情数据
     * @return
     */
    public Observable<TopicDetailBean> getClubTopicDetailData(Long articleId, int pageIndex,int flag,int firstClick) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // articleId is a Long, so it goes through put(String, Object). A null id removes the
            // key instead of failing, while pageIndex, flag and firstClick go in as ints.
            paramJsonObj.put("articleId",articleId);
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("flag",flag);
            paramJsonObj.put("firstClick",firstClick);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());

        Log.e("json", "getClubData: "+paramJsonObj );

        return apiService.newGetTopicDetail(bodyJson);
    }
    /**
     *关注
     * @return
     */
    public Observable<CommentLikeCollBean> getNewFollowData(Long targetId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // A null targetId removes the only key, so {} is what gets posted to newFollow.
            paramJsonObj.put("targetId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());

        Log.e("json", "getClubData: "+paramJsonObj );

        return apiService.newFollow(bodyJson);
    }
    /**
     *点赞 点踩
     * @return
     */
    public Observable<CommentLikeCollBean> getNewLoveData(int flag,String articleId,String content,String commentImgs) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // articleId, content and commentImgs are plain strings here. Any of them that is null
            // is left out of the JSON.
            paramJsonObj.put("articleId", articleId);
            paramJsonObj.put("flag", flag);
            paramJsonObj.put("content", content);
            paramJsonObj.put("commentImgs", commentImgs);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());

        Log.e("json", "getClubData: "+paramJsonObj );

        return apiService.newGetCommentLikeColl(bodyJson);
    }
}
