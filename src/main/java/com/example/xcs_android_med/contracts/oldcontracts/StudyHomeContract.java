/*
 * Declares a parameterless request whose model Observable emits StudyHomeEntity, the type of the
 * view's searchSuccess. The view has six callbacks, and five of them take types this model never
 * emits.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ChoiceStartTime;
import com.example.xcs_android_med.entity.oldentity.GetClassEntity;
import com.example.xcs_android_med.entity.oldentity.MySignContrantEntity;
import com.example.xcs_android_med.entity.oldentity.SignContranctEntity;
import com.example.xcs_android_med.entity.oldentity.StudyHomeEntity;
import com.example.xcs_android_med.entity.oldentity.TodayLessonEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface StudyHomeContract {
    interface StudyHomePresenter {
        void getClubData() throws JSONException;
    }

    interface StudyHomeView extends BaseView{
        void searchSuccess(StudyHomeEntity studyHomeEntity);
        /**
         * ChoiceStartTime is also the type of StartCourseTimeView.searchConfirmTimeSuccess.
         */
        void searchChoiceTimeSuccess(ChoiceStartTime choiceStartTime);
        void searchMySignSuccess(MySignContrantEntity mySignContrantEntity);
        void searchClassSuccess(GetClassEntity searchEntity);
        void searchTodayLesson(TodayLessonEntity todayLessonEntity);
        void searchGetSignSuccess(SignContranctEntity searchEntity);
    }

    interface StudyHomeModel  {
        /**
         * Throws the checked JSONException, as the presenter method does, so callers on both sides
         * must catch or rethrow it.
         */
        Observable<StudyHomeEntity> getClubData() throws JSONException;
    }
}
