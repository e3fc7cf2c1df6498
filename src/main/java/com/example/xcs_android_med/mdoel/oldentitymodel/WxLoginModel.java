/*
 * Fetches the user's achievement data by posting an empty JSON body to ApiService.MyAchievmentBody
 * from one shared instance, and returns the Observable for the caller to subscribe to.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.WxLoginContract;
import com.example.xcs_android_med.entity.oldentity.MyAchievmentEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONObject;

public class WxLoginModel implements WxLoginContract.WxLoginModel {
    private WxLoginModel() {
    }

    public static WxLoginModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final WxLoginModel instance = new WxLoginModel();
    }

    /**
     * No fields are added, so the request body is exactly {}.
     */
    @Override
    public Observable<MyAchievmentEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();

        Observable<MyAchievmentEntity> member = apiService.MyAchievmentBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return member;
    }
}
