/*
 * Declares a parameterless request whose model Observable emits XiaoBaiLessonDetailEntity for the
 * view's searchSuccess. It is the same entity type that XiaoBaiLessonDetailContract's model emits.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonDetailEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface SmallDogListenerContract {
    interface SmallDogListenerPresenter {
        void getClubData() throws JSONException;
    }

    interface SmallDogListenerView extends BaseView{
        void searchSuccess(XiaoBaiLessonDetailEntity searchEntity);
    }

    interface SmallDogListenerModel  {
        Observable<XiaoBaiLessonDetailEntity> getClubData() throws JSONException;
    }
}
