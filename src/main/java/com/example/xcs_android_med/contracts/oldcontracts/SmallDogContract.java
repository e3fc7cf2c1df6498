/*
 * Declares a request keyed by a userId String, with the model emitting SmallDogEntity for the
 * view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.entity.oldentity.SmallDogIdEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface SmallDogContract {
    interface SmallDogPresenter {
        void getClubData(String userId) throws JSONException;
    }

    interface SmallDogView extends BaseView{
        void searchSuccess(SmallDogEntity smallDogEntity);

        /**
         * Takes SmallDogIdEntity, which the model here never emits, so that result needs a source
         * other than this model interface.
         */
        void searchDogIdSuccess(SmallDogIdEntity smallDogIdEntity);
    }

    interface SmallDogModel  {
        Observable<SmallDogEntity> getClubData(String userId) throws JSONException;
    }
}
