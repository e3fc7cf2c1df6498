/*
 * Declares a request keyed by a contractId String. The model's Observable emits StartLessonEntity,
 * the type of the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.NextSectionEntity;
import com.example.xcs_android_med.entity.oldentity.StartLessonEntity;
import com.example.xcs_android_med.entity.oldentity.UpStudyRecordEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface StartLessonContract {
    interface StartLessonPresenter {
        void getClubData(String contractId) throws JSONException;
    }

    interface StartLessonView extends BaseView{
        void searchSuccess(StartLessonEntity startLessonEntity);
        /**
         * This callback and searchUpRecordSuccess take NextSectionEntity and UpStudyRecordEntity.
         * The model emits neither type, so the model interface as declared cannot supply these
         * results.
         */
        void searchNextSuccess(NextSectionEntity nextSectionEntity);
        void searchUpRecordSuccess(UpStudyRecordEntity upStudyRecordEntity);
    }

    interface StartLessonModel  {
        Observable<StartLessonEntity> getClubData(String contractId) throws JSONException;
    }
}
