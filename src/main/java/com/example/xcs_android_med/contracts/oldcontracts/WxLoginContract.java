/*
 * Declares a parameterless request whose model Observable emits MyAchievmentEntity, which goes to
 * the view's searchSuccess. Both getClubData methods throw the checked JSONException.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.MyAchievmentEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface WxLoginContract {
    interface WxLoginPresenter {
        void getClubData() throws JSONException;
    }

    interface WxLoginView extends BaseView{
        void searchSuccess(MyAchievmentEntity myAchievmentEntity);
    }

    interface WxLoginModel  {
        Observable<MyAchievmentEntity> getClubData() throws JSONException;
    }
}
