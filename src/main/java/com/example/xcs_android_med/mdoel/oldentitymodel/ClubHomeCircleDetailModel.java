/*
 * Serves the circle-detail requests: a paged fetch keyed by user, an admire request by id, and the
 * top title fetch. Each method asks RetrofitManager for an ApiService, posts a JSON object built
 * from its arguments and returns the response Observable. The instance holds no fields, so the
 * methods do not depend on each other or on call order.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ClubHomeCircleDetailContract;
import com.example.xcs_android_med.entity.oldentity.AdmireEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeCircleDetailEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeTopTitleEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubHomeCircleDetailModel implements ClubHomeCircleDetailContract.ClubHomeDetailModel {

    private ClubHomeCircleDetailModel() {

    }

    /**
     * The single instance is created lazily when Inner is first loaded by this call.
     */
    public static ClubHomeCircleDetailModel getInstance(){
        return Inner.instance;
    }

    private static class Inner {
        private final static ClubHomeCircleDetailModel instance = new ClubHomeCircleDetailModel();
    }


    /**
     * Sends userId and pageIndex as JSON numbers. For example, userId 1001 and pageIndex 1 give a
     * body with those two values. A null value for either argument drops that key.
     */
    @Override
    public Observable<ClubHomeCircleDetailEntity> getClubData(Long userId,Integer pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId",userId);
            jsonObject.put("pageIndex",pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubHomeCirCleDetailBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Same request as the admire calls in ClubFinancialModel and ClubHomeDetailModel: the body is
     * {"id": id} with id as a JSON string.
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
     * Posts {} to the top title endpoint; the request carries no parameters.
     */
    public Observable<ClubHomeTopTitleEntity> getClubTopTitleData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        return apiService.clubHomeTopTitleBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

}
