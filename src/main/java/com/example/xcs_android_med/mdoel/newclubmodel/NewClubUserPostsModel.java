/*
 * Submits a user post. It collects the plate id, the text and the uploaded-image values into one
 * JSON body, posts it through ApiService.newUserPosts, and returns the Observable for the caller
 * to subscribe to. Access goes through the getInstance singleton, which keeps no state.
 */
package com.example.xcs_android_med.mdoel.newclubmodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.newclubcontracts.NewClubUserPostsContract;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewClubUserPostsModel implements NewClubUserPostsContract.NewClubUserPostsModel {

    private static class Inner {
        private static final NewClubUserPostsModel INSTANCE = new NewClubUserPostsModel();
    }

    private NewClubUserPostsModel() {

    }

    public static NewClubUserPostsModel getInstance() {
        return Inner.INSTANCE;
    }

    @Override
    public Observable<CommentLikeCollBean> getClubData(Long plateId, String content,ArrayList<UpLoadBean> mChatImages) {

        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        JSONObject paramJsonObj = new JSONObject();
        try {
            // The images go under mediaUrl as an array of each UpLoadBean's getData() value, in
            // list order. A null list skips the key, and an empty list sends []. Because this runs
            // first in the try, a JSONException here also leaves out plateId and content.
            if (mChatImages!=null){
                JSONArray array = new JSONArray();
                for (int i=0;i<mChatImages.size();i++){
                    array.put(i, mChatImages.get(i).getData());
                }
                paramJsonObj.put("mediaUrl", array);
            }
            // A null plateId or content is left out of the body instead of being sent as null.
            paramJsonObj.put("plateId", plateId);
            paramJsonObj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramJsonObj.toString());
        return apiService.newUserPosts(bodyJson);
    }



}
