/*
 * Defines two sets of view, presenter and model interfaces. One set takes user id, address name,
 * phone and detail. The other takes the same four fields plus an Integer addressType. Both models
 * emit ClubCommdityDetailEntity to their view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface AddressContract {

    interface  AddressView extends BaseView {
        void searchSuccess(ClubCommdityDetailEntity clubCommdityDetailEntity);

    }

     interface  AddressPresenter {
        /**
         * Unlike the model method, this presenter method declares no JSONException, so an
         * implementation that calls the model must catch that exception itself.
         */
        void getClubData(String userId,String addressName,String addressPhone,String addressDetail);

    }

     interface  AddressModel {
         Observable<ClubCommdityDetailEntity> getClubData(String userId,String addressName,String addressPhone,String addressDetail) throws JSONException;

    }


    interface  UpDateAddressView extends BaseView {
        void searchSuccess(ClubCommdityDetailEntity clubCommdityDetailEntity);

    }

    interface  UpDateAddressPresenter {
        void getClubUpDateData(String userId,String addressName,String addressPhone,String addressDetail,Integer addressType);

    }

    interface  UpDateAddressModel {
        Observable<ClubCommdityDetailEntity> getClubUpDateData(String userId,String addressName,String addressPhone,String addressDetail,Integer addressType) throws JSONException;

    }
}
