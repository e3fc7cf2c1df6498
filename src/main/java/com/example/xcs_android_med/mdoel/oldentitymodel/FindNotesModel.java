/*
 * Lists a course's notes and deletes a single note. getClubData posts the course id to
 * lessonNotes, and getDeteteData posts the note id to DeleteNotesBody, both as JSON bodies, and
 * each returns an Observable for the caller to subscribe to. Nothing is cached between the two
 * calls, so a caller that wants a fresh list after a delete must call getClubData again.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.FindNotesContract;
import com.example.xcs_android_med.entity.oldentity.RemmberNotesEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class FindNotesModel implements FindNotesContract.FindNotesModel{
    private FindNotesModel(){

    }
    private static class Inner{
        private static final FindNotesModel instance = new FindNotesModel();
    }
    public static FindNotesModel getInstance(){
        return FindNotesModel.Inner.instance;
    }



    /**
     * For courseId "8" the body is {"courseId":"8"}. A null courseId removes the key and sends
     * "{}".
     */
    @Override
    public Observable<XiaoBaiLessonNotes> getClubData(String courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.lessonNotes(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

    /**
     * noteId is a boxed Long, so JSONObject.put(String, Object) is chosen. An id of 42 gives
     * {"noteId":42}, while a null id removes the key and sends "{}".
     */
    public Observable<RemmberNotesEntity> getDeteteData(Long noteId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            json.put("noteId", noteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.DeleteNotesBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

}
