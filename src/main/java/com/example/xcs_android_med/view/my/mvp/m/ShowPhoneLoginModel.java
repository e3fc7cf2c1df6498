/*
 * Fetches the phone login setting as an RxJava Observable. The single lazily created instance
 * calls ApiService.showPhoneLogin with an empty parameter map, and the caller subscribes for the
 * ShowLoginBean.
 */
package com.example.xcs_android_med.view.my.mvp.m;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.view.my.mvp.b.ShowLoginBean;
import com.example.xcs_android_med.view.my.mvp.c.ShowPhoneLoginContract;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ShowPhoneLoginModel implements ShowPhoneLoginContract.ShowPhoneLoginModel {

    private ShowPhoneLoginModel() {
    }

    private static class Inner {
        private static final ShowPhoneLoginModel instance = new ShowPhoneLoginModel();
    }

    public static ShowPhoneLoginModel getInstance() {
        return ShowPhoneLoginModel.Inner.instance;
    }
    @Override
    public Observable<ShowLoginBean> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject parentObject = new JSONObject();


        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), parentObject.toString());

        HashMap<String, Long> map = new HashMap<>();

        // The map has no entries, so the request carries no parameters.
        return apiService.showPhoneLogin(map);
    }



}
