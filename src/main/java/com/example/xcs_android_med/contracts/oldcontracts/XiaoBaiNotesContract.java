/*
 * Declares a request keyed by an id String, with the model emitting XiaoBaiLessonNotes for the
 * view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonNotes;

import io.reactivex.Observable;

import org.json.JSONException;

public interface XiaoBaiNotesContract {
    interface XiaoBaiNotesPresenter {
        void getClubData(String id) throws JSONException;
    }

    interface XiaoBaiNotesView extends BaseView{
        void searchSuccess(XiaoBaiLessonNotes xiaoBaiLessonNotes);
        /**
         * Takes DoHomeWorkEntity rather than a notes type, and no model method in this contract
         * returns it.
         */
        void searchDeleteSuccess(DoHomeWorkEntity xiaoBaiLessonNotes);
    }

    interface XiaoBaiNotesModel  {
        Observable<XiaoBaiLessonNotes> getClubData(String id) throws JSONException;
    }
}
