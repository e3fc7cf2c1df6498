/*
 * Fetches the user's messages by wrapping a flag in a JSON body, then returns the ApiService
 * Observable unsubscribed. The single shared instance comes from a lazily loaded holder.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.MyMessageContract;
import com.example.xcs_android_med.entity.oldentity.MyMessageEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//我的 - 消息中心  model层
public class MyMessageModel implements MyMessageContract.MyMessageModel {

    /**
     * Private, so Inner's instance is the only one.
     */
    private MyMessageModel() {

    }

    /**
     * The JVM initializes Inner on the first getInstance call, which creates the instance once,
     * even under concurrent access.
     */
    private static class Inner {
        private static final MyMessageModel instance = new MyMessageModel();
    }

    /**
     * 获取MyMessageModel实例对象
     * @return
     */
    public static MyMessageModel getInstance() {
        return Inner.instance;
    }

    /**
     * (1)获取消息
     * @return
     */
    @Override
    public Observable<MyMessageEntity> getClubData(Integer flag) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // flag is a boxed Integer, so null drops the key and sends "{}"; a flag of 0 sends
            // {"flag":0}.
            json.put("flag", flag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyMessageBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

}
