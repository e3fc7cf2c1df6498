/*
 * Declares a request keyed by a resolutionId String, with the model emitting XiaoBaiHomeWorkEntity
 * for the view's searchSuccess.
 */
package com.example.xcs_android_med.contracts.oldcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiSubmitAnswerEntity;
import com.example.xcs_android_med.view.learningcenter.bean.TaskBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface XiaoBaiDoHomeWorkContract {
    interface XiaoBaiDoHomeWorkPresenter {
        void getClubData(String resolutionId) throws JSONException;
    }

    interface XiaoBaiDoHomeWorkView extends BaseView{
        void searchSuccess(XiaoBaiHomeWorkEntity xiaoBaiHomeWorkEntity);
        /**
         * TaskBean comes from the view.learningcenter.bean package rather than the entity
         * packages, and no model method in this contract emits it.
         */
        void searchTaskSuccess(TaskBean taskBean);
        /**
         * This callback and searchClearRecordSuccess both take XiaoBaiSubmitAnswerEntity, so only
         * the method that is called tells the two results apart.
         */
        void searchSubAnswerSuccess(XiaoBaiSubmitAnswerEntity xiaoBaiSubmitAnswerEntity);
        void searchClearRecordSuccess(XiaoBaiSubmitAnswerEntity xiaoBaiSubmitAnswerEntity);
    }

    interface XiaoBaiDoHomeWorkModel  {
        Observable<XiaoBaiHomeWorkEntity> getClubData(String resolutionId) throws JSONException;
    }
}
