/*
 * Builds the certificate requests: claim a certificate by id, claim one for a course's final test,
 * and fetch a certificate typed XiaoBaiCritificateEntity. Each call returns the ApiService
 * Observable unsubscribed. The first two send JSON bodies; the last passes a map. A lazy holder
 * gives one shared, stateless instance.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.ReceiveAchievmentContract;
import com.example.xcs_android_med.entity.oldentity.ReciveAchievmentEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiCritificateEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//我的 - 领证记录页 model层
public class ReceiveAchievmentModel implements ReceiveAchievmentContract.ReceiveAchievmentModel {

    /**
     * Private, so Inner's instance is the only one.
     */
    private ReceiveAchievmentModel() {

    }

    /**
     * Created once, on the first getInstance call, when the JVM initializes Inner.
     */
    private static class Inner{
        private final static ReceiveAchievmentModel instance=new ReceiveAchievmentModel();
    }

    /**
     * 获取ReceiveAchievmentModel实例对象
     * @return
     */
    public static ReceiveAchievmentModel getInstance(){
        return Inner.instance;
    }

    /**
     * (1)领取证书
     * @return
     */
    @Override
    public Observable<ReciveAchievmentEntity> getClubData(String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // Only id is sent; a null id drops the key and sends "{}".
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.ReciveAchievmentBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    public Observable<ReciveAchievmentEntity> getFinalTestData(String courseId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // courseId goes in its own body, and the reply shares the entity type used for
            // claiming by id.
            json.put("courseId", courseId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.ReciveFinalTestAchievmentBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    public Observable<XiaoBaiCritificateEntity> getXiaoBaiData(String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        HashMap<String,String> map = new HashMap<>();
        // id is passed as a map, not a JSON body; the ApiService annotation on getXiaoBaiCr
        // decides how it is encoded.
        map.put("id", id
        );
        return apiService.getXiaoBaiCr(map);
    }

}
