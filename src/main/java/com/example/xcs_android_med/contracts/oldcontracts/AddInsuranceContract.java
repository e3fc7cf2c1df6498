/*
 * Defines the view, presenter and model interfaces for a submission carrying six strings and two
 * Integer flags. The model emits YesOrNoAddIntegralEntity to the view's searchSuccess.
 * FindFamilyInsuranceEntity and UpDateEntity reach the view through callbacks whose types no model
 * method here returns.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface AddInsuranceContract {

    interface AddInsuranceView extends BaseView {
        void searchSuccess(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity);
        void searchFindSuccess(FindFamilyInsuranceEntity findFamilyInsuranceEntity);
        void searchUpDateSuccess(UpDateEntity upDateEntity);
    }

    interface AddInsurancePresenter {
        /**
         * type and isBack are boxed Integers, so unboxing either one without a null check would
         * throw on null.
         */
        void getClubData(String token,String username,String certNo,String mobile,String addr,String keyid,Integer type,Integer isBack) throws JSONException;
    }

    interface AddInsuranceModel {
        Observable<YesOrNoAddIntegralEntity> getClubData(String token,String username,String certNo,String mobile,String addr,String keyid,Integer type,Integer isBack) throws JSONException;

    }
}
