/*
 * Submits user feedback: a type code, a url, text content and a list of uploaded files, packed
 * into one JSON object. The object is posted to MyFeedBackBody. The method returns the service's
 * Observable without subscribing, and the model holds only its singleton.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.FeedBackContract;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackModel implements FeedBackContract.FeedBackModel{
    private FeedBackModel(){

    }
    private static class Inner{
        private static final FeedBackModel instance = new FeedBackModel();
    }
    public static FeedBackModel getInstance(){
        return Inner.instance;
    }



    /**
     * The body carries type, url, files and content. A null url or content removes that key.
     */
    @Override
    public Observable<YesOrNoAddIntegralEntity> getClubData(int type,String url,List<UpLoadBean> files,String content) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        // The files get their own array, which is added under "files" after the loop, so an empty
        // list still sends "files":[].
        JSONArray json2 = new JSONArray();
        try {
            json.put("type", type);
            json.put("url", url);
            json.put("content", content);
            // A null files list throws NullPointerException at size(). The JSONException catch
            // does not handle it, so no request is built.
            for (int i = 0; i < files.size(); i++) {
                json2.put(i, files.get(i));
            }
            json.put("files", json2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyFeedBackBody(FormBody.create(MediaType.parse
                ("application/json; charset=utf-8"), json.toString()));
    }

}
