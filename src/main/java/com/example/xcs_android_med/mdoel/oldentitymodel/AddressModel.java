/*
 * Sends shipping-address requests: one method adds an address, the other updates an existing one.
 * Both post the same four receiver fields as JSON through an ApiService obtained from
 * RetrofitManager. The update also carries receiveId to select the record. One lazily created
 * instance serves both AddressContract model interfaces.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.AddressContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressModel implements AddressContract.AddressModel, AddressContract.UpDateAddressModel {

    private AddressModel() {

    }

    /**
     * Every caller, whether using the add or the update interface, gets this same instance.
     */
    public static AddressModel getInstance(){
        return Inner.instance;
    }

    private static class Inner {
        private final static AddressModel instance = new AddressModel();
    }


    /**
     * Builds a body with receiveName, receivePhone, receiveAddress and detailedAddress, all as
     * JSON strings. A null argument drops its key instead of sending null.
     */
    @Override
    public Observable<ClubCommdityDetailEntity> getClubData(String receiveName, String receivePhone, String receiveAddress, String detailedAddress) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("receiveName",receiveName);//收货人姓名、
            jsonObject.put("receivePhone",receivePhone);//收货人手机号、
            jsonObject.put("receiveAddress",receiveAddress);//省市区、
            jsonObject.put("detailedAddress",detailedAddress);//具体地址
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubAddAddressBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    //修改用户收货地址
    @Override
    public Observable<ClubCommdityDetailEntity> getClubUpDateData(String receiveName, String receivePhone, String receiveAddress, String detailedAddress,Integer receiveId) throws JSONException {
        // Repeats the add call's four fields before adding the key field, so the add and update
        // bodies differ only by receiveId.
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("receiveName",receiveName);//收货人姓名、
            jsonObject.put("receivePhone",receivePhone);//收货人手机号、
            jsonObject.put("receiveAddress",receiveAddress);//省市区、
            jsonObject.put("detailedAddress",detailedAddress);//具体地址
            // receiveId is the key of the address to change. When it is null, JSONObject.put
            // removes the key, and the body holds only the four address fields.
            jsonObject.put("receiveId",receiveId);//主键
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to the update endpoint rather than the add endpoint used above.
        return apiService.clubUpDateAddressBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }
}
