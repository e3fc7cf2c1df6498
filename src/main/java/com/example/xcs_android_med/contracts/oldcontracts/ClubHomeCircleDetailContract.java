/*
 * Defines the view, presenter and model interfaces for a request by Long id and Integer page
 * index; the model emits ClubHomeCircleDetailEntity to the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubHomeCircleDetailEntity;

import io.reactivex.Observable;

public interface ClubHomeCircleDetailContract {

    /**
     * This view has the same simple name as the view in ClubHomeDetailContract, so imports must
     * name the right outer interface.
     */
    interface ClubHomeDetailView extends BaseView {
        void searchSuccess(ClubHomeCircleDetailEntity clubHomeCircleDetailEntity);
    }

    interface ClubHomeDetailPresenter {
        void getClubData(Long id,Integer pageIndex);
    }

    interface ClubHomeDetailModel {
        Observable<ClubHomeCircleDetailEntity> getClubData(Long id,Integer pageIndex);
    }
}
