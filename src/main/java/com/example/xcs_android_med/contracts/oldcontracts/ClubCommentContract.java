/*
 * Defines the view, presenter and model interfaces for a paged request identified by pageIndex and
 * literatureId; the model emits ClubHomeDetailCommentEntity, the type the view's searchSuccess
 * accepts.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.ClubHomeDetailCommentEntity;

import io.reactivex.Observable;

import org.json.JSONException;

public interface ClubCommentContract {

    interface ClubCommentView extends BaseView {
        void searchSuccess(ClubHomeDetailCommentEntity clubHomeDetailCommentEntity);
    }

    interface ClubCommentPresenter {
        /**
         * Both parameters are boxed Integers, so null is accepted at compile time.
         */
        void getClubData(Integer pageIndex,Integer literatureId) throws JSONException;
    }

    interface ClubCommentModel {
        Observable<ClubHomeDetailCommentEntity> getClubData(Integer pageIndex,Integer literatureId) throws JSONException;
    }
}
