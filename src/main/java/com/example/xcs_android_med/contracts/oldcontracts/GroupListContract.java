/*
 * Defines the view, presenter and model interfaces for a paged request by int page. The model
 * emits GroupListBean to the view's searchSuccess. The other three callbacks take types that no
 * model method here returns.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.GroupNoticeBean;
import com.example.xcs_android_med.entity.newclubbean.UserInfoBean;
import com.example.xcs_android_med.entity.oldentity.GroupListBean;
import com.example.xcs_android_med.entity.oldentity.GroupNumberBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface GroupListContract {

    interface  GroupListView extends BaseView {
        void searchSuccess(GroupListBean groupListBean);
        void searchNoticeSuccess(GroupNoticeBean groupNoticeBean);
        void searchGroupSuccess(GroupNumberBean groupNumberBean);
        void searchUserInfoSuccess(UserInfoBean userInfoBean);

    }

     interface  GroupListPresenter {
        /**
         * page is a primitive int, so it cannot be null, unlike the boxed Integer page indexes
         * taken in several other contracts.
         */
        void getClubData(int page) throws JSONException;

    }

     interface  GroupListModel {
         Observable<GroupListBean> getClubData(int page) throws JSONException;

    }
}
