/*
 * Sends two note requests to the server and returns each response as an RxJava Observable from one
 * shared instance. Each method puts its single argument into a JSON object and posts it as an
 * application/json body through the ApiService proxy that RetrofitManager creates. Subscribing and
 * thread choice are left to the caller.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiNotesContract;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoBaiNotesModel implements XiaoBaiNotesContract.XiaoBaiNotesModel {

    public static XiaoBaiNotesModel getInstance() {
        return XiaoBaiNotesModel.Inner.instance;
    }

    private XiaoBaiNotesModel() {
    }


    /**
     * The holder class loads only on the first getInstance call, so JVM class initialisation
     * creates the single instance lazily without explicit locking.
     */
    private static class Inner {
        private static final XiaoBaiNotesModel instance = new XiaoBaiNotesModel();
    }


    @Override
    public Observable<XiaoBaiLessonNotes> getClubData(String courseId) {
        ApiService rs = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jrs = new JSONObject();
        // With a String value, put fails only on a null key. A null courseId removes the key
        // instead, so the body becomes {}.
        try {
            jrs.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rs.lessonNotes(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jrs.toString()));
    }

    public Observable<DoHomeWorkEntity> getDeteteData(String id) {
        ApiService rs = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jrs = new JSONObject();
        try {
            // As with courseId, a null id leaves the JSON object empty and the server receives {}.
            jrs.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rs.deleteXiaoNotes(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jrs.toString()));

    }
}
