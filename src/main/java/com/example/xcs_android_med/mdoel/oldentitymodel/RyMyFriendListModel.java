/*
 * Fetches the friend list through a shared singleton that posts an empty JSON object to
 * ApiService.getFriendList and returns the resulting Observable for the caller to subscribe to.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.RyMyFriendListContract;
import com.example.xcs_android_med.entity.oldentity.FriendBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONObject;

public class RyMyFriendListModel implements RyMyFriendListContract.RyMyFriendListModel {
    private RyMyFriendListModel() {
    }

    public static RyMyFriendListModel getInstance() {
        return RyMyFriendListModel.Inner.instance;

    }

    private static class Inner {
        private static final RyMyFriendListModel instance = new RyMyFriendListModel();
    }

    /**
     * No fields are put, so the body is just the text {} and the endpoint gets no arguments from
     * this method.
     */
    @Override
    public Observable<FriendBean> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        JSONObject jsonObject = new JSONObject();
        Observable<FriendBean> member = apiService.getFriendList(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return member;
    }
}
