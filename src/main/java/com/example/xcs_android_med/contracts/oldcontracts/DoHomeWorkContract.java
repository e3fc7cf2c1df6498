/*
 * Defines the view, presenter and model interfaces for a request by a lesson_id string; the model
 * emits DoHomeWorkEntity to the view's searchSuccess, and both request methods declare
 * JSONException.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface DoHomeWorkContract {

    interface DoHomeWorkView extends BaseView {
        void searchSuccess(DoHomeWorkEntity doHomeWorkEntity);
    }

    interface DoHomeWorkPresenter {
        void getClubData(String lesson_id) throws JSONException;
    }

    interface DoHomeWorkModel {
        Observable<DoHomeWorkEntity> getClubData(String lesson_id) throws JSONException;
    }
}
