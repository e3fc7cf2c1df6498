/*
 * Requests one page of topics by posting {"pageIndex":n} as a UTF-8 JSON body to
 * ApiService.newGetTopic and returning the Observable without subscribing. The class is a lazily
 * created singleton that keeps no state.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubTopicContract;
import com.example.xcs_android_med.entity.newclubbean.NewClubTopicBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewClubTopicModel implements NewClubTopicContract.NewClubTopicModel {

    /**
     * The holder's INSTANCE is created by the JVM once, when getInstance first loads Inner.
     */
    private static class Inner {
        private static final NewClubTopicModel INSTANCE = new NewClubTopicModel();


    }

    private NewClubTopicModel() {
    }

    public static NewClubTopicModel getInstance() {
        return Inner.INSTANCE;
    }

    @Override
    public Observable<NewClubTopicBean> getClubData(int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject paramJsonObj = new JSONObject();
        try {
            // pageIndex 3 produces the body {"pageIndex":3}. The catch only prints, so the request
            // is built either way.
            paramJsonObj.put("pageIndex",pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newGetTopic(bodyJson);
    }



}
