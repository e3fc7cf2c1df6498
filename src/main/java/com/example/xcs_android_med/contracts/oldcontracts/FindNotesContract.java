/*
 * Defines the view, presenter and model interfaces for a request by lesson_id string; the model
 * emits XiaoBaiLessonNotes to the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.RemmberNotesEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;

import io.reactivex.Observable;

import org.json.JSONException;

public interface FindNotesContract {

    interface FindNotesView extends BaseView {
        void searchSuccess(XiaoBaiLessonNotes xiaoBaiLessonNotes);
        /**
         * No model method in this contract returns RemmberNotesEntity.
         */
        void searchDeleteSuccess(RemmberNotesEntity remmberNotesEntity);

    }

    interface FindNotesPresenter {
        void getClubData(String lesson_id) throws JSONException;
    }

    interface FindNotesModel {
         Observable<XiaoBaiLessonNotes> getClubData(String lesson_id) throws JSONException;

    }
}
