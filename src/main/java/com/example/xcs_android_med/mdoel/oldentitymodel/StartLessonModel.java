/*
 * Handles the lesson playback requests: loading a section, asking for the section after it, and
 * uploading study progress. Every method puts its string arguments into a JSON object, sends it as
 * a JSON request body through a different ApiService call, and returns that call's Observable
 * without subscribing. getNextData and getUpStudyRecordData both yield NextSectionEntity, so the
 * upload's reply is parsed with the same type as the next-section lookup.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.StartLessonContract;
import com.example.xcs_android_med.entity.oldentity.NextSectionEntity;
import com.example.xcs_android_med.entity.oldentity.StartLessonEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class StartLessonModel implements StartLessonContract.StartLessonModel {
    private StartLessonModel() {
    }

    public static StartLessonModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final StartLessonModel instance = new StartLessonModel();
    }

    /**
     * Body is {"sectionId": ...}. A JSONException is printed and the request is still sent.
     */
    @Override
    public Observable<StartLessonEntity> getClubData(String sectionId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("sectionId", sectionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<StartLessonEntity> member = apiService.StartLessonBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return member;
    }

    /**
     * Same body as getClubData but sent to NextSectionBody, so the two differ only in endpoint and
     * response type.
     */
    public Observable<NextSectionEntity> getNextData(String sectionId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("sectionId", sectionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NextSectionEntity> member = apiService.NextSectionBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return member;
    }

    /**
     * studyTime and audioTotalTime are passed as strings, so the JSON carries them as quoted text,
     * for example "120" rather than 120. Whatever units the caller used reach the server
     * unchanged.
     */
    public Observable<NextSectionEntity> getUpStudyRecordData(String courseId,String sectionId,String studyTime,String audioTotalTime) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("courseId", courseId);
            jsonObject.put("sectionId", sectionId);
            jsonObject.put("studyTime", studyTime);
            jsonObject.put("audioTotalTime", audioTotalTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<NextSectionEntity> member = apiService.LearningRecordsBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return member;
    }
}
