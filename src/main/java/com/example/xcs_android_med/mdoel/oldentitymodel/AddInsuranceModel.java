/*
 * Sends the family insurance-policy requests: add a policy, fetch family policies, update one and
 * delete one. Each method asks RetrofitManager for a new ApiService, fills a fresh JSONObject from
 * its arguments and posts that JSON text to its own endpoint, returning the response Observable.
 * The add and update bodies share the same eight policy fields, and update also carries the record
 * id. Delete sends only the id. No state is kept between calls, and the single instance comes from
 * the lazy holder class.
 */
package com.example.xcs_android_med.mdoel.oldentitymodel;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.contracts.oldcontracts.AddInsuranceContract;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;
import com.example.xcs_android_med.net.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.FormBody;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class AddInsuranceModel implements AddInsuranceContract.AddInsuranceModel {

    private AddInsuranceModel() {

    }

    /**
     * Returns the one holder-created instance; the private constructor keeps other code from
     * making more.
     */
    public static AddInsuranceModel getInstance(){
        return Inner.instance;
    }

    private static class Inner {
        private final static AddInsuranceModel instance = new AddInsuranceModel();
    }

    /**
     * Puts all eight policy fields into one JSON object. Android's JSONObject.put drops a key when
     * given null, so a null String or Integer argument is omitted rather than sent as null. For
     * example, basisSumAssured 100000 and yearPayInsuranceCost 2000 are written as JSON numbers,
     * not strings.
     */
    @Override
    public Observable<YesOrNoAddIntegralEntity> getClubData(String policyholderName, String familyMemberId, String beneficiary, String productName, String effectiveDate, String expiringDate, Integer basisSumAssured, Integer yearPayInsuranceCost) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("policyholderName",policyholderName);//投保人姓名
            jsonObject.put("familyMemberId",familyMemberId);//家庭成员id
            jsonObject.put("beneficiary",beneficiary);//受益人姓名
            jsonObject.put("productName",productName);//保险产品名称
            jsonObject.put("effectiveDate",effectiveDate);//起始有效日期
            jsonObject.put("expiringDate",expiringDate);//到期失效日期
            jsonObject.put("basisSumAssured",basisSumAssured);//基本保额
            jsonObject.put("yearPayInsuranceCost",yearPayInsuranceCost);//每年保费
        } catch (JSONException e) {
            // On a JSONException the trace is only printed, and the request still goes out with
            // whatever keys were put before the failure.
            e.printStackTrace();
        }
        // Posts the JSON text with an application/json content type to the add-insurance endpoint.
        return apiService.MyAddInsuranceBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Posts the empty object {}, so this request carries no parameters from the client.
     */
    public Observable<FindFamilyInsuranceEntity> getFindFamilyData(){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();

        return apiService.MyFindFamilyBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Same eight fields as getClubData plus id, which identifies the policy record to change. The
     * response type is the same YesOrNoAddIntegralEntity as the add call.
     */
    public Observable<YesOrNoAddIntegralEntity> getUpDateData(String policyholderName, String familyMemberId, String beneficiary, String productName, String effectiveDate, String expiringDate, Integer basisSumAssured, Integer yearPayInsuranceCost,String id){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("policyholderName",policyholderName);//投保人姓名
            jsonObject.put("familyMemberId",familyMemberId);//家庭成员id
            jsonObject.put("beneficiary",beneficiary);//受益人姓名
            jsonObject.put("productName",productName);//保险产品名称
            jsonObject.put("effectiveDate",effectiveDate);//起始有效日期
            jsonObject.put("expiringDate",expiringDate);//到期失效日期
            jsonObject.put("basisSumAssured",basisSumAssured);//基本保额
            jsonObject.put("yearPayInsuranceCost",yearPayInsuranceCost);//每年保费
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyUpDateInsuranceBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }

    /**
     * Deletes by id alone, with a body of the form {"id": id} where id is a JSON string. Unlike
     * add and update, the response is parsed as UpDateEntity.
     */
    public Observable<UpDateEntity> getDeleteData(String id){
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apiService.MyDeleteInsuranceBody(FormBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()));
    }
}
