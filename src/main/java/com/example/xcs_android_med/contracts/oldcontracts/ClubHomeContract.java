/*
 * Defines the view, presenter and model interfaces for a paged request made with a string id and
 * an Integer page. The model emits ClubHomeEntity to the view's searchSuccess. The other five
 * callbacks take types that no model method here returns.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubHomeEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeTopTitleEntity;
import com.example.xcs_android_med.entity.oldentity.JifenIntegralEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;

import io.reactivex.Observable;

public interface ClubHomeContract {

    interface ClubHomeView extends BaseView {
        void searchSuccess(ClubHomeEntity clubHomeEntity);
        /**
         * Three callbacks take YesOrNoAddIntegralEntity, so those results are distinguished by
         * which callback is invoked rather than by payload type.
         */
        void YesNoSuccess(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity);
        void TopTitleSuccess(ClubHomeTopTitleEntity clubHomeTopTitleEntity);
        void addIntegral(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity);
        void CollectionSuccess(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity);
        void searchInSuccess(JifenIntegralEntity jifenIntegralEntity);
    }

    interface ClubHomePresenter {
        void getClubData(String id, Integer currentpage);
    }

    interface ClubHomeModel {
        Observable<ClubHomeEntity> getClubData(String id, Integer currentpage);
    }
}
