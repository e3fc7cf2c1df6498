/*
 * Wraps the course-catalogue calls: course info by courseId, the final test and its result, and
 * the contract-signing steps. Most methods post a JSON object as the request body. getClubData and
 * getSignContranct instead hand a HashMap of strings to the service, so how those values travel is
 * set by the ApiService declarations. Each call creates its own ApiService and returns the
 * Observable without subscribing, and the only shared state is the singleton.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.CourseCatalogueContract;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestResultEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseCatalogueModel implements CourseCatalogueContract.CourseCatalogueModel{
    private CourseCatalogueModel(){

    }
    private static class Inner{
        private static final CourseCatalogueModel instance = new CourseCatalogueModel();
    }
    public static CourseCatalogueModel getInstance(){
        return CourseCatalogueModel.Inner.instance;
    }



    /**
     * The map holds one entry. A null courseId is stored as a null value rather than dropped,
     * unlike the JSON-based methods in this class.
     */
    @Override
    public Observable<SmallDogEntity> getClubData(String courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId",courseId);
        return apiService.smallDog(map);
    }


    /**
     * For courseId "8" the body is {"courseId":"8"}. A null id sends "{}".
     */
    public Observable<FinalTestEntity> getFinalTestData(String courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.FinalTestBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * The body is the same as in getFinalTestData, but it goes to a different service method, so
     * one course id serves both the test and its result.
     */
    public Observable<FinalTestResultEntity> getFinalResultData(String courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.FinalResultAchievmentBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * customerId reaches SignContractBody in a one-entry map, for example {customerId=42}.
     */
    public Observable<SignContranctEntity> getSignContranct(String customerId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        RequestBody requestBody = FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString());
        HashMap<String,String> map = new HashMap<>();
        map.put("customerId",customerId);
        return   apiService.SignContractBody(map);
    }

    /**
     * The real name and ID card number are sent together in one JSON body. If either is null, its
     * key is dropped and the other is still sent.
     */
    public Observable<SignContranctEntity> getSignContranctNow(String realName,String idCardNum) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("realName", realName);
            json.put("idCardNum", idCardNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return apiService.SignContractNowBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }
    /**
     * No parameters are sent: the body is "{}". The result type is MySignContrantEntity, not the
     * SignContranctEntity used by the two signing calls above.
     */
    public Observable<MySignContrantEntity> getSignContranctAlready() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        return apiService.SignContractAlreadyBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));

    }

}
