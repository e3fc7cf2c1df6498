/*
 * Defines the view, presenter and model interfaces for a submission made of a type code, a token,
 * a list of UpLoadBean components and a phone; the model emits YesOrNoAddIntegralEntity to the
 * view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.UpLoadBean;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;

public interface FeedBackContract {

    interface FeedBackView extends BaseView {
        void searchSuccess(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity);
    }

    interface FeedBackPresenter {
        /**
         * type is a primitive int, so unlike the other three arguments it can never be null.
         */
        void getClubData(int type,String token,List<UpLoadBean> components,String phone) throws JSONException;
    }

    interface FeedBackModel {
        Observable<YesOrNoAddIntegralEntity> getClubData(int type, String token, List<UpLoadBean> components, String phone) throws JSONException;
    }
}
