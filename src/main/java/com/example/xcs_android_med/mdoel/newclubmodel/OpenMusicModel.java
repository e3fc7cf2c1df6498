/*
 * Fetches data for a course audio player: a lesson's detail, the next section and the course's
 * track list. The detail call sends a JSON body, and the other two pass a one-entry map whose
 * encoding is set by the ApiService declarations. The single instance comes lazily from
 * getInstance and keeps no state.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.OpenMusicContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenMusicModel implements OpenMusicContract.OpenMusicModel {
    private OpenMusicModel() {
    }

    public static OpenMusicModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final OpenMusicModel instance = new OpenMusicModel();
    }

    @Override
    public Observable<XiaoBaiLessonDetailEntity> getClubData(String courseId, String sectionId, String pageSize, String currentPageIndex, String clickSectionName, String patentId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // Only courseId, sectionId and chapterId go into the body, and a null String argument
        // removes its key because org.json drops null values.
        JSONObject object = new JSONObject();
        try {
            object.put("courseId", courseId);
            object.put("sectionId", sectionId);
            object.put("chapterId", currentPageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.xiaoBaiLessonDetail(FormBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString()));
    }

    public Observable<XiaoBaiNextSectionEntity> getNextSectionData(final String startTime, final String sectionId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // A one-entry map keyed sectionId is passed to nextSection as is.
        HashMap<String, String> map = new HashMap<>();
        map.put("sectionId", startTime);
        return apiService.nextSection(map);
    }

    public Observable<NewMusicListBean> getMusicListData(String startTime) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        // The track list is requested with a single courseId entry.
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", startTime);
        return apiService.musicList(map);
    }

}
