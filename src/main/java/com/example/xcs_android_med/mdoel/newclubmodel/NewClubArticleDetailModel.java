/*
 * A singleton that builds JSON request bodies for an article's detail page and returns the RxJava
 * Observables from ApiService. It covers article content, its comments, comment/like/collect
 * actions, topic lists, topic detail and following a user. Each method gets an ApiService from
 * RetrofitManager, puts its arguments into a JSONObject, and wraps the JSON text in an
 * "application/json; charset=utf-8" RequestBody. Nothing is cached, and no call depends on another
 * having run first.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import android.util.Log;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubArticleDetailContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubCommentDetailBean;
import com.example.xcs_android_med.entity.newclubbean.NewClubHotNewsBean;
import com.example.xcs_android_med.entity.newclubbean.TopicDetailBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewClubArticleDetailModel implements NewClubArticleDetailContract.NewClubArticleDetailModel {
    private NewClubArticleDetailModel() {
    }

    public static NewClubArticleDetailModel getInstance() {
        // Holder idiom: the instance is built once, on the first call, and is thread-safe through
        // JVM class initialisation.
        return NewClubArticleDetailModel.Inner.instance;
    }

    private static class Inner {
        private static final NewClubArticleDetailModel instance = new NewClubArticleDetailModel();
    }

    @Override
    public Observable<NewClubArticleDetailBean> getClubData(Long articleId, int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // For example, articleId 12 and pageIndex 1 give a body with both keys. A null
            // articleId drops that key, because put with a null value removes the mapping.
            jsonObject.put("pageIndex",pageIndex);
            jsonObject.put("articleId",articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.newGetArticleDetail(body);
    }

    public Observable<NewClubCommentDetailBean> getClubCommentsData(Long articleId, int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex",pageIndex);
            // The article id is sent under the key parentId, so comments are requested by their
            // parent article.
            jsonObject.put("parentId",articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.newGetCommentsDetail(body);
    }

    //    评论点赞评论
    public Observable<CommentLikeCollBean> getClubCommentLikeCollData(int flag, Long artictleId,
                                                                      String parentId, String content,
                                                                      ArrayList<UpLoadBean> UpLoadBean) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // commentImgs is added only when a list is given. An empty list still sends an empty
            // array, while null leaves the key out.
            if (UpLoadBean!=null){
                JSONArray jsonArray = new JSONArray();
                for (int i=0;i<UpLoadBean.size();i++){
                    // Each upload contributes only its getData() value, at the same index it had
                    // in the list. For example, two uploads give a two-element array.
                    jsonArray.put(i, UpLoadBean.get(i).getData());
                }
                jsonObject.put("commentImgs", jsonArray);
            }
            // flag is sent as is. This one endpoint serves comments, likes and collects alike.
            jsonObject.put("flag",flag);
            jsonObject.put("articleId",artictleId);
            // parentId and content are Strings. A null value removes its key instead of sending
            // JSON null.
            jsonObject.put("parentId",parentId);
            jsonObject.put("content",content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.newGetCommentLikeColl(body);
    }


    //获取话题
    public Observable<NewClubHotNewsBean> getClubTopicData(long plateId,int pageIndex){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try{
            // The topic query goes to the same newGetHotNews endpoint as LiveDataModel's
            // hot-article list, so it returns a NewClubHotNewsBean.
            jsonObject.put("plateId",plateId);
            jsonObject.put("pageIndex",pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.newGetHotNews(body);
    }

    //话题详情
    public Observable<TopicDetailBean> getClubTopicDetailData(long articleId, int pageIndex,int flag){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // articleId is a primitive long here, so unlike getClubData the key is present on
            // every call.
            jsonObject.put("articleId",articleId);
            jsonObject.put("pageIndex",pageIndex);
            jsonObject.put("flag",flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        return apiService.newGetTopicDetail(body);
    }

    //关注
    public Observable<CommentLikeCollBean> getNewFollowData(Long targetId){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            // This is the same body LiveDataModel.getAttendData builds, posted to newFollow. A
            // null targetId sends {}.
            jsonObject.put("targetId",targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // Logs the whole JSON body at error level under the tag "json".
        Log.e("json", "getClubData: "+jsonObject);
        return apiService.newFollow(body);
    }
}
