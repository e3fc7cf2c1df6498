/*
 * Defines the view, presenter and model interfaces for a request by Integer mallId; the model
 * emits ClubCommdityDetailEntity to the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface CommodityDetailContract {

    interface  CommodityDetailView extends BaseView {
        void searchSuccess(ClubCommdityDetailEntity clubCommdityDetailEntity);

    }

     interface  ClubCommodityDetailPresenter {
        /**
         * This method declares no checked exception, so the model's JSONException has to be caught
         * inside the implementation.
         */
        void getClubData(Integer mallId);

    }

     interface  ClubCommodityDetailModel {
         Observable<ClubCommdityDetailEntity> getClubData(Integer mallId) throws JSONException;

    }
}
