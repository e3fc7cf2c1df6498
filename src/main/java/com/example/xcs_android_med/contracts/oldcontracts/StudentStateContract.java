/*
 * Declares a parameterless request whose model Observable emits StudentLessonStateEntity for the
 * view's searchSuccess. Both getClubData declarations throw the checked JSONException.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.StudentLessonStateEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface StudentStateContract {
    interface StudentStatePresenter {
        void getClubData() throws JSONException;
    }

    interface StudentStateView extends BaseView{
        void searchSuccess(StudentLessonStateEntity studentLessonStateEntity);
    }

    interface StudentStateModel  {
        Observable<StudentLessonStateEntity> getClubData() throws JSONException;
    }
}
