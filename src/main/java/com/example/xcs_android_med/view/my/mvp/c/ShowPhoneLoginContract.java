/*
 * Declares the view, presenter and model roles that fetch the phone login setting. The model
 * returns one ShowLoginBean, which reaches the view through searchSuccess.
 */
package com.example.xcs_android_med.view.my.mvp.c;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.view.my.mvp.b.ShowLoginBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface ShowPhoneLoginContract {
    interface ShowPhoneLoginView extends BaseView{
        void searchSuccess(ShowLoginBean showLoginBean);
    }

    interface ShowPhoneLoginPresenter{
        void getClubData() throws JSONException;
    }

    interface ShowPhoneLoginModel{
        Observable<ShowLoginBean> getClubData() throws JSONException;
    }
}
