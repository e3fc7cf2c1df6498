/*
 * Backs a study home screen with six server calls: home data, class data, a class start-time
 * choice, contracts to sign, already signed contracts and today's lesson. Most pass a String map
 * that is empty unless an id is given; getSignContranctAlready posts an empty JSON body, and
 * getChoiceTimeData sends a map of Long values. Each method builds its request inline and returns
 * the ApiService Observable, so the caller subscribes, and the model keeps no state between calls.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.StudyHomeContract;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.GetClassEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.StudyHomeEntity;
import com.example.xcs_android_med.entity.oldentity.TodayLessonEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONObject;

public class StudyHomeModel implements StudyHomeContract.StudyHomeModel {
    private StudyHomeModel() {
    }

    public static StudyHomeModel getInstance() {
        return StudyHomeModel.Inner.instance;
    }

    private static class Inner {
        private static final StudyHomeModel instance = new StudyHomeModel();
    }

    /**
     * The map passed to StudyHomeBody is empty, so this request carries no parameters from the
     * client.
     */
    @Override
    public Observable<StudyHomeEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        Map<String,String> params2=new HashMap<>();

        Observable<StudyHomeEntity> studyHome = apiService.StudyHomeBody(params2);
        return studyHome;
    }
    /**
     * Like getClubData, this sends an empty map, here to GetClassBody.
     */
    public Observable<GetClassEntity> getClassData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Map<String,String> params=new HashMap<>();

        Observable<GetClassEntity> getClass = apiService.GetClassBody(params);
        return getClass;
    }
    /**
     * classid goes through Long.valueOf, so it must be a decimal number in long range. "7" becomes
     * 7L, while null or "abc" throws NumberFormatException before the request is built.
     */
    public Observable<ChoiceStartTime> getChoiceTimeData(String classid) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        Map<String, Long> params=new HashMap<>();
        params.put("classId",Long.valueOf(classid));
        Observable<ChoiceStartTime> getClass = apiService.ChoiceStartTimeBody(params);
        return getClass;
    }
    /**
     * The map is empty, so SignContractBody gets no arguments from this method.
     */
    public Observable<SignContranctEntity> getSignContranct() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Map<String,String> params=new HashMap<>();
        Observable<SignContranctEntity> getClass = apiService.SignContractBody(params);
        return getClass;
    }
    /**
     * The only method in this class that sends a JSON body instead of a map. The body is the empty
     * object {}.
     */
    public Observable<MySignContrantEntity> getSignContranctAlready() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        Observable<MySignContrantEntity> getSign = apiService.SignContractAlreadyBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return getSign;
    }
    /**
     * Unlike getChoiceTimeData, classId stays a string here, so no number parsing happens and the
     * value is put into the map as given.
     */
    public Observable<TodayLessonEntity> getTodayData(String classid) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Map<String,String> params=new HashMap<>();
        params.put("classId",classid);
        Observable<TodayLessonEntity> getSign = apiService.todayLesson(params);
        return getSign;
    }
}
