/*
 * A singleton that returns RxJava Observables for the achievement screens: the overview, the
 * per-course achievement list, and the BiYeZheng, class and HeTong data. Each method gets an
 * ApiService from RetrofitManager and passes it a HashMap of fields. Only getAchieveListData puts
 * an entry in its map. The other methods send theirs empty.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewAchieveContract;
import com.example.xcs_android_med.entity.newclubbean.MyBiYeZhengBean;
import com.example.xcs_android_med.entity.newclubbean.MyHeTongBean;
import com.example.xcs_android_med.entity.newclubbean.NewAChievementBean;
import com.example.xcs_android_med.entity.newclubbean.NewAchieveListBean;
import com.example.xcs_android_med.entity.newclubbean.NewMyClassBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NewAchieveModel implements NewAchieveContract.NewAchieveModel {
    private NewAchieveModel() {
    }

    public static NewAchieveModel getInstance() {
        // Inner is initialised on first use, so this always returns the same lazily built
        // instance.
        return NewAchieveModel.Inner.instance;
    }

    private static class Inner {
        private static final NewAchieveModel instance = new NewAchieveModel();
    }

    @Override
    public Observable<NewAChievementBean> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        HashMap<String, String> listMap = new HashMap();
        // The empty map is what goes to newAchievementData.
        return apiService.newAchievementData(listMap);
    }

    public Observable<NewAchieveListBean> getAchieveListData(Long courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        HashMap<String, Long> listMap = new HashMap();
        // courseId is the only parameter sent by any method here, stored as a Long value.
        listMap.put("courseId", courseId);
        return apiService.newAchievementListData(listMap);
    }

    public Observable<MyBiYeZhengBean> getBiYeData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        HashMap<String, Long> listMap = new HashMap();
        // Empty map, as in getClubData. The same holds for getMyClassData and getMyHeTongData
        // below.
        return apiService.newDiplomaData(listMap);
    }

    public Observable<NewMyClassBean> getMyClassData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        HashMap<String, Long> listMap = new HashMap();
        return apiService.newMyClassData(listMap);
    }

    public Observable<MyHeTongBean> getMyHeTongData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        HashMap<String, Long> listMap = new HashMap();
        return apiService.newMyHeTongData(listMap);
    }



}
