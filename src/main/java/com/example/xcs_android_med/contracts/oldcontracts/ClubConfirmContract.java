/*
 * Defines the view, presenter and model interfaces for a request built from five Integer ids and
 * amounts; the model emits ClubCommdityDetailEntity to the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface ClubConfirmContract {

    interface ClubConfirmView extends BaseView {
        void searchSuccess(ClubCommdityDetailEntity clubCommdityDetailEntity);
    }

    interface ClubConfirmPresenter {
        /**
         * All five parameters are Integers, so the compiler cannot catch arguments passed in the
         * wrong order.
         */
        void getClubData(Integer userId,Integer id,Integer purchaseAmount,Integer addressId,Integer payType) throws JSONException;
    }

    interface ClubConfirmModel {
        Observable<ClubCommdityDetailEntity> getClubData(Integer userId,Integer id,Integer purchaseAmount,Integer addressId,Integer payType) throws JSONException;
    }
}
