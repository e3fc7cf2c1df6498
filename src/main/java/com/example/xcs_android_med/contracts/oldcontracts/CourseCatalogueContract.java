/*
 * Defines the view, presenter and model interfaces for a request made with a single string. The
 * model emits SmallDogEntity to the view's searchSuccess. The four other callbacks take types that
 * no model method here returns.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.entity.oldentity.FinalTestResultEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface CourseCatalogueContract {

    interface CourseCatalogueView extends BaseView {
        void searchSuccess(SmallDogEntity smallDogEntity);
        void searchFinalSuccess(FinalTestEntity finalTestEntity);
        void searchGetSignSuccess(SignContranctEntity signContranctEntity);
        void searchMySignSuccess(MySignContrantEntity mySignContrantEntity);
        void searchFinalResultSuccess(FinalTestResultEntity finalTestResultEntity);
    }

    interface CourseCataloguePresenter {
        /**
         * The presenter calls its argument course while the model calls it lesson_id; both are
         * Strings, so the value can be passed straight through.
         */
        void getClubData(String course) throws JSONException;
    }

    interface CourseCatalogueModel {
         Observable<SmallDogEntity> getClubData(String lesson_id) throws JSONException;

    }
}
