/*
 * Builds the insurance-page requests: fetch the user's own data, and list, add, update and delete
 * family members. Each call returns the ApiService Observable unsubscribed. The fetch calls send
 * "{}"; add and update send the same four member fields, with update adding id, and delete sends
 * only id. A lazy holder supplies one shared instance with no fields.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.MyInsuranceContract;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.MyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

//我的 - 保险页面 model层
public class MyInsuranceModel implements MyInsuranceContract.MyInsuranceModel {

    /**
     * Private, so Inner's instance is the only one.
     */
    private MyInsuranceModel() {

    }

    /**
     * Created once, on the first getInstance call, when Inner is initialized.
     */
    private static class Inner{
        private final static MyInsuranceModel instance = new MyInsuranceModel();
    }

    /**
     * 获取MyInsuranceModel实例对象
     * @return
     */
    public static MyInsuranceModel getInstance(){
        return Inner.instance;
    }

    /**
     * (1)获取自己
     * @return
     */
    @Override
    public Observable<MyInsuranceEntity> getClubData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        // Empty JSONObject, sent as "{}".
        return apiService.MyInsuranceBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     * (2)添加家庭
     * @return
     */
    public Observable<YesOrNoAddIntegralEntity> getAddFamilyData(String birthday, String name, int sex, int relation) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // birthday is passed on as given, with no format check here, and a null birthday or
            // name drops its key. sex and relation are primitive ints, so they are always present.
            json.put("birthday", birthday);
            json.put("name", name);
            json.put("sex", sex);
            json.put("relation", relation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyAddFamilyBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

    /**
     * (3)获取家人
     * @return
     */
    public Observable<FindFamilyInsuranceEntity> getFindFamilyData() {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        // Sends "{}", like the user's own fetch.
        return apiService.MyFindFamilyBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
    /**
     * (4)修改家人
     * @return
     */
    public Observable<YesOrNoAddIntegralEntity> getUpDateFamilyData(String birthday, String name, int sex, int relation,String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // Carries the same four fields as the add call, plus id naming the member to change; a
            // null id drops that key.
            json.put("birthday", birthday);
            json.put("name", name);
            json.put("sex", sex);
            json.put("relation", relation);
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyUpDateFamilyBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }
    /**
     * (5)删除家人
     * @return
     */
    public Observable<UpDateEntity> getDeleteData(String id) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject json = new JSONObject();
        try {
            // Only id is sent, and the reply is typed UpDateEntity rather than the
            // YesOrNoAddIntegralEntity that add and update return.
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyDeleteFamilyBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString()));
    }

}
