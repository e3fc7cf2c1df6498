/*
 * Defines the view, presenter and model interfaces for a request with no arguments; the model
 * emits GetRyTokenBean to the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.GetRyTokenBean;
import com.example.xcs_android_med.utils.newutils.GroupInfo;

import io.reactivex.Observable;

import org.json.JSONException;

public interface GetRyTokenContract {

    interface GetRyTokenView extends BaseView {
        void searchSuccess(GetRyTokenBean getRyTokenBean);
        /**
         * No model method here returns UserInfoBean or GroupInfo, and GroupInfo is imported from a
         * utils package rather than an entity package.
         */
        void searchUserInfoSuccess(UserInfoBean userInfoBean);
        void searchGroupInfoSuccess(GroupInfo groupInfo);
    }

    interface GetRyTokenPresenter {
        void getClubData() throws JSONException;
    }

    interface GetRyTokenModel {
         Observable<GetRyTokenBean> getClubData() throws JSONException;
    }
}
