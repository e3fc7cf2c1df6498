/*
 * Declares the presenter, view and model interfaces for a request keyed by club, target and
 * target-type ids. The result reaches the view as a YesOrNoAddIntegralEntity.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.YesOrNoAddIntegralEntity;

import io.reactivex.Observable;

public interface LikeCollectionForwardingContract {
    interface LikeCollectionForwardingPresenter {
        void getClubData(Long clubId, Long targetId, Long targetTypeId);
    }

    interface LikeCollectionForwardingView extends BaseView {
        void searchSuccess(YesOrNoAddIntegralEntity YesEntity);
    }

    interface LikeCollectionForwardingModel  {
        /**
         * Takes the same three ids as the presenter call and emits the entity type that the view
         * callback accepts.
         */
        Observable<YesOrNoAddIntegralEntity> getClubData(Long clubId, Long targetId, Long targetTypeId);
    }
}
