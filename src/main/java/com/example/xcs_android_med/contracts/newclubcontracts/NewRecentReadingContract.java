/*
 * Defines the view, presenter and model interfaces for a paged list fetched by page number alone.
 * The model emits RecentReadingBean, the type the view's searchSuccess takes, and the presenter's
 * getClubData takes the same single int.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;

import io.reactivex.Observable;

import org.json.JSONException;

public interface NewRecentReadingContract {

    interface NewRecentReadingView extends BaseView {
        void searchSuccess(RecentReadingBean recentReadingBean);
        /**
         * Of the view's four callbacks, only searchSuccess matches the model's output type; no
         * method here returns the other three bean types.
         */
        void searchCollectSuccess(NewCollectBean newCollectBean);
        void searchCollSuccess(CommentLikeCollBean commentLikeCollBean);
        void searchOrderSuccess(NewOrderBean newOrderBean);
    }

    interface NewRecentReadingPresenter {
        void getClubData(int page) throws JSONException;
    }

    interface NewRecentReadingModel {
        Observable<RecentReadingBean> getClubData(int page) throws JSONException;
    }
}
