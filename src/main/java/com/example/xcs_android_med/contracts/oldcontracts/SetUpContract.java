/*
 * Declares a request that takes code, appID and version Strings. The model's Observable emits
 * VersionEntity for the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.VersionEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface SetUpContract {
    interface SetUpPresenter {
        /**
         * Unlike the model version, this method declares no JSONException, so an implementation
         * must handle that exception internally.
         */
        void getClubData(String code, String appID, String version);
    }

    interface SetUpView extends BaseView{
        void searchSuccess(VersionEntity versionEntity);
    }

    interface SetUpModel  {
        Observable<VersionEntity> getClubData(String code, String appID, String version) throws JSONException;
    }
}
