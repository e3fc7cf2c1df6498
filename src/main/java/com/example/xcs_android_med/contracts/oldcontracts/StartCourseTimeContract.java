/*
 * Declares a request keyed by a userId String, with the model emitting StartCourseTimeEntity for
 * the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.StartCourseTimeEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface StartCourseTimeContract {
    interface StartCourseTimePresenter {
        void getClubData(String userId) throws JSONException;
    }

    interface StartCourseTimeView extends BaseView{
        void searchSuccess(StartCourseTimeEntity StartCourseTimeEntity);
        /**
         * ChoiceStartTime is also the type of StudyHomeView.searchChoiceTimeSuccess, and no model
         * method in this contract returns it.
         */
        void searchConfirmTimeSuccess(ChoiceStartTime StartCourseTimeEntity);
    }

    interface StartCourseTimeModel  {
        Observable<StartCourseTimeEntity> getClubData(String userId) throws JSONException;
    }
}
