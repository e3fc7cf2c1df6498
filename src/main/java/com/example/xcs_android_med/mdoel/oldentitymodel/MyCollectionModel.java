/*
 * Fetches one page of the user's collections or orders. Each call wraps pageIndex in a JSON body
 * and returns the ApiService Observable unsubscribed. The two methods build identical bodies and
 * differ only in the service method they call. One stateless instance is shared through a lazy
 * holder.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.MyCollectionContract;
import com.example.xcs_android_med.entity.oldentity.MyCollectionEntity;
import com.example.xcs_android_med.entity.oldentity.MyOrderEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//我的 - 我的收藏页 model层
public class MyCollectionModel implements MyCollectionContract.MyCollectionModel {

    /**
     * Private, so Inner's instance is the only one.
     */
    private MyCollectionModel() {

    }

    /**
     * The JVM initializes Inner on the first getInstance call and builds the single instance then.
     */
    private static class Inner{
        private final static MyCollectionModel instance=new MyCollectionModel();
    }

    /**
     * 获取MyCollectionModel实例对象
     * @return
     */
    public static MyCollectionModel getInstance(){
        return Inner.instance;
    }

    /**
     * (1)获取我的收藏
     * @param pageIndex
     * @return
     */
    @Override
    public Observable<MyCollectionEntity> getClubData(Integer pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // pageIndex is a boxed Integer, so null drops the key and the body becomes "{}"; a
            // pageIndex of 1 gives {"pageIndex":1}.
            json.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyCollectionBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
    /**
     * (2)获取我的订单
     * @return
     */
    @Override
    public Observable<MyOrderEntity> getMyOrder(Integer pageIndex) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // The body is the same as the collection request; only MyOrderBody differs.
            json.put("pageIndex", pageIndex);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyOrderBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
}
