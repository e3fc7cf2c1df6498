/*
 * Builds the network calls for the follow list, the fans list and following a user, each returned
 * as an RxJava Observable. Every method packs its arguments into a JSON object, wraps it as an
 * application/json body, and passes it to the matching ApiService method. A single shared instance
 * is created lazily through the holder class.
 */
package com.example.xcs_android_med.view.my.mvp.m;

import android.util.Log;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.view.my.mvp.b.MyFansBean;
import com.example.xcs_android_med.view.my.mvp.b.MyFollowBean;
import com.example.xcs_android_med.view.my.mvp.c.MyFollowContract;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowModel implements MyFollowContract.MyFollowModel {

    private MyFollowModel() {
    }

    /**
     * Holder idiom: the instance is built once, on the first getInstance call.
     */
    private static class Inner {
        private static final MyFollowModel instance = new MyFollowModel();
    }

    public static MyFollowModel getInstance() {
        return Inner.instance;
    }


    @Override
    public Observable<MyFollowBean> getClubData(int flag, String customerId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject parentObject = new JSONObject();
        // For flag 1 and customer id "7" the body is {"flag":1,"customerId":"7"}; a null
        // customerId drops that key.
        try {
            parentObject.put("flag", flag);

            //客户id
            parentObject.put("customerId", customerId);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        //这个是请求的json对象
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), parentObject.toString());


        return apiService.myFollow(body);
    }

    //获取粉丝列表
    public Observable<MyFansBean> getFansData(int pageIndex, String customerId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject parentObject = new JSONObject();
        // A JSONException is only printed, so a request is still returned with whatever keys were
        // set.
        try {
            //页数
            parentObject.put("pageIndex", pageIndex);
            //用户ID
            parentObject.put("customerId", customerId);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        //这个是请求的json对象
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), parentObject.toString());


        return apiService.myFans(body);
    }

    //关注
    public Observable<CommentLikeCollBean> getNewFollowData(Long targetId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject parentObject = new JSONObject();
        try {
            // A null targetId leaves the body as {}.
            parentObject.put("targetId", targetId);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        //这个是请求的json对象
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), parentObject.toString());

        // Logs the final JSON at error level under the tag "json" before sending it.
        Log.e("json", "getClubData: " + parentObject);
        return apiService.newFollow(body);
    }

}
