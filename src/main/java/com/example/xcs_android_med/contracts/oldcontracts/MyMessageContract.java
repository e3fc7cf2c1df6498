/*
 * Declares presenter, view and model interfaces for a request filtered by an Integer type. The
 * model's Observable emits MyMessageEntity, which the view's searchSuccess accepts.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.MyMessageEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface MyMessageContract {
    interface MyMessagePresenter {
        void getClubData(Integer type);
    }

    interface MyMessageView extends BaseView{
        void searchSuccess(MyMessageEntity searchEntity);
    }

    interface MyMessageModel  {
        Observable<MyMessageEntity> getClubData(Integer type) throws JSONException;
    }
}
