/*
 * Fetches the user's address data. getClubData posts the empty object "{}" to clubQueryAddressBody
 * and returns the Observable for the caller to subscribe to. No parameters are sent, and the only
 * state is the lazily created singleton.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.EditAddressContract;
import com.example.xcs_android_med.entity.oldentity.EditAddressEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONObject;

public class EditAddressModel implements EditAddressContract.EditAddressModel{
    private EditAddressModel(){

    }
    private static class Inner{
        private static final EditAddressModel instance = new EditAddressModel();
    }
    public static EditAddressModel getInstance(){
        return Inner.instance;
    }



    /**
     * FormBody.create resolves to RequestBody.create, so the request is sent as JSON, not
     * form-encoded.
     */
    @Override
    public Observable<EditAddressEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        return apiService.clubQueryAddressBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

}
