/*
 * Declares a parameterless request whose model Observable emits XiaoBaiLessonEntity for the view's
 * searchSuccess. Both getClubData methods declare the checked JSONException, so callers must catch
 * or rethrow it.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface XiaoBaiLessonContract {
    interface XiaoBaiLessonPresenter {
        void getClubData() throws JSONException;
    }

    interface XiaoBaiLessonView extends BaseView{
        void searchSuccess(XiaoBaiLessonEntity searchEntity);
    }

    interface XiaoBaiLessonModel  {
        Observable<XiaoBaiLessonEntity> getClubData() throws JSONException;
    }
}
