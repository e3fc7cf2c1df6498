/*
 * Wraps the note endpoints of ApiService behind one shared instance: three methods put their
 * string arguments into a JSON object and send it as a JSON request body, while getNotesData
 * passes the note id in a string map. Each method gets the service from RetrofitManager when it is
 * called and returns the service's Observable without subscribing, so the caller decides when and
 * on which thread the request runs. The class holds no fields besides the singleton, so its
 * methods can be called in any order.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.RemmberNotesContract;
import com.example.xcs_android_med.entity.newclubbean.NoteDetailBean;
import com.example.xcs_android_med.entity.oldentity.RemmberNotesEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class RemmberNotesModel implements RemmberNotesContract.RemmberNotesModel {
    private RemmberNotesModel() {
    }

    public static RemmberNotesModel getInstance() {
        return RemmberNotesModel.Inner.instance;
    }

    /**
     * Holder class: the JVM initializes it, and so builds the single instance, only when
     * getInstance first reads it, and class initialization runs once even if several threads call
     * at the same moment.
     */
    private static class Inner {
        private static final RemmberNotesModel instance = new RemmberNotesModel();
    }

    /**
     * Builds {"sectionId": ..., "noteContent": ...} and sends it through RemmberNotesBody. If put
     * throws, the trace is printed and the request is still built from the keys set before the
     * failure.
     */
    @Override
    public Observable<RemmberNotesEntity> getClubData(String sectionId, String noteContent) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sectionId",sectionId);
            jsonObject.put("noteContent",noteContent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // FormBody.create resolves to the static create inherited from OkHttp's RequestBody, so
        // the body is the raw JSON text with a JSON media type, not form-encoded fields.
        Observable<RemmberNotesEntity> studyHome = apiService.RemmberNotesBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return studyHome;
    }

    /**
     * Same JSON-body pattern as getClubData, but keyed by noteId instead of sectionId and sent
     * through UpDateNotesBody.
     */
    public Observable<RemmberNotesEntity> getUpDateNotesData(String noteId,String noteContent)
    {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("noteId",noteId);
            jsonObject.put("noteContent",noteContent);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RemmberNotesEntity> studyHome = apiService.UpDateNotesBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return studyHome;
    }
    /**
     * Sends four fields, and the text goes under "content", not "noteContent" as in the two
     * methods above, so key names here must match this endpoint on their own.
     */
    public Observable<RemmberNotesEntity> getUpDateXiaoNotesData(String sectionId,String chapterId,String courseId,String content)
    {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sectionId",sectionId);
            jsonObject.put("chapterId",chapterId);
            jsonObject.put("courseId",courseId);
            jsonObject.put("content",content);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<RemmberNotesEntity> studyHome = apiService.upDateXiaoNotes(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return studyHome;
    }
    /**
     * Unlike the other three methods, this one sends no JSON body: the id goes into a String map
     * under "noteId", even though the argument is named nodeId.
     */
    public Observable<NoteDetailBean> getNotesData(String nodeId)
    {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        Map<String , String> params =new HashMap<>();
        params.put("noteId",nodeId);
        Observable<NoteDetailBean> studyHome = apiService.getNotesDetail(params);
        return studyHome;
    }
}
