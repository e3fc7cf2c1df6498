/*
 * Builds the requests for a club article screen: the article and its comment pages, posting a
 * comment or like, a plate's hot list, a topic page, and following a user. Each method puts its
 * arguments into a JSONObject, wraps the JSON text as an application/json body with RequestBody's
 * static factory, and returns the ApiService Observable unsubscribed. The single instance comes
 * from getInstance through a holder class that the JVM loads lazily. It keeps no fields, so the
 * methods don't depend on one another or on call order. If a JSON put fails, the stack trace is
 * printed and the body holds only the keys set before the failure.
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

public class NewPostTopicModel implements NewClubArticleDetailContract.NewClubArticleDetailModel {
    private NewPostTopicModel() {
    }

    public static NewPostTopicModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final NewPostTopicModel instance = new NewPostTopicModel();
    }

    @Override
    public Observable<NewClubArticleDetailBean> getClubData(Long articleId, int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex", pageIndex);
            object.put("articleId", articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newGetArticleDetail(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    /**
     * Comments are fetched by their parent, so the article id goes under parentId together with
     * the page number.
     */
    public Observable<NewClubCommentDetailBean> getClubCommentsData(Long articleId, int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex", pageIndex);
            object.put("parentId", articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newGetCommentsDetail(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    /**
     * This posts to the same newGetCommentLikeColl endpoint that NewPersonalModel.getClubLikeData
     * and NewRecentReadingModel.getCollData use, and here it also carries text and optional
     * images.
     */
    public Observable<CommentLikeCollBean> getClubCommentLikeCollData(int flag, Long articleId, String parentId, String content, ArrayList<UpLoadBean> images) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            // A null list leaves commentImgs out, and an empty list sends an empty array. With two
            // uploads, commentImgs becomes a two-element array of their getData values in list
            // order.
            if (images != null) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < images.size(); i++) {
                    array.put(i, images.get(i).getData());
                }
                object.put("commentImgs", array);
            }
            object.put("flag", flag);
            object.put("articleId", articleId);
            // org.json drops keys put with null, so a null parentId, content or articleId is left
            // out of the body rather than sent as null.
            object.put("parentId", parentId);
            object.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newGetCommentLikeColl(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));

    }

    public Observable<NewClubHotNewsBean> getClubTopicData(long plateId, int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            // Both values are primitives, so both keys are always present, e.g. plateId 7 and page
            // 2 give {"plateId":7,"pageIndex":2}.
            object.put("plateId", plateId);
            object.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newGetHotNews(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    public Observable<TopicDetailBean> getClubTopicDetailData(long articleId, int pageIndex, int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("articleId", articleId);
            object.put("pageIndex", pageIndex);
            object.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.newGetTopicDetail(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    /*关注*/
    public Observable<CommentLikeCollBean> getNewFollowData(Long targetId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject object = new JSONObject();
        try {
            object.put("targetId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Logs the complete request JSON at error level under the tag "json", so every follow
        // request shows up in the log.
        Log.e("json", "getClubData: " + object);

        return apiService.newFollow(body);
    }
}
