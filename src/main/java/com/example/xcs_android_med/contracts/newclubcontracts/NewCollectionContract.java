/*
 * Groups a view with four result callbacks on top of BaseView, and a presenter and a model that
 * each declare only the paged getClubData. The model's Observable emits the RecentReadingBean that
 * searchSuccess takes.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;
import com.example.xcs_android_med.entity.newclubbean.NewOrderBean;
import com.example.xcs_android_med.entity.newclubbean.RecentReadingBean;

import io.reactivex.Observable;

public interface NewCollectionContract {

    interface NewRecentReadingView extends BaseView {
        void searchSuccess(RecentReadingBean recentReadingBean);
        void searchCollectSuccess(NewCollectBean newCollectBean);
        void searchCollSuccess(CommentLikeCollBean commentLikeCollBean);
        void searchOrderSuccess(NewOrderBean newOrderBean);
    }

    interface NewRecentReadingPresenter {
        /**
         * pageIndex is a primitive int; how pages are numbered is left to the implementation.
         */
        void getClubData(int pageIndex);
    }

    interface NewRecentReadingModel {
        Observable<RecentReadingBean> getClubData(int pageIndex);
    }
}
