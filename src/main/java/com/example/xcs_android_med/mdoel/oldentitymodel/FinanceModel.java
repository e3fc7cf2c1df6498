/*
 * Loads two finance views that take no parameters. getClubData posts "{}" to MyCftBody, and
 * getIndexData posts "{}" to MyIndexBody, each through a fresh ApiService. Both return an
 * unsubscribed Observable, share no state and can run in any order.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.FinanceContract;
import com.example.xcs_android_med.entity.oldentity.ConductFinancialTransactionsEntity;
import com.example.xcs_android_med.entity.oldentity.IndexEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONObject;

public class FinanceModel implements FinanceContract.FinanceModel{
    private FinanceModel(){

    }
    private static class Inner{
        private static final FinanceModel instance = new FinanceModel();
    }
    public static FinanceModel getInstance(){
        return Inner.instance;
    }


    /**
     * The empty body is wrapped as JSON through the inherited RequestBody.create. The response
     * maps to ConductFinancialTransactionsEntity.
     */
    @Override
    public Observable<ConductFinancialTransactionsEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        return apiService.MyCftBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

    /**
     * This uses the same empty body as getClubData but a different service method, and its result
     * type is IndexEntity.
     */
    public Observable<IndexEntity> getIndexData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        return apiService.MyIndexBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
}
