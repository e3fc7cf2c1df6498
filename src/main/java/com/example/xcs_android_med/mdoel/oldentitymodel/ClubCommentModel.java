/*
 * Loads one page of comments for a subject. The single shared instance posts pageIndex and
 * subjectId as a JSON body to the comment endpoint and returns the ClubHomeDetailCommentEntity
 * Observable.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ClubCommentContract;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailCommentEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubCommentModel implements ClubCommentContract.ClubCommentModel {

    private ClubCommentModel() {

    }

    /**
     * Lazy holder access: the instance is created on the first call and reused afterwards.
     */
    public static ClubCommentModel getInstance(){
        return Inner.instance;
    }

    private static class Inner {
        private final static ClubCommentModel instance = new ClubCommentModel();
    }


    /**
     * For example, pageIndex 2 and subjectId 15 yield a body holding those two numbers.
     * ClubHomeDetailModel.getClubCommentData builds the same body for the same endpoint.
     */
    @Override
    public Observable<ClubHomeDetailCommentEntity> getClubData(Integer pageIndex, Integer subjectId) {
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

}
