/*
 * Drives the homework requests: load a homework set by id, submit all answers in one batch, clear
 * an answer record, and load a task list. Loading and submitting send JSON request bodies, the
 * first built with JSONObject and the second with Gson from nested maps. Clearing and the task
 * list each send a one-entry string map. Submit and clear share XiaoBaiSubmitAnswerEntity as their
 * response type, and no state is kept between calls on the shared instance.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import android.util.Log;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiDoHomeWorkContract;
import com.example.xcs_android_med.entity.oldentity.AnswerEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiSubmitAnswerEntity;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.view.learningcenter.bean.TaskBean;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoBaiDoHomeWorkModel implements XiaoBaiDoHomeWorkContract.XiaoBaiDoHomeWorkModel {
    private XiaoBaiDoHomeWorkModel() {
    }

    public static XiaoBaiDoHomeWorkModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final XiaoBaiDoHomeWorkModel instance = new XiaoBaiDoHomeWorkModel();
    }

    /**
     * Body is {"id": ...}. The JSON is written to the error log under tag "json" before sending,
     * and a JSONException only prints its trace.
     */
    @Override
    public Observable<XiaoBaiHomeWorkEntity> getClubData(String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("json", "getClubData: " + jsonObject);

        Observable<XiaoBaiHomeWorkEntity> member = apiService.xiaoBaiHomeWork(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return member;
    }


    /**
     * Builds {"taskListParam": [{"id": homeworkId, "customerAnswers": ..., "taskType": ...}, ...]}
     * with one object per answer, in list order. For example, two answers give a two-element
     * array, an empty list gives "taskListParam": [], and a null list throws NullPointerException
     * at size().
     */
    public Observable<XiaoBaiSubmitAnswerEntity> getSubmitData(ArrayList<AnswerEntity> answerList) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        //第一步：创建外层的容器，使用Map类型
        Map<String, Object> param = new HashMap<>();
        //第二步：创建内层容器，使用List类型的手段循环添加每个Map
        List<Map<String, Object>> positionList = new ArrayList<>();
        for (int i = 0; i < answerList.size(); i++) {
            Map<String, Object> body = new HashMap<>();
            body.put("id", answerList.get(i).getHomeworkId());
            body.put("customerAnswers", answerList.get(i).getCustomerAnswers());
            body.put("taskType", answerList.get(i).getTaskType());

            // At this point i equals the list's current size on every pass, so add(i, body)
            // appends and keeps the order of answerList.
            positionList.add(i, body);
        }

        param.put("taskListParam", positionList);

        // Gson serializes the outer map, the inner list and the answer values, whatever their
        // types, into one JSON string. That string is logged and then sent as is.
        Gson gs = new Gson();
        String json = gs.toJson(param);
        Log.e("json", "getClubData: " + json);

        Observable<XiaoBaiSubmitAnswerEntity> member = apiService.SubmitXiaoHomeWorkBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        return member;
    }

    /**
     * Sends the id as a one-entry string map to ClearRecord.
     */
    public Observable<XiaoBaiSubmitAnswerEntity> getClearRecordData(String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        Observable<XiaoBaiSubmitAnswerEntity> clear = apiService.ClearRecord(params);
        return clear;
    }
    /**
     * The course id is sent under the key "id", not "courseId".
     */
    public Observable<TaskBean> getTaskClubData(String coureseid) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        Map<String,String> params=new HashMap<>();
        params.put("id",coureseid);
        Observable<TaskBean> member = apiService.taskBean(params);
        return member;
    }
}
