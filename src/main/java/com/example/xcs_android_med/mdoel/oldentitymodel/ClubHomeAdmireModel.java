/*
 * Posts a single id to the club home endpoint and returns its ClubHomeEntity Observable, through
 * one lazily created shared instance.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ClubHomeAdmireContract;
import com.example.xcs_android_med.entity.oldentity.ClubHomeEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ClubHomeAdmireModel implements ClubHomeAdmireContract.ClubHomeAdmireModel {

    private ClubHomeAdmireModel() {

    }

    /**
     * Holder idiom: Inner is initialized once on first access, so repeated calls return the same
     * object.
     */
    public static ClubHomeAdmireModel getInstance(){
        return Inner.instance;
    }

    private static class Inner {
        private final static ClubHomeAdmireModel instance = new ClubHomeAdmireModel();
    }


    /**
     * Uses clubHomeBody, the same endpoint as ClubFinancialModel.getClubData, but its body holds
     * only id, with no pageIndex or flag. A null id leaves the body as {}.
     */
    @Override
    public Observable<ClubHomeEntity> getClubData(Integer id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubHomeBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

}
