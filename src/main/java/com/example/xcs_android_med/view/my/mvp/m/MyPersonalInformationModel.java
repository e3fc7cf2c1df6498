/*
 * Loads and saves the signed-in user's profile through the API, returning each call as an RxJava
 * Observable. Loading sends an empty parameter map. Saving packs every profile field into one JSON
 * body and sends it as application/json. The single instance is reached through getInstance.
 */
package com.example.xcs_android_med.view.my.mvp.m;

import com.example.xcs_android_med.apiservice.ApiService;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.net.RetrofitManager;
import com.example.xcs_android_med.view.my.mvp.b.PersonalInfomationBean;
import com.example.xcs_android_med.view.my.mvp.c.MyPersonalInformationContract;

import io.reactivex.Observable;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPersonalInformationModel implements MyPersonalInformationContract.MyPersonalInformationModel {

    private MyPersonalInformationModel() {
    }

    private static class Inner {
        private static final MyPersonalInformationModel instance = new MyPersonalInformationModel();
    }

    public static MyPersonalInformationModel getInstance() {
        return MyPersonalInformationModel.Inner.instance;
    }
    @Override
    public Observable<PersonalInfomationBean> getClubData() {
        // No parameters are sent, so the server works out the user from the request itself.
        return RetrofitManager.getInstance().createRs(ApiService.class).myPersonalInformation(new HashMap<>());
    }

    //更新个人资料
    public Observable<CommentLikeCollBean> getUpData(String nickname, String headImage, int sex, String introduction,
                                                     String birthday, String country, String province, String city) {
        ApiService apiService = RetrofitManager.getInstance().createRs(ApiService.class);
        JSONObject parentObject = new JSONObject();
        // Android's JSONObject.put removes the key when the value is null, so any null string
        // field is missing from the body, while sex, an int, is always included.
        try {

            parentObject.put("nickname", nickname);
            parentObject.put("headImage", headImage);// 个人头像 URL
            parentObject.put("sex", sex);


            parentObject.put("introduction", introduction);// 个人简介
            parentObject.put("birthday", birthday);// 出生年月
            parentObject.put("country", country);// 国籍
            parentObject.put("province", province);// 省
            parentObject.put("city", city);// 市

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //这个是请求的json对象
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), parentObject.toString());


        return apiService.myModifyInformation(body);
    }





}
