/*
 * Declares a request by year, passed as a String. Both the presenter and the model getClubData
 * declare the checked JSONException, and the model's Observable emits ReciveAchievmentEntity for
 * the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ReciveAchievmentEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiCritificateEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface ReceiveAchievmentContract {
    interface ReceiveAchievmentPresenter {
        void getClubData(String year) throws JSONException;
    }

    interface ReceiveAchievmentView extends BaseView{
        void searchSuccess(ReciveAchievmentEntity reciveAchievmentEntity);
        /**
         * Takes XiaoBaiCritificateEntity, a type that no model method in this contract emits.
         */
        void searchXiaoBaiSuccess(XiaoBaiCritificateEntity xiaoBaiCritificateEntity);
    }

    interface ReceiveAchievmentModel  {
        Observable<ReciveAchievmentEntity> getClubData(String year) throws JSONException;
    }
}
