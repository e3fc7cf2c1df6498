/*
 * Pairs a single view callback with a paged getClubData request in both the presenter and the
 * model; the model's Observable emits the bean that searchSuccess takes.
 */
package com.example.xcs_android_med.contracts.newclubcontracts;

import com.example.xcs_android_med.bases.BaseView;
import com.example.xcs_android_med.entity.newclubbean.NewClubTopicBean;

import io.reactivex.Observable;

public interface NewClubTopicContract {

    interface NewClubTopicView extends BaseView {
        void searchSuccess(NewClubTopicBean newClubTopicBean);
    }

    interface NewClubTopicPresenter {
        void getClubData(int pageIndex);
    }

    interface NewClubTopicModel {
        Observable<NewClubTopicBean> getClubData(int pageIndex);
    }
}
