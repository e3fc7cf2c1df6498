/*
 * Defines the view, presenter and model interfaces for a paged request made with a string id and
 * an Integer page. The model emits ClubHomeDetailEntity to searchSuccess, while the other two
 * callbacks take types that no model method here returns.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailCommentEntity;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailEntity;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;

import io.reactivex.Observable;

public interface ClubHomeDetailContract {

    interface ClubHomeDetailView extends BaseView {
        void searchSuccess(ClubHomeDetailEntity clubHomeDetailEntity);
        void YesNoSuccess(YesOrNoAddIntegralEntity yesOrNoAddIntegralEntity);
        void searchCommentSuccess(ClubHomeDetailCommentEntity clubHomeDetailCommentEntity);
    }

    interface ClubHomeDetailPresenter {
        /**
         * The id is a String here, unlike the Long id in ClubHomeCircleDetailContract.
         */
        void getClubData(String id,Integer currentpage);
    }

    interface ClubHomeDetailModel {
        Observable<ClubHomeDetailEntity> getClubData(String id,Integer currentpage);
    }
}
