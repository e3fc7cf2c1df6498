/*
 * Declares a contract whose presenter and model share one parameterless getClubData. The model's
 * Observable emits MyInsuranceEntity, the type that the view's searchSuccess accepts.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.MyInsuranceEntity;
import com.example.xcs_android_med.entity.oldentity.UpDateEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface MyInsuranceContract {
    interface MyInsurancePresenter {
        void getClubData() ;
    }

    /**
     * The view has four callbacks but the model has one method: searchAddSuccess,
     * searchFindSuccess and searchUpDateSuccess take types this model never emits.
     */
    interface MyInsuranceView extends BaseView{
        void searchSuccess(MyInsuranceEntity myInsuranceEntity);
        void searchAddSuccess(YesOrNoAddIntegralEntity YesEntity);
        void searchFindSuccess(FindFamilyInsuranceEntity findFamilyInsuranceEntity);
        void searchUpDateSuccess(UpDateEntity findFamilySuccess);
    }

    interface MyInsuranceModel  {
        /**
         * A caller must handle the checked JSONException, even though the presenter's version
         * declares none.
         */
        Observable<MyInsuranceEntity> getClubData() throws JSONException;
    }
}
