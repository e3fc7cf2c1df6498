/*
 * Fetches one page of the points mall. getClubData posts the page number as a JSON body through a
 * fresh ApiService and returns the Observable without subscribing. The class keeps nothing but its
 * lazily created singleton.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ClubPointsMallContract;
import com.example.xcs_android_med.entity.oldentity.ClubPointsMallEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubPointsMallModel implements ClubPointsMallContract.ClubPointsMallModel{
    private ClubPointsMallModel(){

    }
    /**
     * The holder is initialized only on the first getInstance call, and the JVM does that once, so
     * every caller shares one instance.
     */
    private static class Inner{
        private static final ClubPointsMallModel instance = new ClubPointsMallModel();
    }
    public static ClubPointsMallModel getInstance(){
        return Inner.instance;
    }



    /**
     * For pageIndex 3 the body is {"pageIndex":3}. A null pageIndex drops the key and sends "{}".
     * A JSONException is only printed, and the request is still returned.
     */
    @Override
    public Observable<ClubPointsMallEntity> getClubData(Integer pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubPointsMallBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

    private ClubPointsMallEntity initdata(ClubPointsMallEntity entityList){
        return entityList;
    }
}
