/*
 * Provides the request builders for an article's comment pages, comment replies, a
 * comment/like/collect action with images, topic pages, topic detail and follow, each returned as
 * an unsubscribed Observable from ApiService. getInstance hands out one shared instance that
 * implements the NewClubArticleDetailContract model. Every method follows the same steps: get
 * ApiService from RetrofitManager, fill a JSONObject, wrap it as a UTF-8 JSON RequestBody and call
 * one endpoint. getClubTopicData and getClubTopicDetailData post to the same newGetHotNews and
 * newGetTopicDetail endpoints that NewClubHotNewsModel uses, but with fewer keys.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewClubQuestionDetailModel implements NewClubArticleDetailContract.NewClubArticleDetailModel {


    /**
     * Lazy holder: INSTANCE is built once, on the first getInstance call.
     */
    private static class Inner {
        private static final NewClubQuestionDetailModel INSTANCE = new NewClubQuestionDetailModel();
    }

    private NewClubQuestionDetailModel() {
    }

    public static NewClubQuestionDetailModel getInstance() {
        return Inner.INSTANCE;
    }

    /**
     * 文章评论
     * @return
     */
    @Override
    public Observable<NewClubArticleDetailBean> getClubData(Long articleId,int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // Page 1 of article 7 gives {"pageIndex":1,"articleId":7}. A null Long articleId drops
            // its key.
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("articleId", articleId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetArticleDetail(bodyJson);
    }

    /**
     * 评论回复
     * @param parentId
     * @param pageIndex
     * @return
     */
    public Observable<NewClubCommentDetailBean> getClubCommentsData(Long parentId, int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // Replies are paged by parentId, for example {"pageIndex":2,"parentId":15}. A null
            // parentId is omitted from the body.
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("parentId", parentId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetCommentsDetail(bodyJson);
    }

    //点赞 评论 收藏
    public Observable<CommentLikeCollBean> getClubCommentLikeCollData(int flag,Long articleId,String parentId,String content,ArrayList<UpLoadBean> mChatImages) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // The image array is built first inside the same try, so a JSONException while filling
            // it also skips flag, articleId, parentId and content. A null list leaves out
            // commentImgs entirely, while an empty list sends "commentImgs":[].
            if (mChatImages!=null){
                JSONArray array = new JSONArray();
                for (int i=0;i<mChatImages.size();i++){
                    // Each UpLoadBean contributes its getData() value at its own index, so two
                    // images give a two-element array in list order.
                    array.put(i, mChatImages.get(i).getData());
                }
                paramJsonObj.put("commentImgs", array);
            }
            // A null articleId, parentId or content is removed from the body rather than sent as
            // JSON null.
            paramJsonObj.put("flag", flag);
            paramJsonObj.put("articleId", articleId);
            paramJsonObj.put("parentId", parentId);
            paramJsonObj.put("content", content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetCommentLikeColl(bodyJson);
    }


    /**
     * 话题分页
     * @return
     */
    public Observable<NewClubHotNewsBean> getClubTopicData(long plateId , int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // plateId is a primitive long here, so it is always written as a number and cannot be
            // missing, unlike the Long ids elsewhere.
            paramJsonObj.put("plateId", plateId);
            paramJsonObj.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetHotNews(bodyJson);
    }
    /**
     * 获取话题详情数据
     * @return
     */
    public Observable<TopicDetailBean> getClubTopicDetailData(long articleId , int pageIndex,int flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // Unlike NewClubHotNewsModel.getClubTopicDetailData, this body has no firstClick key,
            // and articleId, being primitive, is always present.
            paramJsonObj.put("articleId", articleId);
            paramJsonObj.put("pageIndex", pageIndex);
            paramJsonObj.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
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
            // A null targetId leaves {} as the body that is logged and posted to newFollow.
            paramJsonObj.put("targetId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());

        Log.e("json", "getClubData: "+paramJsonObj );

        return apiService.newFollow(bodyJson);
    }
}
