/*
 * Sends the app type, system and version number to ApiService.versionBody as a JSON request body
 * and returns the VersionEntity Observable, from one shared instance created on first use.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.SetUpContract;
import com.example.xcs_android_med.entity.oldentity.VersionEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUpModel implements SetUpContract.SetUpModel {
    private SetUpModel() {
    }

    public static SetUpModel getInstance() {
        return SetUpModel.Inner.instance;
    }

    private static class Inner {
        private static final SetUpModel instance = new SetUpModel();
    }

    /**
     * All three values go in as strings. A JSONException is only printed, so the request is still
     * built from whatever keys were added before it.
     */
    @Override
    public Observable<VersionEntity> getClubData(String appType, String system, String versionNumber) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("appType", appType);
            jsonObject.put("system", system);
            jsonObject.put("versionNumber", versionNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<VersionEntity> version = apiService.versionBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return version;
    }
}
