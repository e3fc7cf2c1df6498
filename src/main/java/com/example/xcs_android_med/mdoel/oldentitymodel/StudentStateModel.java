/*
 * Fetches the student's lesson state through one shared instance. The single method takes no input
 * and returns ApiService.getStudentState's Observable directly.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.StudentStateContract;
import com.example.xcs_android_med.entity.oldentity.StudentLessonStateEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

public class StudentStateModel implements StudentStateContract.StudentStateModel {
    private StudentStateModel() {
    }
    public static StudentStateModel getInstance() {
        return Inner.instance;
    }

    /**
     * Inner is loaded, and the instance built, only when getInstance first reads it.
     */
    private static class Inner {
        private static final StudentStateModel instance = new StudentStateModel();
    }

    @Override
    public Observable<StudentLessonStateEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        return apiService.getStudentState();
    }
}
