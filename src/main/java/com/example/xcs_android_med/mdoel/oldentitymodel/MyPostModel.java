/*
 * Builds the my-posts requests: list a page of posts, delete one, update one with its media list,
 * and load one post's detail. Each call packs its arguments into a JSON body and returns the
 * ApiService Observable unsubscribed. Only the update call builds a nested array. One stateless
 * instance is shared through a lazy holder.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.MyPostContract;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailEntity;
import com.example.xcs_android_med.entity.oldentity.DeletePostEntity;
import com.example.xcs_android_med.entity.oldentity.MyPostEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//我的 - 我的问答页 model层
public class MyPostModel implements MyPostContract.MyPostModel {

    /**
     * Private, so Inner's instance is the only one.
     */
    private MyPostModel() {

    }

    /**
     * Inner is initialized on the first getInstance call, which creates the single instance.
     */
    private static class Inner{
        private final static MyPostModel instance=new MyPostModel();
    }

    /**
     * 获取MyPostModel实例对象
     * @return
     */
    public static MyPostModel getInstance(){
        return Inner.instance;
    }

    /**
     * (1)获取我的分享
     * @return
     */
    @Override
    public Observable<MyPostEntity> getClubData(Integer isReviewed, Integer pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // Both values are boxed Integers; a null one drops its key, so a null isReviewed sends
            // only pageIndex.
            json.put("isReviewed", isReviewed);
            json.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyPostBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    public Observable<DeletePostEntity> getDeleteData(Integer subjectId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // A boxed subjectId; null sends "{}".
            json.put("subjectId", subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyDeleteBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    public Observable<DeletePostEntity> getUpDateData(int subjectId, String content, int isReviewed, ArrayList<String> mediaUrl) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        // The array is filled first and attached to the object only after the loop.
        JSONArray jaMediaUrl = new JSONArray();
        try {
            json.put("subjectId", subjectId);
            json.put("content", content);
            json.put("isReviewed", isReviewed);
            // mediaUrl must be non-null, since its size is read directly. Each index is written in
            // order, so ["a.jpg","b.mp4"] becomes "mediaUrl":["a.jpg","b.mp4"], and an empty list
            // sends "mediaUrl":[].
            for (int i = 0; i < mediaUrl.size(); i++) {
                jaMediaUrl.put(i, mediaUrl.get(i));
            }
            json.put("mediaUrl", jaMediaUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyUpDateBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
    public Observable<ClubHomeDetailEntity> getMediaData(int subjectId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // A primitive subjectId, so the key is always present. The reply uses the club detail
            // entity.
            json.put("subjectId", subjectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.clubHomeDetailBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
}
