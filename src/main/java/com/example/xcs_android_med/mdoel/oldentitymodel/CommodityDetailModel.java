/*
 * Requests the detail of one points-mall item by its goods id. The id is sent as a JSON body to
 * clubCommodityDetailBody, and the Observable is returned for the caller to subscribe to. Only the
 * lazily built singleton is kept.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.CommodityDetailContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class CommodityDetailModel implements CommodityDetailContract.ClubCommodityDetailModel{
    private CommodityDetailModel(){

    }
    private static class Inner{
        private static final CommodityDetailModel instance = new CommodityDetailModel();
    }
    public static CommodityDetailModel getInstance(){
        return Inner.instance;
    }



    /**
     * For goodsId 12 the body is {"goodsId":12}. A null goodsId removes the key, so the server
     * receives "{}". A JSONException from put is only printed, and the request is still built.
     */
    @Override
    public Observable<ClubCommdityDetailEntity> getClubData(Integer goodsId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("goodsId", goodsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubCommodityDetailBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
}
