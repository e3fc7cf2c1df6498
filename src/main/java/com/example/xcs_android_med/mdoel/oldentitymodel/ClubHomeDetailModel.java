/*
 * Gathers the requests for a club post's detail view: fetching the post, paging its comments,
 * admiring, loading the top title, adding a comment, and sending like/collect/forward operations.
 * Every method asks RetrofitManager for an ApiService, writes its arguments into a new JSONObject
 * and posts the text with a JSON content type, returning the response Observable. Nothing is
 * stored on the instance, so each call stands alone. The add-comment call is the only one that
 * builds a nested array and logs its body.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import android.util.Log;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ClubHomeDetailContract;
import com.example.xcs_android_med.entity.oldentity.AdmireEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailCommentEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeTopTitleEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClubHomeDetailModel implements ClubHomeDetailContract.ClubHomeDetailModel {

    private ClubHomeDetailModel() {

    }

    /**
     * Returns the shared instance created once by the holder class on first access.
     */
    public static ClubHomeDetailModel getInstance(){
        return Inner.instance;
    }

    private static class Inner {
        private final static ClubHomeDetailModel instance = new ClubHomeDetailModel();
    }


    /**
     * customerId is sent as a JSON string and subjectId as a number. A null customerId leaves its
     * key out of the body.
     */
    @Override
    public Observable<ClubHomeDetailEntity> getClubData(String customerId,Integer subjectId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId",customerId);
            jsonObject.put("subjectId",subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubHomeDetailBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Identical body and endpoint to the admire calls in ClubFinancialModel and
     * ClubHomeCircleDetailModel.
     */
    public Observable<AdmireEntity> getClubHomeAdmireData(String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubHomeAdmireBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Posts the empty object {} with no parameters.
     */
    public Observable<ClubHomeTopTitleEntity> getClubTopTitleData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        return apiService.clubHomeTopTitleBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Same body and endpoint as ClubCommentModel.getClubData, so both return the same comment page
     * for equal arguments.
     */
    public Observable<ClubHomeDetailCommentEntity> getClubCommentData(Integer pageIndex, Integer subjectId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex",pageIndex);
            jsonObject.put("subjectId",subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.commentBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Builds the new-comment body. customerId and grandParentId are boxed Long, subjectId and
     * parentId are Strings, and any null among them drops its key. commentImgs is read with size()
     * before anything else is done with it.
     */
    public Observable<YesOrNoAddIntegralEntity> getaddCommentData(Long customerId, String subjectId, String commentContent, Long grandParentId, String parentId, List<String> commentImgs) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerId",customerId);//客户ID
            jsonObject.put("subjectId",subjectId);//主题ID
            jsonObject.put("commentContent",commentContent);//评论内容
            jsonObject.put("grandParentId",grandParentId);//父级跟id
            jsonObject.put("parentId",parentId);//父级id
            // Image URLs are copied by index into a JSONArray. Putting at successive indexes 0, 1,
            // 2 appends them, so the array keeps the list's order.
            JSONArray jsonArray = new JSONArray();
            // With an empty list the commentImgs key is left out entirely rather than sent as [].
            // Two URLs, for example, become a two-element array.
            if (commentImgs.size() != 0){
                for (int i = 0; i<commentImgs.size(); i++){
                    jsonArray.put(i,commentImgs.get(i));
                }

                // The array is attached only after every URL has been copied.
                jsonObject.put("commentImgs",jsonArray);//评论图片url数组
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Writes the complete request body, including comment text and image URLs, to the debug
        // log before it is posted.
        Log.d("数据：",jsonObject.toString());
        return apiService.addCommentBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Unlike ClubFinancialModel's version, subjectId and userId are primitive long here, so all
     * three keys are always written. For example, operationType 1, subjectId 15 and userId 1001
     * give a body with those three numbers.
     */
    public Observable<YesOrNoAddIntegralEntity> getClubLikeData(int operationType, long subjectId, long userId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operationType",operationType);
            jsonObject.put("subjectId",subjectId);
            jsonObject.put("userId",userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.LikeCollectionForwardingBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

}
