/*
 * Calls ApiService.newUserVip with an empty parameter map and returns the resulting Observable
 * without subscribing, using a lazily created singleton that keeps no state.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubUserVipContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

public class NewClubUserVipModel implements NewClubUserVipContract.NewClubUserVipModel {

    private static class Inner {
        private static final NewClubUserVipModel INSTANCE = new NewClubUserVipModel();
    }

    private NewClubUserVipModel() {
    }

    public static NewClubUserVipModel getInstance() {
        return Inner.INSTANCE;
    }

    @Override
    public Observable<CommentLikeCollBean> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // The map is empty, so no caller input shapes this request; it carries no parameters added
        // here.
        HashMap<String, String> params = new HashMap();
        return apiService.newUserVip(params);
    }


}
