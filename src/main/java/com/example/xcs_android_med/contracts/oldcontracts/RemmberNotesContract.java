/*
 * Declares a request bounded by fromYear and toYear Strings. The model emits RemmberNotesEntity,
 * which matches the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.NoteDetailBean;
import com.example.xcs_android_med.entity.oldentity.RemmberNotesEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface RemmberNotesContract {
    interface RemmberNotesPresenter {
        void getClubData(String fromYear, String toYear) throws JSONException;
    }

    interface RemmberNotesView extends BaseView{
        void searchSuccess(RemmberNotesEntity remmberNotesEntity);
        /**
         * NoteDetailBean comes from the newclubbean package, unlike the oldentity types used
         * elsewhere here, and no model method in this contract returns it.
         */
        void searchNoteSuccess(NoteDetailBean noteDetailBean);
    }

    interface RemmberNotesModel  {
        Observable<RemmberNotesEntity> getClubData(String fromYear, String toYear) throws JSONException;
    }
}
