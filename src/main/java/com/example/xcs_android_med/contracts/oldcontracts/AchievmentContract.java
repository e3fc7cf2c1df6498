/*
 * Defines the view, presenter and model interfaces for a request with no arguments; the model
 * emits MyAchievmentEntity, which the view receives through searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.MyAchievmentEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface AchievmentContract {

    interface AchievmentView extends BaseView {
        void searchSuccess(MyAchievmentEntity myAchievmentEntity);
    }

    interface AchievmentPresenter {
        void getClubData() throws JSONException;
    }

    interface AchievmentModel {
         /**
          * The JSONException is thrown by the call itself, before any Observable is returned.
          */
         Observable<MyAchievmentEntity> getClubData() throws JSONException;
    }
}
