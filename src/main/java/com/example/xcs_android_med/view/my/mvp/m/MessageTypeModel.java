/*
 * Builds the message-related network calls and returns each as an RxJava Observable for a
 * presenter to subscribe to. Each method gets the API interface from RetrofitManager and then
 * either packs its arguments into a JSON body or passes them in a map. The calls cover fetching
 * message types, paging the message list, clearing messages, switching push status, and posting
 * comments or likes.
 */
package com.example.xcs_android_med.view.my.mvp.m;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.view.my.mvp.b.MessageListBean;
import com.example.xcs_android_med.view.my.mvp.b.MessageTypeBean;
import com.example.xcs_android_med.view.my.mvp.c.MessageTypeContract;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageTypeModel implements MessageTypeContract.MessageTypeModel {

    private MessageTypeModel() {
    }

    /**
     * The holder class is loaded only on the first getInstance call, and JVM class initialisation
     * builds exactly one instance even across threads.
     */
    private static class Inner {
        private static final MessageTypeModel instance = new MessageTypeModel();
    }

    public static MessageTypeModel getInstance() {
        return Inner.instance;
    }


    @Override
    public Observable<MessageTypeBean> getClubData() {
        // Sends an empty parameter map, so the server gets no filters.
        return RetrofitManager.getInstance().createRs(ApiService.class).messageType(new HashMap<>());
    }

    public Observable<MessageListBean> getMessageListData(int flag,int pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject parentObject = new JSONObject();
        // For flag 1 and page 2 the body is {"flag":1,"pageIndex":2}. On JSONException the trace
        // is printed and the request still goes out with the keys already added.
        try {
            parentObject.put("flag", flag);
            parentObject.put("pageIndex", pageIndex);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        //这个是请求的json对象
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), parentObject.toString());


        return apiService.messageList(body);
    }

    //一键清空
    public Observable<MessageTypeBean> getClearMessageData(String type) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);

        HashMap<String, Object> map = new HashMap<>();
        // type travels as a map entry, not inside a JSON body.
        map.put("type", type);


        return apiService.clearMessageList(map);
    }


    //更改开关状态
    public Observable<MessageTypeBean> getSwitchStatusData(int type, int msgPushStatus) {

        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put("type", type);
            // Example: type 2 with msgPushStatus 0 gives {"type":2,"msgPushStatus":0}.
            parentObject.put("msgPushStatus", msgPushStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        //这个是请求的json对象
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), parentObject.toString());


        return apiService.switchStatus(body);
    }


    public Observable<CommentLikeCollBean> getCommentLikeData(int flag, Long articleId,
                                                              String parentId, String content,
                                                              ArrayList<UpLoadBean> mediaUrl) {

        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject parentObject = new JSONObject();
        // Android's JSONObject.put drops the key when the value is null, so a null articleId,
        // parentId or content is left out of the body.
        try {
            parentObject.put("flag", flag);
            parentObject.put("articleId", articleId);
            parentObject.put("parentId", parentId);
            //评论内容
            parentObject.put("content", content);
            // Each uploaded item is sent as its URL in a JSON array; a null list leaves the key out.
            if (mediaUrl != null) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < mediaUrl.size(); i++) {
                    // Two items give ["a","b"] from their getData values; an empty list still
                    // sends an empty array.
                    array.put(i, mediaUrl.get(i).getData());
                }
                parentObject.put("mediaUrl", array);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


        //这个是请求的json对象
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), parentObject.toString());


        return apiService.newGetCommentLikeColl(body);
    }


}
