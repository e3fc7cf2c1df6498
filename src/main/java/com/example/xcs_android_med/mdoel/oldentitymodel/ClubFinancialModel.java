/*
 * Backs the club home feed. It pages the feed, sends an admire request by id, fetches the top
 * title entity and posts like/collect/forward operations. Each method builds a new ApiService via
 * RetrofitManager and posts a JSONObject of its arguments with a JSON content type. No fields live
 * on the instance, so the calls can be made in any order. The admire, top-title and like requests
 * use the same bodies and endpoints as those in ClubHomeDetailModel.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ClubHomeContract;
import com.example.xcs_android_med.entity.oldentity.AdmireEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeTopTitleEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubFinancialModel implements ClubHomeContract.ClubHomeModel {

    private ClubFinancialModel() {

    }

    /**
     * Returns the single holder-created instance that all callers share.
     */
    public static ClubFinancialModel getInstance(){
        return Inner.instance;
    }

    private static class Inner {
        private final static ClubFinancialModel instance = new ClubFinancialModel();
    }


    /**
     * pageIndex is a String here, so it is sent as a JSON string such as "1", unlike the numeric
     * pageIndex in the comment and circle paging calls. A null flag leaves that key out.
     */
    @Override
    public Observable<ClubHomeEntity> getClubData(String pageIndex, Integer flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex",pageIndex);
            jsonObject.put("flag",flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubHomeBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Posts {"id": id} with id as a JSON string; the result is parsed as AdmireEntity.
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
     * Takes no arguments and posts the empty object {}.
     */
    public Observable<ClubHomeTopTitleEntity> getClubTopTitleData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        return apiService.clubHomeTopTitleBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * subjectId and userId are boxed Long, so a null value leaves its key out, while operationType
     * is a primitive int and is always written. The same request in ClubHomeDetailModel takes
     * primitive longs, so it always sends all three keys.
     */
    public Observable<YesOrNoAddIntegralEntity> getClubLikeData(int operationType, Long subjectId, Long userId) {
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
