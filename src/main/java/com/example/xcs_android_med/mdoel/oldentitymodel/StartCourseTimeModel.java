/*
 * Reads the start-time options for a package and confirms a chosen class start time. Each method
 * sends a small map to ApiService and returns the response Observable, and one instance is shared.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.StartCourseTimeContract;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.StartCourseTimeEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class StartCourseTimeModel implements StartCourseTimeContract.StartCourseTimeModel {
    private StartCourseTimeModel() {
    }

    public static StartCourseTimeModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final StartCourseTimeModel instance = new StartCourseTimeModel();
    }

    /**
     * packageId is sent exactly as the string it was given, with no parsing.
     */
    @Override
    public Observable<StartCourseTimeEntity> getClubData(String packageId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        Map<String, String> params=new HashMap<>();
        params.put("packageId", packageId);
        Observable<StartCourseTimeEntity> member = apiService.StartTimeBody(params);
        return member;
    }

    /**
     * classId is converted with Long.valueOf before the call. A null, blank or non-numeric id such
     * as "12a" therefore throws NumberFormatException here, synchronously and before any
     * Observable exists, while "42" becomes 42L. StudyHomeModel.getChoiceTimeData builds the same
     * map for the same endpoint.
     */
    public Observable<ChoiceStartTime> getConfirmTimeData(String classId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        Map<String, Long> params=new HashMap<>();
        params.put("classId", Long.valueOf(classId));
        Observable<ChoiceStartTime> member = apiService.ChoiceStartTimeBody(params);
        return member;
    }
}
