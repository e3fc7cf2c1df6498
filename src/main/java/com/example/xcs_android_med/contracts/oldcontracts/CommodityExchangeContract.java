/*
 * Defines the view, presenter and model interfaces for a request by Integer userId; the model
 * emits ClubCommdityDetailEntity to the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface CommodityExchangeContract {

    interface ClubCommodityExchangeView extends BaseView {
        void searchSuccess(ClubCommdityDetailEntity clubCommdityDetailEntity);

    }

    interface ClubCommodityExchangePresenter {
        /**
         * The model's JSONException is not declared here, so an implementation must catch it.
         */
        void getClubData(Integer userId);

    }

    interface ClubCommodityExchangeModel {
        Observable<ClubCommdityDetailEntity> getClubData(Integer userId) throws JSONException;

    }
}
