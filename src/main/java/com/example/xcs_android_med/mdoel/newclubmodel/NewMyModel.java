/*
 * Fetches NewMyBean data by posting the app type, system code and version string as a UTF-8 JSON
 * body to ApiService.newGetMyData. It returns the Observable without subscribing, from a lazily
 * created singleton.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewMyContract;
import com.example.xcs_android_med.entity.newclubbean.NewMyBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMyModel implements NewMyContract.NewMyModel {

    /**
     * Lazy holder: INSTANCE is built once, on the first getInstance call.
     */
    private static class Inner {
        private static final NewMyModel INSTANCE = new NewMyModel();
    }

    private NewMyModel() {
    }

    public static NewMyModel getInstance() {
        return Inner.INSTANCE;
    }

    @Override
    public Observable<NewMyBean> getClubData(int appType,int system,String versionNumber) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // appType and system go in as numbers, and versionNumber as a string, for example
            // {"appType":1,"system":2,"versionNumber":"3"}. A null versionNumber is dropped from
            // the body.
            paramJsonObj.put("appType",appType);
            paramJsonObj.put("system",system);
            paramJsonObj.put("versionNumber",versionNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetMyData(bodyJson);
    }



}
