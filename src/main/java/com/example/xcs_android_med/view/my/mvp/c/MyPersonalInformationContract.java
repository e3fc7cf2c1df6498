/*
 * Declares the view, presenter and model roles for the personal profile screen. The model returns
 * the profile as an Observable, and the view takes either the loaded profile or the result of
 * saving changes.
 */
package com.example.xcs_android_med.view.my.mvp.c;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.view.my.mvp.b.PersonalInfomationBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface MyPersonalInformationContract {
    interface MyPersonalInformationView extends BaseView{
        void searchSuccess(PersonalInfomationBean info);
        void searchUpDataSuccess(CommentLikeCollBean commentLikeCollBean);
    }

    interface MyPersonalInformationPresenter{
        void getClubData() throws JSONException;
    }

    interface MyPersonalInformationModel{
        Observable<PersonalInfomationBean> getClubData() throws JSONException;
    }
}
