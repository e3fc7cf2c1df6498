/*
 * Requests achievement data from the backend. One shared instance asks RetrofitManager for an
 * ApiService, posts an empty JSON object to the achievement endpoint and returns the resulting
 * Observable.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.AchievmentContract;
import com.example.xcs_android_med.entity.oldentity.MyAchievmentEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONObject;

public class AchievmentModel implements AchievmentContract.AchievmentModel {

    private AchievmentModel() {

    }

    /**
     * The JVM initializes Inner only on its first use here, so the instance is built once, lazily,
     * and every caller receives the same object.
     */
    public static AchievmentModel getInstance(){
        return Inner.instance;
    }

    private static class Inner {
        private final static AchievmentModel instance = new AchievmentModel();
    }

    @Override
    public Observable<MyAchievmentEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        // The body is the text {} with a JSON content type. FormBody.create is RequestBody's
        // inherited static factory, so no form encoding is applied.
        return apiService.MyAchievmentBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }
}
