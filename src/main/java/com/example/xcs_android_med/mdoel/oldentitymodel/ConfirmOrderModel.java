/*
 * Confirms a points-mall order by posting the entry, item, quantity, points and receiving-address
 * ids as one JSON object. It goes to clubCommodityExchangeBody, the same service method that
 * CommodityExchangeModel uses with only integralDetail. The class holds nothing but its singleton.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ClubConfirmContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderModel implements ClubConfirmContract.ClubConfirmModel{
    private ConfirmOrderModel(){

    }
    private static class Inner{
        private static final ConfirmOrderModel instance = new ConfirmOrderModel();
    }
    public static ConfirmOrderModel getInstance(){
        return Inner.instance;
    }



    /**
     * For the arguments (5, 12, 2, 300, 7), the body holds integralDetail 5, goodsId 12, goodsNum
     * 2, receiveId 7 and integral 300. Any null argument leaves its key out. If a put throws, the
     * keys after it are missing, but the request is still sent.
     */
    @Override
    public Observable<ClubCommdityDetailEntity> getClubData(Integer integralDetail,Integer goodsId,Integer goodsNum,Integer integral,Integer receiveId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("integralDetail", integralDetail);
            json.put("goodsId", goodsId);
json.put("goodsNum",goodsNum);
json.put("receiveId",receiveId);
json.put("integral",integral);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubCommodityExchangeBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

}
