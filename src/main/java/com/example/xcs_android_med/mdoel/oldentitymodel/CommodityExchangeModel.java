/*
 * Sends an exchange request for a points-mall entry identified by integralDetail, posting it as a
 * JSON body to clubCommodityExchangeBody. ConfirmOrderModel calls the same service method with a
 * larger body, so both share one response type.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.CommodityExchangeContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityExchangeModel implements CommodityExchangeContract.ClubCommodityExchangeModel{
    private CommodityExchangeModel(){

    }
    private static class Inner{
        private static final CommodityExchangeModel instance = new CommodityExchangeModel();
    }
    public static CommodityExchangeModel getInstance(){
        return CommodityExchangeModel.Inner.instance;
    }



    /**
     * For integralDetail 5 the body is {"integralDetail":5}. A null value drops the key, leaving
     * "{}". FormBody.create is the inherited RequestBody.create, so the content type is JSON.
     */
    @Override
    public Observable<ClubCommdityDetailEntity> getClubData(Integer integralDetail) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("integralDetail", integralDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubCommodityExchangeBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

}
