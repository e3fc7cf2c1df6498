/*
 * Loads a lesson's detail, the section after it, and the course's audio list. The detail request
 * goes out as a JSON body of course, section and chapter ids, while the other two send one-entry
 * string maps. Each method returns ApiService's Observable without subscribing, from a single
 * shared instance.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.XiaoBaiLessonDetailContract;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiNextSectionEntity;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.view.learningcenter.bean.NewMusicListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoBaiLessonDetailModel implements XiaoBaiLessonDetailContract.XiaoBaiLessonDetailModel {
    private XiaoBaiLessonDetailModel() {
    }

    public static XiaoBaiLessonDetailModel getInstance() {
        return Inner.instance;
    }

    private static class Inner {
        private static final XiaoBaiLessonDetailModel instance = new XiaoBaiLessonDetailModel();
    }

    /**
     * Body is {"courseId": ..., "sectionId": ..., "chapterId": ...}, each as a string. A
     * JSONException is printed and the call is still made.
     */
    @Override
    public Observable<XiaoBaiLessonDetailEntity> getClubData(String courseId, String sectionId,String type,String chapterId,
                                                             String orderSn,String goodsId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("courseId", courseId);
            jsonObject.put("sectionId", sectionId);
            jsonObject.put("chapterId",chapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<XiaoBaiLessonDetailEntity> member = apiService.xiaoBaiLessonDetail(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
        return member;
    }
    /**
     * Sends {sectionId} to the same nextSection call that SmallDogModel.getNextSectionData uses,
     * so both send the same request for a given section.
     */
    public Observable<XiaoBaiNextSectionEntity> getNextSectionData(String sectionId,String courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        Map<String,String > params=new HashMap<>();
        params.put("sectionId",sectionId);
        Observable<XiaoBaiNextSectionEntity> next = apiService.nextSection(params);
        return next;
    }
    /**
     * The course id goes under "courseId" in a string map for musicList, and the reply is parsed
     * into NewMusicListBean.
     */
    public Observable<NewMusicListBean> getMusicListData(String courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        Map<String ,String> params=new HashMap<>();
        params.put("courseId",courseId);
        Observable<NewMusicListBean> listen = apiService.musicList(params);
        return listen;
    }
}
