/*
 * Defines the view, presenter and model interfaces for a request by Integer page; the model emits
 * ClubPointsMallEntity to the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubPointsMallEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface ClubPointsMallContract {

    interface ClubPointsMallView extends BaseView {
        void searchSuccess(ClubPointsMallEntity clubPointsMallEntity);

    }

    interface ClubPointsMallPresenter {
        /**
         * This method declares no JSONException, so an implementation that calls the model must
         * catch that exception itself.
         */
        void getClubData(Integer page);

    }

    interface ClubPointsMallModel {
         Observable<ClubPointsMallEntity> getClubData(Integer page) throws JSONException;

    }
}
