/*
 * Fetches the lesson list with no arguments through ApiService.getXiaoBaiLesson and returns its
 * Observable, from one shared, lazily created instance.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiLessonContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

public class XiaoBaiLessonModel implements XiaoBaiLessonContract.XiaoBaiLessonModel {
    private XiaoBaiLessonModel() {
    }

    public static XiaoBaiLessonModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final XiaoBaiLessonModel instance = new XiaoBaiLessonModel();
    }

    /**
     * The service is requested from RetrofitManager on each call and never stored in a field, so
     * this class keeps no state of its own.
     */
    @Override
    public Observable<XiaoBaiLessonEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        Observable<XiaoBaiLessonEntity> xiaoBaiLesson = apiService.getXiaoBaiLesson();
        return xiaoBaiLesson;
    }
}
