/*
 * Loads a homework section and submits the user's answers. getClubData posts the section id as a
 * JSON body. getSubmitData turns each AnswerEntity into a map of homeworkId and customerAnswers,
 * adds the section id, and serializes the whole structure with Gson before posting it. Both return
 * the service's Observable without subscribing, and the class keeps only its singleton.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import android.util.Log;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.DoHomeWorkContract;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.net.RetrofitManager;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DoHomeWorkModel implements DoHomeWorkContract.DoHomeWorkModel{
    private DoHomeWorkModel(){

    }
    private static class Inner{
        private static final DoHomeWorkModel instance = new DoHomeWorkModel();
    }
    public static DoHomeWorkModel getInstance(){
        return DoHomeWorkModel.Inner.instance;
    }



    /**
     * For id "3" the body is {"id":"3"}. A null id sends "{}".
     */
    @Override
    public Observable<DoHomeWorkEntity> getClubData(String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.DoHomeWorkBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

    /**
     * For section "s1" with two answers, the JSON is
     * {"customerAnswerList":[{"homeworkId":...,"customerAnswers":...},{...}],"sectionId":"s1"}.
     * The answers keep their input order, but the outer map is a HashMap, so its key order is not
     * fixed. An empty list sends an empty array, and a null list throws NullPointerException at
     * size().
     */
    public Observable<DoHomeWorkEntity> getSubmitData(String sectionId, ArrayList<AnswerEntity> customerAnswerList) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        ArrayList <HashMap<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < customerAnswerList.size(); i++) {
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("homeworkId", customerAnswerList.get(i).getHomeworkId());
            hashMap2.put("customerAnswers",customerAnswerList.get(i).getCustomerAnswers());
            // add(i, ...) with i equal to the current size appends, so the answers stay in input
            // order.
            list.add(i,hashMap2);
        }

        hashMap.put("customerAnswerList",list);
        hashMap.put("sectionId",sectionId);
        // Gson walks the nested list and maps directly, so no JSONArray or JSONObject is built by
        // hand.
        Gson gson = new Gson();
        String json22 = gson.toJson(hashMap);
        RequestBody requestBody = FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json22);
            // The log prints the HashMap's toString form, not the JSON text that is actually sent.
            Log.e("json", "getSubmitData: "+hashMap );
            return apiService.SubmitHomeWorkBody(requestBody);

    }

}
