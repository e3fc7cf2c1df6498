/*
 * Sends one like, collect or forward action for a subject as a JSON body and returns the service's
 * Observable unsubscribed; the single shared instance comes from a lazy holder.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.LikeCollectionForwardingContract;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//课程 - 集体心理 课程推荐页 点赞/收藏 或朋友圈/微信转发 model层
public class LikeCollectionForwardingModel implements LikeCollectionForwardingContract.LikeCollectionForwardingModel {

    private LikeCollectionForwardingModel() {

    }

    private static class Inner {
        /**
         * Created once, on the first getInstance call, when the JVM initializes Inner.
         */
        private static final LikeCollectionForwardingModel instance = new LikeCollectionForwardingModel();
    }

    /**
     * 获取LikeCollectionForwardingModel实例对象
     *
     * @return
     */
    public static LikeCollectionForwardingModel getInstance() {
        return Inner.instance;
    }

    /**
     * (1)提交点赞/收藏/转发操作
     *
     * @return
     */
    @Override
    public Observable<YesOrNoAddIntegralEntity> getClubData(Long operationType, Long subjectId, Long userId) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // The arguments are boxed Long values, so a null one makes put drop its key. Passing
            // 1, 20 and 7 yields a body holding operationType 1, subjectId 20 and userId 7. A
            // JSONException is only printed, and the request still goes out.
            json.put("operationType", operationType);
            json.put("subjectId", subjectId);
            json.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.LikeCollectionForwardingBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
}
