/*
 * Defines the view, presenter and model interfaces for a request by Integer page index; the model
 * emits ClubHomeEntity, the type the view's searchSuccess accepts, and no method here declares a
 * checked exception.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubHomeEntity;

import io.reactivex.Observable;

public interface ClubHomeAdmireContract {

    interface ClubHomeAdmireView extends BaseView {
        void searchSuccess(ClubHomeEntity clubHomeEntity);
    }

    interface ClubHomeAdmirePresenter {
        void getClubData(Integer pageIndex);
    }

    interface ClubHomeAdmireModel {
        Observable<ClubHomeEntity> getClubData(Integer pageIndex);
    }
}
