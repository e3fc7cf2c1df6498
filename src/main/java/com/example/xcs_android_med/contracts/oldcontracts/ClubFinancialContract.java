/*
 * Defines the view, presenter and model interfaces for a paged request made with a string id and
 * an Integer page. The model emits ClubHomeEntity to the view's searchSuccess. The other four
 * callbacks take types that no model method here returns.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubHomeEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeTopTitleEntity;
import com.example.xcs_android_med.entity.oldentity.ReleaseInvitationEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;

import io.reactivex.Observable;

public interface ClubFinancialContract {

    interface ClubFinancialView extends BaseView {
        void searchSuccess(ClubHomeEntity clubHomeEntity);
        void YesNoSuccess(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity);
        void TopTitleSuccess(ClubHomeTopTitleEntity clubHomeTopTitleEntity);
        /**
         * searchInSuccess takes the same YesOrNoAddIntegralEntity as YesNoSuccess, so the two
         * results are told apart by which method is called, not by their type.
         */
        void searchInSuccess(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity);
        void searchAddRiSuccess(ReleaseInvitationEntity releaseInvitationEntity);

    }

    interface ClubFinancialPresenter {
        void getClubData(String id, Integer currentpage);
    }

    interface ClubFinancialModel {
        Observable<ClubHomeEntity> getClubData(String id, Integer currentpage);
    }
}
